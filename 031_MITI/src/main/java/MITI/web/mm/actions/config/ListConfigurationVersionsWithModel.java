/*
 * Lists, as JSON, the configuration versions that were updated with the model version given by the
 * required modelVersionId. The repository first returns the updated configurations.
 * MMRepositoryHelper.getVersions then turns that result into the serializable version list, using
 * the same session handle. Service failures become a CommandFaultException.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.repository.MMRepositoryHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lists the configuration versions updated with a given model version.
 * 
 */
public class ListConfigurationVersionsWithModel extends AbstractJsonAuthenticatedAction
{

	@Override
	public String runJsonCommand(
		HttpServletRequest request,
		HttpServletResponse response,
		final RequestParameters params,
		MMServices services,
		SessionHandle sessionHandle,
		MMSession session
		) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		final ObjectIdentifier modelVersionId = params.getRequiredObjectIdentifier( "modelVersionId" );
		
		try {
			// The calls are nested, so the helper runs only after the repository lookup has
			// succeeded; a failure in either one is caught by the same handler.
			return JsonUtil.serializeToJson( MMRepositoryHelper.getVersions( sessionHandle,
				services.getRepository().listUpdatedConfigurations( sessionHandle, modelVersionId ) ) );
		} catch( AuthenticationException | AuthorizationException | ServiceException e ) {
			throw new CommandFaultException( e ); 
		}
	}

}
