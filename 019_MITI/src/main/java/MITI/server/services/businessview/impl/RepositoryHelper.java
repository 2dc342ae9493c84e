/*
 * Converts repository identifiers between their string and object forms, builds and resolves
 * stable ids and query ids that locate an object by its content model and hash, syncs an entity's
 * labels, semantic types and collections, and turns stored profiling XML into transfer objects.
 * String identifiers are integers joined by underscores, and lists of them are joined by commas.
 * The stable id packs a four-byte content object id, one hash-type byte and the hash bytes into
 * URL-safe Base64. resolveStableId reads that same layout back and finds the object through
 * getContentModelId and the repository's hash lookup. The update methods read the current tags
 * first, add the requested ones that are missing, then remove the old ones that were not
 * requested.
 */
package MITI.server.services.businessview.impl;

import MITI.dataquality.FrequencyListItem;
import MITI.dataquality.HistogramItem;
import MITI.dataquality.ProfiledColumn;
import MITI.dataquality.ProfiledColumnDataType;
import MITI.dataquality.ProfiledTable;
import MITI.server.services.MmServices;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.businessview.AssignedCollection;
import MITI.server.services.businessview.AssignedSemanticType;
import MITI.server.services.businessview.ColumnDataProfile;
import MITI.server.services.businessview.DataProfileStatistic;
import MITI.server.services.businessview.DataProfileValue;
import MITI.server.services.businessview.HistogramRange;
import MITI.server.services.businessview.Steward;
import MITI.server.services.businessview.TableDataProfile;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.server.services.mapping.query.QueryId;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.util.Pair;
import MITI.util.StringUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.codec.binary.Base64;
import org.xml.sax.SAXException;

/**
 * Helper methods for dealing with the rich internal repository concepts.
 * 
 */
public class RepositoryHelper {
  
  /**
   * Passed to String.split as a regular expression; an underscore has no special meaning there, so
   * it splits on the literal character.
   */
  public static final String DELIMITER = "_";
  
  /**
   * Returns an empty array for null or empty input, so callers only need to check the length; for
   * example "12_345_2" gives ["12", "345", "2"].
   */
  public static String[] splitObjectIdentifier(String objectIdentifier) {
    if (objectIdentifier == null || objectIdentifier.isEmpty()) return new String[] {};    
    return objectIdentifier.split(DELIMITER);
  }
  
  /**
   * Precondition: the identifier must parse, because the result of getObjectIdentifier is
   * dereferenced without a null check.
   */
  public static int getModelId(String objectIdentifier) {
    return getObjectIdentifier(objectIdentifier).getModelId();
  }
  
  /**
   * Same precondition as getModelId: the identifier must have two numeric leading tokens.
   */
  public static int getObjectId(String objectIdentifier) {
    return getObjectIdentifier(objectIdentifier).getObjectId();
  }
  
  /**
   * Valid means at least two tokens whose first two parse as ints; extra tokens are ignored, so
   * "3_7_9" counts as valid.
   */
  public static boolean isValidObjectIdentifier(String objectIdentifier) {
    return getObjectIdentifier(objectIdentifier) != null;
  }
  
  /**
   * The first token becomes the model id and the second the object id, so "12_345" gives model 12
   * and object 345. Fewer than two tokens, or a non-numeric one, gives null rather than an
   * exception.
   */
  public static ObjectIdentifier getObjectIdentifier(String objectIdentifier) {
    String[] tokens = splitObjectIdentifier(objectIdentifier);
    if (tokens.length < 2) return null;
    ObjectIdentifier oid = new ObjectIdentifier();
    try {
      oid.setModelId(Integer.parseInt(tokens[0]));
      oid.setObjectId(Integer.parseInt(tokens[1]));
    } catch (NumberFormatException e) {
      oid = null;
    }
    return oid;
  }
  
  /**
   * Reads the same two-token layout as an entity type: "5_20" gives system type 5 and type id 20.
   * Bad input gives null, as in getObjectIdentifier.
   */
  public static EntityType getEntityType(String objectIdentifier) {
    String[] tokens = splitObjectIdentifier(objectIdentifier);
    if (tokens.length < 2) return null;
    EntityType type = new EntityType();
    try {
      type.setSystemType(Integer.parseInt(tokens[0]));
      type.setId(Integer.parseInt(tokens[1]));
    } catch (NumberFormatException e) {
      type = null;
    }
    return type;
  }
  
