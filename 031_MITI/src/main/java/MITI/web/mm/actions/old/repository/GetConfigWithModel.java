/*
 * Returns the configuration tree for versionId as JSON tree nodes, with singleModelId passed to
 * the facade along with it as a raw string. ListObjectException and AuthException are returned as
 * JSON error strings, while WebServiceException becomes a CommandFaultException.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UITreeNode;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Command: GetConfigWithModel
 */
public class GetConfigWithModel extends AbstractJsonAuthenticatedAction {

	/**
	 * Return json string of configuration objects and models.
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException,
	        RequestParameterException, CommandAlertException {
		String versionId = parameters.getString("versionId");
		String singleModelId = parameters.getString("singleModelId");

		RepositoryFacade facade = new RepositoryFacade(services);
		try {
			List<UITreeNode> node = facade.getConfigurationWithModel(versionId, singleModelId);

			// The node list is serialized with the key list UITreeNode.keys.
			return AppHelper.createJson(node, UITreeNode.keys);
		} catch (ListObjectException e) {
			// The error is returned instead of thrown, so the response goes out normally with the
			// error encoded in its body.
			return AppHelper.createJsonizedError(e);
		} catch (WebServiceException e) {
			// Only WebServiceException ends the command with a fault.
			throw new CommandFaultException(e);
		} catch (AuthException e) {
			return AppHelper.createJsonizedError(e);
		}
	}
}
