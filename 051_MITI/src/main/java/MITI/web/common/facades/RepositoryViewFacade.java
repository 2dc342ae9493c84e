/*
 * Turns repository-view, search and lineage service calls into UI model objects for a web front
 * end. Each public method passes the session handle stored at construction to one or more service
 * calls. It copies the results into fields of UISearchResult, UIAttribute, UIDisplayObject or
 * UIMIRObject, and wraps service exceptions as web exceptions: authentication and authorization
 * failures mostly become AuthException, and service failures become WebServiceException or
 * ListObjectException depending on the method. When lineage is null, trace-capability lookups are
 * skipped. findInObject builds a text filter and delegates to doFind, while getPathById and
 * getPathByName share the private getObjectPath.
 */
package MITI.web.common.facades;

import MITI.messages.WebCommon.WBCMN;
import MITI.sdk.filter.MIRObjectFilter;
import MITI.sdk.profiles.util.MIRProfileUtil;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.EntityTypeFilter;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.filters.TextFilter;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SearchText;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.lineage.TraceCapabilities;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.repositoryview.DisplayAttribute;
import MITI.server.services.repositoryview.DisplayEntity;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.server.services.repositoryview.DisplayRelationship;
import MITI.server.services.repositoryview.DisplayRepoObject;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.server.services.search.Search;
import MITI.util.DateUtil;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIAttribute;
import MITI.web.common.models.UIDisplayObject;
import MITI.web.common.models.UIMIRObject;
import MITI.web.common.models.UISearchResult;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class RepositoryViewFacade {
	/**
	 * Session passed as the first argument to every service call; set once in the constructor.
	 */
	private SessionHandle sessionId;
	private RepositoryView repositoryView;
	private Search search;
	/**
	 * May be null; every trace-capability block checks it first and skips the lookup when it is
	 * absent.
	 */
	private Lineage lineage;
	
	public RepositoryViewFacade(SessionHandle sessionId, RepositoryView repositoryView, Search search, Lineage lineage) {
		this.sessionId = sessionId;
		this.repositoryView = repositoryView;
		this.search = search;
		this.lineage = lineage;
	}
	
	/**
	 * Searches technical entities under parentId, because doFind is called with bg false, for
	 * entities whose text matches query, optionally limited to model diagrams.
	 */
	public List<UISearchResult> findInObject(DisplayObjectIdentifier parentId, String query, boolean businessProcess, boolean modelDiagramsOnly) throws WebServiceException, AuthException{
		FilterCriteria filterCriteria = new FilterCriteria();

		// The query is wrapped as the single search term of a SearchText.
		TextFilter textFilter = new TextFilter(new SearchText(null, null, new String[]{query}, null), new int[]{1, 2});
		filterCriteria.setTextFilter(textFilter);
		
		// Without this flag no entity-type filter is set, so entities of any type can match.
		if(modelDiagramsOnly) 
			filterCriteria.setEntityTypeFilter(new EntityTypeFilter(MIRObjectFilter.MODEL_DIAGRAM));
		
		return doFind(parentId, filterCriteria, false);
	}
	
	/**
	 * Finds entities matching the given filter criteria.
	 */
	public List<UISearchResult> doFind(DisplayObjectIdentifier parentId, FilterCriteria filterCriteria, boolean bg) throws WebServiceException, AuthException{
		List<UISearchResult> assetList = new ArrayList<UISearchResult>();
		try {
			Entity[] searchResult;
			// bg picks business-entity search, otherwise technical-entity search; both request
			// only the first page of 100, so any later matches are not returned.
			if (bg){
				searchResult = search.searchBusinessEntities(sessionId, parentId, filterCriteria, null, Page.first(100), false);	
			}else{
				searchResult = search.searchTechnicalEntities(sessionId, parentId, filterCriteria, null, Page.first(100), false);
			}
			// A null search result yields an empty list, not null.
			if(searchResult == null)
				return assetList;
			
			for (Entity entity : searchResult) {
				ObjectIdentifier id = entity.getId();
				// assetList.size() is read before the add, so it gives each result a zero-based
				// running index: the first entity gets 0 and the second gets 1.
				UISearchResult uiAsset = new UISearchResult(assetList.size(), null, ObjectIdentifierHelper.serializeObjectIdentifier(id), entity.getEntityType().getDisplayName(), AppHelper.getSystemType(entity.getEntityType().getSystemType()), entity.getName());
				uiAsset.s_entityType = String.valueOf(entity.getEntityType().getId());

				if (lineage != null) {
					TraceCapabilities traceCaps = lineage.getTraceCapabilities(sessionId, entity);
					// Lineage is offered when either impact or lineage tracing is supported; the
					// two semantic flags are set true without checking capabilities.
					uiAsset.s_showLineage = traceCaps.getTypes().contains(TraceType.DATA_IMPACT) || traceCaps.getTypes().contains(TraceType.DATA_LINEAGE);
					uiAsset.s_showContentLineage = traceCaps.getTypes().contains(TraceType.CONTENT_DEPENDENCIES);
					uiAsset.s_showSemanticDefinition = true;
					uiAsset.s_showSemanticUsage = true;
				}

				// The diagram flag comes from the entity type id, independent of the lineage
				// service.
				uiAsset.s_showDiagram = MIRProfileUtil.isInDiagram(entity.getEntityType().getId());
				uiAsset.s_instanceOf = AppHelper.getSystemType(entity.getEntityType().getSystemType());
				assetList.add(uiAsset);
			}

		} catch (ServiceException e) {
			throw new WebServiceException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
		return assetList;
	}

	public List<UIAttribute> listAttributes(DisplayObjectIdentifier id) throws ListObjectException, WebServiceException, AuthException, ParseException {
		// Returns null, not an empty list, for a null id or an object id of zero or less; no
		// service call is made in that case.
		if(id == null || id.getObjectId() <= 0)
			return null;

		DisplayAttribute[] elements = null;
		try {
			elements = repositoryView.listAttributes(sessionId, id);
		} catch (ServiceException e) {
			throw new ListObjectException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}

		// No attributes also yields null, so callers must handle null instead of an empty list.
		if(elements == null || elements.length == 0)
			return null;


		List<UIAttribute> list = new ArrayList<UIAttribute>();
		for (int i =0 ; i <elements.length; i++) {
			DisplayAttribute info = elements[i];
			UIAttribute attr = new UIAttribute(info.getName(), info.getValue(), AppHelper.getEditType(info.getDatatype()), info.getAttributeType(), info.isCustomAttribute(), info.isEditable());
			attr.prop_systemType = info.getSystemType();
			// these attribute types hold dates; send them as epoch milliseconds
			if (info.getAttributeType() == 147 || info.getAttributeType() == 225){
				attr.prop_value = String.valueOf(DateUtil.parseSimpleDate(attr.prop_value,true).getTime());
			}
			// The display name is overwritten only when a name exists, keeping whatever the
			// constructor set otherwise.
			if (info.getName() != null)
				attr.prop_dname = info.getName();
			//Add possible values and the MiR type
			String[] pv = info.getPossibleValues();
			// Choice lists are built only for editable attributes that report possible values;
			// read-only attributes never get one.
			if (pv != null && info.isEditable()){
				StringBuffer strbuf = new StringBuffer();
				strbuf.append("[");
				for (int j=0; j<pv.length; j++){
					// Each value serves as both key and label; for values A and B the string
					// becomes [['A','A'],['B','B']].
					strbuf.append("[").append("'").append(pv[j]).append("'").append(",").append("'").append(pv[j]).append("'").append("]");
					if (j < pv.length - 1)
						strbuf.append(",");
				}
				strbuf.append("]");
				attr.prop_possibilities = strbuf.toString();

				String type = info.getDatatype();
				// Only the exact datatype String maps to a free string editor; any other datatype
				// with possible values becomes a choice.
				if (type.equals("String"))
					attr.prop_type = "string";
				else
					attr.prop_type = "choice";
			}
			// Position is copied for every attribute, whether or not it has possible values.
			attr.prop_pos = info.getPosition();
			list.add(attr);
		}
		
		return list;
	}
	
	public List<UIAttribute> getLinkDefaultAttributes(ObjectIdentifier fromId, ObjectIdentifier toId) throws ListObjectException, WebServiceException, AuthException, ParseException {
		
		// Holds at most two entries, From then To; an endpoint whose entity lookup returns null is
		// left out, so the list can have 0, 1 or 2 items.
		ArrayList<UIAttribute> list = new ArrayList<UIAttribute>(2);
		
		try {
			DisplayEntity e = repositoryView.getEntity(sessionId, fromId);
			if (e != null)
				AppHelper.appendUIAttribute(list, WBCMN.TXT_FROM.getText(), AppHelper.processName(e.getName(), e.getObjectTypeName(), true));
			// The variable is reused for the target endpoint after the source has been appended.
			e = repositoryView.getEntity(sessionId, toId);
			if (e != null)
				AppHelper.appendUIAttribute(list, WBCMN.TXT_TO.getText(), AppHelper.processName(e.getName(), e.getObjectTypeName(), true));
			
			return list;
		} catch (ServiceException e) {
			throw new ListObjectException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}
	
	public UIMIRObject getPathById(DisplayObjectIdentifier id, String contentId, boolean excludeGroups, boolean includeHiddenGroup, boolean loadContentType) throws WebServiceException, AuthException, ListObjectException{
		// Id-based path: entries are serialized identifiers, not names.
		return getObjectPath(id, contentId, false, excludeGroups, includeHiddenGroup, loadContentType);
	}

	public UIMIRObject getPathByName(DisplayObjectIdentifier id, String contentId, boolean excludeGroups) throws WebServiceException, AuthException, ListObjectException{
		// Name-based path with hidden groups included and no fallback to the object's own content
		// type.
		return getObjectPath(id, contentId, true, excludeGroups, true, false);
	}
	
	public UIDisplayObject getDisplayObject(String displayObjectIdStr) throws WebServiceException, AuthException, ListObjectException{
		// The string is parsed into a display identifier before the service lookup.
		DisplayObjectIdentifier displayObjectId = ObjectIdentifierHelper.getDisplayObjectIdentifier(displayObjectIdStr);

		DisplayEntity entity = null;
		try {
			entity = repositoryView.getEntity(sessionId, displayObjectId);

			// An unknown entity returns null rather than an empty object.
			if(entity == null) return null;
			UIDisplayObject obj = new UIDisplayObject();
			obj.text = AppHelper.processName(entity.getName(), entity.getObjectTypeName(), true);
			// objectId and objId get the same serialized id; the cast requires the entity id to be
			// a DisplayObjectIdentifier.
			obj.objectId = obj.objId = ObjectIdentifierHelper.serializeDisplayObjectIdentifier((DisplayObjectIdentifier)entity.getId());
			obj.elementType = entity.getObjectType();
			obj.pDisplayName = entity.getObjectTypeName();
			
			// Only repository objects are cast to DisplayRepoObject to read their content native
			// type and content type; other entities derive mitiType from their system type.
			if (entity.getId().isRepositoryObject()){
				obj.mitiType = entity.getObjectTypeName();
				DisplayRepoObject drobj = (DisplayRepoObject) entity;
				obj.nativeType = drobj.getContentNativeType();
				obj.cType = AppHelper.getMitiType(drobj.getContentType());
			}else
				obj.mitiType = AppHelper.getSystemType(entity.getSystemType());
			obj.isGroup = entity.isGroup();
			if (lineage != null) {
				TraceCapabilities traceCaps = lineage.getTraceCapabilities(sessionId, entity.toEntity());
				obj.scope = traceCaps.getScope().toString();
				obj.showLineage = traceCaps.getTypes().contains(TraceType.DATA_IMPACT) || traceCaps.getTypes().contains(TraceType.DATA_LINEAGE);
				obj.showContentLineage = traceCaps.getTypes().contains(TraceType.CONTENT_DEPENDENCIES);
				obj.showSemanticDefinition = true;
				obj.showSemanticUsage = true;
				obj.showLineageOverview = traceCaps.getTypes().contains(TraceType.DATA_OVERVIEW);
			}
			obj.showDiagram = MIRProfileUtil.isInDiagram(entity.getObjectType());
			obj.isLabelable = entity.isLabelable();
			obj.isCommentable = entity.isCommentable();
			return obj;
		} catch(ArrayIndexOutOfBoundsException e){
			throw new WebServiceException(e);
 		} catch (ServiceException e) {
			throw new WebServiceException(e);
		} catch (AuthenticationException e) {
			// Authentication and authorization failures here carry the requested id string in the
			// AuthException.
			throw new AuthException(displayObjectIdStr, e);
 		} catch (AuthorizationException e) {
			throw new AuthException(displayObjectIdStr, e);
		}
	}
	
	public UIDisplayObject getObject(String serializedObjectId) throws ListObjectException, WebServiceException, AuthException {
 		ObjectIdentifier objectId = ObjectIdentifierHelper.getObjectIdentifier(serializedObjectId);
 		
 		// An id string that parses to null returns null before any service call.
 		if (objectId == null)
 			return null;
 		
 		DisplayEntity entity = null;
 		UIDisplayObject obj = null;		
		try {
	 		// getDisplayObject parses the same string again as a display identifier and supplies
	 		// every field except modelId.
	 		obj = getDisplayObject(serializedObjectId);
	 		
	 		if (obj == null) 
	 			return null;
			
			// The parent entity supplies the model id; all three failure kinds from this block,
			// auth ones included, become ListObjectException.
			entity = repositoryView.getParentEntity(sessionId, objectId);
		} catch (ServiceException e) {
			throw new ListObjectException(e);
		} catch (AuthenticationException e) {
			throw new ListObjectException(e);
		} catch (AuthorizationException e) {
			throw new ListObjectException(e);
		}
 		
		// Without a parent entity, modelId is left unset.
		if (entity != null)
			obj.modelId = ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId());
		
		return obj;
	}

	public List<UIDisplayObject> getDisplayObjects(DisplayObjectIdentifier parentDisplayObjectId, boolean nativeIdTag, boolean excludeRefNode, boolean loadContentType) throws AuthException, ListObjectException, WebServiceException{
		try {
			DisplayRelationship[] results;
						
			AttributeType usedAsName[] = null;
			// When nativeIdTag is set, the native-id attribute is requested as part of each
			// related entity, and the first attribute is later read as nativeId.
			if(nativeIdTag){
				usedAsName = new AttributeType[1];
				usedAsName[0] = AttributeSystemType.NATIVE_ID;
			}			
			results = repositoryView.listRelationships(sessionId, parentDisplayObjectId, usedAsName);
						
			// A null result returns null, while an empty array gives an empty list.
			if(results == null) return null;
			
			List<UIDisplayObject> tlist = new ArrayList<UIDisplayObject>();
			for (DisplayRelationship dr : results) {
				DisplayEntity dinfo = dr.getObj(); 
				UIDisplayObject obj = new UIDisplayObject();
				obj.text = dinfo.getName();
				obj.objectId = obj.objId = ObjectIdentifierHelper.serializeDisplayObjectIdentifier((DisplayObjectIdentifier) dinfo.getId());
				obj.linkName = dr.getRoleName();
				obj.entityType= String.valueOf(dinfo.getType().getId());
				obj.entityTypeDisplayName = String.valueOf(dinfo.getType().getDisplayName());
				obj.elementType = dinfo.getObjectType();
				obj.mitiType = AppHelper.getSystemType(dinfo.getSystemType());
				obj.systemType = dinfo.getSystemType();
				// instanceOf is filled in only for these two system type codes; for others it
				// stays unset.
				if (dinfo.getSystemType() == 6 || dinfo.getSystemType() == 4){
					obj.instanceOf = AppHelper.getSystemType(dinfo.getSystemType());
				}
				obj.isGroup = dinfo.isGroup();
				obj.pDisplayName = dinfo.getObjectTypeName();

				// Non-aggregation relationships are reference nodes: always leaves, and objId gets
				// "_ref" plus the serialized parent id plus the relationship type appended, so
				// target X under parent P with type 3 becomes X_refP3, keeping it distinct from
				// the target's own tree node.
				if (!dr.isAggregation()){ // ref node
					obj.refNode = true;
					obj.leaf = true;
					obj.objId += "_ref" + ObjectIdentifierHelper.serializeDisplayObjectIdentifier(parentDisplayObjectId) + dr.getRelationshipType();
				}else{
					// Aggregated children cost one hasChildren call each to decide whether the
					// tree node can expand.
					obj.leaf = !repositoryView.hasChildren(sessionId, dinfo.getId());
				}
				
				if (lineage != null) {
					TraceCapabilities traceCaps = lineage.getTraceCapabilities(sessionId, dinfo.toEntity());
					obj.scope = traceCaps.getScope().toString();
					obj.showLineage = traceCaps.getTypes().contains(TraceType.DATA_IMPACT) || traceCaps.getTypes().contains(TraceType.DATA_LINEAGE);
					obj.showContentLineage = traceCaps.getTypes().contains(TraceType.CONTENT_DEPENDENCIES);
					// Unlike getDisplayObject and doFind, the semantic flags here come from the
					// reported trace capabilities.
					obj.showSemanticDefinition = traceCaps.getTypes().contains(TraceType.SEMANTIC_DEFINITION);
					obj.showSemanticUsage = traceCaps.getTypes().contains(TraceType.SEMANTIC_USAGE);
					obj.showLineageOverview = traceCaps.getTypes().contains(TraceType.DATA_OVERVIEW);
				}
				obj.showDiagram = MIRProfileUtil.isInDiagram(dinfo.getObjectType());
				obj.isCommentable = dinfo.isCommentable();
				obj.isLabelable = dinfo.isLabelable();
				if(nativeIdTag && dinfo.getAttributes() != null && dinfo.getAttributes().size() > 0){
					obj.nativeId = dinfo.getAttributes().get(0).getValue();
				}
				
				// reference nodes are skipped when excludeRefNode is set
				if (!excludeRefNode || !obj.refNode){
					tlist.add(obj);
				}

				// Set after the add; the list holds the same object, so the flag still appears in
				// the returned entry.
				obj.isDeletable = dinfo.isDeletable();
			}
			return tlist;

		} catch (ServiceException e) {
			throw new ListObjectException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}
	
	public boolean isMultiModel(String objectIdentifier) throws WebServiceException, AuthException{
		DisplayObjectIdentifier objId = ObjectIdentifierHelper.getDisplayObjectIdentifier(objectIdentifier);

		try {
			return repositoryView.isMultiModel(sessionId, objId);
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}
	
	public int getDiagramObjectsCount(String objectId) throws WebServiceException, AuthException{

		ObjectIdentifier repoId = ObjectIdentifierHelper.getObjectIdentifier(objectId);
		DisplayEntity results[];
		try {
			results = repositoryView.listDiagrams(sessionId, repoId);
			
			// No diagrams reported as null counts as zero.
			if(results == null) return 0;			
			return results.length;
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}
	
	public List<DiagramDetails> listDiagrams(String objectId) throws ListObjectException, AuthException{
		ObjectIdentifier repoId = ObjectIdentifierHelper.getObjectIdentifier(objectId);
		DisplayEntity results[];
		try {
			results = repositoryView.listDiagrams(sessionId, repoId);
		} catch (ServiceException e) {
			throw new ListObjectException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
		
		// A null diagram result returns this empty list; otherwise each diagram becomes a pair of
		// its serialized display id and its name.
		List<DiagramDetails> tlist = new ArrayList<DiagramDetails>(1);
		if (results == null)
			return tlist;
		for (int i =0 ; i <results.length; i++) {
			tlist.add(new DiagramDetails(ObjectIdentifierHelper.serializeDisplayObjectIdentifier(results[i].getId()), results[i].getName()));
		}
		return tlist;
	}

	public String getModelProfile(String objectId) throws WebServiceException, AuthException {
		ObjectIdentifier repoId = ObjectIdentifierHelper.getObjectIdentifier(objectId);

		try {
			return repositoryView.getAutoProfile(sessionId, repoId);
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}
	
	public boolean hasOneModel(String objectId) throws AuthException, WebServiceException {
		ObjectIdentifier repoId = ObjectIdentifierHelper.getObjectIdentifier(objectId);
		try {
			// True for zero or one models, false only when the count exceeds one.
			return (repositoryView.getModelCount(sessionId, repoId) <= 1);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		}
	}
	
	private UIMIRObject getObjectPath(DisplayObjectIdentifier id, String contentId, boolean retrievePathByName, boolean excludeGroups, boolean includeHiddenGroups, boolean loadMiTContentType) throws WebServiceException, AuthException, ListObjectException{
		if(id == null)
			return null;
		
		UIMIRObject cellValue = new UIMIRObject();
		cellValue.objectPath = "";
		StringBuffer path = new StringBuffer();
		StringBuffer identifier = new StringBuffer(); 

		try {
			// Passing !excludeGroups asks the service to include groups in the path; groups are
			// also filtered again below.
			DisplayEntity[] entityPath = repositoryView.getEntityPath(sessionId, id, !excludeGroups);
			
			if(entityPath != null){
				int i = 0;
				while(i < entityPath.length){
					DisplayEntity entity = entityPath[i];	
					// When excludeGroups is set, group entities add nothing to either path.
					if (!excludeGroups || !entity.isGroup()){
						
						// Only name mode fills the identifier path; id mode writes ids straight
						// into the path itself.
						if (retrievePathByName){
							String entityName = entity.getName();
							// Any separator inside a display name becomes the &#47; entity, so it
							// cannot split the path. With entities A and B the path is
							// SEP+A+SEP+B, and the identifier path is SEP+idA+SEP+idB.
							path.append(AppHelper.CONST_UI_PATH_SEPARATOR + AppHelper.processName(entityName, entity.getObjectTypeName(),true).replace(AppHelper.CONST_UI_PATH_SEPARATOR, "&#47;"));
							identifier.append(AppHelper.CONST_UI_PATH_SEPARATOR + ObjectIdentifierHelper.serializeDisplayObjectIdentifier(entity.getId()));
						}
						else{
							// includeHiddenGroups chooses the display-identifier serialization;
							// otherwise the plain object-identifier form is used.
							if(includeHiddenGroups)
								path.append(AppHelper.CONST_UI_PATH_SEPARATOR + ObjectIdentifierHelper.serializeDisplayObjectIdentifier(entity.getId()));
							else
								path.append(AppHelper.CONST_UI_PATH_SEPARATOR + ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId()));
						}
					}
					i++;
				}
			}
			
			// resolve the internal content's type and id
			DisplayEntity internalContent = null;
			// The internal content is resolved from the object and the parsed contentId.
			ObjectIdentifier contentIdentifier = repositoryView.getInternalContentId(sessionId, id, ObjectIdentifierHelper.getDisplayObjectIdentifier(contentId));
			// When no internal content exists and loadMiTContentType is set, the object itself is
			// used as the content.
			if (contentIdentifier == null && loadMiTContentType)
				contentIdentifier = id;
			
			if (contentIdentifier != null){
				internalContent = repositoryView.getEntity(sessionId, contentIdentifier);
				if (internalContent != null){
					// cType holds the content type's display name and cName its serialized object
					// id.
					cellValue.cType = internalContent.getType().getDisplayName();			
					cellValue.cName = ObjectIdentifierHelper.serializeObjectIdentifier(internalContent.getId());					
				}
			}

		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (ServiceException e) {
			throw new ListObjectException(e);
		}
		
		cellValue.objectPath = path.toString();		

		// objectIdPath is set only when name mode appended at least one entity; in id mode it
		// stays unset.
		if (identifier.length() > 0){
			cellValue.objectIdPath = identifier.toString();
		}
		
		return cellValue;
	}
}
