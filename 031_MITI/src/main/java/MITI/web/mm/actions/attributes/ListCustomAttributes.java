/*
 * Lists the non-system custom attributes as JSON, optionally narrowed to those that apply to at
 * least one requested entity type. Each kept attribute is wrapped in a UI model. When the
 * attribute names a user group, the matching grantee is looked up and attached. The order of the
 * repository's list is kept.
 */
package MITI.web.mm.actions.attributes;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.CustomAttribute;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UICustomAttribute;
import MITI.web.mm.models.entity.UIGrantee;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListCustomAttributes extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sh,MMSession session) throws CommandFaultException, RequestParameterException,
			CommandAlertException {
		// Optional; null or an empty array means no filtering by entity type.
		int[] entityTypes = parameters.getIntArray("entityTypes");
		
		try {
			CustomAttribute[] allActualAttributes = services.getRepository().listCustomAttributes(sh);
			
			List<UICustomAttribute> customAttributeList = new ArrayList<UICustomAttribute>();
			
			for (CustomAttribute customAttribute : allActualAttributes) {

				if (!customAttribute.system()) {
					
					// Because of short-circuit order, appliesToAny only runs with a non-empty
					// array. For example, entityTypes [5, 7] keeps an attribute that applies to 7
					// but not to 5.
					if (entityTypes == null || entityTypes.length <= 0 || appliesToAny(customAttribute, entityTypes)) {
						UICustomAttribute uiCustomAttribute = new UICustomAttribute(customAttribute);
						
						// The authorization service is called once for each kept attribute that
						// has a user group; if it returns null, the attribute is listed without a
						// grantee.
						Grantee grantee = customAttribute.getUserGroupId() != null ? services.getAuthorization().getGrantee(sh, customAttribute.getUserGroupId()) : null;
						
						if (grantee != null) {
							UIGrantee uiGrantee = new UIGrantee(grantee);
							uiCustomAttribute.setGrantee(uiGrantee);
						}
						
						customAttributeList.add(uiCustomAttribute);
					}
				}
			}
			
			return JsonUtil.serializeToJson(customAttributeList);
		} catch (ServiceException | AuthenticationException | AuthorizationException e) {
			throw new CommandFaultException(e);
		}
	}
	
	/**
	 * Returns true at the first entity type the attribute applies to, and false if none match.
	 */
	private boolean appliesToAny(CustomAttribute attribute, int[] entityTypes) {
		for (int entityType : entityTypes) {
			if (attribute.appliesTo(entityType)) {
				return true;
			}
		}
		return false;
	}

}
