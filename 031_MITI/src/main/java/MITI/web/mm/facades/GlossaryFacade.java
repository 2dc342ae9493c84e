/*
 * Exposes glossary operations to the web layer: creating terms and categories, listing a node's
 * children, searching, and building display paths. Each call goes to the glossary, repository or
 * authorization services held by the given MMServices object and is tagged with the session
 * captured when the facade is built. The raw entities are turned into UI model objects carrying
 * status, abbreviations, steward, user-defined values and the current user's workflow roles.
 * Service exceptions are rethrown as the web layer's own exception types. A name-to-id table of
 * glossary attribute types is built once per instance and used to resolve attribute names in
 * listing requests.
 */
package MITI.web.mm.facades;

import MITI.bridges.profiles.ProfileIds;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.WorkflowGrant;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.glossary.GlossaryEnum;
import MITI.server.services.glossary.workflow.Workflow;
import MITI.server.services.lineage.TraceCapabilities;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.repositoryview.DisplayEntity;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.util.ArrayUtil;
import MITI.util.Tuple;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.NameValuePair;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.exceptions.CreateObjectException;
import MITI.web.mm.models.UIGlossaryObject;
import MITI.web.mm.models.UIGlossasrySearchResult;
import MITI.web.mm.servlets.MMServicesServlet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.TreeMap;

@SuppressWarnings("deprecation")
public class GlossaryFacade {
	
	/**
	 * Matched against the mitiType argument of create to choose between creating a term or a
	 * category.
	 */
	public static final String CONST_TERM = "Term";
	public static final String CONST_CATEGORY = "Category";
	
	/**
	 * The session, glossary and repository are read from the services object once, in the
	 * constructor, so every call made through this facade uses that one session.
	 */
	private SessionHandle sessionId;
	private MMServices services;
	private final Glossary glossary;
	private final Repository repository;
	/**
	 * Field initializers run before the constructor body, so this table is filled from the
	 * glossary profile before the services fields are set; getGlossaryAttributes uses no instance
	 * state, so that order is safe.
	 */
	private final Hashtable<String, Integer> attrNameIdPairs = getGlossaryAttributes();
	
	public GlossaryFacade(MMServices services) {
		this.services = services;
		this.sessionId = services.getSessionId();
		this.glossary = services.getGlossary();
		this.repository = services.getRepository();
	}
	
	/**
	 * Resolves an attribute reference that may be a numeric id or a display name. For example,
	 * "42" returns 42, a display name found in the profile table returns its id, and an unknown
	 * name such as "Steward" returns -1.
	 */
	private int parseAttrString(String attrName) {
		try {
			return Integer.parseInt(attrName);
		} catch (NumberFormatException nfe) {
			Integer id = attrNameIdPairs.get(attrName);
			if (id == null) {
				id = -1;
			}
			return id;
		}
	}
	
