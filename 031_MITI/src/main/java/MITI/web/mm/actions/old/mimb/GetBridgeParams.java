/*
 * Fetches a bridge's description and parameter options from the MIMB service and returns them as
 * JSON. The service URL is resolved first from an optional "url" override and the session. A
 * missing URL or an AuthException yields a JSON error, while a WebServiceException becomes a
 * CommandFaultException. A new MimbFacade is then bound to that URL and asked for the bridge
 * information. It is asked again to turn the raw parameters into option objects, using the session
 * and the same "type" value.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.messages.MM.MIRWEB;
import MITI.messages.WebCommon.WBCMN;
import MITI.server.services.common.SessionHandle;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.GetBridgeParamsResponse;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MimbFacade;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetBridgeParams extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response,
			RequestParameters params,
			MMServices services,
			SessionHandle handle,
			MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

		// May be absent; it is passed to the facade as read, with no check here.
		String bridgeId=params.getString( "bridgeId" );

		String url;
		try{

			String overrideUrl = params.getString( "url" );

			// The override takes part in resolution; a null result means no URL was found for this
			// session.
			url = Helper.getMimbServiceUrl(overrideUrl, session);

			if(url == null){

				return AppHelper.createJsonizedError( MIRWEB.ERR_NO_URL.getText() );
			}
		}
		catch( WebServiceException wsE )
		{
			throw new CommandFaultException( wsE );
		}
		catch( AuthException aE )
		{
			return AppHelper.createJsonizedError( aE );
		}

		String description = null;
		ArrayList bridgeParms = null;
		try{

			MimbFacade mimbFac = new MimbFacade(services);
			mimbFac.initMimbClient(url);

			GetBridgeInformationResponse bridgeInfo = mimbFac.getBridgeParameterInfo( bridgeId,
																					  handle,
																					  params.getString( "type" ) );

			// The same "type" request value feeds both facade calls, so the parameter info and the
			// options are built for one type.
			bridgeParms = mimbFac.getBridgeOptions(bridgeInfo.getBridgeParameter(), session, params.getString( "type" ) );

			description = bridgeInfo.getDescription();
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
			// A RemoteException is reported to the client as a JSON error naming the URL and the
			// remote message, not as a fault.
			return AppHelper.createJsonizedError( WBCMN.ERR_REMOTE_ERROR.getMessage( url, rE.getMessage() ) );
		}
		catch( CommandFaultException cfE )
		{
			throw new CommandFaultException( cfE );
		}

		// Every failure path above returns or throws, so description and options have been
		// assigned by the facade calls when this runs.
		GetBridgeParamsResponse bResp = new GetBridgeParamsResponse();
		bResp.setDescription(description);
		bResp.getBridgeParams().addAll(bridgeParms);
		return JsonUtil.serializeToJson( bResp );
	}
}
