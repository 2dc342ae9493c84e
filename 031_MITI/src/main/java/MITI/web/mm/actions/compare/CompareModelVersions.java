/*
 * Takes source and target version ids plus comparison settings from the request, packs them into a
 * CompareOptions, runs a complete comparison on the server and streams the JSON diff file it
 * writes straight into the HTTP response. Control runs from runJsonCommand into the comparison
 * service and then into stream, which copies the file bytes through NIO channels. The order is
 * fixed: both working files must be created and set on the options before completeCompare, and the
 * output file is opened only after completeCompare returns. Invalid comparisons reach the client
 * as alerts and every other service or I/O failure as a fault.
 */
package MITI.web.mm.actions.compare;

import MITI.comparison.complete.CompareOptions;
import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.comparison.InvalidComparisonException;
import MITI.util.Pair;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UICompareType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CompareModelVersions extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand( HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
        MMServices services, SessionHandle handle, MMSession session ) throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier source = parameters.getRequiredObjectIdentifier( "sourceVersionId" );
        ObjectIdentifier target = parameters.getRequiredObjectIdentifier( "targetVersionId" );
        
        // When absent, the business profile is off and the match type is 0.
        boolean useBusinessProfile = parameters.getBoolean( "useBusinessProfile", false );
        int matchType = parameters.getInt( "matchType", 0 );
        
        try
        {
            boolean caseSensitive = parameters.getBoolean( "caseSensitive", true );;
            boolean comparePositions = parameters.getBoolean( "comparePositions", false );;
            boolean compareUDPs = parameters.getBoolean( "compareUDPs", false );;
            boolean compareCustomAttributes = parameters.getBoolean( "compareCustomAttributes", false );;
            
            boolean detectNewObjects = parameters.getBoolean( "detectNewObjects", true );
            boolean detectRemovedObjects = parameters.getBoolean( "detectRemovedObjects", true );
            boolean detectChangedObjects = parameters.getBoolean( "detectChangedObjects", true );
            
            // The per-type map stays null unless at least one compare type was sent, so an empty
            // list and a missing parameter look the same to the options.
            List<UICompareType> compareTypes = parameters.getObjectList( "compareTypes", UICompareType.class );
            String[] matches = parameters.getSafeStringArray( "matches" );
            
            Map<Integer, List<Integer>> comparedObjectTypes = null;
            if( compareTypes != null && compareTypes.size() > 0 )
            {
                comparedObjectTypes = new HashMap<Integer, List<Integer>>();
                // Each entity type maps to its attribute type list; if two entries share an entity
                // type, the later put replaces the earlier list.
                for( UICompareType type : compareTypes )
                {
                    List<Integer> attributeTypes = new ArrayList<Integer>();
                    // The attribute types come back as primitive ints and are boxed one at a time
                    // into the List<Integer> the options expect.
                    for( int attr : type.getAttributeTypes() )
                    {
                        attributeTypes.add( Integer.valueOf( attr ) );
                    }
                    
                    comparedObjectTypes.put( type.getEntityType(), attributeTypes );
                }
            }
            
            // result type bit flags: 1 = new objects, 2 = removed objects, 4 = changed objects
            int resultType = 0;
            // Flags combine by OR; with the defaults all three are set, giving 7, while new plus
            // changed only gives 1 | 4 = 5 and nothing checked gives 0.
            if( detectNewObjects )
            {
                resultType |= 1;
            }
            if( detectRemovedObjects )
            {
                resultType |= 2;
            }
            if( detectChangedObjects )
            {
                resultType |= 4;
            }
            List<Pair> userMatches = new ArrayList<Pair>();
            // Each entry is expected as "sourceId=targetId"; text with no '=' or more than one
            // splits into a length other than 2 and is dropped without error.
            for( String userMatch : matches )
            {
                String[] split = userMatch.split( "=" );
                if( split.length == 2 )
                {
                    ObjectIdentifier sourceId = ObjectIdentifierHelper.getObjectIdentifier( split[0] );
                    ObjectIdentifier targetId = ObjectIdentifierHelper.getObjectIdentifier( split[1] );
                    
                    // A side that does not resolve to an identifier drops the whole pair, so only
                    // fully resolved pairs reach the options.
                    if( sourceId != null && targetId != null )
                    {
                        userMatches.add( new Pair( sourceId, targetId ) );
                    }
                }
            }
            
            CompareOptions options = new CompareOptions();
            options.setUseBusinessProfile( useBusinessProfile );
            options.setMatchType( matchType );
            options.setCaseSensitive( caseSensitive );
            options.setResultType( resultType );
            options.setComparedObjectTypes( comparedObjectTypes );
            options.setUserMatches( userMatches );
            options.setCompareCustomAttributes( compareCustomAttributes );
            options.setCompareUDPs( compareUDPs );

            // Position comparison is limited to this fixed set of physical model object types;
            // when it is off an empty array is set rather than null.
            if( comparePositions )
            {
                options.setComparedPositionObjectTypes( new int[]
                { 
                    ProfileHelper.PDM_COLUMN,
                    ProfileHelper.PDM_PRIMARY_KEY_COLUMN,
                    ProfileHelper.PDM_INDEX_MEMBER,
                    ProfileHelper.PDM_PARAMETER,
                    ProfileHelper.PDM_VIEW_COLUMN,
                    ProfileHelper.PDM_PARAMETER_ATTRIBUTE,
                    ProfileHelper.PDM_RESULT_ATTRIBUTE
                } );
            }
            else
            {
                options.setComparedPositionObjectTypes( new int[0] );
            }
            
            // Both files are created through the session handle; the comparison writes the diff
            // tree into the first and the matches into the second.
            File output = services.getFileAccess().createFile( handle, "out.json" );
            File matchesFile = services.getFileAccess().createFile( handle, "matches.txt" );
            options.setDiffTreeFile( output );
            options.setMatchesFile( matchesFile );
            services.getComparison().completeCompare( handle, source, target, options );
            // transmit file as stream
            InputStream is = null;
            // The input stream is closed in finally so the file handle is released even when
            // copying to the response fails.
            try
            {
                is = new FileInputStream( output );
                OutputStream os = response.getOutputStream();
                stream( is, os );
                os.flush();
                response.flushBuffer();
            }
            finally
            {
                if( is!= null )
                    is.close();
            }
        }
        catch( InvalidComparisonException e )
        {
            throw new CommandAlertException( e.getMessage() );
        }
        catch( AuthenticationException e )
        {
            throw new CommandFaultException( e );
        }
        catch( ServiceException e )
        {
            throw new CommandFaultException( e );
        }
        catch( AuthorizationException e )
        {
            throw new CommandFaultException( e );
        }
        catch ( IOException e )
        {
            throw new CommandFaultException( e );
        }
        // Returns null because the response body has already been written directly from the diff
        // file.
        return null;
    }
    
    /** Copies the input to the output through NIO channels and returns the number of bytes written. */
    public static long stream(InputStream input, OutputStream output) 
        throws IOException 
    {
        // Closing a channel made by Channels.newChannel also closes the stream it wraps, so both
        // streams are closed when this block exits.
        try (
            ReadableByteChannel inputChannel = Channels.newChannel(input);
            WritableByteChannel outputChannel = Channels.newChannel(output);
        ) 
        {
            // A direct 10 KB buffer is reused for every read, so large files are copied in chunks
            // without being held in memory.
            ByteBuffer buffer = ByteBuffer.allocateDirect(10 * 1024);
            long size = 0;
            
            // The loop ends only when read returns -1 at end of stream; a read of zero bytes just
            // repeats.
            while (inputChannel.read(buffer) != -1) 
            {
                // Flip limits the buffer to the bytes just read so write sends those only, and
                // clear then makes the whole buffer free for the next read.
                buffer.flip();
                // The total adds up the bytes reported written, so copying a 25,000-byte file in
                // full returns 25000.
                size += outputChannel.write(buffer);
                buffer.clear();
            }
            
            return size;
        }
    }
}