	/**
	 * True only when the whole string parses as an int, so "42" counts as a custom attribute and a
	 * display name does not.
	 */
	private boolean isCustomAttribute(String attrName) {
		try {
			Integer.parseInt(attrName);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	
	/**
	 * Only "Category" and "Term" create anything; for any other mitiType objId stays null when
	 * passed to the serializer. Name errors become CreateObjectException, and both authentication
	 * and authorization failures become AuthException.
	 */
	public String create(String mitiType, String name, DisplayObjectIdentifier parentOID, String description) throws WebServiceException, AuthException, CreateObjectException {
		
		try {
			
			ObjectIdentifier objId = null;
			if (CONST_CATEGORY.equals(mitiType)) {
				objId = glossary.createCategory(sessionId, parentOID, name, description);
			} else if (CONST_TERM.equals(mitiType)) {
				// New terms are created with the type value "Business".
				objId = glossary.createTerm(sessionId, parentOID, name, description, "Business");
			}
			
			return ObjectIdentifierHelper.serializeObjectIdentifier(objId);
			
		} catch (IllegalNameException e) {
			throw new CreateObjectException(e);
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
		
	}
	
	/**
	 * Builds the list of workflow roles that the current user holds on oid, each given as its role
	 * id and display name. Nothing is collected when workflow is null or the user is a manager.
	 * Errors are printed and swallowed, so a failure yields an empty or partial list instead of an
	 * exception.
	 */
	private ArrayList<NameValuePair> roleGrants(ObjectIdentifier oid, Workflow workflow){
		ArrayList<NameValuePair> parentGrants = new ArrayList<NameValuePair>();
		
		RepositoryFacade facade = new RepositoryFacade(services);
		
		try {
			if (workflow != null && !facade.isUserManager()) {
				ObjectIdentifier curentUserId = facade.getCurentUserId();
				
				WorkflowGrant[] grants = MMServicesServlet.getServices().getAuthorization().listWorkflowGrants(sessionId, oid);
				for (WorkflowGrant grant1 : grants) {
					Grantee[] glist;
                    // A grant's own user groups take precedence; the inherited groups are
                    // consulted only when the grant lists none directly.
                    if (grant1.getUserGroups().length > 0) {
                        glist = grant1.getUserGroups();
                    } else {
                        glist = grant1.getInheritedUserGroups();
                    }
                    for (Grantee grantee : glist) {
                        User[] users = services.getAuthorization().listUsersInGroup(sessionId, grantee.getId());
                        // When the grantee resolves to group members, the current user matches
                        // through membership; when it has no members, the grantee itself is
                        // compared with the current user.
                        if (users.length > 0) {
                            for (User user : users) {
                                if (user.getId().getObjectId() == curentUserId.getObjectId()) {
                                    // Only the role ids 12, 11, 13 and 14 are recorded; grants
                                    // with any other role id add nothing.
                                    if (grant1.getRole().getId() == 12) {
                                        parentGrants.add(new NameValuePair(String.valueOf(grant1.getRole().getId()), grant1.getRole().getDisplayName()));
                                    } else if (grant1.getRole().getId() == 11) {
                                        parentGrants.add(new NameValuePair(String.valueOf(grant1.getRole().getId()), grant1.getRole().getDisplayName()));
                                    } else if (grant1.getRole().getId() == 13) {
                                        parentGrants.add(new NameValuePair(String.valueOf(grant1.getRole().getId()), grant1.getRole().getDisplayName()));
                                    } else if (grant1.getRole().getId() == 14) {
                                        parentGrants.add(new NameValuePair(String.valueOf(grant1.getRole().getId()), grant1.getRole().getDisplayName()));
                                    }
                                }
                            }
                        } else {
                            if (grantee.getId().getObjectId() == curentUserId.getObjectId()) {
                                if (grant1.getRole().getId() == 12) {
                                    parentGrants.add(new NameValuePair(String.valueOf(grant1.getRole().getId()), grant1.getRole().getDisplayName()));
                                } else if (grant1.getRole().getId() == 11) {
                                    parentGrants.add(new NameValuePair(String.valueOf(grant1.getRole().getId()), grant1.getRole().getDisplayName()));
                                } else if (grant1.getRole().getId() == 13) {
                                    parentGrants.add(new NameValuePair(String.valueOf(grant1.getRole().getId()), grant1.getRole().getDisplayName()));
                                } else if (grant1.getRole().getId() == 14) {
                                    parentGrants.add(new NameValuePair(String.valueOf(grant1.getRole().getId()), grant1.getRole().getDisplayName()));
                                }
                            }
                        }
                        //check if the current user id is the same as grantee, no matter if is group or not.
                        if (grantee.getId().getObjectId() == curentUserId.getObjectId()) {
                            if (grant1.getRole().getId() == 12) {
                                parentGrants.add(new NameValuePair(String.valueOf(grant1.getRole().getId()), grant1.getRole().getDisplayName()));
                            } else if (grant1.getRole().getId() == 11) {
                                parentGrants.add(new NameValuePair(String.valueOf(grant1.getRole().getId()), grant1.getRole().getDisplayName()));
                            } else if (grant1.getRole().getId() == 13) {
                                parentGrants.add(new NameValuePair(String.valueOf(grant1.getRole().getId()), grant1.getRole().getDisplayName()));
                            } else if (grant1.getRole().getId() == 14) {
                                parentGrants.add(new NameValuePair(String.valueOf(grant1.getRole().getId()), grant1.getRole().getDisplayName()));
                            }
                        }
                    }
				}
			}
			
			
		} catch (AuthenticationException | AuthorizationException| AuthException | WebServiceException e) {
			e.printStackTrace();
		}
		
		return parentGrants;
	}
	
	/**
	 * Lists the children of a glossary node for the tree view. listAttrs selects extra attributes:
	 * null requests the description only; numeric entries are user-defined attributes, names are
	 * resolved through the profile table, and "Steward" triggers a steward lookup when it does not
	 * resolve to a positive id.
	 */
	public List<UIGlossaryObject> getGlossaryChildren(String parentObjectId, boolean folderOnly, String listAttrs[]) throws WebServiceException, AuthException {
		
		ObjectIdentifier parentId = ObjectIdentifierHelper.getObjectIdentifier(parentObjectId);
		
		List<UIGlossaryObject> result = new ArrayList<UIGlossaryObject>();
		
		List<AttributeType> attributesToRetrieve = new ArrayList<AttributeType>();
		TreeMap<ObjectIdentifier, UIGlossaryObject> mapEntity = new TreeMap<ObjectIdentifier, UIGlossaryObject>();
		boolean retrieveRole = false;
		// Status is always requested, whatever listAttrs contains.
		attributesToRetrieve.add(new AttributeType(GlossaryConstants.STATUS));
		
		
		if (listAttrs == null){
			attributesToRetrieve.add(new AttributeType(GlossaryConstants.DESCRIPTION));
		} else{
			for (String attr : listAttrs) {
				int attrId = parseAttrString(attr);
				AttributeType attrType = new AttributeType(attrId);
				// Ids of zero or below, including the -1 returned for unknown names, are never
				// requested from the glossary.
				if (attrId > 0){
					if (isCustomAttribute(attr)){
						// numeric attribute ids are user defined properties
						attrType.setSystemType(14);
					}
					attributesToRetrieve.add(attrType);
				}else if ("Steward".equals(attr)){
					retrieveRole = true;
				}
			}
		}
		
		try {
			
			
			// Both relationship type 0 and category-to-term references are listed, so a term
			// referenced from a category appears here besides the plain children.
			Relationship[] relationshipList = glossary.list(sessionId, parentId, new int[]{0, GlossaryConstants.CATEGORY__REFERENCE__TERM_ID},(AttributeType[]) attributesToRetrieve.toArray(new AttributeType[attributesToRetrieve.size()]), false);
			
			if (relationshipList.length == 0) {
				// This empty list is immutable, unlike the ArrayList returned in the other cases.
				return Collections.emptyList();
			}
			
			for (Relationship relationship : relationshipList) {
				
				Entity ent = relationship.getEntity();

				// With folderOnly set, only category entities are kept and terms are skipped.
				if (folderOnly && ent.getEntityType().getId()!=GlossaryConstants.CATEGORY) continue;
				
				UIGlossaryObject uiObj = new UIGlossaryObject(ent);
				uiObj.id = uiObj.objectId;
				uiObj.iconName = uiObj.mitiType;
				
                // Reference relationships get the suffix "_ref" plus the relationship type id, so
                // a referenced entity does not share its UI id with a plain child; e.g. id "X"
                // reached through relationship type 5 becomes "X_ref5".
                if (relationship.getRelationshipType().getSystemType() == 0) {
                    uiObj.refNode = true;
                    uiObj.id = uiObj.id + "_ref" + String.valueOf(relationship.getRelationshipType().getId());
                }
				uiObj.isLatest = true;
				uiObj.cName = ent.getStringValue(new AttributeType(GlossaryConstants.DESCRIPTION));
				
				if (ent.getEntityType().getId() == GlossaryConstants.TERM){
                    uiObj.term_status = GlossaryEnum.TermStatus.getName(ent.getStringValue(new AttributeType(GlossaryConstants.STATUS)));
                    uiObj.term_type = ent.getStringValue(new AttributeType(GlossaryConstants.TERM__TYPE));
                    uiObj.term_abbr = ent.getStringValue(new AttributeType(GlossaryConstants.TERM__ABBREVIATION));
                    uiObj.term_alt_abbr = ent.getStringValue(new AttributeType(GlossaryConstants.TERM__ALT_ABBREVIATION));
                    uiObj.term_datatype = ent.getStringValue(new AttributeType(GlossaryConstants.TERM__DATA_TYPE));
				}
				
				// The workflow is looked up on the parent node, once per child, and only when it
				// exists are the user's roles on that child attached.
				Workflow workflow = glossary.getWorkflow(sessionId, parentId);
				
				if(workflow != null) {
					uiObj.parentGrants = roleGrants(ent.getId(), workflow);
				}
				
				if (retrieveRole){
					// The returned tuple holds the steward id in obj1 and the steward name in
					// obj2.
					Tuple t = new RepositoryFacade(services).getSteward(ObjectIdentifierHelper.serializeObjectIdentifier(ent.getId()));
					uiObj.steward_name = (String)t.obj2;
					uiObj.steward_id = (String)t.obj1;
				}
				
				// Only the attribute types flagged with system type 14 above, the numeric entries
				// in listAttrs, are copied into the user-defined values, keyed by their id.
				for (AttributeType attrType : attributesToRetrieve){
					if (attrType.getSystemType() == 14){
						uiObj.udp.add(new NameValuePair(String.valueOf(attrType.getId()),ent.getStringValue(attrType)));
					}
				}
				
				
				// Keyed by entity id, so a second relationship to the same entity replaces the
				// first, and the result follows the TreeMap's key order, not the service's order.
				mapEntity.put(ent.getId(), uiObj);
			
			}
			
			result.addAll(mapEntity.values());
			
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		}
		
		
		return result;
	}
	
	/**
	 * Searches the glossary containing objId for the first pattern and builds one result per
	 * matching entity with path, term details, steward, status and lineage flags. Only patterns[0]
	 * is used, so an empty array fails. fltrUserDefined and unusedTerm are not read.
	 */
	public Collection<UIGlossasrySearchResult> search(String[] patterns, ObjectIdentifier objId, ObjectIdentifier[] findNode, boolean searchUDP, String fltrUserDefined[], boolean unusedTerm, boolean latestOnly) throws WebServiceException, AuthException, ListObjectException {
		List<UIGlossasrySearchResult> result = new ArrayList<UIGlossasrySearchResult>();
		
		try {
			ObjectIdentifier newObjId = new ObjectIdentifier(objId);
			
			// The search is run on the root model that contains objId, not on objId itself.
			newObjId = repository.getRootModelId(sessionId, newObjId);
			
	        FilterCriteria filterCriteria = new FilterCriteria();
	        
	        List<Integer> listFilterAttributes = new ArrayList<Integer>();
	        
	        listFilterAttributes.add(1);
	        listFilterAttributes.add(2);
	        listFilterAttributes.add(7);
	        listFilterAttributes.add(-5);
	        
	        // The extra filter attribute 3 is added only when searchUDP is set, widening the text
	        // match.
	        if (searchUDP) listFilterAttributes.add(3);
	        
	        filterCriteria.setTextFilter(services.getSearch(objId).parseFilterQuery(sessionId, patterns[0],ArrayUtil.toIntArray(listFilterAttributes)));
			
			List<AttributeType> listAttributes = new ArrayList<AttributeType>();

			listAttributes.add(new AttributeType(GlossaryConstants.TERM__ABBREVIATION));
			listAttributes.add(new AttributeType(GlossaryConstants.TERM__ALT_ABBREVIATION));
			listAttributes.add(new AttributeType(GlossaryConstants.DOCUMENTATION));
			listAttributes.add(new AttributeType(GlossaryConstants.TERM__DATA_TYPE));
	        
	        // At most 1000 entities are requested, and latestOnly is passed on to the glossary
	        // search.
	        Entity[] list = glossary.search(sessionId, newObjId, filterCriteria, findNode, listAttributes.toArray(new AttributeType[listAttributes.size()]), 1000, 1, latestOnly);
	        
	        if (list == null || list.length == 0) {
	        	return result;
	        }
	        
	        RepositoryFacade repoFacade = new RepositoryFacade(services);
	        
	        for (Entity ent : list) {
	        	// result.size() is taken before the add, so results are numbered 0, 1, 2 in the
	        	// order the service returned them.
	        	UIGlossasrySearchResult uiObj = new UIGlossasrySearchResult(result.size(), null, ObjectIdentifierHelper.serializeObjectIdentifier(ent.getId()), Helper.getMitiType(ent.getEntityType()), Helper.getMitiType(ent.getEntityType()), ent.getName());
	        	
	        	uiObj.s_path = getGlossaryObjectPath(uiObj.s_objId, true);
	        	uiObj.s_cName = ent.getStringValue(new AttributeType(GlossaryConstants.DESCRIPTION));
	        	
	        	uiObj.term_type = ent.getStringValue(new AttributeType(GlossaryConstants.TERM__TYPE));
	        	uiObj.term_abbr = ent.getStringValue(new AttributeType(GlossaryConstants.TERM__ABBREVIATION));
	        	uiObj.term_alt_abbr = ent.getStringValue(new AttributeType(GlossaryConstants.TERM__ALT_ABBREVIATION));
	        	uiObj.term_datatype = ent.getStringValue(new AttributeType(GlossaryConstants.TERM__DATA_TYPE));
	        
	        	Tuple<?,?> t = repoFacade.getSteward(ObjectIdentifierHelper.serializeObjectIdentifier(ent.getId()));
	        	uiObj.steward_name = (String)t.obj2;
	        	uiObj.steward_id = (String)t.obj1;
	        	
	        	uiObj.s_entityType=String.valueOf(ent.getEntityType().getId());
	        	
	        	if (ent.getEntityType().getId() == GlossaryConstants.TERM){
	        		// Status is read as a technical attribute from the repository, and only for
	        		// terms; a missing attribute leaves term_status unset.
	        		Attribute a =MMServicesServlet.getServices().getRepository().getTechnicalAttribute(sessionId, ent.getId(), GlossaryConstants.STATUS);
	        		if (a!=null)
	        			uiObj.term_status = GlossaryEnum.TermStatus.getName(a.getValue());
	        	}
				
              TraceCapabilities traceCapabilities = ((LineageInternal)services.getLineage(ent.getId())).getTraceCapabilities(sessionId, ent);
              // If no trace capabilities are returned, the three lineage flags keep their
              // defaults; lineage is shown when either data impact or data lineage tracing is
              // available.
              if (traceCapabilities != null){
                	uiObj.s_showLineage = traceCapabilities.getTypes().contains(TraceType.DATA_IMPACT) || traceCapabilities.getTypes().contains(TraceType.DATA_LINEAGE);
                	uiObj.s_showSemanticDefinition = traceCapabilities.getTypes().contains(TraceType.SEMANTIC_DEFINITION);
                	uiObj.s_showSemanticUsage = traceCapabilities.getTypes().contains(TraceType.SEMANTIC_USAGE);
              }
	        	
	        	result.add(uiObj);
	        }
	        
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
		
		return result;
	}
	
	/**
	 * Joins the names of the entities on the path to objId, each preceded by the UI path
	 * separator, so entities A and B give separator, A, separator, B. A null path gives an empty
	 * string. Every service error, including authentication and authorization, becomes
	 * WebServiceException.
	 */
	public String getGlossaryObjectPath(String objId, boolean skipSystemEntities) throws WebServiceException {
	    DisplayEntity[] result = null;
	    DisplayObjectIdentifier oid = ObjectIdentifierHelper.getDisplayObjectIdentifier(objId);
		StringBuffer path = new StringBuffer();
		
		try {
			result = services.getRepositoryView().getEntityPath(sessionId, oid, false);
			
			for (int i = 0; (result != null && i < result.length); i++) {
				DisplayEntity entity = result[i];
				if (!skipSystemEntities) {
					path.append(AppHelper.CONST_UI_PATH_SEPARATOR+entity.getName());
				} else {
					// With skipSystemEntities set, entities of system type 9 or 1 are left out of
					// the path.
					if ((entity.getSystemType() == 9) || (entity.getSystemType() == 1)) {
					} else {
						path.append(AppHelper.CONST_UI_PATH_SEPARATOR+entity.getName());
					}
				}
			}
			
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		} catch (AuthenticationException e) {
			throw new WebServiceException(e);
		} catch (AuthorizationException e) {
			throw new WebServiceException(e);
		}
		
        return path.toString();
    }
	
	/**
	 * Maps each glossary profile attribute type's display name to its id; when two types share a
	 * display name, the one added later wins. Hashtable throws on a null key, so a type without a
	 * display name fails the build.
	 */
	@SuppressWarnings("unchecked")
    private Hashtable<String,Integer> getGlossaryAttributes(){
    	List<AttributeType> attTypes = RepositoryProfiles.getProfile(ProfileIds.META_INTEGRATION__GLOSSARY).getAttributeTypes();
    	Hashtable<String,Integer> attList = new Hashtable<String,Integer>();
    	
    	for (AttributeType attrType : attTypes){
    		attList.put(attrType.getDisplayName(), attrType.getId());
    	}
    	return attList;
    }
	
}