  /**
   * An optional third token sets the group id, so "12_345_2" gives model 12, object 345 and group
   * 2. Parsing is not wrapped here, so a non-numeric token raises NumberFormatException to the
   * caller.
   */
  public static DisplayObjectIdentifier getDisplayObjectIdentifier(String objectIdentifier) {
    String[] tokens = splitObjectIdentifier(objectIdentifier);
    if (tokens.length < 2) return null;
    ObjectIdentifier oid = new ObjectIdentifier();
    oid.setModelId(Integer.parseInt(tokens[0]));
    oid.setObjectId(Integer.parseInt(tokens[1]));
    DisplayObjectIdentifier doid = new DisplayObjectIdentifier(oid);
    if (tokens.length >= 3) {
      doid.setGroupId(Integer.parseInt(tokens[2]));
    }
    return doid;
  }
  
  /**
   * Inverse of getObjectIdentifier: model 12 and object 345 become "12_345". Only these two parts
   * are written, and a null input gives null.
   */
  public static String serializeObjectIdentifier(ObjectIdentifier objectId) {
    if (objectId == null) return null;
    StringBuffer serialized = new StringBuffer();
    serialized.append(objectId.getModelId()).append(DELIMITER).append(objectId.getObjectId());
    return serialized.toString();
  }
  
  /**
   * Each comma-separated item is parsed with getObjectIdentifier, so a malformed item leaves null
   * at its position rather than shortening the array.
   */
  public static ObjectIdentifier[] getObjectIdentifiers(String objectIdentifiers) {
    if (objectIdentifiers == null || objectIdentifiers.isEmpty()) return new ObjectIdentifier[] {};
    String[] objs = objectIdentifiers.split(",");
    ObjectIdentifier[] oids = new ObjectIdentifier[objs.length];
    for (int i = 0; i < objs.length; i++) {
      oids[i] = getObjectIdentifier(objs[i]);
    }
    return oids;
  }
  
  /**
   * Joins the serialized ids with commas and no trailing comma, so [12_345, 7_8] gives
   * "12_345,7_8". A null or empty array gives "".
   */
  public static String serializeObjectIdentifiers(ObjectIdentifier[] objectIds) {
    StringBuffer serialized = new StringBuffer();
    if (objectIds != null && objectIds.length > 0) {
      for (int i = 0; i < objectIds.length; i++) {
        serialized.append(serializeObjectIdentifier(objectIds[i]));
        if (i < objectIds.length - 1) {
          serialized.append(",");
        }
      }
    }
    return serialized.toString();
  }

  /**
   * First finds the version of dataDomain that applies in contextId, then returns the root model
   * of that version. Returns null when contextId is null or no version is found in that context.
   */
  public static ObjectIdentifier getContentModelId(SessionHandle session, ObjectIdentifier dataDomain, ObjectIdentifier contextId) 
      throws ServiceException, AuthenticationException, AuthorizationException, ServiceException {
    if (contextId != null) {
      ObjectIdentifier contentId = MmServices.getServices().getRepository().getVersionInContext(session, dataDomain, contextId);
      if (contentId != null) {
        return MmServices.getServices().getRepository().getRootModelId(session, contentId);
      }
    }
    return null;
  }
  
  /**
   * The repository is cast to RepositoryInternal because getObjectHash is reached through that
   * type. The object's hash and content id are then encoded by the two-argument getStableId.
   */
  public static String getStableId(SessionHandle session, ObjectIdentifier queryId) 
      throws AuthenticationException, AuthorizationException, ServiceException {
    if (queryId == null) return null;
    HashId hashId = ((RepositoryInternal) MmServices.getServices().getRepository()).getObjectHash(session, queryId);
    ObjectIdentifier contentId = MmServices.getServices().getRepository().getContentId(session, queryId);
    return getStableId(contentId, hashId);
  }
  
  /**
   * Does the same two lookups as getStableId but returns the pair without encoding it, in the form
   * that resolveContentIdentifier accepts.
   */
  public static ContentIdentifier getContentIdentifier(SessionHandle session, ObjectIdentifier queryId) 
      throws AuthenticationException, AuthorizationException, ServiceException {
    if (queryId == null) return null;
    HashId hashId = ((RepositoryInternal) MmServices.getServices().getRepository()).getObjectHash(session, queryId);
    ObjectIdentifier contentId = MmServices.getServices().getRepository().getContentId(session, queryId);
    return new ContentIdentifier(contentId, hashId);
  }
  
  public static String getStableId(ContentIdentifier contentId) 
      throws AuthenticationException, AuthorizationException, ServiceException {
    if (contentId == null) return null;
    return getStableId(contentId.getContentId(), contentId.getHashId());
  }
  
