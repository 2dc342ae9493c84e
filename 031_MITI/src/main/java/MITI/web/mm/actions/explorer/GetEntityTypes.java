/*
 * Maps a required list of integer entity type IDs to ID and display name pairs and returns them as
 * a JSON array. IDs for which the repository profiles give no name are dropped silently, so the
 * output can be shorter than the input, while order and duplicates follow the input. Example: [a,
 * b, a] with b unknown yields entries for a and a.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIEntityType;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * Parameter: entityTypes (int list)
 * Result: entity type display names
 * 
 */
public class GetEntityTypes extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, 
			RequestParameters params, MMServices services, SessionHandle handle,
			MMSession sess) throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		int[] entityTypeIds = params.getRequiredIntArray("entityTypes");
		List<UIEntityType> entityTypes = new ArrayList<UIEntityType>();

		for (int id : entityTypeIds) {
			String name = RepositoryProfiles.getEntityName(id);
			
			if (name != null) {
				entityTypes.add(new UIEntityType(id, name));
			}
		}
		
		return JsonUtil.serializeToJson(entityTypes);
	}
}
