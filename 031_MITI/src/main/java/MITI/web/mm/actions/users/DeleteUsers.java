/*
 * Deletes the users listed in "objId" and passes "newSteward" to each deletion. For each user, the
 * current steward list is fetched again. If newSteward already appears in that list, the user is
 * deleted directly. Otherwise, when newSteward is given, it is first updated with attribute 492
 * set to "true", and the user is then deleted. Failures stop the loop and are rethrown as
 * CommandFaultException.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DeleteUsers extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		ObjectIdentifier[] objIds = params.getObjectIdentifierArray("objId");
		ObjectIdentifier newSteward = params.getObjectIdentifier("newSteward");
		//delete one user a time;
		//if the user is a content steward, his steward role will be transfered to the newSteward
		try {
			for (int i = 0; i < objIds.length; i++) {
				// Read again for every user being deleted, not once before the loop.
				Grantee[] oldStewards = services.getAuthorization().listStewards(sh);
				boolean isOldSteward = false;
				for(Grantee g : oldStewards){
					// A null newSteward never equals a steward's id, so with no newSteward every
					// user takes the second branch.
					if(g.getId().equals(newSteward)){
						services.getAuthorization().deleteUser(sh, objIds[i], newSteward);
						isOldSteward = true;
						break;
					}
				}
				if(!isOldSteward){
					List<AttributeValue> attributeValues = new ArrayList<AttributeValue>();	
					// With no newSteward the attribute update is skipped, and deleteUser receives
					// null as its third argument.
					if(newSteward != null){
						// mark the new steward as a steward before handing over
						attributeValues.add(new AttributeValue((short) 492, "true"));
						services.getAuthorization().updateUser(sh, newSteward, attributeValues.toArray(new AttributeValue[attributeValues.size()]));
					}
					services.getAuthorization().deleteUser(sh, objIds[i], newSteward);
				}
			}
			// Fixed empty-array reply once every listed user has been handled.
			return "[]";
		} catch (AuthorizationException | AuthenticationException e) {
			throw new CommandFaultException(e);
		}
	}

}
