package MITI.web.mm.actions.pdm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Implementation of the <i>bootstrapPhysicalDataModel</i> command
 */
public class BootstrapPhysicalDataModel extends AbstractJsonAuthenticatedAction
{

	/**
	 * Run the 'bootstrapPhysicalDataModel' command.
	 * 
	 * @param request
	 *            the HTTP request
	 * @param response
	 *            the HTTP response
	 * @param requestParameters
	 *            the request parameters
	 * @param services
	 *            the MMServices instance for this request
	 * @param sessionHandle
	 *            the {@link SessionHandle} instance for this request
	 * @param session
	 *            the custom UI object for this web session
	 * 
	 * @throws CommandFaultException
	 *             runtime exception, triggers a 500 status code
	 * @throws RequestParameterException
	 *             parameter validation exception, triggers a 400 status code
	 * @throws CommandAlertException
	 *             alert exception, defines the exception message to display in the UI
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
			RequestParameters requestParameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// All three ids use the non-required getter, and none is checked here.
		ObjectIdentifier sourceVersionId = requestParameters.getObjectIdentifier("sourceVersionId");
		ObjectIdentifier multiModelContentId = requestParameters.getObjectIdentifier("multiModelContentId");
		ObjectIdentifier targetVersionId = requestParameters.getObjectIdentifier("targetVersionId");

		Repository repository = services.getRepository();

		try
		{
			// A multi-model content id takes precedence: the version it represents replaces any
			// sourceVersionId sent in the request.
			if (multiModelContentId != null)
			{
				sourceVersionId = repository.getRepresentedVersion(sessionHandle, multiModelContentId);
			}

			// Starting the bootstrap yields only the int pId. The reply carries it as a single
			// key, for example {"pId": 42}.
			int pId = services.getOperation().startBootstrapPdm(sessionHandle, targetVersionId, sourceVersionId);
			JSONStringer stringer = new JSONStringer();
			try
			{
				stringer.object();
				stringer.key("pId").value(pId);
				stringer.endObject();
			}
			catch (JSONException e)
			{
				// Here a JSON build failure is a 500 fault, whereas AddBookmark only logs it.
				throw new CommandFaultException(e);
			}

			return stringer.toString();

		}
		catch (ServiceException | AuthenticationException | AuthorizationException e)
		{
			// Service, authentication and authorization failures become a 500 fault, including a
			// failure from the version lookup above.
			throw new CommandFaultException(e);
		}
	}
}