  /**
   * Layout: bytes 0 to 3 hold the content id's object id, byte 4 holds the hash type's ordinal,
   * and the remaining bytes hold the hash. The model id of contentId is not stored, which is why
   * resolveStableId rebuilds the id with model -1. Because the ordinal is stored, the declaration
   * order of HashType fixes what each stored byte means.
   */
  public static String getStableId(ObjectIdentifier contentId, HashId hashId) 
      throws AuthenticationException, AuthorizationException, ServiceException {
    if (contentId == null || hashId == null) return null;
    // ByteBuffer writes big-endian by default, so an object id of 258 becomes the bytes 00 00 01
    // 02.
    byte[] contentIdA = ByteBuffer.allocate(4).putInt(contentId.getObjectId()).array();
    int algorithm = hashId.getType().ordinal();
    byte[] hash = hashId.getHash();
    byte[] buffer = new byte[contentIdA.length + 1 + hash.length];
    for (int i = 0; i < contentIdA.length; i++) {
      buffer[i] = contentIdA[i];
    }
    // The ordinal goes right after the four id bytes, which is the offset resolveStableId reads.
    buffer[4] = (byte) algorithm;
    for (int i = 0; i < hash.length; i++) {
      buffer[i+5] = hash[i];
    }
    // URL-safe Base64 uses '-' and '_' and no padding, so the id can be placed in a URL path or
    // query without escaping.
    return Base64.encodeBase64URLSafeString(buffer);
  }
  
  /**
   * Copies length bytes starting at offset. Precondition: offset + length must not exceed the
   * buffer length, or the copy throws ArrayIndexOutOfBoundsException.
   */
  public static byte[] getBytes(byte[] buffer, int offset, int length) {
    byte[] subset = new byte[length];
    for (int i = 0; i < subset.length; i++) {
      subset[i] = buffer[i+offset];
    }
    return subset;
  }

  /**
   * Reverses getStableId. It decodes the Base64, reads the object id and the hash type, maps the
   * content to its model in dataDomain through getContentModelId, and then asks the repository for
   * the object with that hash in that model. Returns null for empty input, a too-short buffer, or
   * content with no model in the domain.
   */
  public static ObjectIdentifier resolveStableId(SessionHandle session, ObjectIdentifier dataDomain, 
      String stableId) throws ServiceException, AuthenticationException, AuthorizationException, ServiceException {
    if (stableId == null || stableId.isEmpty()) return null;
    byte[] buffer = Base64.decodeBase64(stableId);
    // Six bytes is the minimum: four id bytes, one type byte and at least one hash byte.
    if (buffer.length < 6) return null;
    int contentId = ByteBuffer.wrap(getBytes(buffer,0,4)).getInt();
    // Only the object id travels in the stable id, so the model id is filled with -1.
    ObjectIdentifier targetRoot = new ObjectIdentifier(-1,contentId);
    ObjectIdentifier contentModelId = getContentModelId(session, dataDomain, targetRoot);
    if (contentModelId == null) return null;
    byte algorithmByte = buffer[4];
    // The byte is used as an index into the HashType constants in declaration order, matching the
    // ordinal written by getStableId; for example, byte 1 selects the second constant.
    HashId.HashType algorithm = HashId.HashType.class.getEnumConstants()[algorithmByte];
    if (algorithm == null) return null;
    // Everything after byte 4 is the hash, so a 7-byte buffer carries a 2-byte hash.
    byte[] hash = getBytes(buffer,5,buffer.length-5);
    return ((RepositoryInternal) MmServices.getServices().getRepository()).getObjectByHash(session, contentModelId, new HashId(algorithm, hash));
  }
  
  /**
   * When no data domain is given, it falls back to the default or latest version of the model that
   * owns the content. Unlike resolveStableId, the hash lookup here takes the whole
   * ContentIdentifier directly.
   */
  public static ObjectIdentifier resolveContentIdentifier(SessionHandle session, ObjectIdentifier dataDomain, 
      ContentIdentifier contentId) throws ServiceException, AuthenticationException, AuthorizationException, ServiceException {
    if (contentId != null) {
      // if the data domain is not present, try to resolve the default (latest) version of the model that owns the given content
      if (dataDomain == null) {
        dataDomain = MmServices.getServices().getRepository().getDefaultOrLatestVersion(session, contentId.getContentId());
      }
      if (dataDomain != null) {
        return MmServices.getServices().getRepository().getObjectByHash(session, dataDomain, contentId);
      }
    }
    return null;
  }
  
