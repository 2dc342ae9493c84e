/*
 * Searches for objects and, when a mapping id is given, also gathers the semantic mappings of the
 * found objects. The reply has the form {"results": [...], "maps": [...]}. In the glossary view
 * the search goes through GlossaryFacade, using the any-words list, steward ids and attribute
 * options. Other views use SearchFacade.findInMapping with the full word criteria. The distinct
 * object ids of the results are passed to SemanticMappingEditor.getMaps. Each returned mapping
 * with mapped entries then yields pairs of a defining object and a context object, wrapped as
 * UIMappedObject. The listed search and service exceptions are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.old.search;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;
import MITI.server.services.mapping.editor.SemanticMappingEditor;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.common.models.UISearchResult;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.SearchCommandException;
import MITI.web.mm.facades.GlossaryFacade;
import MITI.web.mm.facades.SearchFacade;
import MITI.web.mm.models.UIGlossasrySearchResult;
import MITI.web.mm.models.UIMappedObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SearchInSemanticMapping  extends AbstractJsonAuthenticatedAction {
	
	/**
	 * Returns 0 for an entity with no type, so callers can compare the system type with 2 without
	 * a null check.
	 */
	private static int getSystemType(MappingEntity me) {
		if (me.getEntityType() == null)
			return 0;
		return me.getEntityType().getSystemType();
	}
	
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
			RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession mmSession)
					throws CommandFaultException, RequestParameterException, CommandAlertException {

		DisplayObjectIdentifier objId = params.getDisplayObjectIdentifier("objId");
		String profile = params.getString("profile");
		String viewType = params.getString("viewType");
		Boolean published = params.getBoolean("published", false);
		ObjectIdentifier mappingId = params.getObjectIdentifier("mappingId");

		SearchFacade searchFacade = new SearchFacade(services, objId);
		Collection<? extends UISearchResult> res = null;
		Collection<UIMappedObject> mapped = new ArrayList<UIMappedObject>();

		try {
			// viewType must be present, because equalsIgnoreCase is called on it directly; the
			// match ignores letter case.
			if(viewType.equalsIgnoreCase(AppHelper.VIEW_TYPE_GLOSSARY)){
				GlossaryFacade glossaryFacade = new GlossaryFacade(services);
				String[] anyWords = params.getStringArray("anyWords");
				ObjectIdentifier ids[] = params.getObjectIdentifierArray("steward");
				boolean isSearchInCustomAttributes = params.getBoolean("searchInCustomAttributes", false);
				String [] attrTypes = params.getStringArray("attrTypes");
				res = glossaryFacade.search(anyWords, objId, ids, isSearchInCustomAttributes, attrTypes, true, published);
			} else {
				String fullWords[] = params.getStringArray("fullWords");
				String exactWords[] = params.getStringArray("exactWords");
				String anyWords[] = params.getStringArray("anyWords");
				String notWords[] = params.getStringArray("notWords");
				String objTypes[] = params.getStringArray("objTypes");
				String attrTypes[] = params.getStringArray("attrTypes");
				res = searchFacade.findInMapping(fullWords, exactWords, anyWords, notWords, objId, objTypes,
						attrTypes, viewType, profile, mmSession);
			}

			// Mappings between objects
			if(res != null && res.size()>0 && mappingId !=null ){
				// The TreeSet drops duplicate ids and orders them. For example, three results
				// drawn from two objects produce two ids. This relies on ObjectIdentifier
				// ordering.
				TreeSet<ObjectIdentifier> modelIds = new TreeSet<ObjectIdentifier>();
				for (UISearchResult obj : res) {
					modelIds.add(ObjectIdentifierHelper.getObjectIdentifier(obj.s_objId));
				}
				
				// where must be present. "Source", in any case, sets toMappingVersion to true; any
				// other value sets it to false.
				String where = params.getString("where");
				boolean toMappingVersion = where.equalsIgnoreCase("Source");
				
				SemanticMappingEditor semanticMapping = services.getSemanticMapping();
				MappingObject[] smObjects = semanticMapping.getMaps(sessionHandle, mappingId,
						modelIds.toArray(new ObjectIdentifier[modelIds.size()]),
						"Meta Integration",
						toMappingVersion);

				if(smObjects !=null){
					for ( int i = 0; i<smObjects.length;++i) {
						// Entries that are null or have no mapped objects are skipped before any
						// lists are read from them.
						if( smObjects[i] == null || smObjects[i].getMappedMappingObjects().size() == 0 ) continue;
						List<MappingEntity> mappedMOes = smObjects[i].getMappedMappingObjects();

						// This list is read by the same index j as mappedMOes, so it must be at
						// least as long as that list.
						List<MappingEntity> mappedModelObjects = smObjects[i].getMappedModelObjects();
						MappingEntity modelMappingObject = smObjects[i].getModelObject();
						MappingEntity mappingObject2 = smObjects[i].getMappingObject();

						UIMIRObject defObj = null;
						UIMIRObject ctxObj = null;

						// The defining object takes its name and type from the model object if
						// there is one, otherwise from the mapping object. getModelOrMappingObject
						// applies the same preference for the id, so id, name and type all come
						// from one entity.
						if( modelMappingObject != null ){
							defObj = new UIMIRObject( 
									ObjectIdentifierHelper.serializeObjectIdentifier(getModelOrMappingObject(smObjects[i]).getId()),
									modelMappingObject.getPhysicalNameOrName(),
									Helper.getMitiType(modelMappingObject.getEntityType()) );
						} else if( mappingObject2 != null ){
							defObj = new UIMIRObject( 
									ObjectIdentifierHelper.serializeObjectIdentifier(getModelOrMappingObject(smObjects[i]).getId()),
									mappingObject2.getPhysicalNameOrName(),
									Helper.getMitiType(mappingObject2.getEntityType()) );
						}
						// When a mapping has neither a model object nor a mapping object, it
						// contributes no pairs.
						if(defObj != null){
							defObj.defVersion = toMappingVersion;

							// For each position, the mapped model object is preferred over the
							// mapping entity for the context side. isLatest records which of the
							// two was used.
							for( int j = 0; j<mappedMOes.size(); ++j ){
								MappingEntity me = mappedMOes.get(j);
								MappingEntity mm = mappedModelObjects.get(j);

								if( mm != null ){
									ctxObj = new UIMIRObject( 
											ObjectIdentifierHelper.serializeObjectIdentifier(mm.getId()),
											mm.getPhysicalNameOrName(),
											Helper.getMitiType(mm.getEntityType()) );
									ctxObj.isLatest = true;
									// isValid is set only in the model branch, and is false only
									// when the mapping state is PARTIALLY_MAPPED.
									ctxObj.isValid = smObjects[i].getMappingState() != MappingObject.MAPPING_STATE.PARTIALLY_MAPPED; 
									// For entities whose system type is 2, the container name is
									// taken from the parent looked up on the opposite version side
									// (!toMappingVersion). A missing parent leaves cName unset.
									if( getSystemType(mm) == 2 ){
										MappingObject tmpO = semanticMapping.getParent( sessionHandle, mappingId, mm.getId(), !toMappingVersion);
										if( tmpO != null && tmpO.getMappingObject() != null ){
											ctxObj.cName = tmpO.getMappingObject().getPhysicalNameOrName();
										}
									}
								} else if( me != null ){
									ctxObj = new UIMIRObject( 
											ObjectIdentifierHelper.serializeObjectIdentifier(me.getId()),
											me.getPhysicalNameOrName(),
											Helper.getMitiType(me.getEntityType()) );
									ctxObj.isLatest = false;
									// This repeats the parent lookup of the model branch, but
									// reads the entity type directly rather than through
									// getSystemType.
									if( me.getEntityType().getSystemType() == 2 ){
										MappingObject tmpO = semanticMapping.getParent( sessionHandle, mappingId, me.getId(), !toMappingVersion);
										if( tmpO != null && tmpO.getMappingObject() != null ){
											ctxObj.cName = tmpO.getMappingObject().getPhysicalNameOrName();
										}
									}
								}
								if( ctxObj != null ){
							
									mapped.add(new UIMappedObject( defObj, ctxObj));
								}
							}		
						}
					}
				}		
			}

		} catch (SearchCommandException | NumberFormatException | WebServiceException |
				AuthException | ListObjectException | ServiceException | AuthenticationException |
				AuthorizationException  e) {
			throw new CommandFaultException(e);
		}

		StringBuffer buff = new StringBuffer();

		buff.append("{");
		buff.append("\"results\":");
		// Both branches' results are serialized with the glossary search result keys.
		buff.append(AppHelper.createJson(res, UIGlossasrySearchResult.keys));
		buff.append(",");

		buff.append("\"maps\":");
		// maps is an empty array when no mapping id was given, or when the search found nothing.
		buff.append(AppHelper.createJson(mapped, UIMappedObject.keys));

		buff.append("}");

		return buff.toString();
	}

	private MappingEntity getModelOrMappingObject(MappingObject mappingObject) {
		return mappingObject.getModelObject() != null ?  mappingObject.getModelObject() : mappingObject.getMappingObject();
	}

}
