/*
 * Starts a data-profiling load for a model version and returns the operation service's result as a
 * string. Row counts for profiling and for sampling come from the request, and the optional list
 * of entity ids is passed through as is.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.DataProfilingParameters;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RequestDataProfiling extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parms,
			MMServices mmServices, SessionHandle handle, MMSession session)
					throws CommandFaultException, RequestParameterException,
					CommandAlertException {

		ObjectIdentifier versionId = parms.getRequiredObjectIdentifier("versionId");
		// Read with the non-required list getter, unlike versionId and the two row counts.
		List<ObjectIdentifier> entities = parms.getObjectIdentifierList("entityIds");
		// Both counts are required integers and are passed through without range checks here.
		int profilingRowCount = parms.getRequiredInt("profilingRowCount");
		int sampleRowCount = parms.getRequiredInt("sampleRowCount");

		try {
			// The first constructor argument is fixed to true for every request from this action.
			DataProfilingParameters dataProfilingParameters = new DataProfilingParameters(
					true, profilingRowCount, sampleRowCount);
			// String.valueOf converts the returned value to text, so a null result would be sent
			// as "null".
			return String.valueOf(mmServices.getOperation().startLoadDataProfiling(handle, versionId, entities, dataProfilingParameters));
		} catch (ServiceException | AuthenticationException | AuthorizationException e) {
			throw new CommandFaultException(e);
		}
	}
}
