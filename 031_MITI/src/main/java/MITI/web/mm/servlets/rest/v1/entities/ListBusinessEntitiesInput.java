/*
 * Turns a JSON request for listing business entities into filter settings, checks them, and
 * compiles them into an MQL where clause. setObject, reached through fromJsonObject, reads every
 * key and falls back to the same defaults the constructor sets. validate then returns the first
 * error Response, or null when the combination is acceptable. convertToMQLWhere resolves names and
 * identifiers through the repository, business view and profile services into FilterNode objects
 * and joins them with FilterNode.buildWhere. convertToMMAttributeTypes separately maps requested
 * result attribute types onto repository attribute types, filling two lookup maps lazily and
 * keeping them for the life of the instance. convertToMQLWhere does not call validate, so
 * validate's checks hold only when the caller runs it first.
 */
package MITI.web.mm.servlets.rest.v1.entities;

import MITI.sdk.MIRDate;
import MITI.sdk.constants.MIRSearchConstants;
import MITI.server.services.Services;
import MITI.server.services.businessview.BusinessAreaCategory;
import MITI.server.services.businessview.BusinessAreaSubCategory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.search.internal.SearchInternal;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Operator;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.util.ArrayUtil;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;
import MITI.web.mm.servlets.rest.v1.types.AttributeType;
import MITI.web.mm.servlets.rest.v1.types.ProfileUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.validation.constraints.NotNull;
import javax.ws.rs.core.Response;

/**
 * Holds one request's filters, match flags and paging as plain mutable fields. The getString,
 * getBoolean, getInt, getJsonArray, readStringArray and readIntArray helpers used by setObject
 * come from JsonObjectDeserializer, since this top-level class defines none of them.
 */
public class ListBusinessEntitiesInput extends JsonObjectDeserializer {

  /**
   * Taken from the optional configurationPath key and left null when the key is absent.
   */
  private String configurationPath;
  /**
   * Each entry is an entity type name or id, expanded through ProfileUtil.getTypeIds into
   * OBJECT_TYPE ids. validate rejects a non-empty array together with a category filter, and an
   * empty array counts as not given.
   */
  private String[] entityTypesFilter;
  /**
   * Resolved in convertToMQLWhere into the entity type ids of the matching subcategories. When
   * non-null it must pass its own validate before the entity types conflict is checked.
   */
  private CategoryFilter categoryFilter;
  /**
   * Search text plus a scope category. Text that is blank after trimming adds no search node, and
   * validate rejects it only when the caller requires a search text filter.
   */
  private SearchTextFilter searchTextFilter;
  /**
   * When non-empty, these ids become the CONTENT node as given. Otherwise the models in the
   * business view's root model context are used instead. The same array also scopes the UDP lookup
   * in initUdpMap.
   */
  private int[] modelIdsFilter;
  /**
   * Each string must parse as an object identifier. getIds turns it into the object id, and the
   * first string that fails to parse aborts convertToMQLWhere with a ServiceException.
   */
  private String[] stewardIdsFilter;
  /**
   * Label names are looked up one by one in the repository. Names with no matching label are
   * skipped, not reported.
   */
  private String[] labelNamesFilter;
  /**
   * Semantic type names are resolved like labels, with names that don't resolve dropped.
   */
  private String[] semanticTypesFilter;
  /**
   * The endorsement, certification, warning and comment user filters all follow the steward rule.
   * Each string is parsed as an object identifier, and its object id feeds the ENDORSED_BY,
   * CERTIFIED_BY, WARNED_BY or COMMENTED_BY node.
   */
  private String[] endorsementUserIdsFilter; 
  private String[] certificationUserIdsFilter;
  private String[] warningUserIdsFilter;
  private String[] commentUserIdsFilter;
  /**
   * The before and after strings are each optional. validate and convertToMQLWhere parse both with
   * parseISODateString, so the same format rule applies in both places.
   */
  private LastModificationTimeFilter lastModificationTimeFilter;
  /**
   * These match-all flags are handed to the matching ValueFilterNode unchanged. Labels default to
   * true and every other group defaults to false, both here and in setObject.
   */
  private boolean matchAllLabels;
  private boolean matchAllStewards;
  private boolean matchAllSemanticTypes;
  private boolean matchAllEndorsementUserIds;
  private boolean matchAllCertificationUserIds;
  private boolean matchAllWarningUserIds;
  private boolean matchAllCommentUserIds;
  /**
   * Each exists/notExists pair is checked in validate. The two flags may not both be true, and
   * neither may be set while the matching id or name list is non-empty. Either flag alone still
   * makes convertToMQLWhere add a node, with an empty value list.
   */
  private boolean existsLabels;
  private boolean notExistsLabels;
  private boolean existsStewards;
  private boolean notExistsStewards;
  private boolean existsSemanticTypes;
  private boolean notExistsSemanticTypes;
  private boolean existsEndorsements;
  private boolean notExistsEndorsements;
  private boolean existsCertifications;
  private boolean notExistsCertifications;
  private boolean existsWarnings;
  private boolean notExistsWarnings;
  private boolean existsComments;
  private boolean notExistsComments;
  /**
   * Parsed from the attributesFilter array. Entries for which AttributeFilter.fromJsonObject
   * returns null are dropped before storing.
   */
  private AttributeFilter[] attributesFilter;
  private String[] parentIdsFilter;
  private boolean sortAscending;
  /**
   * Result columns requested by the client, stored as the REST-level AttributeType.
   * convertToMMAttributeTypes translates arrays of this type into repository attribute types.
   */
  private AttributeType[] resultAttributeTypes;
  /**
   * pageSize and pageNumber default to 10 and 1. validate rejects zero or negative values for
   * either, so paging starts at page 1.
   */
  private int pageSize;
  private int pageNumber;
 