  /**
   * Resolves the id first, then loads the business entity with a null attribute list. Returns null
   * when resolution fails.
   */
  public static Entity resolveContentIdentifierAsEntity(SessionHandle session, ObjectIdentifier dataDomain,
      ContentIdentifier contentId) throws ServiceException, AuthenticationException, AuthorizationException, ServiceException {
    ObjectIdentifier entityId = resolveContentIdentifier(session, dataDomain, contentId);
    if (entityId != null) {
      return MmServices.getServices().getRepository().getBusinessEntity(session, entityId, null);
    }
    return null;
  }

  /**
   * A single-entry path returns that entry's name. Longer paths drop the first entry and use each
   * remaining node's physical name, or its display name when the physical name is null or empty.
   * For example, [root, db, schema, table] gives three names. Precondition: the path is non-empty.
   */
  public static String[] getDataPackagingPath(SessionHandle session, ObjectIdentifier entityId) 
      throws AuthenticationException, AuthorizationException, ServiceException {
    Entity[] path = MmServices.getServices().getRepository().getDataPackagingEntityPath(session, entityId);
    if (path.length == 1) {
      return new String[] {path[0].getName()};
    } else {
      String[] entityPath = new String[path.length-1];
      for (int i = 1; i < path.length; i++) {
        Entity node = path[i];
        String physicalName = node.getStringValue(AttributeSystemType.PHYSICAL_NAME);
        entityPath[i-1] = (physicalName == null || physicalName.isEmpty()) ? node.getName() : physicalName;
      }
      return entityPath;
    }
  }
  
  /**
   * Same as the four-argument form with no mapping name.
   */
  public static QueryId getQueryId(SessionHandle session, ObjectIdentifier entityId, String epqlQuery) 
      throws ServiceException, AuthenticationException, AuthorizationException {
    return getQueryId(session, entityId, epqlQuery, null);
  }
  
  /**
   * Without an entity, the QueryId carries only the query text. With an entity, it also carries
   * the entity's hash, its content id and its data-packaging path.
   */
  public static QueryId getQueryId(SessionHandle session, ObjectIdentifier entityId, String epqlQuery, String mappingName) 
      throws ServiceException, AuthenticationException, AuthorizationException {
    RepositoryInternal repo = (RepositoryInternal) MmServices.getServices().getRepository();
    if (entityId == null) {
      return new QueryId(null, null, epqlQuery);
    } else {
      HashId hashId = repo.getObjectHash(session, entityId);
      ObjectIdentifier contentId = repo.getContentId(session, entityId);
      String[] dataPackagingPath = getDataPackagingPath(session, entityId);
      // With a mapping name and a path of more than two elements, the second element is replaced
      // by the mapping name's first part. A quoted name is cut at its closing quote, so
      // "\"Sales.v1\".x" gives Sales.v1. An unquoted name is cut at its first dot, so
      // "Sales.orders" gives Sales; an unquoted name must therefore contain a dot.
      if (mappingName != null && dataPackagingPath.length > 2) {
        dataPackagingPath[1] = mappingName.startsWith("\"") ? mappingName.substring(1,mappingName.indexOf('\"',1)) : mappingName.substring(0, mappingName.indexOf("."));
      }
      // The path elements are joined with the Unicode line separator character U+2028.
      return new QueryId(hashId, contentId, epqlQuery, StringUtil.join(dataPackagingPath, "\u2028"));
    }
  }
  
  /**
   * Resolves the query's content id to its model in dataDomain, then looks the object up by the
   * query's hash inside that model. Returns null if either step finds nothing.
   */
  public static ObjectIdentifier resolveQueryId(SessionHandle session, ObjectIdentifier dataDomain, QueryId queryId) 
      throws ServiceException, AuthenticationException, AuthorizationException, ServiceException {
    if (queryId != null) {
      ObjectIdentifier contentModelId = getContentModelId(session, dataDomain, queryId.getConId());
      if (contentModelId != null) {
        return ((RepositoryInternal) MmServices.getServices().getRepository()).getObjectByHash(session, contentModelId, queryId.getId());
      }
    }
    return null;
  }
  
  public static Entity resolveQueryIdAsEntity(SessionHandle session, ObjectIdentifier dataDomain,
      QueryId queryId) throws ServiceException, AuthenticationException, AuthorizationException, ServiceException {
    ObjectIdentifier entityId = resolveQueryId(session, dataDomain, queryId);
    if (entityId != null) {
      return MmServices.getServices().getRepository().getBusinessEntity(session, entityId, null);
    }
    return null;
  }

