/*
 * Returns the display attributes of a technical entity as a JSON list of name/value Property
 * objects. The entity is identified by a DisplayObjectIdentifier parsed from the entityId
 * parameter, and its attributes come from the repository view service. Each attribute is copied
 * into a Property keeping only its name and value, and failures are rethrown as
 * CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.Property;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.repositoryview.DisplayAttribute;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Web service command that retrieve the properties of a technical entity
 */
public class ListTechnicalEntityProperties extends AbstractJsonAuthenticatedAction {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices services, SessionHandle sessionId, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		final DisplayObjectIdentifier displayObjectIdentifier = params.getDisplayObjectIdentifier("entityId");
		
		try {
			// When the identifier is null, no service call is made and a serialized empty list is
			// returned.
			final DisplayAttribute[] technicalEntityAttributes = displayObjectIdentifier != null ? services.getRepositoryView().listAttributes(sessionId, displayObjectIdentifier) : new DisplayAttribute[0];
			final List<Property> technicalEntityProperties = new ArrayList<>();
			
			for (DisplayAttribute attr : technicalEntityAttributes) {
				// Only name and value are carried over, so any other data a DisplayAttribute holds
				// is not in the response.
				final Property prop = new Property();
				prop.setName(attr.getName());
				prop.setValue(attr.getValue());
				
				technicalEntityProperties.add(prop);
			}
			
			return JsonUtil.serializeToJson(technicalEntityProperties);
		} catch (AuthorizationException | AuthenticationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
