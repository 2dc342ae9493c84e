/*
 * Builds a MimbTransformationParameter from the required "bridgeId" and the name/value pairs in
 * "importParameters". It then hands that object, with the content id and server id, to the
 * integration server's saveMimbTransformationParameter. The integration server is cast to
 * IntegrationServerInternal because the save method is called on that type. LicenseException is
 * wrapped in CommandFaultException along with service, authentication and authorization failures,
 * and success returns null.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UINameValuePair;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Saves the import bridge id and its parameters for a content, together with
 * the import server to run them on.
 */
public class UpdateContentImportParameters extends AbstractJsonAuthenticatedAction {
	
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
		RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		// Get the information from request
		ObjectIdentifier contentId = (ObjectIdentifier) parameters.getRequiredObjectIdentifier("contentId");
		ObjectIdentifier serverId = (ObjectIdentifier) parameters.getRequiredObjectIdentifier("serverId");
		String bridgeId = parameters.getRequiredString("bridgeId");
		List importParameters = parameters.getRequiredObjectList("importParameters", UINameValuePair.class);
		
		// Do the work
		IntegrationServerInternal iServer = (IntegrationServerInternal) services.getIntegrationServer();
		
		try {
			// TestContentImportParameters later reads this set back by content id through
			// getMimbTransformationParameter and tests it with the bridge id given here.
			MimbTransformationParameter mpt = new MimbTransformationParameter(bridgeId);
			
			// Add parameters
			Iterator iter = importParameters.iterator();
			// Pairs are added in list order. An empty list still leads to a save call with the
			// bridge id and no added parameters.
			while (iter.hasNext()) {
				UINameValuePair next = (UINameValuePair) iter.next();
				mpt.addParameter(next.getName(), next.getValue());
			}
			
			iServer.saveMimbTransformationParameter(handle, contentId, serverId, mpt, true);
			
		} catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e) {
			throw new CommandFaultException(e);
		}
		
		return null;
	}
	
}
