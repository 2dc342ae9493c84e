/*
 * Starts a browse of a bridge's repository on the MIMB service and returns the request ID the
 * service hands back. The URL is resolved from an optional "url" override and the session, and a
 * null URL or an AuthException is answered with a JSON error. The bridge ID, the repository
 * parameter, the type, the "remoteLocation" flag and the full request parameter map then go to
 * MimbFacade.startBrowseRequest. A RemoteException is reported as a JSON error naming the URL.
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
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MimbFacade;

import java.rmi.RemoteException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetRepository extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response,
			RequestParameters params,
			MMServices services,
			SessionHandle handle,
			MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		String url;

		try {
			url = Helper.getMimbServiceUrl( params.getString( "url" ), session );

			if ( url == null ) {
				return AppHelper.createJsonizedError( MIRWEB.ERR_NO_URL.getText() );
			}

		} catch (WebServiceException e) {
			throw new CommandFaultException(e);
		} catch (AuthException authE) {
			return AppHelper.createJsonizedError(authE);
		}

		String bridgeId=params.getString( "bridgeId" );
		// The key contains a space and must match the client's parameter name exactly.
		String repoParam=params.getString( "repository parameter" );
		String type=params.getString( "type" );
		// Defaults to true when absent; it is passed to the facade as initialBrowse.
		boolean initialBrowse = params.getBoolean( "remoteLocation", true );
		// The whole map is passed, so the named parameters read above are also among the browse
		// options.
		Map<String,String[]> browseOptionsMap=params.getParametersMap();

		String requestId=null;

		try {
			
			MimbFacade mimbFac= new MimbFacade(services);
			mimbFac.initMimbClient(url);
			
			requestId=mimbFac.startBrowseRequest(repoParam, bridgeId, browseOptionsMap, initialBrowse, session, type);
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

		// The request ID is returned as bare text, not wrapped in a JSON object as the error
		// replies above are.
		return requestId;
	}
}
