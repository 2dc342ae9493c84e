/*
 * Applies a batch of attribute edits to one content in a single repository set call. Each
 * AttributeChange in "attributeChanges" becomes an AttributeValue keyed by its attribute type
 * narrowed to short. An IllegalNameException from the repository becomes a CommandAlertException
 * with its message, while service, authentication and authorization failures become
 * CommandFaultException. The command returns null.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.businessview.AttributeChange;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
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

/**
 * Attributes that need to be updated.
 * <p>
 * Expect a list of {@link AttributeChange} in the "attributeChanges" request parameter.
 *
 */
public class UpdateContentAttributes extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
		RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {

		// Get the information from request
		ObjectIdentifier contentId = (ObjectIdentifier) parameters.getRequiredObjectIdentifier("contentId");

		List attributeChanges = (List) parameters.getRequiredObjectList("attributeChanges", AttributeChange.class);

		// Do the work
		try {
			// An empty list skips the repository call entirely, so sending no changes succeeds
			// without touching the content.
			if(attributeChanges.size() > 0) {
				AttributeValue[] avs = new AttributeValue[attributeChanges.size()];

				for(int i = 0; i < avs.length; i++) {
					AttributeChange attChange = (AttributeChange) attributeChanges.get(i);

					// The cast to short keeps only the low 16 bits if getAttributeType returns a
					// wider integer type. The value object is passed as received from the request.
					avs[i] = new AttributeValue(new AttributeIdentifier((short) attChange.getAttributeType()), attChange.getValue());
				}

				// Array order follows list order, so an attribute type listed twice is sent twice,
				// and the repository decides how that is handled.
				services.getRepository().set(handle, contentId, avs);
			}
		} catch (IllegalNameException e) {
			throw new CommandAlertException(e.getMessage());
		} catch (AuthorizationException | AuthenticationException | ServiceException e) {
			throw new CommandFaultException(e);
		}

		return null;
	}

}