  /**
   * Builds the technical path with the object itself, the content root and untyped nodes all left
   * out.
   */
  public static String getRepositoryObjectPath(SessionHandle session, ObjectIdentifier objectIdentifier) throws ServiceException, AuthenticationException, AuthorizationException {
    return getPath(objectIdentifier, MmServices.getServices().getRepository().getTechnicalEntityPath(session, objectIdentifier), false, true, true);
  }
  
  /**
   * The filters are applied in order: skip the ROOT node if excludeContentRoot is set, skip nodes
   * with system type -1 if excludeUntyped is set, then skip the node equal to excludeFromPath
   * unless listFullPath is set. For example, [ROOT, db, table] with table excluded and flags
   * (false, true, true) gives "db". A null path gives "".
   */
  public static String getPath(ObjectIdentifier excludeFromPath, Entity[] path, boolean listFullPath, boolean excludeContentRoot, boolean excludeUntyped) {
    if (path != null) {
      List path_names = new ArrayList<String>();
      for (Entity node : path) {
        if (excludeContentRoot && node.getId().equals(Repository.ROOT)) continue;
        if (excludeUntyped && node.getEntityType().getSystemType() == -1) continue;
        if (listFullPath || !node.getId().equals(excludeFromPath))  {
          path_names.add(node.getName());
        }
      }
      return join(path_names, "/");
    } else {
      return "";
    }
  }
  
  /**
   * Uses the same filters as getPath but emits serialized ids, such as "12_3/12_4", instead of
   * names.
   */
  public static String getIdPath(ObjectIdentifier excludeFromPath, Entity[] path, boolean listFullPath, boolean excludeContentRoot, boolean excludeUntyped) {
    if (path != null) {
      List paths_idents = new ArrayList<String>();
      for (Entity node : path) {
        if (excludeContentRoot && node.getId().equals(Repository.ROOT)) continue;
        if (excludeUntyped && node.getEntityType().getSystemType() == -1) continue;
        if (listFullPath || !node.getId().equals(excludeFromPath))  {
          paths_idents.add(serializeObjectIdentifier(node.getId()));
        }
      }
      return join(paths_idents, "/");
    } else {
      return "";
    }
  }
  
  /**
   * Puts the separator only between elements, so ["a","b"] gives "a/b". A null array gives "".
   */
  public static String join(String[] arr, String separator) {
    StringBuilder result = new StringBuilder();
    if (arr != null) {
      for (int i = 0; i < arr.length; i++) {
        result.append(arr[i]);
        if (i < arr.length-1) {
          result.append(separator);
        }
      }
    }
    return result.toString();
  }
  
  /**
   * List form of join, with the same separator rule and the same empty result for null.
   */
  public static String join(List<String> list, String separator) {
    StringBuilder result = new StringBuilder();
    if (list != null) {
      for (int i = 0; i < list.size(); i++) {
        result.append(list.get(i));
        if (i < list.size()-1) {
          result.append(separator);
        }
      }
    }
    return result.toString();
  }
  
  /**
   * Blank names are dropped, while kept names stay untrimmed. The TreeSet removes duplicates and
   * sorts, so additions happen in alphabetical order. A null array removes every existing label.
   */
  public static void updateEntityLabels(SessionHandle session, ObjectIdentifier entityId, String[] labels) 
      throws ServiceException, AuthenticationException, AuthorizationException {
    Repository repo = MmServices.getServices().getRepository();
    Set<String> labelSet = new TreeSet<String>();
    if (labels != null) {
      for (String labelName : labels) {
        if (!labelName.trim().equals("")) {
          labelSet.add(labelName);
        }
      }
    }
    // Read once before any additions, so the removal loop only considers labels that existed at
    // the start.
    final Collection<Label> oldLabels = repo.getLabels(session, entityId);
    for (String labelName : labelSet) {
      if (!existsLabel(oldLabels, labelName)) {
        repo.addLabel(session, labelName, entityId);
      }
    }
    for (Label label : oldLabels) {
      if (!labelSet.contains(label.getName())) {
        repo.removeLabel(session, label.getName(), entityId);
      }
    }
  }

  /**
   * Exact, case-sensitive name match by linear scan.
   */
  private static boolean existsLabel(Collection<Label> oldLabels, String labelName) {
    for (Label oldLabel : oldLabels) {
      if (oldLabel.getName().equals(labelName)) return true;
    }
    return false;
  }
  
