/*
 * Serves a JSON request for one entity's details within a configuration. It reads which optional
 * sections to include and turns the entityId parameter into an object identifier, falling back to
 * resolving the raw string as a stable ID. It then fetches the details from the business view
 * service, attaches user tag statistics and fills in a stable ID for each context entity before
 * serializing. It returns null when the entity cannot be resolved or has no details, and wraps
 * checked service failures in CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.EntityDetails;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIEntityDetails;
import MITI.web.mm.models.entity.UIStableEntity;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetEntityDetails extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, 
			RequestParameters params, MMServices services, SessionHandle handle,
			MMSession sess) throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		
		// includeAll switches on every optional section; otherwise each flag defaults to false, so
		// a bare request fetches only the core details. Example: includeAll=false and
		// includeGroups=true give context=false, attributes=false, groups=true, dataProfile=false.
		boolean includeAll = params.getBoolean("includeAll", false);
		boolean includeContext = includeAll || params.getBoolean("includeContext", false);
		boolean includeAttributes = includeAll || params.getBoolean("includeAttributes", false);
		boolean includeGroups = includeAll || params.getBoolean("includeGroups", false);
		boolean includeDataProfile = includeAll || params.getBoolean("includeDataProfile", false);
		
		Repository repository = services.getRepository();
		
		try {
			String _entityId = params.getString("entityId");
			// entityId is read as a plain string because it may hold either a serialized object
			// identifier or a stable ID; a null result here is treated as "not an identifier".
			ObjectIdentifier entityId = ObjectIdentifierHelper.getObjectIdentifier(_entityId);

			// if we have received a string instead of an OID we need to attempt to resolve the string as a stable ID
			if (entityId == null) {
				entityId = RepositoryHelper.resolveStableId(handle, configId, _entityId);
			}
			
			// Neither form resolved, so the action returns null instead of raising an error.
			if (entityId == null)
				return null;
			
			EntityDetails ed = services.getBusinessView().getEntityDetails(handle, configId, entityId, includeContext, includeAttributes, includeGroups, includeDataProfile);
			
			if (ed == null)
				return null;
			
			UIEntityDetails uied = new UIEntityDetails(ed);
			// Tag statistics are looked up by the resolved identifier, not by the raw parameter
			// string.
			uied.setUserTagStats(ExplorerHelper.getUserTagStats(services, entityId));
			
			// translate to stable Ids
			if (ed.getContextEntities() != null) {
				// A single bulk repository call maps the context entities' identifiers to their
				// content identifiers, instead of one call per entity.
				Map stableMap = repository.getObjectsHash(handle, RepositoryHelper.getEntityIds(ed.getContextEntities()));
				
				for (UIStableEntity e : uied.getContextEntities()) {
					// The map was keyed from ed's context entities while the loop walks uied's
					// copies, so each lookup uses the UI entity's own entity ID.
					e.setStableId(RepositoryHelper.getStableId((ContentIdentifier)stableMap.get(e.getEntityId())));
				}
			}

			// TODO: translate attribute NativeId's
			
			return JsonUtil.serializeToJson(uied);
		} catch (AuthorizationException | AuthenticationException e) {
			// Authorization and authentication failures are reported exactly like licence and
			// service failures, as a CommandFaultException.
			throw new CommandFaultException(e);
		} catch (LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
