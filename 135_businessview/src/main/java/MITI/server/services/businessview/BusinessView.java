/*
 * Declares, as abstract methods only, the service operations behind a business view: loading a
 * business area and its configuration models and categories, resolving entity types and attribute
 * names, searching and filtering content, decorating and describing entities, walking
 * relationships and semantic links, and deleting or updating entities and relationships. Every
 * method takes a SessionHandle first and declares AuthenticationException, AuthorizationException
 * and ServiceException, and most also declare LicenseException. Results use this package's bean
 * types, such as BusinessArea, BusinessEntity, BusinessRelationship and BrowseSettings. The four
 * mutating operations return lists of EntityChangeEvent.
 */
package MITI.server.services.businessview;

import MITI.server.services.businessview.events.EntityChangeEvent;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;

import java.util.List;

/**
 * Subclasses supply every operation; this class holds no fields or shared state.
 */
public abstract class BusinessView {

	/* * * * * * Business Areas * * * * * */

	public abstract BusinessArea getBusinessArea(SessionHandle session, ObjectIdentifier businessAreaFolderId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/* * * * * * Configuration * * * * * */

	public abstract List<ConfigurationModel> listConfigurationModels(SessionHandle sessionHandle, ObjectIdentifier contentId) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException;

	/**
	 * Adds a model id to the content id that listConfigurationModels takes, narrowing the result
	 * to one ConfigurationModel.
	 */
	public abstract ConfigurationModel getConfigurationModel(SessionHandle sessionHandle, ObjectIdentifier contentId, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException;

	/**
	 * Takes only the session and returns BusinessAreaCategory items, the same type
	 * BusinessArea.getCategories holds.
	 */
	public abstract List<BusinessAreaCategory> getCategories(SessionHandle sessionHandle) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/* * * * * * Entities * * * * * */

	public abstract int[] getEntityTypes(SessionHandle session, ObjectIdentifier configContentId, String[] entityTypeNames) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/**
	 * Takes int type codes, the form getEntityTypes returns for type names, and gives back
	 * attribute names as strings.
	 */
	public abstract List<String> getPossibleAttributeNames(SessionHandle session, int[] entityTypes) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/**
	 * Looks up an Environment by a type string, the only argument besides the session.
	 */
	public abstract Environment getEnvironment(SessionHandle session, String type) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/**
	 * Takes the same filter parameters in the same order as getFilteredConfigContents and, like
	 * it, declares no LicenseException; it returns only ObjectIdentifiers.
	 */
	public abstract ObjectIdentifier[] getRootModelObjectIds(SessionHandle sessionHandle, ObjectIdentifier contentId, String[] entityTypeNames, String searchText, String[] attributeNames,
		FilterOperator searchOperator, String[] attributeValues, FilterOperator attributeOperator) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Filters a list of content ids within one module and returns ConfigContent objects rather
	 * than ids.
	 */
	public abstract List<ConfigContent> getFilteredConfigContents(SessionHandle session, ObjectIdentifier moduleId, List<ObjectIdentifier> contentIds, String[] entityTypeNames,
		String searchText, String[] attributeNames, FilterOperator searchOperator, String[] attributeValues, FilterOperator attributeOperator) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Turns plain Entity objects into BusinessEntity, a subclass of Entity, for one content;
	 * includeDetails is the only switch.
	 */
	public abstract List<BusinessEntity> decorateEntities(SessionHandle sessionHandle, ObjectIdentifier contentId, Entity[] entities, boolean includeDetails)
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException;

	/**
	 * Its withContext, withSemanticTypes, withStewards and withTerm parameters share names with
	 * BrowseSettings flags; withColumnSpecifications has no flag of the same name there.
	 */
	public abstract List<Property> getEntityProperties(SessionHandle session, ObjectIdentifier configContentId, Entity entity, String primaryAttributeName, boolean withContext,
		boolean withSemanticTypes, boolean withStewards, boolean withTerm, boolean withColumnSpecifications)
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/**
	 * Takes an entity id rather than an Entity, plus four include flags, and returns a single
	 * EntityDetails.
	 */
	public abstract EntityDetails getEntityDetails(SessionHandle session, ObjectIdentifier contentId, ObjectIdentifier entityId, boolean includeContext, boolean includeSemanticUsages,
		boolean includeSemanticDefinitions, boolean includeColumns) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/* Relationship */

	public abstract List<BusinessRelationship> listEntityChildren(SessionHandle session, ObjectIdentifier configContentId, ObjectIdentifier[] entityIds, ObjectIdentifier parentId)
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/**
	 * The only listing here that takes a Page argument, for fetching group children a page at a
	 * time.
	 */
	public abstract List<BusinessRelationship> listEntityGroupChildren(SessionHandle session, ObjectIdentifier configContentId, ObjectIdentifier entityId, EntityType entityType,
		boolean includeContext, boolean withRelationshipType, AttributeType[] addPropertyAttributeList, Page page) throws AuthenticationException, AuthorizationException,
		LicenseException, ServiceException;

	/**
	 * Takes the same first four arguments as listEntityGroupChildren, giving a total count to
	 * match a paged listing.
	 */
	public abstract int countEntityGroupChildren(SessionHandle session, ObjectIdentifier configContentId, ObjectIdentifier entityId, EntityType entityType)
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/**
	 * Takes no include flags, unlike listEntitySemanticDefinitions, which takes six.
	 */
	public abstract List<BusinessSemanticObject> listEntitySemanticUsages(SessionHandle sessionHandle, ObjectIdentifier configContentId, ObjectIdentifier entityId)
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	public abstract List<BusinessSemanticObject> listEntitySemanticDefinitions(SessionHandle session, ObjectIdentifier configContentId, ObjectIdentifier entityId, boolean includeContext,
		boolean includeSemanticUsages, boolean includeSemanticDefinitions, boolean includeTerm, boolean includeColumnSpecifications, boolean includeColumnHistogram)
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/**
	 * Lists entities by a tag id, with seven boolean switches for the detail returned.
	 */
	public abstract List<DocumentedEntity> listDocumentedEntities(SessionHandle sessionHandle, ObjectIdentifier contentId, ObjectIdentifier tagId, boolean includeContext,
		boolean includeSemanticUsages, boolean includeTerm, boolean includeTaggedRecords, boolean columnSpecifications, boolean columnHistogram, boolean includeTagAttributes)
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/**
	 * Returns plain Entity objects, not the BusinessEntity results of decorateEntities; two flags
	 * select parents and children.
	 */
	public abstract List<Entity> getContextEntities(SessionHandle session, ObjectIdentifier configContentId, ObjectIdentifier entityId, boolean includeParents, boolean includeChildren)
		throws AuthenticationException, AuthorizationException, ServiceException, ServiceException, LicenseException;

	/**
	 * Takes an Entity and no content id; BusinessEntity also carries its own deletable flag.
	 */
	public abstract boolean isDeletableEntity(SessionHandle sessionHandle, Entity entity) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException;

	/**
	 * Deletes by an array of ids within one content and reports results as EntityChangeEvent
	 * items.
	 */
	public abstract List<EntityChangeEvent> deleteBusinessEntities(SessionHandle session, ObjectIdentifier configContentId, ObjectIdentifier[] entityIds)
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

	/**
	 * Takes an array of EntityAttributeChange records for one content in a single call and returns
	 * change events.
	 */
	public abstract List<EntityChangeEvent> updateBusinessEntitiesAttributes(SessionHandle session, ObjectIdentifier configContentId, EntityAttributeChange[] changeList)
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException;

	/**
	 * Declares no LicenseException, unlike deleteBusinessRelationships, which takes the same
	 * RelationshipDescriptor array form.
	 */
	public abstract List<EntityChangeEvent> createBusinessRelationships(SessionHandle sessionHandle, ObjectIdentifier contentId, RelationshipDescriptor[] relationships)
		throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract List<EntityChangeEvent> deleteBusinessRelationships(SessionHandle session, ObjectIdentifier configContentId, RelationshipDescriptor[] relationshipList)
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException;

	/**
	 * Takes an array of tag ids and returns PropertyDescriptor items.
	 */
	public abstract List<PropertyDescriptor> getCommonPropertyDescriptors(SessionHandle sessionHandle, ObjectIdentifier contentId, ObjectIdentifier[] tagIds)
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException, ServiceException;

	/**
	 * Returns a BrowseSettings for the given type codes and group id; callers can still extend its
	 * lists through the getters, and BusinessGroup holds one of the same type.
	 */
	public abstract BrowseSettings getBrowseSettings(SessionHandle session, ObjectIdentifier configContentId, int[] entityTypes, ObjectIdentifier groupId)
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException;
}
