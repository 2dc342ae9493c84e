/*
 * Lists the diagrams related to a business entity and returns them as JSON navigator entities,
 * ordered ascending or descending by the sortOrder parameter. The requested columns are joined
 * into an MQL query whose parsed attribute types decide which attributes the repository loads for
 * each diagram. An entity of system type 9 takes the two diagram profile types straight from its
 * own model. Any other entity is expanded into itself plus its linked semantic data model objects,
 * and diagrams are found through each one's related technical entities. Every diagram gets a
 * patched name, a stable id from the repository's objects hash, a deletable flag and column
 * decoration before the list is sorted and serialized.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.navigator.NavigatorHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIRelatedDiagramNavigatorEntity;
import MITI.web.mm.models.entity.UIWorksheet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Web service command that retrieve the diagrams related to an entity
 */
public class ListRelatedDiagrams extends AbstractJsonAuthenticatedAction {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices services, SessionHandle sessionId, MMSession mmSession)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		final ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		final ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");
		final UIWorksheet.SortOrder sortOrder = params.getEnum("sortOrder", UIWorksheet.SortOrder.class, UIWorksheet.SortOrder.ASCENDING);
		// The same column list feeds both the MQL query below and the decoration of every
		// navigator entity.
		final List<String> selectedColumns = params.getStringList("selectColumns");
		
		try {
			final List<UIRelatedDiagramNavigatorEntity> navigatorEntities = new ArrayList<UIRelatedDiagramNavigatorEntity>();
			
			//Parse query
			final String query = String.join(", ", selectedColumns);
			// Columns are joined with ", ", so ["Name","Description"] becomes the query "Name,
			// Description"; only the attribute types of the parse result are kept.
			final Collection<AttributeType> attributeTypes = services.getSearch(configId).parseMQLQuery(sessionId, configId, query, "", "", true).getAttributeTypes();
			
			Entity entity = services.getRepository().getBusinessEntity(services.getSessionId(), entityId, null);
			// The entity is fetched once only to branch on its system type; type 9 lists diagrams
			// across its whole model instead of following relations.
			if (entity.getEntityType().getSystemType() == 9) {
				// The listing is restricted to the entity's model id and to the PDM_DIAGRAM and
				// DATA_MODELING_DIAGRAM profile types, and Page.ALL is passed for paging.
				final Entity[] diagrams = services.getRepository().listBusinessEntities(services.getSessionId(), configId, new int[] { entityId.getModelId()},
						new int[] {ProfileHelper.PDM_DIAGRAM, ProfileHelper.DATA_MODELING_DIAGRAM}, 
						attributeTypes.toArray(new AttributeType[attributeTypes.size()]), Page.ALL);
				
				// One batch lookup returns the content identifiers for all diagrams, and each
				// diagram's stable id is derived from its entry below.
				final Map<ObjectIdentifier, ContentIdentifier> objectsHash = services.getRepository().getObjectsHash(services.getSessionId(), RepositoryHelper.getEntityIds(diagrams));
				
				for(Entity diagram : diagrams) {
					NavigatorHelper.patchEntityName(services, configId, diagram);
					// A null second argument records no source entity, unlike the other branch,
					// which passes the search entity the diagram was reached through.
					UIRelatedDiagramNavigatorEntity  navigatorEntity = new UIRelatedDiagramNavigatorEntity(diagram, null);
					navigatorEntity.setStableId(RepositoryHelper.getStableId(objectsHash.get(diagram.getId())));
					navigatorEntity.setDeletable(services.getBusinessView().isDeletableEntity(services.getSessionId(), diagram));

					navigatorEntities.add(navigatorEntity);
					NavigatorHelper.decorateNavigatorEntities(services, configId, navigatorEntities, selectedColumns);
				}
			}else {
				
				// For system type 2 the parent business entity replaces it, and that parent's id
				// is what the documenter is asked about.
				if(entity.getEntityType().getSystemType() == 2){
					entity = services.getRepository().getParentBusinessEntity(services.getSessionId(), entityId);
				}
				final List<ObjectIdentifier> searchEntityIds = new ArrayList<>();
				// The requested id itself, not the parent, is always searched first, followed by
				// the semantic data model objects returned by the documenter.
				searchEntityIds.add(entityId);
				searchEntityIds.addAll(services.getDocumenter().getSemanticDataModelObjects(services.getSessionId(), configId, entity.getId()));
				for(ObjectIdentifier searchEntityId : searchEntityIds) {
					// Each id is reloaded and, as above, replaced by its parent when it is of
					// system type 2 before its relations are read.
					entity = services.getRepository().getBusinessEntity(services.getSessionId(), searchEntityId, null);
					if (entity.getEntityType().getSystemType() == 2){
						entity = services.getRepository().getParentBusinessEntity(services.getSessionId(), entity.getId());
					}
					
					// Only related technical entities of type 3 are listed, and their ids are then
					// fetched as business entities with the parsed attribute types.
					final Entity[] relatedTechnicalEntities = services.getRepository().listRelatedTechnicalEntities(services.getSessionId(),
							entity.getId(), new int[] {3});

					// With no related technical entities, an empty array is used and the batch
					// fetch is skipped.
					final Entity[] diagrams = relatedTechnicalEntities.length > 0 ? services.getRepository().getBusinessEntities(services.getSessionId(),
							RepositoryHelper.getEntityIds(relatedTechnicalEntities), attributeTypes.toArray(new AttributeType[attributeTypes.size()])): new Entity[] {};
					
					final Map<ObjectIdentifier, ContentIdentifier> objectsHash = services.getRepository().getObjectsHash(services.getSessionId(), RepositoryHelper.getEntityIds(diagrams));
					
					for(Entity diagram : diagrams) {
						NavigatorHelper.patchEntityName(services, configId, diagram);
						// No de-duplication is done in this method, so a diagram reached from two
						// search entities is added twice, each with its own source id.
						UIRelatedDiagramNavigatorEntity  navigatorEntity = new UIRelatedDiagramNavigatorEntity(diagram, searchEntityId);
						navigatorEntity.setStableId(RepositoryHelper.getStableId(objectsHash.get(diagram.getId())));
						navigatorEntity.setDeletable(services.getBusinessView().isDeletableEntity(services.getSessionId(), diagram));

						navigatorEntities.add(navigatorEntity);
						NavigatorHelper.decorateNavigatorEntities(services, configId, navigatorEntities, selectedColumns);
					}
				}
			}
			
			//Sort
			NavigatorHelper.sortNavigatorEntities(navigatorEntities, sortOrder == UIWorksheet.SortOrder.ASCENDING); 

			//Return as json
			return JsonUtil.serializeToJson(navigatorEntities);
		} catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e) {
			throw new CommandFaultException(e);
		}
	}
}