  /**
   * These defaults equal the fallback values setObject passes to getBoolean and getInt. A missing
   * JSON key therefore leaves the same value whether the instance was built empty or filled from
   * JSON. Keep the two places in step when changing a default.
   */
  public ListBusinessEntitiesInput() {
    entityTypesFilter = null;
    categoryFilter = null;
    modelIdsFilter = null;
    labelNamesFilter = null;
    stewardIdsFilter = null;
    semanticTypesFilter = null;
    endorsementUserIdsFilter = null;
    certificationUserIdsFilter = null;
    warningUserIdsFilter = null;
    commentUserIdsFilter = null;
    setLastModificationTimeFilter(null);
    matchAllLabels = true;
    matchAllStewards = false;
    matchAllSemanticTypes = false;
    matchAllEndorsementUserIds = false;
    matchAllCertificationUserIds = false;
    matchAllWarningUserIds = false;
    matchAllCommentUserIds = false;
    existsLabels = false;
    notExistsLabels = false;
    existsStewards = false;
    notExistsStewards = false;
    existsSemanticTypes = false;
    notExistsSemanticTypes = false;
    existsEndorsements = false;
    notExistsEndorsements = false;
    existsCertifications = false;
    notExistsCertifications = false;
    existsWarnings = false;
    notExistsWarnings = false;
    existsComments = false;
    notExistsComments = false;
    sortAscending = true;
    resultAttributeTypes = null;
    pageSize = 10;
    pageNumber = 1;    
  }
  
  /**
   * Lazy cache from custom attribute name to its id, built once by initCustomAttributeMap. Lookups
   * are by exact name, since TreeMap with natural ordering is case-sensitive.
   */
  private Map<String, Integer> custAttrMap=null;
  /**
   * Lazy cache from UDP name to the set of identifiers carrying that name, built once by
   * initUdpMap. A set is needed because several UDPs can share one name.
   */
  private Map<String, TreeSet<ObjectIdentifier>> udpMap=null;
  
  /**
   * Builds a default instance, then overwrites its fields from the JSON object. Any
   * ServiceException from setObject propagates and no partly filled instance is returned.
   */
  public static ListBusinessEntitiesInput fromJsonObject(final JsonObject object) throws ServiceException {
    ListBusinessEntitiesInput input = new ListBusinessEntitiesInput();
    input.setObject(object);
    return input;
  }
  
  @Override
  public void setObject(final JsonObject object) throws ServiceException {
    // A missing key gives null here rather than an error.
    setConfigurationPath(getString(object, "configurationPath", null));
    // A missing array key is passed straight to the setter.
    setEntityTypesFilter(readStringArray(object, "entityTypesFilter"));
    // Nested filter objects are parsed only when the key holds an object. Otherwise the field
    // keeps the null set in the constructor.
    JsonObject categoryObj = object.getJsonObject("categoryFilter");
    if (categoryObj != null) {
      setCategoryFilter(CategoryFilter.fromJsonObject(categoryObj));
    }
    
    JsonObject searchObj = object.getJsonObject("searchTextFilter");
    if (searchObj != null) {
      setSearchTextFilter(SearchTextFilter.fromJsonObject(searchObj));
    }
    // Model ids are the only filter read as an int array; every other id filter is read as
    // strings.
    setModelIdsFilter(readIntArray(object, "modelIdsFilter"));
    setStewardIdsFilter(readStringArray(object, "stewardIdsFilter"));
    setLabelNamesFilter(readStringArray(object, "labelNamesFilter"));
    setSemanticTypesFilter(readStringArray(object, "semanticTypesFilter"));
    setEndorsementUserIdsFilter(readStringArray(object, "endorsementUserIdsFilter"));
    setCertificationUserIdsFilter(readStringArray(object, "certificationUserIdsFilter"));
    setWarningUserIdsFilter(readStringArray(object, "warningUserIdsFilter"));
    setCommentUserIdsFilter(readStringArray(object, "commentUserIdsFilter"));
    JsonObject jsonObject = object.getJsonObject("lastModificationTimeFilter");
    if (jsonObject != null) {
      setLastModificationTimeFilter(LastModificationTimeFilter.fromJsonObject(jsonObject));
    }

    // The boolean fallbacks repeat the constructor defaults. matchAllLabels defaults to true while
    // the other match-all flags default to false.
    setMatchAllLabels(getBoolean(object, "matchAllLabels", true));
    setMatchAllStewards(getBoolean(object, "matchAllStewards", false));
    setMatchAllSemanticTypes(getBoolean(object, "matchAllSemanticTypes", false));
    setMatchAllEndorsementUserIds(getBoolean(object, "matchAllEndorsementUserIds", false));
    setMatchAllCertificationUserIds(getBoolean(object, "matchAllCertificationUserIds", false));
    setMatchAllWarningUserIds(getBoolean(object, "matchAllWarningUserIds", false));
    setMatchAllCommentUserIds(getBoolean(object, "matchAllCommentUserIds", false));
    setExistsLabels(getBoolean(object, "existsLabels", false));
    setNotExistsLabels(getBoolean(object, "notExistsLabels", false));
    setExistsStewards(getBoolean(object, "existsStewards", false));
    setNotExistsStewards(getBoolean(object, "notExistsStewards", false));
    setExistsSemanticTypes(getBoolean(object, "existsSemanticTypes", false));
    setNotExistsSemanticTypes(getBoolean(object, "notExistsSemanticTypes", false));
    setExistsEndorsements(getBoolean(object, "existsEndorsements", false));    
    setNotExistsEndorsements(getBoolean(object, "notExistsEndorsements", false));
    setExistsCertifications(getBoolean(object, "existsCertifications", false));    
    setNotExistsCertifications(getBoolean(object, "notExistsCertifications", false));
    setExistsWarnings(getBoolean(object, "existsWarnings", false));    
    setNotExistsWarnings(getBoolean(object, "notExistsWarnings", false));
    setExistsComments(getBoolean(object, "existsComments", false));    
    setNotExistsComments(getBoolean(object, "notExistsComments", false));
    // When the key is absent, getJsonArray yields null and the helper below leaves
    // attributesFilter unchanged.
    setAttributesFilterFromJsonArray(getJsonArray(object, "attributesFilter"));
    setParentIdsFilter(readStringArray(object, "parentIdsFilter"));
    setSortAscending(getBoolean(object, "sortAscending", true));
    setResultAttributeTypesFromJsonArray(getJsonArray(object, "resultAttributeTypes"));
    // Values of zero or below are accepted here and rejected later by validate.
    setPageSize(getInt(object, "pageSize", 10));
    setPageNumber(getInt(object, "pageNumber", 1));
  }
  
