/*
 * Turns the names and numbers that a parsed MQL query uses into the repository ids that search
 * runs on. A mapper is built for one session, either from a context, in which case it loads that
 * context's model and profile ids plus every label, semantic type and user, or from a given set of
 * profile ids. mapSelectFields resolves the attribute fields of a select list. mapFilters walks a
 * filter tree and stores one resolved set per filter node in a map the caller passes in. Values
 * that cannot be resolved are reported through the ValidationMessageHandler and usually replaced
 * by INVALID_ID, so the filter still applies but matches nothing.
 */
package MITI.server.services.search.impl.mql;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.Services;
import MITI.server.services.authorization.User;
import MITI.server.services.businessview.BusinessAreaCategory;
import MITI.server.services.businessview.BusinessAreaSubCategory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.search.MQLQuery;
import MITI.server.services.search.internal.SearchInternal;
import MITI.server.services.search.mql.parsetree.BooleanNode;
import MITI.server.services.search.mql.parsetree.Field;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Node;
import MITI.server.services.search.mql.parsetree.Operator;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.SelectList;
import MITI.server.services.search.mql.parsetree.Value;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.server.services.search.mql.parsetree.ValueType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * An instance holds the lookup sets it loaded at construction and reuses them on every call, so it
 * does not see repository changes made later; only the custom-attribute map is loaded on first use
 * instead.
 */
public class NameToIdMapper
{

    /**
     * Placeholder id added when a value cannot be resolved. It keeps a filter's id set non-empty,
     * so the filter matches nothing rather than being treated as having no constraint.
     */
    private static final int INVALID_ID = 0;

    private Services services;
    private SessionHandle sessionId;
    private ObjectIdentifier contextId;
    /**
     * Chooses business rather than technical profile ids in setProfileIds, and is passed on to
     * every getModelIdsInContext call.
     */
    private boolean business = true;

    //List of custom attributes
    private Map<String, CustomAttribute> custAttrMap = null;

    //Map of UDP names to ids
    private TreeMap<String, TreeSet<ObjectIdentifier>> udpNameToIdMap = null;

    //class used to output messages
    private ValidationMessageHandler handler = null;

    /**
     * Profile ids that bound entity-type, attribute and custom-attribute lookups. Each mapping
     * method reads them and none of them changes them.
     */
    private Set<Integer> profileIds = null;
    private Set<Integer> modelIds = null;
    private Set<Integer> labelIds = null;
    private Set<Integer> semanticTypeIds = null;

    //user map contains all users taking name as key
    private Map<String, Integer> userMap = null;

    //Stores all steward ids in the system
    private Set<Integer> stewardIds = null;


    /**
     * Loads every lookup set eagerly. All the lookups are keyed by sessionId, and the profile and
     * model lookups are also keyed by contextId. With a null contextId, modelIds stays null and
     * profileIds is empty, so profile-based lookups find nothing.
     */
    public NameToIdMapper(Services services, SessionHandle sessionId, ObjectIdentifier contextId, boolean business,
            TreeMap<String, TreeSet<ObjectIdentifier>> udpNameToIdMap, ValidationMessageHandler handler)
            throws ServiceException, AuthenticationException, AuthorizationException
    {
        super();
        this.services = services;
        this.sessionId = sessionId;
        this.contextId = contextId;
        this.business = business;
        this.udpNameToIdMap = udpNameToIdMap;
        this.handler = handler;
        // None of these loaders reads another's result, so their order is free; only
        // buildCustomAttributeMap depends on profileIds, and it runs lazily after construction.
        setModelIds();
        setProfileIds();
        setLabelIds();
        setSemanticTypeIds();
        buildUserMap();
    }

    /**
     * Builds a mapper without a context. It copies the given ids into a new sorted set, so later
     * changes to the caller's collection are not seen. It leaves contextId, modelIds, labelIds,
     * semanticTypeIds, userMap, stewardIds and the UDP map null.
     */
    public NameToIdMapper(Services services, SessionHandle sessionId, Collection<Integer> profileIds, boolean business,
            ValidationMessageHandler handler)
    {
        super();
        this.services = services;
        this.sessionId = sessionId;
        // A TreeSet drops duplicate profile ids from the given collection.
        this.profileIds = new TreeSet<Integer>();
        this.profileIds.addAll(profileIds);
        this.business = business;
        this.udpNameToIdMap = null;
        this.handler = handler;
    }

    /**
     * Leaves modelIds null when no context is set; getModelIds checks contextId before it reads
     * this set.
     */
    private void setModelIds() throws AuthenticationException, AuthorizationException, ServiceException
    {
        if (this.contextId == null)
        {
            return;
        }

        // The cast assumes the search service also implements SearchInternal; if it does not,
        // construction fails with a ClassCastException.
        this.modelIds = ((SearchInternal) this.services.getSearch()).getModelIdsInContext(this.sessionId, this.contextId, this.business);
    }

    /**
     * Only ids are kept. Labels named by text are looked up again through the repository in
     * getLabelIds.
     */
    private void setLabelIds() throws AuthenticationException, AuthorizationException, ServiceException
    {
        this.labelIds = new TreeSet<Integer>();
        Collection<Label> labels = this.services.getRepository().listLabels(this.sessionId);
        for (Label label : labels)
        {
            this.labelIds.add(label.getId());
        }
    }

    private void setSemanticTypeIds() throws AuthenticationException, AuthorizationException, ServiceException
    {
        this.semanticTypeIds = new TreeSet<Integer>();
        Collection<SemanticType> senTypes = this.services.getRepository().listSemanticTypes(this.sessionId);
        for (SemanticType senType : senTypes)
        {
            this.semanticTypeIds.add(senType.getId());
        }
    }

    /**
     * Fills two lookups from one user listing. userMap maps each name to an object id, and
     * stewardIds holds the ids of users flagged as stewards, so it is always a subset of the
     * values in userMap.
     */
    private void buildUserMap() throws AuthenticationException, AuthorizationException
    {
        this.userMap = new TreeMap<String, Integer>();
        this.stewardIds = new TreeSet<Integer>();
        User[] users = this.services.getAuthorization().listUsers(this.sessionId, false);
        for (User user : users)
        {
            int id = user.getId().getObjectId();
            // If two users share a name, the later one in the listing replaces the earlier one in
            // userMap.
            this.userMap.put(user.getName(), user.getId().getObjectId());
            if (user.isSteward())
            {
                this.stewardIds.add(id);
            }
        }
    }

