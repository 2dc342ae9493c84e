/*
 * Updates one or more user groups with the same request values. For each ID it builds attribute
 * values from the parameters that were sent and reads the group's current record. It then may
 * clear the default configuration, applies the update, and may set a default configuration. Unless
 * told to skip it, it then reconciles membership so the group holds exactly the requested users,
 * leaving the admin and system users alone. IDs are handled in order, so a failure stops the loop
 * with earlier groups already changed.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.authentication.Authentication;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Action to update an existing user group.
 */
public class UpdateGroup extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices miServices, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		// Only objId is required. Every other value is optional and shared by all the IDs.
		ObjectIdentifier objids[] = parameters.getRequiredObjectIdentifierArray("objId");
		String name = parameters.getString("name");
		String desc = parameters.getString("desc");
		String email = parameters.getString("email");
		String steward = parameters.getString("steward");
		// Both flags default to false, so membership and the default configuration are processed
		// unless the request turns them off.
		Boolean ignoreUsers = parameters.getBoolean("ignoreUsers", false);
		Boolean ignoreDefaultConfiguration = parameters.getBoolean("ignoreDefaultConfiguration", false);
		String isBusiness = parameters.getString("business");
		String defaultConfig = parameters.getString("defaultConfig");
		String users[] = parameters.getStringArray("user");

		try
		{
			// process each ID in array
			for (int i = 0; i < objids.length; i++)
			{
				ObjectIdentifier id = objids[i];
				ObjectIdentifier defaultConfigId = null;
				// Parsed only when sent. Otherwise defaultConfigId stays null, and the business
				// path below then sets a null default configuration.
				if (defaultConfig != null) {
					defaultConfigId = ObjectIdentifierHelper.getObjectIdentifier(defaultConfig);
				}

				// create values
				ArrayList<AttributeValue> values = new ArrayList<AttributeValue>();

				// Only parameters present in the request become attribute values, so a request
				// with just objId passes an empty array to updateUserGroup.
				if (name != null) {
					values.add(new AttributeValue((short) 174, name));
				}

				if (desc != null) {
					values.add(new AttributeValue((short) 65, desc));
				}

				if (isBusiness != null) {
					// The business value is passed as raw text. The checks below read it with
					// Boolean.parseBoolean, where anything other than "true" (any case) counts as
					// false.
					values.add(new AttributeValue((short) 263, isBusiness));
				}

				if (steward != null) {
					values.add(new AttributeValue((short) 492, steward));
				}

				if (email != null) {
					values.add(new AttributeValue((short) 296, email));
				}

				// The group is read before the update, which is what lets the code see whether it
				// was business before this request.
				Grantee granteeInfo = miServices.getAuthorization().getGrantee(sessionHandle, id);
				UserGroup groupInfo = null;
				// 170 is the user group type
				if ((granteeInfo != null) && (granteeInfo.getType() == 170))
				{
						groupInfo = (UserGroup) granteeInfo;
				}

				// clear default configuration if necessary
				if (!ignoreDefaultConfiguration) {
					// The default configuration is cleared only when the stored group is business
					// and the request does not say "true". For example, a stored business group
					// with business absent or "false" gets its default configuration set to null.
					if ((groupInfo != null) && groupInfo.isBusiness() && !Boolean.parseBoolean(isBusiness))
					{
						miServices.getAuthorization().setUserGroupDefaultConfiguration(sessionHandle, id, null);
					}
				}

				miServices.getAuthorization().updateUserGroup(sessionHandle, id, (AttributeValue[])values.toArray(new AttributeValue[values.size()]));

				// set default configuration
				if (!ignoreDefaultConfiguration) {
					// When business is "true", the default configuration is set to
					// defaultConfigId, which is null if defaultConfig was not sent.
					if (Boolean.parseBoolean(isBusiness)) {
						miServices.getAuthorization().setUserGroupDefaultConfiguration(sessionHandle, id, defaultConfigId);
					}
				}

				// associate users to groups
				if (!ignoreUsers)
					{
					// build desired selected users list
					TreeSet<ObjectIdentifier> selectedUsers = new TreeSet<ObjectIdentifier>();
					// With no user parameter the selection is empty, so every previous member
					// except admin and system is removed.
					if (users != null)
					{
						for (String user : users) {
							// TreeSet drops duplicate IDs from the request and orders them using
							// ObjectIdentifier's ordering.
							selectedUsers.add(ObjectIdentifierHelper.getObjectIdentifier(user));
						}
					}

					// get previously assigned users
					TreeSet<ObjectIdentifier> prevUsers = new TreeSet<ObjectIdentifier>();
					for (User user : miServices.getAuthorization().listUsersInGroup(sessionHandle, id)) {
						// Admin and system users are kept out of prevUsers, so the removal loop
						// below never removes them.
						if (!Authentication.ADMIN_USER.equals(user.getId())
						 && !Authentication.SYSTEM_USER.equals(user.getId())) {
							prevUsers.add(user.getId());
						}
					}

					// update group
					for (ObjectIdentifier user : prevUsers) {
						// Removals run before additions. With previous members {A,B} and selected
						// {B,C}, A is removed, C is added and B is left untouched.
						if (!selectedUsers.contains(user)) {
							miServices.getAuthorization().removeUserFromGroup(sessionHandle, user, id);
						}
					}

					for (ObjectIdentifier user : selectedUsers) {
						if (!prevUsers.contains(user)) {
							miServices.getAuthorization().addUserToGroup(sessionHandle, user, id);
						}
					}
				}
			}
		}
		catch (AuthenticationException | AuthorizationException e)
		{
			// Authentication and authorization errors become a fault that wraps the original
			// exception. Groups already processed stay updated.
			throw new CommandFaultException(e);
		}

		// send empty response back
		return "";
	}
}