  /**
   * A null array leaves the field untouched, while an empty array stores an empty array.
   * getValuesAs casts every element to JsonObject, so a non-object element raises
   * ClassCastException. That exception is rethrown as a ServiceException that carries only its
   * message.
   */
  private void setAttributesFilterFromJsonArray(JsonArray jsonArray) throws ServiceException {
    if (jsonArray != null) {
      try {
        List<JsonObject> entryList = jsonArray.getValuesAs(JsonObject.class);
        List<AttributeFilter> attributesFilterList = new ArrayList<>();
        for (JsonObject filter: entryList) {
          AttributeFilter attributeFilter = AttributeFilter.fromJsonObject(filter);
          if (attributeFilter != null) {
            attributesFilterList.add(attributeFilter);
          }
        }
        // Only non-null parsed filters reach the stored array. For example, three entries where
        // one parses to null store an array of two.
        setAttributesFilter(attributesFilterList.toArray(new AttributeFilter[attributesFilterList.size()]));
      } catch (ClassCastException ex) {
        throw new ServiceException(ex.getMessage());
      }
    }
  }
  
  /**
   * Follows the same rules as the attribute filter parser. A null array changes nothing,
   * non-object entries become a ServiceException, and entries that parse to null are left out.
   */
  private void setResultAttributeTypesFromJsonArray(JsonArray jsonArray) throws ServiceException {
    if (jsonArray != null) {
      try {
        List<JsonObject> entryList = jsonArray.getValuesAs(JsonObject.class);
        List<AttributeType> resultAttributeTypesList = new ArrayList<>();
        for (JsonObject type: entryList) {
          AttributeType attributeType = AttributeType.fromJsonObject(type);
          if (attributeType != null) {
            resultAttributeTypesList.add(attributeType);
          }
        }
        setResultAttributeTypes(resultAttributeTypesList.toArray(new AttributeType[resultAttributeTypesList.size()]));
      } catch (ClassCastException ex) {
        throw new ServiceException(ex.getMessage());
      }
    }
  }

  public String getConfigurationPath() {
    return configurationPath;
  }

  public void setConfigurationPath(final String configurationPath) {
    this.configurationPath = configurationPath;
  }

  @NotNull
  public String[] getEntityTypesFilter() {
    return entityTypesFilter;
  }

  public void setEntityTypesFilter(final String[] entityTypesFilter) {
    this.entityTypesFilter = entityTypesFilter;
  }

  public CategoryFilter getCategoryFilter() {
    return categoryFilter;
  }

  public void setCategoryFilter(final CategoryFilter categoryFilter) {
    this.categoryFilter = categoryFilter;
  }

  public SearchTextFilter getSearchTextFilter() {
    return searchTextFilter;
  }

  public void setSearchTextFilter(final SearchTextFilter searchTextFilter) {
    this.searchTextFilter = searchTextFilter;
  }

  public int[] getModelIdsFilter() {
    return modelIdsFilter;
  }

  public void setModelIdsFilter(final int[] modelIdsFilter) {
    this.modelIdsFilter = modelIdsFilter;
  }

  public String[] getStewardIdsFilter() {
    return stewardIdsFilter;
  }

  public void setStewardIdsFilter(final String[] stewardIdsFilter) {
    this.stewardIdsFilter = stewardIdsFilter;
  }

  public String[] getLabelNamesFilter() {
    return labelNamesFilter;
  }

  public void setLabelNamesFilter(final String[] labelNamesFilter) {
    this.labelNamesFilter = labelNamesFilter;
  }
  
  public String[] getSemanticTypesFilter() {
    return semanticTypesFilter;
  }

  public void setSemanticTypesFilter(final String[] semanticTypesFilter) {
    this.semanticTypesFilter = semanticTypesFilter;
  }

  public String[] getEndorsementUserIdsFilter() {
    return endorsementUserIdsFilter;
  }

  public void setEndorsementUserIdsFilter(final String[] endorsementUserIdsFilter) {
    this.endorsementUserIdsFilter = endorsementUserIdsFilter;
  }

  public String[] getCertificationUserIdsFilter() {
    return certificationUserIdsFilter;
  }

  public void setCertificationUserIdsFilter(final String[] certificationUserIdsFilter) {
    this.certificationUserIdsFilter = certificationUserIdsFilter;
  }

  public String[] getWarningUserIdsFilter() {
    return warningUserIdsFilter;
  }

  public void setWarningUserIdsFilter(final String[] warningUserIdsFilter) {
    this.warningUserIdsFilter = warningUserIdsFilter;
  }

  public String[] getCommentUserIdsFilter() {
    return commentUserIdsFilter;
  }

  public void setCommentUserIdsFilter(final String[] commentUserIdsFilter) {
    this.commentUserIdsFilter = commentUserIdsFilter;
  }

  public AttributeFilter[] getAttributesFilter() {
    return attributesFilter;
  }

  public void setAttributesFilter(final AttributeFilter[] attributesFilter) {
    this.attributesFilter = attributesFilter;
  }

  public String[] getParentIdsFilter() {
    return parentIdsFilter;
  }

  public void setParentIdsFilter(final String[] parentIdsFilter) {
    this.parentIdsFilter = parentIdsFilter;
  }

  public boolean isSortAscending() {
    return sortAscending;
  }

  public void setSortAscending(final boolean sortAscending) {
    this.sortAscending = sortAscending;
  }

  public AttributeType[] getResultAttributeTypes() {
    return resultAttributeTypes;
  }