    /**
     * Collects the profile of each ContextInfo returned for the context, business or technical
     * depending on the flag, then adds fixed system profiles. The root context gets the
     * meta-integration and repository profiles, and any other context gets the configuration
     * profile.
     */
    private void setProfileIds() throws AuthenticationException, AuthorizationException, ServiceException
    {
        this.profileIds = new TreeSet<Integer>();
        if (this.contextId == null)
        {
            return;
        }
        // The set is reset before the null-context return, so with no context it is empty rather
        // than null.
        ContextInfo[] infos = this.services.getRepository().getContextInfo(this.sessionId, this.contextId, true);
        for (ContextInfo info : infos)
        {
            if (this.business)
            {
                this.profileIds.add(info.getBusinessProfileId());
            }
            else
            {
                this.profileIds.add(info.getTechnicalProfileId());
            }
        }
        // Repository.ROOT is compared by equals, so an identifier equal in value to the root
        // counts as the root.
        if (Repository.ROOT.equals(this.contextId))
        {
            this.profileIds.add(ProfileIds.META_INTEGRATION);
            this.profileIds.add(ProfileIds.REPOSITORY);
        }
        else
        {
            this.profileIds.add(ProfileIds.META_INTEGRATION__CONFIGURATION);
        }
    }

    private TreeMap<String, TreeSet<ObjectIdentifier>> getUdpMap() throws ServiceException, AuthenticationException, AuthorizationException
    {
        return this.udpNameToIdMap;
    }

    /**
     * Builds the custom-attribute map on first use and returns the cached map after that, so the
     * repository is queried at most once per mapper.
     */
    private Map<String, CustomAttribute> getCustAttrMap() throws ServiceException, AuthenticationException, AuthorizationException
    {
        if (this.custAttrMap == null)
        {
            buildCustomAttributeMap();
        }
        return this.custAttrMap;
    }

    /**
     * Keeps a custom attribute only if at least one of its scopes is an entity type whose profile
     * is in profileIds. Keys are names in case-sensitive order, and a later attribute with the
     * same name replaces the earlier one.
     */
    private void buildCustomAttributeMap() throws ServiceException, AuthenticationException, AuthorizationException
    {
        this.custAttrMap = new TreeMap<String, CustomAttribute>();
        CustomAttribute[] custAttributes = this.services.getRepository().listCustomAttributes(this.sessionId);
        for (CustomAttribute custAttr : custAttributes)
        {
            for (EntityType scope : custAttr.getScopes())
            {
                // MIRProfileId.getProfileId takes the profile part of an entity-type id, so scope
                // membership is decided per profile, not per entity type.
                if (this.profileIds.contains(MIRProfileId.getProfileId(scope.getId())))
                {
                    // An attribute with several matching scopes is put once for each of them; the
                    // repeated puts leave the map unchanged.
                    this.custAttrMap.put(custAttr.getName(), custAttr);
                }
            }
        }
    }

    /**
     * Resolves each select field with getAttributeTypes(Field). It returns a map from field to its
     * attribute types, keyed in the natural order of Field. Fields that resolve to nothing are
     * reported and left out.
     */
    public Map<Field, Set<AttributeType>> mapSelectFields(SelectList selectList) throws ServiceException,
            AuthenticationException, AuthorizationException
    {
        Map<Field, Set<AttributeType>> selectionMap = new TreeMap<Field, Set<AttributeType>>();
        List<Field> fields = selectList.getFields();
        for (Field field : fields)
        {
            Set<AttributeType> attrTypes = getAttributeTypes(field);
            // An empty set means no profile, custom attribute or UDP matched the field's name or
            // id.
            if (attrTypes.isEmpty())
            {
                // The final false is passed for select fields, while checkForEmptyIds passes true
                // and the filter text when it reports the same problem for a filter.
                this.handler.logMessageForUnknownAttribute(field.getType().name(), field.getAttributeName(), null, false);
            }
            else if (attrTypes.size() == 1 && attrTypes.iterator().next().getSystemType() == -99)
            {
                //a single UI attribute is not added to the selection map
            }
            else
            {
                selectionMap.put(field, attrTypes);
            }
        }
        return selectionMap;
    }

    /**
     * Walks the tree depth-first, left child before right, and puts one id set per leaf FilterNode
     * into filterMap. The kind of set depends on the field type: Integer ids, AttributeTypes, or
     * dates as Longs. Field types without a case are left out of the map.
     */
    public void mapFilters(Node node, BooleanNode parent, boolean orSeen, Map<FilterNode, Set<?>> filterMap)
            throws ServiceException, AuthenticationException, AuthorizationException
    {
        if (node == null)
        {
            return;
        }
        else if (node instanceof BooleanNode)
        {
            BooleanNode boolNode = (BooleanNode) node;
            // orSeen becomes true for the whole subtree below the first OR, so a leaf anywhere
            // under an OR sees it even if its direct parent is an AND.
            this.mapFilters(boolNode.getLeftNode(), boolNode, orSeen || boolNode.getOp() == BooleanNode.Operator.OR, filterMap);
            this.mapFilters(boolNode.getRightNode(), boolNode, orSeen || boolNode.getOp() == BooleanNode.Operator.OR, filterMap);
        }
        else
        {
            FilterNode filterNode = (FilterNode) node;
            switch (filterNode.getField().getType())
            {
            case CONTENT:
                // Each of these casts assumes the parser built a ValueFilterNode for this field
                // type. TEXT fields are cast to SearchFilterNode instead.
                filterMap.put(filterNode, getModelIds((ValueFilterNode) filterNode));
                break;
            case CATEGORY:
            case OBJECT_TYPE:
                filterMap.put(filterNode, getEntityTypeIds((ValueFilterNode) filterNode));
                break;
            case TEXT:
            case SEMANTIC_SEARCH_TEXT:
                filterMap.put(filterNode, getSearchPropertyIds((SearchFilterNode) filterNode, this.handler));
                break;
            case LAST_MODIFIED:
                filterMap.put(filterNode, getStartAndEndDates((ValueFilterNode) filterNode));
                break;
            case LABEL:
                filterMap.put(filterNode, getLabelIds((ValueFilterNode) filterNode));
                break;
            case SEMANTIC_TYPE:
                filterMap.put(filterNode, getSemanticTypeIds((ValueFilterNode) filterNode));
                break;
            case STEWARD:
                // This check runs before the current node is put into filterMap, so it only sees
                // earlier steward filters. In A AND B with two steward filters, A passes and B is
                // flagged.
                boolean invalid = isInvalidStewardFilter(orSeen, filterMap);
                if (invalid)
                {
                    this.handler.logMessageForInvalidStewardFilter(filterNode.toString());
                    // mark this filter to be ignored in the search qualifier as we have not thrown an error
                    filterNode.setSkippedInSearch(true);
                }
                // A flagged steward filter is still resolved and put in the map; only its
                // skipped-in-search flag stops it from being used.
                filterMap.put(filterNode, getUserIds((ValueFilterNode) filterNode));
                break;
            case ENDORSED_BY:
            case CERTIFIED_BY:
            case WARNED_BY:
            case COMMENTED_BY:
                filterMap.put(filterNode, getUserIds((ValueFilterNode) filterNode));
                break;
            case ATTRIBUTE:
            case CUSTOM_ATTRIBUTE:
            case UDP:
                filterMap.put(filterNode, getAttributeTypes((ValueFilterNode) filterNode));
                break;
            default:
                break;
            }
        }
    }

