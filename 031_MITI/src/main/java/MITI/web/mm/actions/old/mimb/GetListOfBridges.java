/*
 * Lists the bridges offered by the MIMB service for an import or export type, sorted by name, as
 * JSON. The "type" parameter is required, and its allowed values are "import" and "export". The
 * URL is resolved from an optional "url" override and the session, and a null URL gives a JSON
 * error. A MimbFacade bound to that URL then returns the bridge list. Unlike the sibling actions,
 * every checked failure here, including AuthException and RemoteException, is rethrown as a
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.messages.MM.MIRWEB;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.BridgeInfo;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MimbFacade;

import java.rmi.RemoteException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetListOfBridges extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response,
			RequestParameters params,
			MMServices services,
			SessionHandle handle,
			MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

		// The allowed values given to getRequiredString are "import" and "export".
		String type = params.getRequiredString( "type", new String[]{"import", "export"} );

		try{

			String overrideUrl = params.getString( "url" );

			String url = Helper.getMimbServiceUrl(overrideUrl, session);

			if(url == null){

				return AppHelper.createJsonizedError( MIRWEB.ERR_NO_URL.getText() );
			}

			MimbFacade mimbFac = new MimbFacade(services);
			mimbFac.initMimbClient(url);

			ArrayList<BridgeInfo> bridges = mimbFac.getListOfBridges(type);

			// The list is sorted in place before serialization, so the JSON keeps this order.
			Collections.sort( bridges, new Comparator<BridgeInfo>(){
                                        
				@Override
				public int compare( BridgeInfo o1, BridgeInfo o2 ) {
					// Collator compares by the default locale's rules rather than by char codes.
					// "apple" sorts before "Banana" here, while String.compareTo would put
					// "Banana" first because 'B' (66) is below 'a' (97).
					return  Collator.getInstance().compare(o1.name, o2.name);
				}
                
			  });

			// BridgeInfo.keys selects which fields are written for each bridge.
			return AppHelper.createJson( bridges, BridgeInfo.keys );
		}
		catch( MimbException mE )
		{
			throw new CommandFaultException( mE );
		}
		catch( WebServiceException wsE )
		{
			throw new CommandFaultException( wsE );
		}
		catch( AuthException aE )
        {
            throw new CommandFaultException( aE );
        }
		catch( RemoteException rE ) 
		{
			throw new CommandFaultException( rE );
		}
		catch( ServiceException sE )
		{
			throw new CommandFaultException( sE );
		}
		catch( LicenseException lE )
		{
			throw new CommandFaultException( lE );
		}
        catch( AuthenticationException authE )
        {
            throw new CommandFaultException( authE );
        }
        catch( AuthorizationException authE )
        {
            throw new CommandFaultException( authE );
        }
	}

}