  public void setResultAttributeTypes(final AttributeType[] resultAttributeTypes) {
    this.resultAttributeTypes = resultAttributeTypes;
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(final int pageSize) {
    this.pageSize = pageSize;
  }

  public int getPageNumber() {
    return pageNumber;
  }

  public void setPageNumber(final int pageNumber) {
    this.pageNumber = pageNumber;
  }
  
  /**
   * Boxes each int into an Integer at the same position and returns null for null input. For
   * example, {3, 7} becomes {3, 7} as Integer objects.
   */
  Integer[] getIds(final int[] ids) {
    if (ids != null) {
      Integer[] result = new Integer[ids.length];
      int i = 0;
      for (int id: ids) {
        result[i++] = id;
      }
      return result;
    }
    return null;
  }
  
  /**
   * Converts each identifier string to its object id, keeping length and order. The first string
   * ObjectIdentifierHelper cannot parse throws a ServiceException quoting that string, so either
   * every id converts or none is returned.
   */
  private Integer[] getIds(final String[] ids) throws ServiceException {
    if (ids != null) {
      Integer[] result = new Integer[ids.length];
      int i = 0;
      for (String id: ids) {
        ObjectIdentifier identifier = ObjectIdentifierHelper.getObjectIdentifier(id);
        if (identifier != null) {
          result[i++] = identifier.getObjectId();
        } else {
          throw new ServiceException("Incorrect id specified: '" + id + "' is not a valid object identifier.");
        }
      }
      return result;
    }
    return null;
  }
  
  /**
   * Returns the first rule the fields break, as an error Response, or null when all rules pass.
   * Checks run in a fixed order, so a request breaking several rules reports only the first. It
   * reads the fields only; the services and session are used only for the category filter's own
   * check.
   */
  public Response validate(final Services services, final SessionHandle session, final boolean searchTextFilterRequired) {
    // At least one of the category filter, a non-empty entity types array or a search text filter
    // must be present. For example, a request with only modelIdsFilter fails here.
    if (categoryFilter == null && (entityTypesFilter == null || (entityTypesFilter.length == 0)) &&
        searchTextFilter == null) {
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Either category filter, entity types or search text filter must be specified.", "");
    }

    if (categoryFilter != null) {
      // A failing category check is returned before the entity types conflict check below it.
      Response categoryFilterValidation = categoryFilter.validate(services, session);
      if (categoryFilterValidation != null) {
        return categoryFilterValidation;
      }
      if (entityTypesFilter != null && entityTypesFilter.length > 0) {
        return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Category filter and entity types filter cannot both be specified.", "");
      }
    }
    if (pageSize <= 0) {
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Page size must be a positive integer.", "");
    }
    if (pageNumber <= 0) {
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Page number  must be a positive integer.", "");
    }
    // When the search text is required, text that trims to empty is rejected. When it is not
    // required, such a filter passes and convertToMQLWhere just adds no search node.
    if (searchTextFilterRequired && (searchTextFilter == null || searchTextFilter.getSearchText().trim().isEmpty())) {
      return MMRestServletBase.buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, "Search text filter must be specified and search text cannot be null.", "");
    }
    if (lastModificationTimeFilter != null) {
      String before = lastModificationTimeFilter.getBefore();
      String after = lastModificationTimeFilter.getAfter();
      // Uses the same parser as convertToMQLWhere, so a request that passes here won't fail date
      // conversion there. The order check between before and after happens only in
      // convertToMQLWhere.
      if (before != null && parseISODateString(before) == null) {
        String msg = "Date '{" + before + "}' format is not supported. Expecting ISO 8601 pattern '{yyyy-MM-dd HH:mm:ss }'";
        return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, msg, "");
      }
      if (after != null && parseISODateString(after) == null) {
        String msg = "Date '{" + after + "}' format is not supported. Expecting ISO 8601 pattern '{yyyy-MM-dd HH:mm:ss }'";
        return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, msg, "");
      }
    }
    // Every filter group with a list and a pair of existence flags is checked in two steps. A
    // non-empty list may not be combined with either flag, and the two flags may not both be true.
    // The same pattern repeats below for labels, semantic types, endorsements, certifications,
    // warnings and comments.
    if (stewardIdsFilter != null && stewardIdsFilter.length > 0) {
      if (existsStewards || notExistsStewards) {
        return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "stewardIdsFilter cannot be combined with existsStewards or notExistsStewards", "");
      }
    }
    if (existsStewards && notExistsStewards) {
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "existsStewards and notExistsStewards cannot be both set to true.", "");
    }
    if (labelNamesFilter != null && labelNamesFilter.length > 0) {
      if (existsLabels || notExistsLabels) {
        return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "labelNamesFilter cannot be combined with existsLabels or notExistsLabels", "");
      }
    }
    if (existsLabels && notExistsLabels) {
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "existsLabels and notExistsLabels cannot be both set to true.", "");
    }
    if (semanticTypesFilter != null && semanticTypesFilter.length > 0) {
      if (existsSemanticTypes || notExistsSemanticTypes) {
        return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "semanticTypesFilter cannot be combined with existsSemanticTypes or notExistsSemanticTypes", "");
      }
    }
    if (existsSemanticTypes && notExistsSemanticTypes) {
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "existsSemanticTypes and notExistsSemanticTypes cannot be both set to true.", "");
    }
    if (endorsementUserIdsFilter != null && endorsementUserIdsFilter.length > 0) {
      if (existsEndorsements || notExistsEndorsements) {
        return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "endorsementUserIdsFilter cannot be combined with existsEndorsements or notExistsEndorsements", "");
      }
    }
    if (existsEndorsements && notExistsEndorsements) {
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "existsEndorsements and notExistsEndorsements cannot be both set to true.", "");
    }
    if (certificationUserIdsFilter != null && certificationUserIdsFilter.length > 0) {
      if (existsCertifications || notExistsCertifications) {
        return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "certificationUserIdsFilter cannot be combined with existsCertifications or notExistsCertifications", "");
      }
    }
    if (existsCertifications && notExistsCertifications) {
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "existsCertifications and notExistsCertifications cannot be both set to true.", "");
    }
    if (warningUserIdsFilter != null && warningUserIdsFilter.length > 0) {
      if (existsWarnings || notExistsWarnings) {
        return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "warningUserIdsFilter cannot be combined with existsWarnings or notExistsWarnings", "");
      }
    }
    if (existsWarnings && notExistsWarnings) {
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "existsWarnings and notExistsWarnings cannot be both set to true.", "");
    }
    if (commentUserIdsFilter != null && commentUserIdsFilter.length > 0) {
      if (existsComments || notExistsComments) {
        return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "commentUserIdsFilter cannot be combined with existsComments or notExistsComments", "");
      }
    }
    if (existsComments && notExistsComments) {
      return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "existsComments and notExistsComments cannot be both set to true.", "");
    }
    // Reaching this point means no rule was broken, and null signals success to the caller.
    return null;
  }

  /**
   * Builds one FilterNode per active filter in a fixed order and joins them into a where clause.
   * Repository, business view and profile lookups run during the build, so the session must be
   * valid for businessView. A ServiceException comes from an unparsable user or steward id, or
   * from a before time not later than the after time.
   */
  public String convertToMQLWhere(final Services services, final SessionHandle session, final ObjectIdentifier businessView)
          throws ServiceException, AuthenticationException, AuthorizationException, LicenseException {
    
    List<FilterNode> filterNodesList = new ArrayList<>();
    // The text is trimmed before use. The search scope comes from the filter category: names only,
    // names with description, or all attributes when neither applies.
    if (searchTextFilter != null && !searchTextFilter.getSearchText().trim().isEmpty()) {
      int[] extendedProperties = null;
      if (searchTextFilter.getCategory().isNameOnly()) {
        extendedProperties = MIRSearchConstants.NAMES_ONLY;
      } else if (searchTextFilter.getCategory().isNameAndDescription()) {
        extendedProperties = MIRSearchConstants.NAME_AND_DESCRIPTION;
      } else {
        extendedProperties = MIRSearchConstants.ALL_ATTRIBUTES;
      }
      filterNodesList.add(new SearchFilterNode(searchTextFilter.getSearchText().trim(), extendedProperties));
    }

    // A CONTENT node is added on both branches, so every generated clause is limited to models.
    // With no explicit ids, the models of the business view's root model context are collected in
    // a TreeSet, which removes duplicates and sorts them.
    if (modelIdsFilter != null && modelIdsFilter.length > 0) {
      filterNodesList.add(new ValueFilterNode(FieldType.CONTENT, modelIdsFilter));
    } else {
      TreeSet<Integer> modelIds = new TreeSet<>();
      ObjectIdentifier rootModelId = services.getRepository().getRootModelId(session, businessView);
      ContextInfo[] contextInfo = services.getRepository().getContextInfo(session, rootModelId, true);
      for (ContextInfo contextItem: contextInfo) {
        modelIds.add(contextItem.getModelId());
      }
      filterNodesList.add(new ValueFilterNode(FieldType.CONTENT, ArrayUtil.toIntArray(modelIds)));
    }

    // The node is built when ids are given or either existence flag is set. With only
    // existsStewards true, the node carries an empty id list together with the flag.
    if ((stewardIdsFilter != null && (stewardIdsFilter.length > 0)) || existsStewards || notExistsStewards) {
      List<Integer> stewardIds = new ArrayList<>();
      if (stewardIdsFilter != null) {
        // getIds throws on the first unparsable identifier, so no partial steward list is ever
        // added.
        for (Integer stewardId: getIds(stewardIdsFilter)) {
          stewardIds.add(stewardId);
        }
      }
      filterNodesList.add(new ValueFilterNode(FieldType.STEWARD, stewardIds, matchAllStewards, existsStewards, notExistsStewards));
    }
    if ((labelNamesFilter != null && (labelNamesFilter.length > 0)) || existsLabels || notExistsLabels) {
      List<Integer> labelIds = new ArrayList<>();
      if (labelNamesFilter != null) {
        for (String label: labelNamesFilter) {
          // Each name costs one repository lookup. If no name resolves, the node is still added,
          // with an empty id list.
          Label labelObject = services.getRepository().getLabel(session, label);
          if (labelObject != null) {
            labelIds.add(labelObject.getId());
          }
        }
      }
      filterNodesList.add(new ValueFilterNode(FieldType.LABEL, labelIds, matchAllLabels, existsLabels, notExistsLabels));
    }
    if ((semanticTypesFilter != null && (semanticTypesFilter.length > 0)) || existsSemanticTypes || notExistsSemanticTypes) {
      List<Integer> semanticTypeIds = new ArrayList<>();
      if (semanticTypesFilter != null) {
        for (String semanticType: semanticTypesFilter) {
          // Each semantic type name is resolved like a label, and names that return null are
          // skipped.
          SemanticType semanticTypeObject = services.getRepository().getSemanticType(session, semanticType);
          if (semanticTypeObject != null) {
            semanticTypeIds.add(semanticTypeObject.getId());
          }
        }
      }
      
      filterNodesList.add(new ValueFilterNode(FieldType.SEMANTIC_TYPE, semanticTypeIds, 
              matchAllSemanticTypes, existsSemanticTypes, notExistsSemanticTypes));
    }
    if ((endorsementUserIdsFilter != null && (endorsementUserIdsFilter.length > 0)) || existsEndorsements || notExistsEndorsements) {
      List<Integer> endorsementUserIds = new ArrayList<>();
      if (endorsementUserIdsFilter != null) {
        // Endorsement, certification, warning and comment user ids go through the same
        // parse-or-throw conversion as steward ids.
        for (Integer endorsementUserId: getIds(endorsementUserIdsFilter)) {
          endorsementUserIds.add(endorsementUserId);
        }
      }
      filterNodesList.add(new ValueFilterNode(FieldType.ENDORSED_BY, endorsementUserIds, 
              matchAllEndorsementUserIds, existsEndorsements, notExistsEndorsements));
    }
    if ((certificationUserIdsFilter != null && (certificationUserIdsFilter.length > 0)) || existsCertifications || notExistsCertifications) {
      List<Integer> certificationUserIds = new ArrayList<>();
      if (certificationUserIdsFilter != null) {
        for (Integer certificationUserId: getIds(certificationUserIdsFilter)) {
          certificationUserIds.add(certificationUserId);
        }
      }
      filterNodesList.add(new ValueFilterNode(FieldType.CERTIFIED_BY, certificationUserIds, 
              matchAllCertificationUserIds, existsCertifications, notExistsCertifications));
    }
    if ((warningUserIdsFilter != null && (warningUserIdsFilter.length > 0)) || existsWarnings || notExistsWarnings) {
      List<Integer> warningUserIds = new ArrayList<>();
      if (warningUserIdsFilter != null) {
        for (Integer warningUserId: getIds(warningUserIdsFilter)) {
          warningUserIds.add(warningUserId);
        }
      }
      filterNodesList.add(new ValueFilterNode(FieldType.WARNED_BY, warningUserIds, 
              matchAllWarningUserIds, existsWarnings, notExistsWarnings));
    }
    if ((commentUserIdsFilter != null && (commentUserIdsFilter.length > 0)) || existsComments || notExistsComments) {
      List<Integer> commentUserIds = new ArrayList<>();
      if (commentUserIdsFilter != null) {
        for (Integer commentUserId: getIds(commentUserIdsFilter)) {
          commentUserIds.add(commentUserId);
        }
      }
      filterNodesList.add(new ValueFilterNode(FieldType.COMMENTED_BY, commentUserIds, 
              matchAllCommentUserIds, existsComments, notExistsComments));
    }
    if (parentIdsFilter != null && parentIdsFilter.length > 0) {
      // parent ids filter is not applied
    }  
    
    // Category and entity type filters both feed this sorted, duplicate-free set, although
    // validate forbids using both together.
    TreeSet<Integer> entityTypeIds = new TreeSet<>();
    if (categoryFilter != null) {
      List<BusinessAreaCategory> categories = services.getBusinessView().getCategories(session);
      for (BusinessAreaCategory category: categories) {
        // Category and subcategory display names are compared case-insensitively. For example,
        // filter "finance" with subcategory "terms" matches category "Finance" and subcategory
        // "Terms". If that subcategory holds types 5 and 9, the set becomes {5, 9}.
        if (categoryFilter.getName().equalsIgnoreCase(category.getDisplayName())) {
          for (String subCategoryFilter: categoryFilter.getSubCategories()) {
            for (BusinessAreaSubCategory subCategory: category.getSubCategories()) {
              if (subCategoryFilter.equalsIgnoreCase(subCategory.getDisplayName())) {
                for (EntityType entityType: subCategory.getEntityTypes()) {
                  entityTypeIds.add(entityType.getId());
                }
                // Stops at the first subcategory matching this requested name, so a later
                // subcategory with an equal display name adds nothing. Requested names that match
                // no subcategory contribute no ids.
                break;
              }
            }
          }        
        }
      }
    }
    
    if (entityTypesFilter != null) {
      for (String nameOrId: entityTypesFilter) {
        // Each entry may expand to several type ids, and all of them are merged into the same set.
        int[] ids = ProfileUtil.getTypeIds(services, session, businessView, nameOrId, ProfileUtil.Type.Entity);
        for (int id: ids) {
          entityTypeIds.add(id);
        }
      }
    }

    // The type restriction is added only when at least one id was found. When no category or
    // subcategory matches, the clause places no restriction on object type.
    if (entityTypeIds.size() > 0) { 
      filterNodesList.add(new ValueFilterNode(FieldType.OBJECT_TYPE, ArrayUtil.toIntArray(entityTypeIds)));
    }
    if (attributesFilter != null && attributesFilter.length > 0) {
      for (AttributeFilter attribute: attributesFilter) {
        FieldType fieldType = null;
        String name = null;
        // The field kind comes from the attribute type. A kind other than attribute, custom
        // attribute or UDP leaves fieldType null in the node.
        name = attribute.getAttributeType().getName();
        if (attribute.getAttributeType().getType() == AttributeType.AttributeTypeEnum.ATTRIBUTE) 
          fieldType = FieldType.ATTRIBUTE;
        else if (attribute.getAttributeType().getType() == AttributeType.AttributeTypeEnum.CUSTOM_ATTRIBUTE) 
          fieldType = FieldType.CUSTOM_ATTRIBUTE;
        else if (attribute.getAttributeType().getType() == AttributeType.AttributeTypeEnum.UDP)
          fieldType = FieldType.UDP;
        
        Operator operator = null;
        // IN and NOT_IN map to EQUALS_ANY and NOT_EQUALS_ANY, and any unlisted operator falls back
        // to EQUALS.
        switch (attribute.getOperator()) {
          case EQUALS: operator = Operator.EQUALS; break;
          case NOT_EQUALS: operator = Operator.NOT_EQUALS; break;
          case STARTS_WITH: operator = Operator.STARTS_WITH; break;
          case NOT_STARTS_WITH: operator = Operator.NOT_STARTS_WITH; break;
          case ENDS_WITH: operator = Operator.ENDS_WITH; break;
          case NOT_ENDS_WITH: operator = Operator.NOT_ENDS_WITH; break;
          case CONTAINS: operator = Operator.CONTAINS; break;
          case NOT_CONTAINS: operator = Operator.NOT_CONTAINS; break;
          case EXISTS: operator = Operator.EXISTS; break;
          case NOT_EXISTS: operator = Operator.NOT_EXISTS; break;
          case IN: operator = Operator.EQUALS_ANY; break;
          case NOT_IN: operator = Operator.NOT_EQUALS_ANY; break;
          default: operator = Operator.EQUALS; break;
        }
        String[] values = null;
        // Only the equals-any operators split the value on commas, and the parts are not trimmed.
        // For example, "a, b," becomes ["a", " b"], because String.split drops trailing empty
        // strings. Every other operator passes the whole value as one element.
        if (operator.isEqualsAny()) {
          values = attribute.getValue().split(",");
        } else {
          values = new String[] {attribute.getValue()};
        }
        filterNodesList.add(new ValueFilterNode(operator, fieldType, name, values));
      }
    }
    if (lastModificationTimeFilter != null) {
      String before = lastModificationTimeFilter.getBefore();
      String after = lastModificationTimeFilter.getAfter();

      // The extreme starting values let a missing side pass the order check. With only before set,
      // endMillis stays Long.MIN_VALUE. With only after set, startMillis stays Long.MAX_VALUE.
      long startMillis = Long.MAX_VALUE;  
      long endMillis = Long.MIN_VALUE;  
      if (before != null) {
        startMillis = convertDateStrToMillis(before);
      }
      if (after != null) {
        endMillis = convertDateStrToMillis(after);
      }
      if (before != null || after != null) {
        // A before time of 2000 ms with an after time of 1000 ms passes and adds a node with
        // (2000, 1000). A before time of 1000 ms with an after time of 2000 ms throws, and equal
        // values also throw.
        if (startMillis <= endMillis) {
          throw new ServiceException("Incorrect last modification time filter specified: before time '" + before + "' is before the after time '" + after + "'");
        }
        filterNodesList.add(new ValueFilterNode(startMillis, endMillis));
      }
    }
    
    // Every node collected above is passed in the order it was added.
    return FilterNode.buildWhere(filterNodesList, true);
  }
  
  /**
   * Used only for strings already checked for null. Parse failures become a ServiceException with
   * the same message validate puts into its error Response.
   */
  private long convertDateStrToMillis(String dateStr) throws ServiceException {
    Long dateMillis = parseISODateString(dateStr);
    if (dateMillis == null) {
      throw new ServiceException("Date '{" + dateStr + "}' format is not supported. Expecting ISO 8601 pattern '{yyyy-MM-dd HH:mm:ss }'");
    }
    return dateMillis;
  }

  /**
   * Returns null when MIRDate.set reports the string could not be parsed. Otherwise it returns
   * epoch milliseconds from the parsed value. Both validate and convertToMQLWhere rely on this
   * method.
   */
  public Long parseISODateString(String dateStr) {
    MIRDate date = new MIRDate();
    if (!date.set(dateStr)) {
      return null;
    }
    return date.get().getTimeInMillis();
  }
  private void initCustomAttributeMap(final Services services, final SessionHandle sessionHandle)
          throws ServiceException, AuthenticationException, AuthorizationException {
    // The map is built once per instance, and later calls return at once even if the repository's
    // custom attributes have changed since.
    if(custAttrMap != null) {
      return; 
    }
    custAttrMap = new TreeMap<>();
    final CustomAttribute[] attrs = services.getRepository().listCustomAttributes(sessionHandle);
    for(final CustomAttribute attr : attrs) {
      // When two custom attributes share a name, the later one in the listing replaces the earlier
      // id.
      custAttrMap.put(attr.getName(), attr.getId());
    }
  }
  
  //Initialize UDP info map.  This is necessary because there can be more than one UDP with the same name
  public void initUdpMap(final Services services, final SessionHandle sessionHandle, final ObjectIdentifier systemId) 
          throws ServiceException, AuthenticationException, AuthorizationException {
    
    // Because of this early return, the map reflects the modelIdsFilter and systemId from the
    // first call. Later changes to either are not picked up.
    if(udpMap != null) {
      return; 
    }
    udpMap = new TreeMap<>();
    ArrayList<Integer> idList = null;
    // A null model filter is passed as a null list, while an empty array becomes an empty list.
    if(modelIdsFilter != null) {
      idList = new ArrayList<>();
      for(final int id : modelIdsFilter) {
        idList.add(id);
      }
    }
    // The cast requires services.getSearch() to return a SearchInternal. Any other implementation
    // makes this line throw ClassCastException.
    final Entity[] entities = ((SearchInternal) services.getSearch()).listUserDefinedProperties(sessionHandle, systemId, idList, null, true);
    if(entities != null && entities.length > 0) {
      for(final Entity entity : entities) {
        // Entities are grouped by name, so two UDPs named "Owner" end up as two identifiers under
        // one key.
        if(!udpMap.containsKey(entity.getName())) {
          udpMap.put(entity.getName(), new TreeSet<ObjectIdentifier>());
        }
        udpMap.get(entity.getName()).add(entity.getId());
      }
    }
  }
  
   /**
    * Maps each requested REST attribute type to zero or more repository attribute types, keeping
    * the input order. Custom attributes are looked up by exact name, and unknown names are
    * dropped. UDPs expand to one entry per identifier sharing the name. Names that match,
    * case-insensitively, business name, business description or last modified date yield those
    * constants. Anything else expands to one entry per id from ProfileUtil. A null input array
    * yields an empty array.
    */
   public MITI.server.services.common.external.AttributeType[] convertToMMAttributeTypes(final Services services, final SessionHandle session, 
                                    final ObjectIdentifier businessView, final MITI.web.mm.servlets.rest.v1.types.AttributeType[] types) 
                                                    throws ServiceException, AuthenticationException, AuthorizationException {
    List<MITI.server.services.common.external.AttributeType> newTypes = new ArrayList<>();
    if (types != null) {

    
      MITI.server.services.common.external.AttributeType newType;
      for (int i = 0; i < types.length; i++) {
        MITI.web.mm.servlets.rest.v1.types.AttributeType type = types[i];
        if (type.getType() == AttributeType.AttributeTypeEnum.CUSTOM_ATTRIBUTE) {
          // The cache is built on first need, so requests without custom attributes never list
          // them.
          if(custAttrMap == null) initCustomAttributeMap(services, session);
          if(custAttrMap.get(type.getName()) != null) {
            newType = new MITI.server.services.common.external.AttributeType();
            newType.setDisplayName(type.getName());
            newType.setId(custAttrMap.get(type.getName()));
            newType.setSystemType(14);
            newTypes.add(newType);
          }
        } else if (type.getType() == AttributeType.AttributeTypeEnum.UDP) {
          if(udpMap == null) initUdpMap(services, session, businessView);

          // A UDP name with no entry in the map contributes nothing and raises no error.
          if(udpMap.containsKey(type.getName())) {
            final TreeSet<ObjectIdentifier> set = udpMap.get(type.getName());
            // Identifiers come out in TreeSet order. For example, two UDPs named "Owner" yield two
            // entries, both displayed as "Owner", with different ids.
            for(final ObjectIdentifier id : set.toArray(new ObjectIdentifier[set.size()])) {

              newType = new MITI.server.services.common.external.AttributeType();
              newType.setDisplayName(type.getName());
              newType.setId(id.getObjectId());
              newType.setSystemType(3);
              newTypes.add(newType);
            }
          }
        } else if (type.getName().equalsIgnoreCase(AttributeSystemType.BUSINESS_NAME.getDisplayName())) {
          // The constant itself is added rather than a new object, so every call returns the same
          // instance for this name.
          newTypes.add(AttributeSystemType.BUSINESS_NAME);
        } else if (type.getName().equalsIgnoreCase(AttributeSystemType.BUSINESS_DESCRIPTION.getDisplayName())) {
          newTypes.add(AttributeSystemType.BUSINESS_DESCRIPTION);
        } else if (type.getName().equalsIgnoreCase(AttributeSystemType.LAST_MODIFIED_DATE.getDisplayName())) {
          newTypes.add(AttributeSystemType.LAST_MODIFIED_DATE);
        } else {
          // A name with no matching profile attribute yields no ids and so adds no entry.
          final int[] ids = ProfileUtil.getTypeIds(services, session, businessView, type.getName(), ProfileUtil.Type.Attribute);
          for(final int id : ids) {
            newType = new MITI.server.services.common.external.AttributeType();
            newType.setDisplayName(type.getName());
            newType.setId(id);
            newType.setSystemType(0);
            newTypes.add(newType);
          }
        }
      }
      
    }
    
    // The result may be shorter or longer than the input, because lookups can drop or expand
    // entries.
    return newTypes.toArray(new MITI.server.services.common.external.AttributeType[newTypes.size()]);
  }
   
  /**
   * matchAllLabels is the only match-all flag that defaults to true. It is passed straight into
   * the LABEL node built by convertToMQLWhere.
   */
  public boolean isMatchAllLabels() {
    return matchAllLabels;
  }

  public void setMatchAllLabels(final boolean matchAllLabels) {
    this.matchAllLabels = matchAllLabels;
  }

  public boolean isMatchAllStewards() {
    return matchAllStewards;
  }

  public void setMatchAllStewards(final boolean matchAllStewards) {
    this.matchAllStewards = matchAllStewards;
  }

  public boolean isMatchAllSemanticTypes() {
    return matchAllSemanticTypes;
  }

  public void setMatchAllSemanticTypes(final boolean matchAllSemanticTypes) {
    this.matchAllSemanticTypes = matchAllSemanticTypes;
  }

  public boolean isMatchAllEndorsementUserIds() {
    return matchAllEndorsementUserIds;
  }

  public void setMatchAllEndorsementUserIds(final boolean matchAllEndorsementUserIds) {
    this.matchAllEndorsementUserIds = matchAllEndorsementUserIds;
  }

  public boolean isMatchAllCertificationUserIds() {
    return matchAllCertificationUserIds;
  }

  public void setMatchAllCertificationUserIds(final boolean matchAllCertificationUserIds) {
    this.matchAllCertificationUserIds = matchAllCertificationUserIds;
  }

  public boolean isMatchAllWarningUserIds() {
    return matchAllWarningUserIds;
  }

  public void setMatchAllWarningUserIds(final boolean matchAllWarningUserIds) {
    this.matchAllWarningUserIds = matchAllWarningUserIds;
  }

  public boolean isMatchAllCommentUserIds() {
    return matchAllCommentUserIds;
  }

  public void setMatchAllCommentUserIds(final boolean matchAllCommentUserIds) {
    this.matchAllCommentUserIds = matchAllCommentUserIds;
  }

  /**
   * Setting both existsLabels and notExistsLabels, or either together with label names, makes
   * validate return an error Response.
   */
  public boolean isExistsLabels() {
    return existsLabels;
  }

  public void setExistsLabels(final boolean existsLabels) {
    this.existsLabels = existsLabels;
  }

  public boolean isNotExistsLabels() {
    return notExistsLabels;
  }

  public void setNotExistsLabels(final boolean notExistsLabels) {
    this.notExistsLabels = notExistsLabels;
  }

  /**
   * The same exclusivity rules as for labels apply to the steward existence flags in validate.
   */
  public boolean isExistsStewards() {
    return existsStewards;
  }

  public void setExistsStewards(final boolean existsStewards) {
    this.existsStewards = existsStewards;
  }

  public boolean isNotExistsStewards() {
    return notExistsStewards;
  }

  public void setNotExistsStewards(final boolean notExistsStewards) {
    this.notExistsStewards = notExistsStewards;
  }

  public boolean isExistsSemanticTypes() {
    return existsSemanticTypes;
  }

  public void setExistsSemanticTypes(final boolean existsSemanticTypes) {
    this.existsSemanticTypes = existsSemanticTypes;
  }

  public boolean isNotExistsSemanticTypes() {
    return notExistsSemanticTypes;
  }

  public void setNotExistsSemanticTypes(final boolean notExistsSemanticTypes) {
    this.notExistsSemanticTypes = notExistsSemanticTypes;
  }

  public boolean isExistsEndorsements() {
    return existsEndorsements;
  }

  public void setExistsEndorsements(final boolean existsEndorsements) {
    this.existsEndorsements = existsEndorsements;
  }
  
  public boolean isNotExistsEndorsements() {
    return notExistsEndorsements;
  }

  public void setNotExistsEndorsements(final boolean notExistsEndorsements) {
    this.notExistsEndorsements = notExistsEndorsements;
  }

  /**
   * May be null, the constructor's value, in which case no time node is built. A non-null filter
   * with both strings null also adds no node.
   */
  public LastModificationTimeFilter getLastModificationTimeFilter() {
    return lastModificationTimeFilter;
  }

  public void setLastModificationTimeFilter(LastModificationTimeFilter lastModificationTimeFilter) {
    this.lastModificationTimeFilter = lastModificationTimeFilter;
  }

  /**
   * The certification flags follow the same validate rules as the other existence pairs.
   */
  public boolean isExistsCertifications() {
    return existsCertifications;
  }

  public void setExistsCertifications(final boolean existsCertifications) {
    this.existsCertifications = existsCertifications;
  }

  public boolean isNotExistsCertifications() {
    return notExistsCertifications;
  }

  public void setNotExistsCertifications(final boolean notExistsCertifications) {
    this.notExistsCertifications = notExistsCertifications;
  }

  public boolean isExistsWarnings() {
    return existsWarnings;
  }

  public void setExistsWarnings(final boolean existsWarnings) {
    this.existsWarnings = existsWarnings;
  }

  public boolean isNotExistsWarnings() {
    return notExistsWarnings;
  }

  public void setNotExistsWarnings(final boolean notExistsWarnings) {
    this.notExistsWarnings = notExistsWarnings;
  }

  /**
   * Either comment flag alone makes convertToMQLWhere add a COMMENTED_BY node with an empty id
   * list.
   */
  public boolean isExistsComments() {
    return existsComments;
  }

  public void setExistsComments(final boolean existsComments) {
    this.existsComments = existsComments;
  }

  public boolean isNotExistsComments() {
    return notExistsComments;
  }

  public void setNotExistsComments(final boolean notExistsComments) {
    this.notExistsComments = notExistsComments;
  }
}