    /**
     * Fills an empty id set for value filters whose operator needs values, so the filter either
     * matches nothing or is skipped. Search filters and exists operators are left alone. The
     * unchecked cast is correct only because every non-attribute caller passes a Set of Integer.
     */
    @SuppressWarnings("unchecked")
    private static void checkForEmptyIds(FilterNode node, Set<?> ids, ValidationMessageHandler handler)
    {
        // The cast to ValueFilterNode is guarded by the isSearchFilter test.
        if (ids.isEmpty() && !node.isSearchFilter())
        {
            ValueFilterNode propertyFilterNode = (ValueFilterNode) node;
            Operator operator = propertyFilterNode.getOp();
            FieldType filterType = propertyFilterNode.getField().getType();

            //exists operators are not required to have filter values, so do this check only
            //for other operators
            if (!operator.isExists())
            {
                //check for attribute and udps that did not have a match.
                //if so, do not add 0 and mark the node to be skipped.
                //this will avoid returning all the objects for cases where all the filter attributes
                //fail validations.
                if ((filterType == FieldType.ATTRIBUTE) || (filterType == FieldType.CUSTOM_ATTRIBUTE) || (filterType == FieldType.UDP)
                        || (filterType == FieldType.UI_ATTRIBUTE))
                {
                    // Attribute filters are reported and skipped instead of given INVALID_ID. An
                    // AttributeType set cannot hold an Integer, and a skipped filter does not
                    // narrow the search.
                    handler.logMessageForUnknownAttribute(node.getField().getType().name(), node.getField().getAttributeName(),
                            node.toString(), true);
                    // mark this filter to be ignored in the search qualifier as we know that the filter attributes are invalid
                    node.setSkippedInSearch(true);
                }
                else
                {
                    //no value matched, so add an id that matches nothing
                    ((Set<Integer>) ids).add(NameToIdMapper.INVALID_ID);
                }
            }
        }
    }

    /**
     * Resolves content values to model ids in the context. A number is kept if it is in modelIds
     * and becomes INVALID_ID otherwise. A string is treated as a model name and expanded to every
     * model id under each model root with that name.
     */
    private Set<Integer> getModelIds(ValueFilterNode contentFilterNode)
    {
        Set<Integer> ids = new TreeSet<Integer>();
        // Without a context there is nothing to check against, so an empty set is returned without
        // calling checkForEmptyIds.
        if (this.contextId == null)
        {
            return ids;
        }

        SortedSet<String> contentNames = new TreeSet<String>();
        // Values are read by 1-based index, from 1 to the list size inclusive.
        for (int i = 1; i <= contentFilterNode.getValues().size(); i++)
        {
            Value contentValue = contentFilterNode.getValue(i);
            if (contentValue.getType() == ValueType.NUMBER)
            {
                // A NUMBER value that is not a valid int makes parseInt throw
                // NumberFormatException, which this method does not catch.
                int id = Integer.parseInt(contentValue.getValue());
                if (this.modelIds.contains(id))
                {
                    ids.add(id);
                }
                else
                {
                    // Unknown numeric ids are not reported, unlike unknown names further down.
                    ids.add(NameToIdMapper.INVALID_ID);
                }
            }
            else
            {
                addStringToSet(contentNames, contentFilterNode, contentValue, this.handler);
            }
        }

        // Names are gathered into a sorted set first, so the configuration and entity lookups run
        // once for all names, not once per value.
        if (contentNames.size() > 0)
        {
            try
            {
                //getting name to id mapping for models in context.
                ConfigContent[] contents = this.services.getConfiguration().listEntities(this.sessionId, this.contextId);
                // Links each content's external id to its version id. That version id is later
                // turned into a root model id.
                TreeMap<ObjectIdentifier, ObjectIdentifier> modelIdMap = new TreeMap<ObjectIdentifier, ObjectIdentifier>();
                ArrayList<ObjectIdentifier> modelIdList = new ArrayList<ObjectIdentifier>();
                for (ConfigContent content : contents)
                {
                    modelIdList.add(content.getExternalContentId());
                    modelIdMap.put(content.getExternalContentId(), content.getVersionId());
                }

                // The null third argument is passed as given; what it controls in getMirEntities
                // is not visible here.
                Entity[] modelEntities =
                        this.services.getRepository().getMirEntities(this.sessionId,
                                modelIdList.toArray(new ObjectIdentifier[modelIdList.size()]), null);
                TreeMap<String, TreeSet<Entity>> modelNameToEntityMap = new TreeMap<String, TreeSet<Entity>>();

                //grouping model entities by name
                for (Entity modelEntity : modelEntities)
                {
                    String name = modelEntity.getName();
                    // Several models can share a name, so each name maps to a set of entities, and
                    // a filter on that name matches all of them.
                    if (!modelNameToEntityMap.containsKey(name))
                    {
                        modelNameToEntityMap.put(name, new TreeSet<Entity>());
                    }
                    modelNameToEntityMap.get(name).add(modelEntity);
                }

                //resolving the given model names to the model ids in context
                for (String contentName : contentNames)
                {
                    // Name matching is exact and case-sensitive here, unlike the entity-type and
                    // category lookups.
                    if (modelNameToEntityMap.keySet().contains(contentName))
                    {
                        for (Entity modelEntity : modelNameToEntityMap.get(contentName))
                        {
                            ObjectIdentifier versionId = modelIdMap.get(modelEntity.getId());
                            // Expands each matching model to all model ids found in the context of
                            // its root model, for the current business or technical view.
                            ids.addAll(((SearchInternal) this.services.getSearch()).getModelIdsInContext(this.sessionId,
                                    this.services.getRepository().getRootModelId(this.sessionId, versionId), this.business));
                        }
                    }
                    else
                    {
                        // Each unmatched name adds INVALID_ID, so with names A (known) and B
                        // (unknown) the set holds A's ids plus 0.
                        this.handler.logMessageForUnknownValue(contentFilterNode.toString(), contentName);
                        ids.add(NameToIdMapper.INVALID_ID);
                    }
                }
            }
            catch (AuthenticationException | AuthorizationException | ServiceException e)
            {
                // A service failure stops name resolution partway; ids found before the failure
                // are kept.
                this.handler.logMessageForProcessingError(contentFilterNode.toString(), e);
            }
        }
        // Runs once all values are handled, so a filter whose values all failed without adding
        // INVALID_ID still gets one unless its operator is an exists operator.
        checkForEmptyIds(contentFilterNode, ids, this.handler);
        return ids;
    }

