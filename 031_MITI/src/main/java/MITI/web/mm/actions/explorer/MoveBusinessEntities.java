/*
 * Moves entities under a new parent and returns the parent's refreshed context as JSON. The
 * parent's model type decides which service performs the moves: glossary, physical data model or
 * data mapping. After the moves, the parent's context entities are read back and each is given a
 * stable id from a single repository hash lookup. An IllegalNameException becomes an alert
 * carrying the service's message; the other service exceptions become faults.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.BusinessView;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.mapping.data.DataMapping;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIStableEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This command moves business entities to a new location defined by the
 * parent entity and returns the context entities of the parent within the
 * given configId.
 */
public class MoveBusinessEntities extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parms,
			MMServices mmServices, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException {
		// All three parameters are required, so a missing one raises RequestParameterException
		// before any entity is moved.
		ObjectIdentifier configId = parms.getRequiredObjectIdentifier("configId");
		ObjectIdentifier parentEntityId = parms
				.getRequiredObjectIdentifier("parentEntityId");
		ObjectIdentifier movedEntityIds[] = parms
				.getRequiredObjectIdentifierArray("movedEntityIds");

		Repository repository = mmServices.getRepository();
		BusinessView businessView = mmServices.getBusinessView();

		try {
			// Only the parent's model type is consulted. The moved entities' own types are not
			// checked here.
			ModelInfo parentEntityModelInfo = repository.getModelInfo(handle,
					parentEntityId);
			// 303: glossary, 106: physical data model, 409: data mapping
			if (parentEntityModelInfo.getType() == 303) {
				// A parent type other than 303, 106 or 409 moves nothing, yet the method still
				// returns the parent's context. In every branch, ids are moved one at a time, so
				// an exception on one id stops the loop and later ids are not attempted.
				Glossary glossary = mmServices.getGlossary();
				for (ObjectIdentifier id : movedEntityIds) {
					glossary.move(handle, id, parentEntityId);
				}
			} else if (parentEntityModelInfo.getType() == 106) {
				PhysicalDataModel pdm = mmServices.getPhysicalDataModel();
				for (ObjectIdentifier id : movedEntityIds) {
					pdm.move(handle, id, parentEntityId);
				}
			} else if (parentEntityModelInfo.getType() == 409) {
				DataMapping dataMapping = mmServices.getDataMapping();
				for (ObjectIdentifier id : movedEntityIds) {
					dataMapping.move(handle, id, parentEntityId);
				}
			}

			// The context is read after the moves so that the returned list reflects the new
			// location. The first boolean here is true, whereas ListWorkflowTodos passes false.
			List<Entity> result = businessView.getContextEntities(handle, configId,
					parentEntityId, true, true);
			
			// Fetches content identifiers for all result ids in one call. The loop then turns each
			// identifier into a stable id.
			Map<ObjectIdentifier, ContentIdentifier> contentIdentifierMap = repository
					.getObjectsHash(handle,
							RepositoryHelper.getEntityIds(result));
			
			List<UIStableEntity> uiResults = new ArrayList<UIStableEntity>();
			// Output order follows the order of the context entities returned by the business
			// view.
			for (Entity entity : result) {
				UIStableEntity e = new UIStableEntity(entity);
				e.setStableId(RepositoryHelper.getStableId(contentIdentifierMap
						.get(entity.getId())));
				uiResults.add(e);
			}
			return JsonUtil.serializeToJson(uiResults);
		} catch (IllegalNameException e) {
			// Unlike the other service failures, a naming conflict is surfaced as an alert with
			// the original message.
			throw new CommandAlertException(e.getMessage());
		} catch (AuthorizationException | AuthenticationException
				| ServiceException | LicenseException e) {
			throw new CommandFaultException(e);
		}
	}
}
