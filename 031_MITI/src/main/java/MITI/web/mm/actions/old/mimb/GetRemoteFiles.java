/*
 * Lists the files on a MIMB host under a browse path and returns them as JSON. The target URL
 * comes by one of two routes. With "localhostOnly" set, the raw "url" parameter is kept only if
 * isLocalUrl accepts it; otherwise the URL is resolved from that parameter and the session. A null
 * URL or an AuthException becomes a JSON error. A MimbFacade bound to the URL is then asked for
 * the files under "path", and a RemoteException is also reported as a JSON error carrying the URL.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.messages.MM.MIRWEB;
import MITI.messages.WebCommon.WBCMN;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.RemoteFile;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MimbFacade;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetRemoteFiles extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand( HttpServletRequest request,
                                  HttpServletResponse response,
                                  RequestParameters params,
                                  MMServices services,
                                  SessionHandle handle,
                                  MMSession session ) throws CommandFaultException, RequestParameterException,
                                                  CommandAlertException {
        String url = null;

        try {
            // if we only need to connect to localhost then just use the url parameter
            if ( params.getBoolean( "localhostOnly", false ) ){
                url = params.getString( "url" );
                // A URL whose host is not local is dropped to null, so the check below answers
                // with the no-URL error instead of contacting that host.
                if ( !isLocalUrl( url ) ) {
                    url = null;
                }
            }
            // otherwise resolve the MIMB service url for the session
            else {
                url = Helper.getMimbServiceUrl( params.getString( "url" ), session );
            }

			if ( url == null ) {
				return AppHelper.createJsonizedError( MIRWEB.ERR_NO_URL.getText() );
			}

		} catch (WebServiceException e) {
			throw new CommandFaultException(e);
		} catch (AuthException aE) {
			return AppHelper.createJsonizedError(aE);
		}

        String path = params.getString( "path" );

        // An empty path is handed to the facade as null rather than as "".
        if ( path.length() == 0 ) {
            path = null;
        }

        List<RemoteFile> fileList=null;

        try{

            MimbFacade mimbFac= new MimbFacade(services);
            mimbFac.initMimbClient(url);

            fileList = mimbFac.getRemoteFiles( path, session );

        }
        catch( MimbException mE )
        {
            throw new CommandFaultException( mE );
        }
        catch( WebServiceException wsE )
        {
            throw new CommandFaultException( wsE );
        }
        catch( RemoteException rE )
        {
            return AppHelper.createJsonizedError( WBCMN.ERR_REMOTE_ERROR.getMessage( url, rE.getMessage() ) );
        }
        catch( CommandFaultException cfE )
        {
            throw new CommandFaultException( cfE );
        }

        return AppHelper.createJson( fileList, RemoteFile.keys );
    }

    private static boolean isLocalUrl( String url ) {
        if ( url == null ) {
            return false;
        }
        try {
            String host = new URI( url ).getHost();
            // A URI without an authority, such as "file:/tmp/x" or a relative path, has a null
            // host and is refused.
            if ( host == null ) {
                return false;
            }
            // getAllByName can return several addresses; all of them must pass, so one foreign
            // address is enough to refuse the URL.
            for ( InetAddress addr : InetAddress.getAllByName( host ) ) {
                if ( !addr.isLoopbackAddress() && !addr.isAnyLocalAddress()
                     && NetworkInterface.getByInetAddress( addr ) == null ) {
                    return false;
                }
            }
            return true;
        } catch ( URISyntaxException e ) {
            return false;
        } catch ( UnknownHostException e ) {
            return false;
        } catch ( SocketException e ) {
            return false;
        }
    }
}
