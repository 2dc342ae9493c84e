/*
 * Updates one or more users with the same request values. For each ID it gathers attribute values
 * for the fields sent, including a password re-encoded for storage, the locked flag and any
 * user-defined properties. It then reads the user's current groups and applies the update. Unless
 * groups are ignored, it then reconciles group membership to the requested set. IDs are handled in
 * order, so a failure stops the loop with earlier users already changed.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.authentication.util.PasswordEncoder;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.Helper;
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
 * Action to update basic user information.
 */
public class UpdateUser extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices miServices, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		ObjectIdentifier objids[] = parameters.getRequiredObjectIdentifierArray("objId");
		String name = parameters.getString("name");
		String desc = parameters.getString("desc");
		String email = parameters.getString("email");
		String steward = parameters.getString("steward");
		// Both flags default to false. While ignoreLocked is false, the locked parameter becomes
		// mandatory.
		Boolean ignoreGroups = parameters.getBoolean("ignoreGroups", false);
		Boolean ignoreLocked = parameters.getBoolean("ignoreLocked", false);
		// The password arrives in the form produced on the browser side. Either null or an empty
		// string leaves out the password attribute.
		String hashedPassword = parameters.getString("password");
		String fullname = parameters.getString("fullname");
		String groups[] = parameters.getStringArray("group");
		String nativeuser = parameters.getString("dn");
		String nameduser = parameters.getString("nameduser");
		String udpname[] = parameters.getStringArray("udpname");
		String udpvalue[] = parameters.getStringArray("udpvalue");

		try
		{
			// process each ID in array
			for (int i = 0; i < objids.length; i++)
			{
				ObjectIdentifier id = objids[i];

				// create values
				ArrayList<AttributeValue> values = new ArrayList<AttributeValue>();

				if (name != null) {
					values.add(new AttributeValue((short) 174, name));
				}

				if ((hashedPassword != null) && (hashedPassword.length() > 0)) {
					// The text is first decrypted with Helper.decryptJSEncryption and then encoded
					// with PasswordEncoder. Only the encoded form goes into the attribute values.
					String password = Helper.decryptJSEncryption(hashedPassword);
					String encodedPassword = PasswordEncoder.encodePassword(password);
					values.add(new AttributeValue((short) 265, encodedPassword));
				}

				if (fullname != null) {
					values.add(new AttributeValue((short) 295, fullname));
				}

				if (email != null) {
					values.add(new AttributeValue((short) 296, email));
				}

				if (desc != null) {
					values.add(new AttributeValue((short) 65, desc));
				}

				if (nativeuser != null) {
					values.add(new AttributeValue((short) 420, nativeuser));
				}

				if (nameduser != null) {
					// The flag is stored as "1" or "0". Any value other than "true" (any case)
					// gives "0".
					values.add(new AttributeValue((short) 445, Boolean.parseBoolean(nameduser) ? "1" : "0"));
				}

				if (steward != null) {
					values.add(new AttributeValue((short) 492, steward));
				}

				if (!ignoreLocked) {
					// getRequiredBoolean throws if locked is missing. The same parameter is read
					// for each ID, so it fails on the first ID before any update call. The flag is
					// stored as the text "true" or "false".
					boolean locked = parameters.getRequiredBoolean("locked");
					values.add(new AttributeValue((short) 523, String.valueOf(locked)));
				}

				// add user defined property info
				if (udpname != null)
				{
					// User-defined properties use type -1 and carry their own name. Names and
					// values are paired by index, so udpname[j] goes with udpvalue[j].
					for (int j=0; j<udpname.length; j++)
					{
						AttributeValue av = new AttributeValue();
						av.setType((short) -1);
						av.setName(udpname[j]);
						av.setValue(udpvalue[j]);
						values.add(av);
					}
				}

				// Groups are read before updateUser runs, so reconciliation compares against
				// membership as it was before this request.
				UserGroup prevGroups[] = miServices.getAuthorization().listUserGroupsByUser(sessionHandle, id);
				miServices.getAuthorization().updateUser(sessionHandle, id, values.toArray(new AttributeValue[values.size()]));

				// associate groups to users
				if (!ignoreGroups)
				{
					// build desired selected groups list
					TreeSet<ObjectIdentifier> selectedGroups = new TreeSet<ObjectIdentifier>();
					// With no group parameter the selection is empty, so the user is removed from
					// every current group. Unlike group updates, no IDs are exempt here.
					if (groups != null)
					{
						for (String group : groups) {
							selectedGroups.add(ObjectIdentifierHelper.getObjectIdentifier(group));
						}
					}

					// get previously assigned groups
					TreeSet<ObjectIdentifier> prevGroupIds = new TreeSet<ObjectIdentifier>();
					for (UserGroup userGroup : prevGroups) {
						prevGroupIds.add(userGroup.getId());
					}

					// update user
					for (ObjectIdentifier group : prevGroupIds) {
						if (!selectedGroups.contains(group)) {
							// Removals run before additions. With previous groups {G1,G2} and
							// selected {G2,G3}, G1 is removed, G3 is added and G2 is left
							// untouched.
							miServices.getAuthorization().removeUserFromGroup(sessionHandle, id, group);
						}
					}

					for (ObjectIdentifier group : selectedGroups) {
						if (!prevGroupIds.contains(group)) {
							miServices.getAuthorization().addUserToGroup(sessionHandle, id, group);
						}
					}
				}
			}
		}
		catch (AuthenticationException | AuthorizationException e)
		{
			// Authentication and authorization errors become a fault that wraps the original
			// exception. Users already processed stay updated.
			throw new CommandFaultException(e);
		}

		// send empty response back
		return "";
	}
}