  /**
   * Uses the same add-then-remove sync as updateEntityLabels, but blank names are not filtered
   * out. The existing types are the keys of the repository's semantic-type-to-status map.
   */
  public static void updateEntitySemanticTypes(SessionHandle session,
      ObjectIdentifier entityId, String[] semanticTypes) throws ServiceException, AuthenticationException, AuthorizationException, LicenseException {
    Repository repo = MmServices.getServices().getRepository();
    Set<String> semanticTypeSet = new TreeSet<String>();
    if (semanticTypes != null) {
      for (String semanticTypeName : semanticTypes) {
        semanticTypeSet.add(semanticTypeName);
      }
    }
    final Collection<SemanticType> oldSemanticTypes = repo.getSemanticTypes(session, entityId).keySet();
    for (String semanticTypeName : semanticTypeSet) {
      if (!existsSemanticType(oldSemanticTypes, semanticTypeName)) {
        repo.addSemanticType(session, semanticTypeName, entityId);
      }
    }
    for (SemanticType oldSemanticType : oldSemanticTypes) {
      if (!semanticTypeSet.contains(oldSemanticType.getName())) {
        repo.removeSemanticType(session, oldSemanticType.getName(), entityId);
      }
    }
  }
  
  /**
   * Exact name match by linear scan.
   */
  private static boolean existsSemanticType(Collection<SemanticType> oldSemanticTypes, String semanticTypeName) {
    for (SemanticType oldSemanticType : oldSemanticTypes) {
      if (oldSemanticType.getName().equals(semanticTypeName)) return true;
    }
    return false;
  }  
 
  /**
   * Gives the share of semantic scans that matched the type, as a truncated integer percent; for
   * example, 37 of 50 scans gives 3700 / 50 = 74. The 100L keeps the product in long arithmetic.
   * Returns -1 when there is no profile or the type is not in its frequency list.
   */
  public static int getSemanticTypePercentage(ProfiledColumn profiledColumn, String semanticTypeName) {
    if (profiledColumn != null) {
      for (FrequencyListItem item : profiledColumn.getSemanticTypeFrequency()) {
        if (semanticTypeName.equals(item.getKey())) {
          return (int) ((100L * item.getValue()) / profiledColumn.getCountSemanticScans());
        }
      }
    } 
    return -1;
  }
  
  /**
   * Reads the DATA_PROFILING attribute and parses it as a column profile. A missing attribute or a
   * parse failure leaves the profile null, so every percentage then comes out as -1.
   */
  public static List<AssignedSemanticType> getEntitySemanticTypes(
      SessionHandle session, ObjectIdentifier entityId) throws AuthenticationException, AuthorizationException, ServiceException {
    
    Repository repo = MmServices.getServices().getRepository();
    
    Entity entity = repo.getBusinessEntity(session, entityId, new AttributeType[] {AttributeSystemType.DATA_PROFILING});
    String dataProfileXml = entity != null ? entity.getStringValue(AttributeSystemType.DATA_PROFILING) : null;
    ProfiledColumn pc = null;
    try {
      if (dataProfileXml != null && dataProfileXml.length()>0) {
        pc = ProfiledColumn.deserialize(dataProfileXml);
      }
    } catch (ParserConfigurationException | SAXException | IOException e) {
    }
    
    List<AssignedSemanticType> semanticTypeDtoSet = new ArrayList<AssignedSemanticType>();
    // Each assigned semantic type becomes one DTO holding its name, tag status, personal flag and
    // profile percentage.
    for (Map.Entry<SemanticType,TagStatus> semanticTypeEntry : repo.getSemanticTypes(session, entityId).entrySet()) {
      AssignedSemanticType dto = new AssignedSemanticType(semanticTypeEntry.getKey().getName(), semanticTypeEntry.getValue(), semanticTypeEntry.getKey().isPersonal());
      dto.setPercentage(getSemanticTypePercentage(pc, semanticTypeEntry.getKey().getName()));
      semanticTypeDtoSet.add(dto);
    }
    return semanticTypeDtoSet;
  }
  
  /**
   * Copies each collection holding the entity into an id and name pair.
   */
  public static List<AssignedCollection> getEntityCollections(
      SessionHandle session, ObjectIdentifier entityId) throws AuthenticationException, AuthorizationException, ServiceException {   
    List<AssignedCollection> userListDtoSet = new ArrayList<AssignedCollection>();
    for (UserCollection userList : MmServices.getServices().getRepository().getCollections(session, entityId)) {
      userListDtoSet.add(new AssignedCollection(userList.getId(), userList.getName()));
    }
    return userListDtoSet;
  }
  
