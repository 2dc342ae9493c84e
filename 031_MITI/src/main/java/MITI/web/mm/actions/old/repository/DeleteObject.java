/*
 * Deletes objects of the kind named by objType, compared without regard to case, and sends each
 * kind to its own service: user groups, users, LDAP queries, scheduled scripts, integration
 * servers, glossaries or naming standards. Deleting a user passes the newSteward parameter to
 * deleteUser and, if needed, first updates that grantee through an attribute. The method returns
 * "[]" on success, including for an unrecognized objType, and wraps service failures in a
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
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

/**
 * Command: DeleteObject
 */
public class DeleteObject extends AbstractJsonAuthenticatedAction {

	/**
	 * Returns an empty JSON.
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		//Parse request
		String objType = parameters.getString("objType");

		try {
			if ("Group".equalsIgnoreCase(objType)) {
				//Delete Group Types
				ObjectIdentifier[] objIds = parameters.getObjectIdentifierArray("objId");
				for (int i = 0; i < objIds.length; i++) {
					services.getAuthorization().deleteUserGroup(handle, objIds[i]);
				}
			} else if ("User".equalsIgnoreCase(objType)) {
				//Delete User Types
				ObjectIdentifier[] objIds = parameters.getObjectIdentifierArray("objId");
				for (int i = 0; i < objIds.length; i++) {
					ObjectIdentifier newSteward = parameters.getObjectIdentifier("newSteward");
					// The steward list is fetched again on every pass, so a newSteward that was
					// updated while deleting an earlier user is found here on later passes.
					Grantee[] stewards = services.getAuthorization().listStewards(handle);
					boolean found = false;
					for (Grantee grantee : stewards) {
						// A null newSteward never equals a grantee id, so it always takes the
						// branch below.
						if (grantee.getId().equals(newSteward)) {
							services.getAuthorization().deleteUser(handle, objIds[i], newSteward);
							found = true;
							break;
						}
					}
					if (!found) {
						// Make the new owner a steward before deleting the user
						List<AttributeValue> attributes = new ArrayList<>();
						// Without a newSteward no update happens, and deleteUser receives null.
						if (newSteward != null) {
							// Attribute 492 is set to "true" on newSteward before deleteUser runs
							// with that same identifier.
							attributes.add(new AttributeValue((short) 492, "true"));
							services.getAuthorization().updateUser(handle, newSteward, attributes.toArray(new AttributeValue[attributes.size()]));
						}

						services.getAuthorization().deleteUser(handle, objIds[i], newSteward);
					}
				}
			} else if ("Query".equalsIgnoreCase(objType)) {
				//Delete LDAP 
				String queryName = parameters.getString("objId");
				services.getAuthentication().deleteLDAPQuery(handle, queryName);
			} else if ("Scheduled Event".equalsIgnoreCase(objType)) {
				ObjectIdentifier objId = parameters.getObjectIdentifier("objId");
				services.getSchedule().deleteScheduledScript(handle, objId);
			} else if ("Integration Server".equalsIgnoreCase(objType)) {
				ObjectIdentifier objId = parameters.getObjectIdentifier("objId");
				services.getIntegrationServer().deleteServer(handle, objId);
			} else if ("Glossary".equalsIgnoreCase(objType)) {
				for (ObjectIdentifier objId : parameters.getObjectIdentifierArray("objId")) {
					services.getGlossary().delete(handle, objId);
				}
			} else if ("Naming Standard".equalsIgnoreCase(objType)) {
				ObjectIdentifier objId = parameters.getObjectIdentifier("objId");
				services.getPhysicalDataModel().deleteNamingStandards(handle, objId);
			} 
			

			// Every recognized or unrecognized objType ends here with an empty JSON array.
			return "[]";

		} catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