    /**
     * Resolves entity-type values, by id or by profile-qualified name for OBJECT_TYPE, and
     * business-area category paths for CATEGORY. The result is a set of entity-type ids.
     */
    Set<Integer> getEntityTypeIds(ValueFilterNode node)
    {
        // Case-insensitive ordering means names that differ only by case are looked up once.
        SortedSet<String> entityTypeNames = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        Set<Integer> ids = new TreeSet<Integer>();
        FieldType nodeType = node.getField().getType();

        for (int i = 1; i <= node.getValues().size(); i++)
        {
            Value nodeValue = node.getValue(i);
            // Only OBJECT_TYPE accepts NUMBER values. For CATEGORY a number goes to addStringToSet
            // and is reported as not being a string.
            if ((nodeType == FieldType.OBJECT_TYPE) && (nodeValue.getType() == ValueType.NUMBER))
            {
                addEntityType(Integer.parseInt(nodeValue.getValue()), ids, node.toString());
            }
            else
            {
                addStringToSet(entityTypeNames, node, nodeValue, this.handler);
            }
        }

        //Now retrieve all ids for all the last tokens
        if (nodeType == FieldType.OBJECT_TYPE)
        {
            for (String entityType : entityTypeNames)
            {
                // The split uses a regex, so the dot must be escaped. For example, a value with
                // two dot-separated parts is read as profile name then entity-type name.
                String[] parts = entityType.split("\\.");
                if (parts != null)
                {
                    if (parts.length == 1) //entity type specified is the only token after class
                    {
                        try
                        {
                            // A one-part string can still be a numeric id, so parsing is tried
                            // before the name lookup. A string such as "5" ends up on the same
                            // path as a NUMBER value.
                            addEntityType(Integer.parseInt(parts[0]), ids, node.toString());
                        }
                        catch (NumberFormatException e)
                        {
                            //This must be a string
                            //Check for presence in any profile if Name phrase was used for type
                            for (Integer id : this.profileIds)
                            {
                                // A bare name is searched in every profile of this mapper and can
                                // add one id per profile that defines it. A name no profile knows
                                // adds nothing here, which leaves the empty-set handling to
                                // checkForEmptyIds.
                                if (RepositoryProfiles.getProfile(id) != null)
                                {
                                    int entityTypeId = RepositoryProfiles.getProfile(id).getEntityId(parts[0]);
                                    if (entityTypeId > 0)
                                    {
                                        ids.add(entityTypeId);
                                    }
                                }
                            }
                        }
                    }
                    else if (parts.length == 2) //namespace.entity type implicitly assumed.
                    {
                        try
                        {
                            // MIRProfiler.getProfileId throws MIRException when the profile name
                            // is unknown, which is handled by the catch below.
                            int profileId = MIRProfiler.getProfileId((parts[0]));
                            if (this.profileIds.contains(profileId) && RepositoryProfiles.getProfile(profileId) != null)
                            {
                                int entityTypeId = RepositoryProfiles.getProfile(profileId).getEntityId(parts[1]);
                                if (entityTypeId > 0)
                                {
                                    ids.add(entityTypeId);
                                }
                                else
                                {
                                    this.handler.logMessageForUnknownValue(node.toString(), entityType);
                                    ids.add(NameToIdMapper.INVALID_ID);
                                }
                            }
                            else
                            {
                                this.handler.logMessageForUnknownValue(node.toString(), entityType);
                                ids.add(NameToIdMapper.INVALID_ID);
                            }
                        }
                        catch (MIRException e)
                        {
                            // This path reports the value but adds no INVALID_ID, unlike the two
                            // unknown-value branches above.
                            this.handler.logMessageForUnknownValue(node.toString(), entityType);
                        }
                    }
                }
            }
        }
        else
        {
            //values can be category, category.subcategory or category.subcategory.entityType.
            for (String entityType : entityTypeNames)
            {
                // For example, a value with two parts selects every entity type in the named
                // subcategory of the named category. One part selects every entity type in all of
                // that category's subcategories.
                String[] parts = entityType.split("\\.");
                String categoryName, subCategoryName, entityTypeName;
                categoryName = subCategoryName = entityTypeName = null;
                // Values with more than three parts are reported as invalid and add nothing.
                if ((parts.length > 3) || (parts.length < 1))
                {
                    this.handler.logMessageForInvalidValue(node.toString(), "category, category.subcategory, or category.subcategory.entitytype", entityType);
                }
                else
                {
                    categoryName = parts[0];
                    if (parts.length > 1)
                    {
                        subCategoryName = parts[1];
                    }
                    if (parts.length > 2)
                    {
                        entityTypeName = parts[2];
                    }

                    try
                    {
                        // The category list is fetched again for every value, inside the loop.
                        Collection<BusinessAreaCategory> categories = this.services.getBusinessView().getCategories(this.sessionId);
                        for (BusinessAreaCategory category : categories)
                        {
                            if (categoryName.equalsIgnoreCase(category.getDisplayName()))
                            {
                                List<BusinessAreaSubCategory> subCategories = category.getSubCategories();
                                for (BusinessAreaSubCategory subCategory : subCategories)
                                {
                                    // A null subcategory or entity-type name works as a wildcard.
                                    // All display-name comparisons ignore case.
                                    if ((subCategoryName == null) || (subCategoryName.equalsIgnoreCase(subCategory.getDisplayName())))
                                    {
                                        List<EntityType> entityTypes = subCategory.getEntityTypes();
                                        for (EntityType entScope : entityTypes)
                                        {
                                            if ((entityTypeName == null) || (entityTypeName.equalsIgnoreCase(entScope.getDisplayName())))
                                            {
                                                ids.add(entScope.getId());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e)
                    {
                        this.handler.logMessageForProcessingError(node.toString(), e);
                    }
                }
            }
        }
        // Categories that match nothing leave the set empty, and here it gets INVALID_ID unless
        // the operator is an exists operator.
        checkForEmptyIds(node, ids, this.handler);
        return ids;
    }

    /**
     * Accepts an entity-type id only if the profile encoded in it belongs to this mapper.
     * Otherwise it reports the value and adds INVALID_ID.
     */
    private void addEntityType(int id, Set<Integer> ids, String nodeText)
    {
        //find the profile.
        //add the entity type if profile is in the list
        int profileId = MIRProfileId.getProfileId(id);
        if (this.profileIds.contains(profileId))
        {
            ids.add(id);
        }
        else
        {
            this.handler.logMessageForUnknownValue(nodeText, String.valueOf(id));
            ids.add(NameToIdMapper.INVALID_ID);
        }
    }

    /**
     * Static so it can run without a mapper. Numeric properties are kept as given, and the names
     * Name, Physical Name, Description and Others, matched case-insensitively, are replaced by
     * fixed property ids.
     */
    public static Set<Integer> getSearchPropertyIds(SearchFilterNode searchFilterNode, ValidationMessageHandler handler)
    {
        // Case-insensitive ordering stores "name" and "NAME" as one entry, so the Name ids are
        // added once.
        SortedSet<String> searchPropertyNames = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        Set<Integer> ids = new TreeSet<Integer>();

        for (String propertyIdOrName : searchFilterNode.getSearchProperties())
        {
            try
            {
                // Properties that parse as integers skip the name matching entirely.
                int propertyId = Integer.parseInt(propertyIdOrName);
                ids.add(propertyId);
            }
            catch (NumberFormatException e)
            {
                searchPropertyNames.add(propertyIdOrName);
            }
        }

        for (String name : searchPropertyNames)
        {
            // Name adds two ids and Description adds two, while Physical Name and Others add one
            // each. For example, Name plus Description yields 1, 7, 22 and 23.
            if (name.equalsIgnoreCase(AttributeSystemType.NAME.getDisplayName()))
            {
                ids.add(1);
                ids.add(22);
            }
            else if (name.equalsIgnoreCase(AttributeSystemType.PHYSICAL_NAME.getDisplayName()))
            {
                ids.add(2);
            }
            else if (name.equalsIgnoreCase(AttributeSystemType.DESCRIPTION.getDisplayName()))
            {
                ids.add(7);
                ids.add(23);
            }
            else if (name.equalsIgnoreCase("Others"))
            {
                // "Others" is a literal here, with no AttributeSystemType display name.
                ids.add(-5);
            }
            else
            {
                try
                {
                    int propertyId = Integer.parseInt(name);
                    ids.add(propertyId);
                }
                catch (NumberFormatException e)
                {
                    handler.logMessageForInvalidValue(searchFilterNode.toString(),
                            "Name, Physical Name, Description or Others", name);
                }
            }
        }

        //if id set is empty, the name properties are searched by default.
        if (ids.isEmpty())
        {
            // No properties, or only invalid names, falls back to the same ids as Name plus
            // Physical Name.
            ids.add(1);
            ids.add(22);
            ids.add(2);
        }
        // The set is never empty here because of the fallback above, so this call adds nothing.
        checkForEmptyIds(searchFilterNode, ids, handler);
        return ids;
    }

    /**
     * Returns true if the steward filter sits under an OR, or if filterMap already holds another
     * steward filter. In short, at most one steward filter is allowed, and only under ANDs.
     */
    static boolean isInvalidStewardFilter(boolean orSeen, Map<FilterNode, Set<?>> filterMap)
    {
        boolean result = false;
        if (orSeen)
        {
            result = true;
        }
        else
        {
            //check for any other steward filters
            for (FilterNode filterNode : filterMap.keySet())
            {
                // The loop does not stop at the first match; the result is the same either way.
                if (filterNode.getField().getType() == FieldType.STEWARD)
                {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Turns a last-modified filter into epoch-millisecond bounds. A missing bound stays at
     * Long.MIN_VALUE or Long.MAX_VALUE, so the range is open on that side. The result is a sorted
     * set, so equal bounds collapse into a single element.
     */
    private Set<Long> getStartAndEndDates(ValueFilterNode node)
    {
        // These defaults remain for operators or value types with no case below, giving an
        // unbounded range.
        long startDate = Long.MIN_VALUE;
        long endDate = Long.MAX_VALUE;
        Operator operator = node.getOp();

        // EQUALS reads only the first value, and BETWEEN reads the first two.
        if (operator == Operator.EQUALS)
        {
            Value value = node.getValue(1);
            switch (value.getType())
            {
            case TODAY:
                Calendar calToday = Calendar.getInstance();
                calToday.set(Calendar.HOUR_OF_DAY, 0);
                // TODAY under EQUALS sets only a start, with the hour of day at 0, so the range is
                // from then with no upper bound.
                startDate = calToday.getTime().getTime();
                break;
            case YESTERDAY:
                Calendar calYesterday = Calendar.getInstance();
                calYesterday.add(Calendar.DAY_OF_MONTH, -1);
                calYesterday.set(Calendar.HOUR_OF_DAY, 0);
                // YESTERDAY runs from yesterday with hour 0 to today with hour 0, built on a
                // second Calendar taken at the current time.
                startDate = calYesterday.getTime().getTime();

                calYesterday = Calendar.getInstance();
                calYesterday.set(Calendar.HOUR_OF_DAY, 0);
                endDate = calYesterday.getTime().getTime();
                break;
            case DATE:
                // A DATE equality gives one instant, because start and end are computed from the
                // same value.
                startDate = getDates(value);
                endDate = getDates(value);
                break;
            case LAST_DAYS:
                int days = Integer.valueOf(value.getValue());
                Calendar now = Calendar.getInstance();
                // The 24L makes the product a long, so large day counts do not overflow int. For
                // example, 2 days subtracts 172,800,000 ms from now, and the end stays
                // Long.MAX_VALUE.
                startDate = now.getTime().getTime() - days * 24L * 60 * 60 * 1000;
                break;
            case LAST_HOURS:
                int hours = Integer.valueOf(value.getValue());
                now = Calendar.getInstance();
                startDate = now.getTime().getTime() - hours * 60L * 60 * 1000;
                break;
            case LAST_MINUTES:
                int minutes = Integer.valueOf(value.getValue());
                now = Calendar.getInstance();
                startDate = now.getTime().getTime() - minutes * 60L * 1000;
                break;
            case NUMBER:
                // A NUMBER is read as an epoch-millisecond timestamp, used for both bounds.
                startDate = Long.parseLong(value.getValue());
                endDate = startDate;
                break;
            default:
                break;
            }
        }
        else if (operator == Operator.BETWEEN)
        {
            Value start = node.getValue(1);
            Value end = node.getValue(2);
            // Each bound is resolved on its own. TODAY and YESTERDAY start at hour 0 when they are
            // the start, and end at 23:59 when they are the end, so the range covers the whole
            // day.
            if (start.getType() == ValueType.TODAY)
            {
                Calendar calToday = Calendar.getInstance();
                calToday.set(Calendar.HOUR_OF_DAY, 0);
                startDate = calToday.getTime().getTime();
            }
            else if (start.getType() == ValueType.YESTERDAY)
            {
                Calendar calYesterday = Calendar.getInstance();
                calYesterday.add(Calendar.DAY_OF_MONTH, -1);
                calYesterday.set(Calendar.HOUR_OF_DAY, 0);
                startDate = calYesterday.getTime().getTime();
            }
            else if (start.getType() == ValueType.NUMBER)
            {
                startDate = Long.parseLong(start.getValue());
            }
            else
            {
                startDate = getDates(start);
            }

            if (end.getType() == ValueType.TODAY)
            {
                Calendar calToday = Calendar.getInstance();
                // Only the hour and minute are set, and the seconds keep their current value.
                calToday.set(Calendar.HOUR_OF_DAY, 23);
                calToday.set(Calendar.MINUTE, 59);
                endDate = calToday.getTime().getTime();
            }
            else if (end.getType() == ValueType.YESTERDAY)
            {
                Calendar calYesterday = Calendar.getInstance();
                calYesterday.add(Calendar.DAY_OF_MONTH, -1);
                calYesterday.set(Calendar.HOUR_OF_DAY, 23);
                calYesterday.set(Calendar.MINUTE, 59);
                endDate = calYesterday.getTime().getTime();
            }
            else if (end.getType() == ValueType.NUMBER)
            {
                endDate = Long.parseLong(end.getValue());
            }
            else
            {
                endDate = getDates(end);
            }
        }
        else if (operator == Operator.BEFORE || operator == Operator.AFTER)
        {
            Value value = node.getValue(1);

            switch (value.getType())
            {
            case TODAY:
                if (operator == Operator.BEFORE)
                {
                    // BEFORE TODAY ends at today with hour 0, while AFTER TODAY starts at today
                    // 23:59, so both leave today out.
                    Calendar calToday = Calendar.getInstance();
                    calToday.set(Calendar.HOUR_OF_DAY, 0);
                    endDate = calToday.getTime().getTime();
                }
                else
                {
                    // Each branch sets only one bound; the other keeps its open default.
                    Calendar calToday = Calendar.getInstance();
                    calToday.set(Calendar.HOUR_OF_DAY, 23);
                    calToday.set(Calendar.MINUTE, 59);
                    startDate = calToday.getTime().getTime();
                }
                break;
            case YESTERDAY:
                if (operator == Operator.BEFORE)
                {
                    Calendar calYesterday = Calendar.getInstance();
                    calYesterday.add(Calendar.DAY_OF_MONTH, -1);
                    calYesterday.set(Calendar.HOUR_OF_DAY, 0);
                    endDate = calYesterday.getTime().getTime();
                }
                else
                {
                    // AFTER YESTERDAY starts at today with hour 0, which is the same instant
                    // BEFORE TODAY ends at.
                    Calendar calYesterday = Calendar.getInstance();
                    calYesterday.set(Calendar.HOUR_OF_DAY, 0);
                    startDate = calYesterday.getTime().getTime();
                }
                break;
            case DATE:
                if (operator == Operator.BEFORE)
                {
                    endDate = getDates(value);
                }
                else
                {
                    startDate = getDates(value);
                }
                break;
            case NUMBER:
                if (operator == Operator.BEFORE)
                {
                    endDate = Long.parseLong(value.getValue());
                }
                else
                {
                    startDate = Long.parseLong(value.getValue());
                }
                break;
            default:
                break;
            }
        }
        // The TreeSet orders the two values, so a BETWEEN given in reverse still yields the
        // smaller value first.
        TreeSet<Long> dates = new TreeSet<Long>();
        dates.add(startDate);
        dates.add(endDate);
        return dates;
    }

    /**
     * Resolves label values by id, checked against labelIds, or by name through the repository.
     * Unknown values become INVALID_ID. Other operators, such as exists, get an empty set with no
     * check.
     */
    private Set<Integer> getLabelIds(ValueFilterNode labelFilterNode)
    {
        Set<Integer> ids = new TreeSet<Integer>();
        Operator operator = labelFilterNode.getOp();

        // The same six equality operators are tested in getSemanticTypeIds and getUserIds.
        if ((operator == Operator.EQUALS) || (operator == Operator.EQUALS_ANY) || (operator == Operator.EQUALS_ALL)
                || (operator == Operator.NOT_EQUALS) || (operator == Operator.NOT_EQUALS_ANY) || (operator == Operator.NOT_EQUALS_ALL))
        {

            for (int i = 1; i <= labelFilterNode.getValues().size(); i++)
            {
                Value labelValue = labelFilterNode.getValue(i);
                String theValue = labelValue.getValue();
                if (labelValue.getType() == ValueType.NUMBER)
                {
                    int id = Integer.parseInt(theValue);
                    if (this.labelIds.contains(id))
                    {
                        ids.add(id);
                    }
                    else
                    {
                        this.handler.logMessageForUnknownValue(labelFilterNode.toString(), theValue);
                        ids.add(NameToIdMapper.INVALID_ID);
                    }
                }
                else
                {
                    Label label = null;
                    try
                    {
                        // A failed lookup leaves label null, so it is reported again below as
                        // unknown and also adds INVALID_ID.
                        label = this.services.getRepository().getLabel(this.sessionId, theValue);
                    }
                    catch (AuthenticationException | AuthorizationException | ServiceException e)
                    {
                        this.handler.logMessageForProcessingError(labelFilterNode.toString(), e);
                    }

                    if (label != null)
                    {
                        ids.add(label.getId());
                    }
                    else
                    {
                        this.handler.logMessageForUnknownValue(labelFilterNode.toString(), theValue);
                        ids.add(NameToIdMapper.INVALID_ID);
                    }
                }
            }
            checkForEmptyIds(labelFilterNode, ids, this.handler);
        }
        return ids;
    }

    /**
     * Works like getLabelIds, but for semantic types, checked against semanticTypeIds.
     */
    private Set<Integer> getSemanticTypeIds(ValueFilterNode semanticTypeFilterNode)
    {
        Set<Integer> ids = new TreeSet<Integer>();
        Operator operator = semanticTypeFilterNode.getOp();

        // Operators outside this list return an empty set without calling checkForEmptyIds.
        if ((operator == Operator.EQUALS) || (operator == Operator.EQUALS_ANY) || (operator == Operator.EQUALS_ALL)
                || (operator == Operator.NOT_EQUALS) || (operator == Operator.NOT_EQUALS_ANY) || (operator == Operator.NOT_EQUALS_ALL))
        {

            for (int i = 1; i <= semanticTypeFilterNode.getValues().size(); i++)
            {
                Value semanticTypeValue = semanticTypeFilterNode.getValue(i);
                String theValue = semanticTypeValue.getValue();
                if (semanticTypeValue.getType() == ValueType.NUMBER)
                {
                    int id = Integer.parseInt(theValue);
                    if (this.semanticTypeIds.contains(id))
                    {
                        ids.add(id);
                    }
                    else
                    {
                        this.handler.logMessageForUnknownValue(semanticTypeFilterNode.toString(), theValue);
                        ids.add(NameToIdMapper.INVALID_ID);
                    }
                }
                else
                {
                    SemanticType stype = null;
                    try
                    {
                        stype = this.services.getRepository().getSemanticType(this.sessionId, theValue);
                    }
                    catch (AuthenticationException | AuthorizationException | ServiceException e)
                    {
                        this.handler.logMessageForProcessingError(semanticTypeFilterNode.toString(), e);
                    }

                    if (stype != null)
                    {
                        ids.add(stype.getId());
                    }
                    else
                    {
                        this.handler.logMessageForUnknownValue(semanticTypeFilterNode.toString(), theValue);
                        ids.add(NameToIdMapper.INVALID_ID);
                    }
                }
            }
            checkForEmptyIds(semanticTypeFilterNode, ids, this.handler);
        }
        return ids;
    }

    /**
     * Adds id when it belongs to a known user and, for STEWARD filters, when that user is a
     * steward. Otherwise it reports the value under the given name and adds INVALID_ID.
     */
    private void addUserId(String name, int id, Set<Integer> ids, FieldType type, String nodeText)
    {
        // This scans every value in userMap, so the cost grows with the number of users.
        if (this.userMap.values().contains(id))
        {
            if (type == FieldType.STEWARD)
            {
                // A known user who is not a steward is reported with a separate message, not as an
                // unknown value.
                if (!this.stewardIds.contains(id))
                {
                    this.handler.logMessageForUserNotSteward(nodeText, name);
                    ids.add(NameToIdMapper.INVALID_ID);
                    return;
                }
            }
            ids.add(id);
        }
        else
        {
            this.handler.logMessageForUnknownValue(nodeText, name);
            ids.add(NameToIdMapper.INVALID_ID);
        }
    }

    /**
     * Resolves user values to user ids for steward and endorse, certify, warn and comment filters.
     * ME becomes the session's user, numbers are checked directly, and names are looked up in
     * userMap.
     */
    private Set<Integer> getUserIds(ValueFilterNode userIdFilterNode)
    {
        Set<Integer> ids = new TreeSet<Integer>();
        FieldType type = userIdFilterNode.getField().getType();
        Operator operator = userIdFilterNode.getOp();

        if ((operator == Operator.EQUALS) || (operator == Operator.EQUALS_ANY) || (operator == Operator.EQUALS_ALL)
                || (operator == Operator.NOT_EQUALS) || (operator == Operator.NOT_EQUALS_ANY) || (operator == Operator.NOT_EQUALS_ALL))
        {

            // A sorted set, so repeated names are resolved once each, in name order.
            TreeSet<String> names = new TreeSet<String>();
            for (int i = 1; i <= userIdFilterNode.getValues().size(); i++)
            {
                Value userIdValue = userIdFilterNode.getValue(i);
                if (userIdValue.getType() == ValueType.ME)
                {
                    // ME is reported under the literal name ME if the session user is unknown or,
                    // for a STEWARD filter, not a steward.
                    int id = this.sessionId.getUserId();
                    addUserId(ValueType.ME.name(), id, ids, type, userIdFilterNode.toString());
                }
                else
                {
                    String nameOrId = userIdValue.getValue();
                    if (userIdValue.getType() == ValueType.NUMBER)
                    {
                        int id = Integer.parseInt(nameOrId);
                        addUserId(nameOrId, id, ids, type, userIdFilterNode.toString());
                    }
                    else
                    {
                        names.add(nameOrId);
                    }
                }
            }

            if (!names.isEmpty())
            {
                for (String userName : names)
                {
                    // Name lookup is exact and case-sensitive, since userMap is a TreeMap in
                    // natural String order.
                    if (this.userMap.keySet().contains(userName))
                    {
                        addUserId(userName, this.userMap.get(userName), ids, type, userIdFilterNode.toString());
                    }
                    else
                    {
                        this.handler.logMessageForUnknownValue(userIdFilterNode.toString(), userName);
                        ids.add(NameToIdMapper.INVALID_ID);
                    }
                }

            }
            checkForEmptyIds(userIdFilterNode, ids, this.handler);
        }
        return ids;
    }

    /**
     * Filter form of the lookup. If the field resolves to nothing, checkForEmptyIds reports it and
     * marks the node skipped, except for exists operators.
     */
    private Set<AttributeType> getAttributeTypes(ValueFilterNode fieldFilterNode) throws ServiceException, AuthenticationException,
            AuthorizationException
    {
        Set<AttributeType> configAttributeTypes = null;
        configAttributeTypes = getAttributeTypes(fieldFilterNode.getField());
        checkForEmptyIds(fieldFilterNode, configAttributeTypes, this.handler);
        return configAttributeTypes;
    }

    /**
     * Builds the set of attribute types a field names. Built-in attribute names map to system
     * types, and others are searched by name or id in every profile. Custom attributes and UDPs
     * come from their maps, and UI attributes become a single marker type with system type -99.
     */
    private Set<AttributeType> getAttributeTypes(Field field) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // The set is ordered by MQLQuery.attributeTypeComp, so entries merge only where that
        // comparator treats them as equal.
        Set<AttributeType> configAttributes = new TreeSet<AttributeType>(MQLQuery.attributeTypeComp);

        if (field.getType() == FieldType.ATTRIBUTE)
        {
            // Built-in names are matched case-insensitively and checked before any profile lookup.
            if (field.getAttributeName().equalsIgnoreCase(AttributeSystemType.BUSINESS_NAME.getDisplayName()))
            {
                configAttributes.add(AttributeSystemType.BUSINESS_NAME);
            }
            else if (field.getAttributeName().equalsIgnoreCase(AttributeSystemType.BUSINESS_DESCRIPTION.getDisplayName()))
            {
                configAttributes.add(AttributeSystemType.BUSINESS_DESCRIPTION);
            }
            else if (field.getAttributeName().equalsIgnoreCase(AttributeSystemType.LAST_MODIFIED_DATE.getDisplayName()))
            {
                configAttributes.add(AttributeSystemType.LAST_MODIFIED_DATE);
            }
            else if (field.getAttributeName().equalsIgnoreCase(AttributeSystemType.HAS_SEMANTIC_USAGE.getDisplayName())
                    || field.getAttributeName().equalsIgnoreCase("used"))
            {
                //semantic usage can be named by its display name or by "used"
                configAttributes.add(AttributeSystemType.HAS_SEMANTIC_USAGE);
            }
            else if (field.getAttributeName().equalsIgnoreCase(AttributeSystemType.TERM_ID.getDisplayName()))
            {
                configAttributes.add(AttributeSystemType.TERM_ID);
            }
            else
            {
                // fieldId stays 0 when the name is not an integer, and 0 is then read as "look up
                // by name". A literal "0" is looked up by name as well.
                int fieldId = 0;
                try
                {
                    fieldId = Integer.parseInt(field.getAttributeName());
                }
                catch (NumberFormatException e)
                {
                    //Not an integer, so assume it's a name
                }
                for (Integer profileId : this.profileIds)
                {
                    if (RepositoryProfiles.getProfile(profileId) != null)
                    {
                        AttributeType id = null;
                        // A name or id known to several profiles adds one AttributeType per
                        // profile.
                        if (fieldId == 0)
                        {
                            int attributeId = RepositoryProfiles.getProfile(profileId).getAttributeId(field.getAttributeName());
                            if (attributeId > 0)
                            {
                                id = new AttributeType(attributeId);
                                id.setDisplayName(field.getAttributeName());
                            }
                        }
                        else
                        {
                            // For an id, the profile's own attribute name becomes the display
                            // name, not the text the user typed.
                            String fieldName = RepositoryProfiles.getProfile(profileId).getAttributeName(fieldId);
                            if (fieldName != null)
                            {
                                id = new AttributeType(fieldId);
                                id.setDisplayName((fieldName));
                            }
                        }
                        if (id != null)
                        {
                            setAttributeSystemType(id);

                            configAttributes.add(id);
                        }
                    }
                }
            }
        }
        else if (field.getType() == FieldType.CUSTOM_ATTRIBUTE)
        {
            int id = 0;
            try
            {
                id = Integer.parseInt(field.getAttributeName());
            }
            catch (NumberFormatException e)
            {
                //Not an integer, so assume it's a name
            }
            // The name is tried before the id, so an attribute whose name is a number is found by
            // name. Name matching is case-sensitive.
            if (getCustAttrMap().containsKey(field.getAttributeName()))
            {
                AttributeType custAttrType = new AttributeType(getCustAttrMap().get(field.getAttributeName()).getId(),
                        14);
                custAttrType.setDisplayName(field.getAttributeName());
                configAttributes.add(custAttrType);
            }
            else if (id != 0) //Attempted by id
            {
                // The id search stops at the first attribute with that id.
                for (Map.Entry<String, CustomAttribute> entry : getCustAttrMap().entrySet())
                {
                    if (entry.getValue().getId() == id)
                    {
                        AttributeType custAttrType = new AttributeType(entry.getValue().getId(), 14);
                        custAttrType.setDisplayName(entry.getKey());
                        configAttributes.add(custAttrType);
                        break;
                    }
                }
            }
        }
        else if (field.getType() == FieldType.UDP)
        {
            // The attribute name is also deserialized as an id, for the by-id branch below. The
            // name lookup is tried first.
            ObjectIdentifier id = ObjectIdentifier.deserialize(field.getAttributeName());
            if (getUdpMap().containsKey(field.getAttributeName()))
            {
                for (ObjectIdentifier udpId : getUdpMap().get(field.getAttributeName()))
                {
                    AttributeType udpType = new AttributeType(udpId.getObjectId(), 3);
                    udpType.setDisplayName(field.getAttributeName());
                    configAttributes.add(udpType);
                }
            }
            else if (id != null) //Attempted by id
            {
                // Every UDP name whose id set contains the id adds an entry, each with that name
                // as its display name.
                for (Map.Entry<String, TreeSet<ObjectIdentifier>> entry : getUdpMap().entrySet())
                {
                    if (entry.getValue().contains(id))
                    {
                        AttributeType udpType = new AttributeType(id.getObjectId(), 3);
                        udpType.setDisplayName(entry.getKey());
                        configAttributes.add(udpType);
                    }
                }
            }
        }
        else if (field.getType() == FieldType.UI_ATTRIBUTE)
        {
            // The 0 id and the -99 system type mark a UI attribute. mapSelectFields uses the -99
            // to keep a lone UI attribute out of the selection map.
            AttributeType uiAttrType = new AttributeType(0, -99);
            uiAttrType.setDisplayName(Field.getMQLAttributeName(field.getType(), field.getAttributeName()));
            configAttributes.add(uiAttrType);
        }

        return configAttributes;
    }

    /**
     * Gives attributes named Type Name or "Data Type", ignoring case, system type 11. All other
     * attributes keep their system type.
     */
    private void setAttributeSystemType(AttributeType id)
    {
        String fieldName = id.getDisplayName();
        if ((fieldName != null) && !fieldName.isEmpty())
        {
            //For Data Type and Type Name
            if (fieldName.equalsIgnoreCase(AttributeSystemType.TYPE_NAME.getDisplayName())
                    || fieldName.equalsIgnoreCase("Data Type"))
            {
                id.setSystemType(11);
            }
        }
    }

    /**
     * Parses a value of the form year-month-day, split on '-', into epoch milliseconds. The other
     * fields of the Calendar keep the current time of day.
     */
    private long getDates(Value value)
    {
        long date;
        String toToken[] = value.getValue().split("-");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, Integer.valueOf(toToken[0]));
        // Calendar months start at 0, so a month token of 3 is stored as 2.
        c.set(Calendar.MONTH, Integer.valueOf(toToken[1]) - 1);
        c.set(Calendar.DAY_OF_MONTH, Integer.valueOf(toToken[2]));
        date = c.getTime().getTime();
        return date;
    }

    /**
     * Collects only STRING values; any other type is reported as invalid, with STRING as the
     * expected type.
     */
    private static void addStringToSet(Set<String> strings, FilterNode node, Value value, ValidationMessageHandler handler)
    {
        if (value.getType() == ValueType.STRING)
        {
            strings.add(value.getValue());
        }
        else
        {
            handler.logMessageForInvalidValue(node.toString(), ValueType.STRING.name(), value.getType().name());
        }
    }

}