  /**
   * Wraps each steward grantee returned by the authorization service.
   */
  public static List<Steward> getEntityStewards(
      SessionHandle session, ObjectIdentifier entityId) throws AuthenticationException, AuthorizationException, ServiceException {   
    List<Steward> stewards = new ArrayList<Steward>();
    for (Grantee grantee : MmServices.getServices().getAuthorization().getStewards(session, entityId)) {
      stewards.add(new Steward(grantee));
    }
    return stewards;
  }
  
  /**
   * An id above zero refers to an existing collection, which the entity joins only if it is not
   * already a member. An id of zero or less means a new collection is created with that name and
   * the entity is added to it. The entity then leaves every old collection whose id was not
   * requested.
   */
  public static void updateEntityCollections(SessionHandle session, ObjectIdentifier entityId, List<AssignedCollection> assignedCollections)  throws ServiceException, AuthenticationException, AuthorizationException, LicenseException {    
    Repository repo = MmServices.getServices().getRepository();
    // Taken before any changes, so newly created collections are not in this list and are never
    // removed by the loop below.
    final Collection<AssignedCollection> oldCollections = getEntityCollections(session, entityId);
    for (AssignedCollection collection : assignedCollections) {
      if (collection.getId() > 0) {
        if (!existsUserList(oldCollections, collection.getId())) {
          repo.addToCollection(session, collection.getId(), entityId);
        }
      } else {
        UserCollection newCollection = repo.addCollection(session, collection.getName(), null);
        repo.addToCollection(session, newCollection.getId(), entityId);
      }
    }
    for (AssignedCollection oldCollection : oldCollections) {
      if (!existsUserList(assignedCollections, oldCollection.getId())) {
        repo.removeFromCollection(session, oldCollection.getId(), entityId);
      }
    }    
  }
  
  /**
   * Matches by numeric id only; names are not compared.
   */
  private static boolean existsUserList(Collection<AssignedCollection> oldCollections, int id) {
    for (AssignedCollection oldCollection : oldCollections) {
      if (oldCollection.getId() == id) return true;
    }
    return false;
  }
  
  /**
   * Collects the target entity of each relationship, in the given order.
   */
  public static List<Entity> getEntities(Relationship[] rs) {
    List<Entity> entities = new ArrayList<Entity>();
    for (Relationship relationship : rs) {
      entities.add(relationship.getEntity());
    }
    return entities;
  }
  
  /**
   * The ids keep the array order, so objectIds[i] belongs to entities[i].
   */
  public static ObjectIdentifier[] getEntityIds(Entity[] entities) {
    ObjectIdentifier[] objectIds = new ObjectIdentifier[entities.length];
    for (int i = 0; i < entities.length; i++) {
      objectIds[i] = entities[i].getId();
    }
    return objectIds;
  }
  
  /**
   * Takes the id of each relationship's target entity, in order.
   */
  public static ObjectIdentifier[] getEntityIds(Relationship[] relationships) {
    ObjectIdentifier[] objectIds = new ObjectIdentifier[relationships.length];
    for (int i = 0; i < relationships.length; i++) {
      objectIds[i] = relationships[i].getEntity().getId();
    }
    return objectIds;
  }
  
  /**
   * Fills the array in the collection's iteration order.
   */
  public static ObjectIdentifier[] getEntityIds(Collection<Entity> entities) {
    ObjectIdentifier[] objectIds = new ObjectIdentifier[entities.size()];
    int i = 0;
    for (Entity entity : entities) {
      objectIds[i] = entity.getId();
      i++;
    }
    return objectIds;
  }
  
  /**
   * Linear scan that compares with ObjectIdentifier.equals.
   */
  public static boolean containsObjectIdentifier(ObjectIdentifier[] objectIdentifiers, ObjectIdentifier objectIdentifier) {
    for (ObjectIdentifier oid : objectIdentifiers) {
      if (oid.equals(objectIdentifier)) return true;
    }
    return false;
  }
  
