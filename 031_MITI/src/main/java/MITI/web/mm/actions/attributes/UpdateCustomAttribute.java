/*
 * Replaces an existing custom attribute with one rebuilt from request parameters and replies with
 * the same JSON shape as creation. The id comes from the request. Every other field, including the
 * full scope list, is also taken from the request rather than merged with the stored attribute.
 * Omitted optional values such as description or defaultValue are therefore sent as whatever
 * getString returns for them. Parameters are read before the try, so their errors pass through
 * untouched.
 */
package MITI.web.mm.actions.attributes;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.profiles.RepositoryProfiles;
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

public class UpdateCustomAttribute extends AbstractJsonAuthenticatedAction {
	
	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sh,MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException {
		int customAttributeId = parameters.getRequiredInt("id");
		String name = parameters.getRequiredString("name");
		String desc = parameters.getString("description");
		int[] scopeIds = parameters.getRequiredIntArray("scopeIds");
		CustomAttribute.DataType dataType = parameters.getRequiredEnum("dataType", CustomAttribute.DataType.class);
		String defaultValue = parameters.getString("defaultValue");
		ObjectIdentifier granteeId = parameters.getObjectIdentifier("granteeId");
		
		try {
			String[] possibleValues = parameters.getJSONStringArray("possibleValues");
			// Unlike creation, the caller's id is used here, and it selects which stored attribute
			// the repository updates.
			CustomAttribute newAttribute = new CustomAttribute(customAttributeId);
			newAttribute.setName(name);
			newAttribute.setDescription(desc);

			// Scopes are rebuilt from scratch, so an id left out of scopeIds is not part of the
			// attribute sent for update.
			for (int scopeId: scopeIds) {
				newAttribute.addScope(RepositoryProfiles.getEntityType(scopeId, 0));
			}

			newAttribute.setDataType(dataType);
			newAttribute.setPossibleValues(possibleValues);
			newAttribute.setDefaultValue(defaultValue);
			newAttribute.setUserGroupId(granteeId);
			JSONStringer jsonStringer = new JSONStringer();
			// Unlike creation, the reply is built from the local object, not from a value returned
			// by the repository, so the id and scopes echo the request.
			services.getRepository().updateCustomAttribute(sh, newAttribute);
			jsonStringer.object();
			jsonStringer.key("customAttributeId").value(String.valueOf(newAttribute.getId()));
			EntityType[] scopeList = newAttribute.getScopes();
			for (EntityType entityType : scopeList) {
				// 176 is the user entity type
				if (entityType.getId() == 176) {
					jsonStringer.key("scopeHasUser").value(true);
				}
			}
			jsonStringer.endObject();
			return jsonStringer.toString();
		} catch (IllegalNameException ine) {
			throw new CommandAlertException(ine.getMessage());
		} catch (ServiceException | AuthenticationException | AuthorizationException | JSONException e) {
			throw new CommandFaultException(e);
		}
	}
}
