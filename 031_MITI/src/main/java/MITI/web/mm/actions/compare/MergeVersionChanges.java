/*
 * Applies a user-chosen set of merge steps between a source and a target model version. The
 * request's "actions" JSON array is turned into MergeAction objects by createMergeActions, the
 * file named by the match file handle is looked up through the session's file access, and both are
 * passed with the two version ids to the comparison service's merge. Nothing is written to the
 * response and null is returned. JSON, service, authorization, authentication and license failures
 * all become command faults, so a malformed action array aborts the whole merge before any step is
 * sent.
 */
package MITI.web.mm.actions.compare;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.comparison.merge.CreateObjectAction;
import MITI.server.services.comparison.merge.CreateReferenceAction;
import MITI.server.services.comparison.merge.DeleteObjectAction;
import MITI.server.services.comparison.merge.DeleteReferenceAction;
import MITI.server.services.comparison.merge.MergeAction;
import MITI.server.services.comparison.merge.SetObjectPropertiesAction;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MergeVersionChanges extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand( HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
        MMServices services, SessionHandle handle, MMSession session ) throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier source = parameters.getRequiredObjectIdentifier( "sourceVersionId" );
        ObjectIdentifier target = parameters.getRequiredObjectIdentifier( "targetVersionId" );
        // Unlike the version ids this handle is read as optional, and whatever it yields is passed
        // unchanged to the file lookup.
        String matchFileHandle  = parameters.getString( "matchFileHandle" );
        
        try
        {
            // The actions are fully parsed before the match file is fetched, so a bad action entry
            // fails the request without touching files or the merge.
            JSONArray json = parameters.getJSONArray( "actions" );
            List<MergeAction> actions = createMergeActions( json );
            
            File matchFile = services.getFileAccess().getFile( handle, matchFileHandle );
            
            // The actions go to the merge in the same order as they appear in the request array.
            services.getComparison().merge( handle, source, target, actions, matchFile );
        }
        catch( JSONException e )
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
        catch( AuthenticationException e )
        {
            throw new CommandFaultException( e );
        }
        catch( LicenseException e )
        {
            throw new CommandFaultException( e );
        }
        return null;
    }
    
    /**
     * Converts each JSON action by its "type": REMOVE and REMOVE_REF build delete actions from
     * target-side ids, ADD and ADD_REF build create actions from source-side ids, and UPDATE
     * builds a property-setting action from both sides. An entry with any other type is skipped
     * without error, while a missing key or a value of the wrong kind raises JSONException from
     * the org.json getters. The returned list keeps request order and is empty for an empty array.
     */
    private List<MergeAction> createMergeActions( JSONArray json ) throws JSONException
    {
        List<MergeAction> actions = new ArrayList<MergeAction>();
        for( int i = 0; i < json.length(); ++i )
        {   
            JSONObject action = json.getJSONObject( i );
            String type = action.getString( "type" );
            
            if( "REMOVE".equals( type ) )
            {
                // A whole-object removal needs only the target object's id and entity type.
                ObjectIdentifier targetId = ObjectIdentifierHelper.getObjectIdentifier( action.getString( "targetEntityId" ) );
                int targetType = action.getInt( "targetEntityType" );
                
                DeleteObjectAction deleteAction = new DeleteObjectAction( targetId, targetType );
                actions.add( deleteAction );
            }
            else if( "REMOVE_REF".equals( type ) )
            {
                // A reference removal names the child, its parent in the target and the
                // relationship between them, all from target-side keys.
                ObjectIdentifier targetId = ObjectIdentifierHelper.getObjectIdentifier( action.getString( "targetEntityId" ) );
                int targetType = action.getInt( "targetEntityType" );
                ObjectIdentifier targetParentId = ObjectIdentifierHelper.getObjectIdentifier( action.getString( "targetParentEntityId" ) );
                int targetParentType = action.getInt( "targetParentEntityType" );
                
                // Only the numeric id of the relationship type is filled in from the request.
                RelationshipType relationshipType = new RelationshipType();
                relationshipType.setId( action.getInt( "relationshipType" ) );
               
                DeleteReferenceAction deleteRefAction = new DeleteReferenceAction( targetParentId, targetParentType, targetId, targetType, relationshipType );
                actions.add( deleteRefAction );
            }
            else if( "ADD".equals( type ) )
            {
                // A new object is identified only by its source id and type; the other three
                // constructor arguments are always null, true and null here.
                ObjectIdentifier sourceId = ObjectIdentifierHelper.getObjectIdentifier( action.getString( "sourceEntityId" ) );
                int sourceType = action.getInt( "sourceEntityType" );
                
                CreateObjectAction createAction = new CreateObjectAction( sourceId, sourceType, null, true, null );
                actions.add( createAction );
            }
            else if( "ADD_REF".equals( type ) )
            {
                // A reference addition mirrors REMOVE_REF but reads the child, parent and
                // relationship from source-side keys.
                ObjectIdentifier sourceId = ObjectIdentifierHelper.getObjectIdentifier( action.getString( "sourceEntityId" ) );
                int sourceType = action.getInt( "sourceEntityType" );
                ObjectIdentifier sourceParentId = ObjectIdentifierHelper.getObjectIdentifier( action.getString( "sourceParentEntityId" ) );
                int sourceParentType = action.getInt( "sourceParentEntityType" );
                
                RelationshipType relationshipType = new RelationshipType();
                relationshipType.setId( action.getInt( "relationshipType" ) );
                
                CreateReferenceAction createRefAction = new CreateReferenceAction( sourceParentId, sourceParentType, sourceId, sourceType, relationshipType );
                actions.add( createRefAction );
            }
            else if( "UPDATE".equals( type ) )
            {
                // An update pairs the source object with its matched target object so the listed
                // attribute values can be written onto the target.
                ObjectIdentifier sourceId = ObjectIdentifierHelper.getObjectIdentifier( action.getString( "sourceEntityId" ) );
                int sourceType = action.getInt( "sourceEntityType" );
                ObjectIdentifier targetId = ObjectIdentifierHelper.getObjectIdentifier( action.getString( "targetEntityId" ) );
                int targetType = action.getInt( "targetEntityType" );
                
                JSONArray attributesJson = action.getJSONArray( "attributeChanges" );
                ArrayList<Attribute> attributes = new ArrayList<Attribute>();
                // Each entry of "attributeChanges" yields one Attribute; an empty array produces
                // an update with no attribute changes.
                for( int j = 0; j < attributesJson.length(); ++j )
                {
                    JSONObject attributeChangeJson = attributesJson.getJSONObject( j );
                    // An entry such as {"attributeType": 5, "value": "abc", "systemType": 1}
                    // builds an attribute of type 5 holding "abc", and the system type is then set
                    // on that attribute's type object after construction.
                    Attribute attributeChange = new Attribute( attributeChangeJson.getInt( "attributeType" ), attributeChangeJson.getString( "value" ) );
                    attributeChange.getType().setSystemType( attributeChangeJson.getInt( "systemType" ) );
                    
                    attributes.add( attributeChange );
                }
                
                SetObjectPropertiesAction setAction = new SetObjectPropertiesAction( sourceId, sourceType, targetId, targetType, attributes );
                actions.add( setAction );
            }
        }
        return actions;
    }
}