  /**
   * Deserializes the column profile and copies its creation time, total count, semantic scan count
   * and suggested data type. Each frequency list and the histogram are set only when present and
   * non-empty; the statistics list is always set. Returns null for null or empty XML.
   */
  public static ColumnDataProfile getColumnDataProfile(SessionHandle session, String dataProfileXml) throws ParserConfigurationException, SAXException, IOException {
    if (dataProfileXml == null || dataProfileXml.isEmpty()) return null;
    
    ProfiledColumn pc = ProfiledColumn.deserialize(dataProfileXml);
    
    ColumnDataProfile dataProfile = new ColumnDataProfile();
    dataProfile.setDate(pc.getCreationTime().getTime());
    dataProfile.setTotalCount(pc.getCountAll());
    dataProfile.setSemanticTypeSampleCount(pc.getCountSemanticScans());
    dataProfile.setDataType(pc.getSuggestedDataType());
    
    // Orders values so that higher counts come first.
    Comparator<DataProfileValue> comparator = new Comparator<DataProfileValue>() {
      @Override
      public int compare(DataProfileValue o1, DataProfileValue o2) {
        return o1.getCount() > o2.getCount() ? -1 : 1;
      }
    };
    
    if (pc.getValueFrequency() != null && pc.getValueFrequency().size() > 0) {
      List<DataProfileValue> distinctValues = new ArrayList<DataProfileValue>();
      for (FrequencyListItem<String> item : pc.getValueFrequency()) {
        distinctValues.add(new DataProfileValue(item.getKey(), item.getValue()));
      }
      Collections.sort(distinctValues, comparator);
      dataProfile.setDistinctValues(distinctValues);
    }
    
    if (pc.getPatternFrequency() != null && pc.getPatternFrequency().size() > 0) {
      List<DataProfileValue> patterns = new ArrayList<DataProfileValue>();
      for (FrequencyListItem<String> item : pc.getPatternFrequency()) {
        patterns.add(new DataProfileValue(item.getKey(), item.getValue()));
      }
      Collections.sort(patterns, comparator);
      dataProfile.setPatterns(patterns);
    }
    
    if (pc.getSemanticTypeFrequency() != null && !pc.getSemanticTypeFrequency().isEmpty()) {
      List<DataProfileValue> semanticTypes = new ArrayList<DataProfileValue>();
      for (FrequencyListItem<String> item : pc.getSemanticTypeFrequency()) {
        semanticTypes.add(new DataProfileValue(item.getKey(), item.getValue()));
      }
      Collections.sort(semanticTypes, comparator);
      dataProfile.setSemanticTypes(semanticTypes);
    }

    if (pc.getDataTypeFrequency() != null && !pc.getDataTypeFrequency().isEmpty()) {
      List<DataProfileValue> dataTypes = new ArrayList<DataProfileValue>();
      for (FrequencyListItem<ProfiledColumnDataType> item : pc.getDataTypeFrequency()) {
        // Data-type keys are enum constants, so their name() is used as the displayed value.
        dataTypes.add(new DataProfileValue(item.getKey().name(), item.getValue()));
      }
      Collections.sort(dataTypes, comparator);
      dataProfile.setDataTypes(dataTypes);
    }
    
    // Histogram ranges keep the profile's order and are not sorted; each range carries its lower
    // bound, upper bound and count.
    if (pc.getHistogram() != null && pc.getHistogram().size() > 0) {
      List<HistogramRange> histogram = new ArrayList<HistogramRange>();
      for (HistogramItem item : pc.getHistogram()) {
        histogram.add(new HistogramRange(item.getLower(), item.getUpper(), item.getValue()));
      }
      dataProfile.setHistogramRanges(histogram);
    }
    
    // Each key indicator pair becomes a statistic named by obj1 with value obj2; the list is set
    // even when empty.
    List<DataProfileStatistic> stats = new ArrayList<DataProfileStatistic>();
    for (Pair<String,Object> statistic : pc.getKeyProfilingIndicators()) {
      stats.add(new DataProfileStatistic(statistic.obj1, statistic.obj2));
    }
    dataProfile.setStatistics(stats);    
    
    return dataProfile;
  }
  
  /**
   * A table profile yields only its creation time, its total count, and one "Row count" statistic
   * holding that count as text. Returns null for null or empty XML.
   */
  public static TableDataProfile getTableDataProfile(SessionHandle session, String dataProfileXml) throws ParserConfigurationException, SAXException, IOException {
    if (dataProfileXml == null || dataProfileXml.isEmpty()) return null;
    
    ProfiledTable pt = ProfiledTable.deserialize(dataProfileXml);
    
    TableDataProfile data = new TableDataProfile();
    data.setDate(pt.getCreationTime().getTime());
    data.setTotalCount(pt.getCountAll());    
    List<DataProfileStatistic> stats = new ArrayList<DataProfileStatistic>();
    stats.add(new DataProfileStatistic("Row count", String.valueOf(pt.getCountAll())));
    data.setStatistics(stats);
    
    return data;
  }

}
