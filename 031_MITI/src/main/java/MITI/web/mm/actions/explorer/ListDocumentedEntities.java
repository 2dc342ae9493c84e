/*
 * Answers an authenticated JSON request for the entities documented by a given entity within a
 * configuration. The entities are fetched once from the business view and then shaped into one of
 * two responses. When the flag read from showDefinitionsOnly is set, the definitions of every
 * returned entity are flattened into semantic objects, at most one per defined entity id, and
 * sorted by entity name. Otherwise each documented entity is wrapped as a UI entity and sorted
 * with system type 9 first. Either list is then serialized to JSON.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.BusinessSemanticObject;
import MITI.server.services.businessview.DocumentedEntity;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIDocumentedEntity;
import MITI.web.mm.models.entity.UISemanticObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class implements the JSON action to get the list of entities that are documented in a business entity definition.
 */
public class ListDocumentedEntities extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle,
			MMSession session) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		// Extract input parameters
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");
		// The parameter names differ from the local names. showDefinitionsOnly picks the output
		// shape, and modelDefinitionsOnly is passed as the adjacent-models argument. Both default
		// to false, while the five link, definition and glossary flags below are required.
		boolean showSemanticObjects = params.getBoolean("showDefinitionsOnly", false);
		boolean includeAdjacentModelsIfNoneFound = params.getBoolean("modelDefinitionsOnly", false);
		boolean keepNonDocumentedEntities = params.getBoolean("keepNonDocumentedEntities", false);
		boolean directLinks = params.getRequiredBoolean("directLinks");
		boolean remoteLinks = params.getRequiredBoolean("remoteLinks");
		boolean directDefinitions = params.getRequiredBoolean("directDefinitions");
		boolean remoteDefinitions = params.getRequiredBoolean("remoteDefinitions");
		boolean glossaryLookup = params.getRequiredBoolean("glossaryLookup");

		// Invoke business view
		try {
			// Arguments are positional booleans, so their order here must match the business view
			// signature exactly or their meanings silently swap.
			List<DocumentedEntity> entities = services.getBusinessView().listDocumentedEntities(sessionHandle,
					configId, entityId, includeAdjacentModelsIfNoneFound, directLinks, remoteLinks, directDefinitions,
					remoteDefinitions, glossaryLookup, keepNonDocumentedEntities);


			// Format the result depending on type requested
			if (showSemanticObjects) {
				// Extract unique set of meta-model content entities used for semantic definitions
				Set<ObjectIdentifier> duplicateCheck = new TreeSet<ObjectIdentifier>();
				List<UISemanticObject> result = new ArrayList<UISemanticObject>();
				for (DocumentedEntity documentedEntity : entities) {
					// The raw List cast re-types the definitions list as BusinessSemanticObject
					// elements without copying it.
					for (BusinessSemanticObject obj : (List<BusinessSemanticObject>) (List) documentedEntity.getDefinitions()) {
						// Proceed with adding the semantic object if object is not already in the list
						if (obj.getEntity() != null && !duplicateCheck.contains(obj.getEntity().getId())) {
							// A definition with no entity is skipped. An entity id is recorded
							// only after its object is added, so if two documented entities both
							// carry a definition of the same entity, only the first occurrence is
							// kept.
							result.add(new UISemanticObject(obj));
							duplicateCheck.add(obj.getEntity().getId());
						}
					}
				}
				// Sort the set
				Collections.sort(result, new Comparator<UISemanticObject>() {
					@Override
					public int compare(UISemanticObject e1, UISemanticObject e2) {
						// Uses String.compareTo, so the order is case-sensitive and follows
						// character codes.
						return e1.getEntity().getName().compareTo(e2.getEntity().getName());
					}
				});
				// Format result
				return JsonUtil.serializeToJson(result);
			}
			else {
				// Format the result
				List<UIDocumentedEntity> result = new ArrayList<UIDocumentedEntity>();
				for (DocumentedEntity documentedEntity : entities) {
					result.add(new UIDocumentedEntity(documentedEntity));
				}
				// Sort the set, entities of system type 9 first
				Collections.sort(result, new Comparator<UIDocumentedEntity>() {
					@Override
					public int compare(UIDocumentedEntity e1, UIDocumentedEntity e2) {
						// Any entity with system type 9 is placed ahead of one without it. Two
						// entities without type 9 fall back to plain name order, e.g. Orders
						// before Products.
						if (e1.getSystemType() == 9) {
							return -1;
						}
						if (e2.getSystemType() == 9) {
							return 1;
						}
						return e1.getName().compareTo(e2.getName());
					}
				});
				// Format result
				return JsonUtil.serializeToJson(result);
			}
		}
		catch (AuthenticationException | AuthorizationException | LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
