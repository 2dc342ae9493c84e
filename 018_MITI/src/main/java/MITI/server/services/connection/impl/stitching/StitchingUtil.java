/*
 * Stitching links a client model's store connection to a supplier model, producing a Stitching of
 * links between their objects. matchModels and getDefaultBestMatches each first resolve the client
 * connection through findStoreConnection and then derive StitchingOptions, choosing a matching
 * rule when the caller passes 0. They then build stitchable objects for both sides. The
 * supplier-side objects come from getSupplierStitchableObject and may be reused through a
 * StitcherCache keyed by model and rule. stitch dispatches on the matching rule to one stitcher
 * family. stitchSemantic builds links directly from stored semantic links, and
 * getDisplayEntityPath renders an entity's technical path as text.
 */
package MITI.server.services.connection.impl.stitching;

import MITI.MIRException;
import MITI.lineage.links.Links;
import MITI.lineage.links.ModelLineageBuilder;
import MITI.messages.MIRConnectionImpl.CNNCT;
import MITI.messages.MIRStitchingUtil.STCHU;
import MITI.sdk.MIRCaseType;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.mix.ids.ModelObjectCache;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;
import MITI.server.services.connection.DefaultMatchType;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.connection.internal.SemanticLink;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.stitching.Stitching;
import MITI.stitching.StitchingContext;
import MITI.stitching.StitchingLink;
import MITI.stitching.StitchingObject;
import MITI.stitching.StitchingRuleType;
import MITI.stitching.base.StitchingException;
import MITI.stitching.base.StitchingOptions;
import MITI.stitching.db.ObjIdStitchingObject;
import MITI.stitching.db.generic.BestMatchStitcher;
import MITI.stitching.db.generic.GenericDbStitchableObject;
import MITI.stitching.db.generic.GenericDbStitcher;
import MITI.stitching.db.generic.GenericMemoryStitchableObject;
import MITI.stitching.db.generic.SemanticDbStitcher;
import MITI.stitching.db.hashId.HashIdDbStitcher;
import MITI.stitching.db.hashId.HashIdStitchableObject;
import MITI.stitching.db.microstrategy.MicrostrategyDbStitchableObject;
import MITI.stitching.db.microstrategy.MicrostrategyDbStitcher;
import MITI.stitching.db.nativeId.DocumenterDbStitcher;
import MITI.stitching.db.nativeId.NativeIdDbStitcher;
import MITI.stitching.db.nativeId.NativeIdStitchableObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Static helpers only; the one shared value is the constant attribute list used when reading
 * connection entities.
 */
public class StitchingUtil {
  
  /**
   * Matching rules 11 and 12 ignore the context's connection name and pass null, so
   * findStoreConnection falls back to the technical entity of srcModel itself. Every other rule
   * searches srcModel for a connection whose physical name equals the context's name. The supplier
   * name passed to stitch is system attribute 1 of dstModel, or an empty string when that
   * attribute is absent.
   */
  public static Stitching matchModels(Services services, SessionHandle handle, ModelInfo srcModel, StitchingContext context, ModelInfo dstModel, final short matchingRule,
      final StitchingRule stitchingRule, final StitcherCache cache) throws AuthenticationException, AuthorizationException, ServiceException, MIRException {
    Connection srcConnection = findStoreConnection(services, handle, srcModel, matchingRule != 11 && matchingRule != 12
        ? context.getConnectionName() : null);
    
    // A null connection means no connection in srcModel carried the requested name; the message
    // reports both the name and the model's display label.
    if (srcConnection == null) {
      throw new StitchingException(STCHU.ERR_STITCHING_CONNECTION_RULE_MISTMATCH.getMessage(context.getConnectionName(), Util.getContentName(services, handle, srcModel)));
    }
    
    String srcModelName = getSystemAttribute(services, handle, dstModel, 1);
    
    StitchingOptions options = getStitchingOptions(services, handle, srcModel, srcConnection, dstModel, matchingRule, stitchingRule);
    return stitch(services, handle, context, srcConnection, srcConnection.getName(), dstModel, srcModelName, options, cache);
  }
  
  /**
   * Lists candidate supplier objects for the client connection rather than stitching. A matching
   * rule of 0 and a fresh StitchingRule let getStitchingOptions derive the rule. A null cache
   * means the supplier object is always newly built. For a multi-model supplier each candidate is
   * reported as its slash-separated technical path without the id suffix; otherwise only its name
   * is reported.
   */
  public static Collection<String> getDefaultBestMatches(Services services, SessionHandle handle, ModelInfo srcModel, StitchingContext context, ModelInfo dstModel,
      DefaultMatchType matchType) throws AuthenticationException, AuthorizationException, ServiceException {
    Connection srcConnection = findStoreConnection(services, handle, srcModel, context.getConnectionName());
    if (srcConnection == null) {
      throw new ServiceException(STCHU.ERR_STITCHING_CONNECTION_RULE_MISTMATCH.getMessage(context.getConnectionName(), Util.getContentName(services, handle, srcModel)));
    }
    
    String srcModelName = getSystemAttribute(services, handle, dstModel, 1);
    
    StitchingOptions options = getStitchingOptions(services, handle, srcModel, srcConnection, dstModel, (short) 0, new StitchingRule());
    
    GenericDbStitchableObject srcObj = new GenericDbStitchableObject(srcConnection, srcConnection.getName(), 4);
    // The cast assumes the rule derived above yields a generic supplier object, which
    // getSupplierStitchableObject builds for every rule other than 6, 7, 11 and 15.
    GenericDbStitchableObject dstObj = (GenericDbStitchableObject) getSupplierStitchableObject(services, handle, dstModel, srcModelName, options, null);
    
    BestMatchStitcher stitcher = new BestMatchStitcher(services, handle, options, matchType);
    ArrayList<String> bestMatches = new ArrayList<>();
    for (GenericDbStitchableObject item : stitcher.getBestMatches(context, srcObj, dstObj, dstModel._isMultiModel())) {
      if (!dstModel._isMultiModel()) {
        bestMatches.add(item.getName());
      } else {
        String path = getDisplayEntityPath(services.getRepository(), handle, item.getObjectId(), false);
        bestMatches.add(path);
      }
    }
    
    return bestMatches;
  }
  
  /**
   * A nonzero matchingRuleIn is kept as is. For 0 the rule is derived from the source model type
   * first, then from the connection's store type. For example, store type 2 with a dstModel of
   * type 204 gives rule 2 without any repository query. Any other store type first checks whether
   * the connection owns entities of type 7 with system type 1; if it does, the rule is 6
   * regardless of store type.
   */
  private static StitchingOptions getStitchingOptions(Services services, SessionHandle handle, ModelInfo srcModel, Connection srcConnection, ModelInfo dstModel,
      final short matchingRuleIn, final StitchingRule stitchingRule) throws AuthenticationException, AuthorizationException, ServiceException {
    short matchingRule = matchingRuleIn;
    byte storeType = srcConnection.getStoreType();
    if (matchingRuleIn == 0) {
      if (srcModel.getType() == 406 || srcModel.getType() == 301) {
        matchingRule = 14;
      } else if (srcModel.getType() == 409 || srcModel.getType() == 109) {
        matchingRule = 15;

      } else {
        if (storeType == 4) {
          matchingRule = 7;
        } else if (storeType == 2 && (dstModel.getType() == 204 || dstModel.getType() == 105)) {
          matchingRule = 2;
        } else {
          int[] types = { 7 };
          int[] sysTypes = { 1 };
          Entity[] entities = services.getRepository().listDataPackagingEntities(handle, srcConnection, types, sysTypes, null);
          if (entities.length > 0) {
            matchingRule = 6;
          } else if (storeType == 0) {
            matchingRule = 1;
          } else if (storeType == 2) {
            matchingRule = 2;
          } else if (storeType == 1) {
            matchingRule = 3;
          } else if (storeType == 3) {
            matchingRule = 6;
          } else {
            // Reached only when rule 0 was requested, the model types did not decide, no such
            // entities exist and the store type is outside 0 to 3.
            throw new ServiceException(STCHU.ERR_UNSUPPORTED_STITCHING.getMessage());
          }
        }
      }
    }
    
    // Case matching comes from system attribute 15 of the supplier model; an absent attribute is
    // parsed as an empty string.
    Attribute caseAttr = services.getRepository().getSystemAttribute(handle, dstModel, 15);
    StitchingOptions.MatchCase matchCase = StitchingOptions.MatchCase.getByType(MIRCaseType.parseString(caseAttr != null ? caseAttr.getValue() : ""));
    
    return new StitchingOptions(stitchingRule, matchingRule, matchCase);
  }
  
  /**
   * Rules are tested in a fixed order: 12, 7, 6, 15 and 11 each return through their own stitcher
   * and object classes, and all other rules fall through to the generic stitcher. Each supplier
   * cast relies on getSupplierStitchableObject building the class that matches the same rule. The
   * cache key includes the rule, so a cached object has the same class.
   */
  private static Stitching stitch(Services services, SessionHandle handle, StitchingContext context, ObjectIdentifier objectId, String objectName, ModelInfo supplierModel,
      String supplierModelName, StitchingOptions options, StitcherCache cache)
      throws AuthenticationException, AuthorizationException, ServiceException, MIRException {
    final String connectionName = context.getConnectionName();
    
    String clientObjectString = objectName + " " + objectId.toString();
    String supplierObjectString = supplierModelName + " " + supplierModel.toString();
    CNNCT.DBG_STITCHING_START.log(clientObjectString, supplierObjectString, StitchingRuleType.getName(options.getMatchingRule()));
    // Rule 12 is accepted only for the connection named "Physical Semantic Connection"; any other
    // name raises an unsupported-stitching error.
    if (options.getMatchingRule() == 12) {
      if (!"Physical Semantic Connection".equals(connectionName) && !"Physical Semantic Connection".equals(connectionName)) {
        throw new StitchingException(STCHU.ERR_UNSUPPORTED_STITCHING.getMessage());
      }
      GenericDbStitchableObject srcStitchableObject =
          new GenericDbStitchableObject(objectId, objectName, 4);
      GenericDbStitchableObject dstStitchableObject =
          (GenericDbStitchableObject) getSupplierStitchableObject(services, handle, supplierModel, supplierModelName, options, cache);
      SemanticDbStitcher stitcher = new SemanticDbStitcher(services, handle, options);
      return stitcher.stitch(context, srcStitchableObject, dstStitchableObject);
    }
    
    if (options.getMatchingRule() == 7) {
      MicrostrategyDbStitcher stitcher = new MicrostrategyDbStitcher(services, handle, options);
      MicrostrategyDbStitchableObject srcStitchableObject =
          new MicrostrategyDbStitchableObject(objectId, objectName, 4, "");
      MicrostrategyDbStitchableObject dstStitchableObject =
          (MicrostrategyDbStitchableObject) getSupplierStitchableObject(services, handle, supplierModel, supplierModelName, options, cache);
      return stitcher.stitch(context, srcStitchableObject, dstStitchableObject);
    }
    
    if (options.getMatchingRule() == 6) {
      NativeIdDbStitcher stitcher = new NativeIdDbStitcher(services, handle, options);
      NativeIdStitchableObject srcStitchableObject =
          new NativeIdStitchableObject(objectId, objectName, 4, "");
      NativeIdStitchableObject dstStitchableObject =
          (NativeIdStitchableObject) getSupplierStitchableObject(services, handle, supplierModel, supplierModelName, options, cache);
      return stitcher.stitch(context, srcStitchableObject, dstStitchableObject);
    }
    
    if (options.getMatchingRule() == 15) {
      HashIdDbStitcher stitcher = new HashIdDbStitcher(services, handle, options);
      HashIdStitchableObject srcStitchableObject = new HashIdStitchableObject(objectId, objectName, 4, null);
      HashIdStitchableObject dstStitchableObject = (HashIdStitchableObject) getSupplierStitchableObject(services, handle, supplierModel, supplierModelName, options, cache);
      return stitcher.stitch(context, srcStitchableObject, dstStitchableObject);
    }
    
    if (options.getMatchingRule() == 11) {
      DocumenterDbStitcher stitcher = new DocumenterDbStitcher(services, handle, options);
      NativeIdStitchableObject srcStitchableObject =
          new NativeIdStitchableObject(objectId, objectName, 4, "");
      NativeIdStitchableObject dstStitchableObject =
          (NativeIdStitchableObject) getSupplierStitchableObject(services, handle, supplierModel, supplierModelName, options, cache);
      return stitcher.stitch(context, srcStitchableObject, dstStitchableObject);
    }
    
    GenericDbStitchableObject srcStitchableObject = null;
    
    // For client models of type 401 or 402, the stored model version is restored into memory. Its
    // store connection is then matched by name, and lineage links are built over an in-memory
    // object cache. This gives the generic stitcher an in-memory source instead of a
    // repository-backed one.
    ModelInfo clientModelInfo = services.getRepository().getModelInfo(handle, objectId);
    if (clientModelInfo != null && (clientModelInfo.getType() == 401 || clientModelInfo.getType() == 402)) {
      ObjectIdentifier modelId = services.getRepository().getVersionId(handle, objectId);
      MIRModel restoredModel = ((RepositoryInternal) services.getRepository()).restoreModel(handle, modelId);
      if (restoredModel != null) {
        MIRStoreConnection storeConnection = MITI.stitching.memory.StitchingUtil.findStoreConnection(restoredModel, connectionName);
        if (storeConnection != null) {
          ModelObjectCache memoryModelCache = new ModelObjectCache(restoredModel.getModelId());
          memoryModelCache.add(restoredModel);
          Links memoryLinks = ModelLineageBuilder.buildLinks(restoredModel, memoryModelCache);
          srcStitchableObject = new GenericMemoryStitchableObject(storeConnection, memoryModelCache, memoryLinks);
        }
      }
    }
    
    // The repository-backed source is the fallback whenever the model type differs, restoration
    // returns null or no store connection of that name exists in the restored model.
    if (srcStitchableObject == null) {
      srcStitchableObject = new GenericDbStitchableObject(objectId, objectName, 4);
    }
    GenericDbStitchableObject dstStitchableObject = (GenericDbStitchableObject) getSupplierStitchableObject(services, handle, supplierModel, supplierModelName, options, cache);
    
    // For a multi-model supplier with a configured default schema, the supplier side is narrowed
    // from the whole model to one entity. The path starts with the supplier model name and is
    // followed by the default schema's elements.
    if (supplierModel._isMultiModel() && options.getStitchingRule().getDefaultSchema() != null) {
      List<Entity> entities = new ArrayList<>();
      Entity schemaEntity = new Entity();
      schemaEntity.setName(supplierModelName);
      schemaEntity.setEntityType(new EntityType(0, 9));
      entities.add(schemaEntity);
      
      // Get configureable default schema from options
      final String tokens = options.getStitchingRule().getDefaultSchema();
      if (!tokens.isEmpty()) {
        // The first supplierModelName.length() + 1 characters are dropped, and Math.min keeps the
        // index in range. For example, with name "db" and tokens "db/sch/tbl", the cut starts at
        // index 3, leaving "sch/tbl", which splits into "sch" and "tbl". If tokens is shorter, the
        // remainder is empty and split yields a single empty element.
        String path = tokens.substring(Math.min(supplierModelName.length() + 1, tokens.length()));
        String[] pathElements = path.split("/");
        
        for (String element : pathElements) {
          Entity entity = new Entity();
          entity.setName(element);
          entity.setEntityType(new EntityType(0, 10));
          entities.add(entity);
        }
      }
      
      // Under rule 1 the last path element, which is the model entity itself when tokens was
      // empty, is looked up with system type 6 instead of the type it was given.
      if (options.getMatchingRule() == 1) {
        entities.get(entities.size() - 1).getEntityType().setSystemType(6);
      }
      
      /* If tokens, look for specific object, otherwise fallback and leverage entire model */
      final Entity entity = services.getRepository().getDataPackagingEntityByPath(handle, supplierModel, entities.toArray(new Entity[entities.size()]));
      // When no entity matches the path, the whole-model supplier object built above is kept.
      if (entity != null) {
        dstStitchableObject = new GenericDbStitchableObject(entity.getId(), entity.getName(), entity.getEntityType().getSystemType());
      }
    }
    
    GenericDbStitcher stitcher = new GenericDbStitcher(services, handle, options);
    return stitcher.stitch(context, srcStitchableObject, dstStitchableObject);
  }
  
  /**
   * Returns the attribute's value, or an empty string when the attribute is absent, so callers
   * never see null from a missing attribute.
   */
  private static String getSystemAttribute(Services services, SessionHandle handle, ObjectIdentifier modelId, int attributeId)
      throws AuthenticationException, AuthorizationException, ServiceException {
    Attribute attr = services.getRepository().getSystemAttribute(handle, modelId, attributeId);
    if (attr != null) {
      return attr.getValue();
    }
    return "";
  }
  
  /**
   * On a cache miss a new object is built with system type 9 and stored under the model id and
   * rule. On a hit the cached object is returned unchanged, including the name it was first built
   * with. A null supplierModelName becomes an empty string before construction. Rules 6 and 11
   * share the native-id class, and every rule not listed gets the generic class.
   */
  private static StitchingObject<?> getSupplierStitchableObject(Services services, SessionHandle handle, ObjectIdentifier modelId, String supplierModelName, StitchingOptions options,
      StitcherCache cache) {
    StitchingObject<?> supplierStitchableObject = null;
    
    supplierStitchableObject = cache != null ? cache.getStitchingObject(modelId, options.getMatchingRule()) : null;
    
    if (supplierModelName == null) {
      supplierModelName = "";
    }
    if (supplierStitchableObject == null) {
      if (options.getMatchingRule() == 6 || options.getMatchingRule() == 11) {
        supplierStitchableObject = new NativeIdStitchableObject(modelId, supplierModelName, 9, "");
      } else if (options.getMatchingRule() == 15) {
        supplierStitchableObject = new HashIdStitchableObject(modelId, supplierModelName, 9, null);
      } else if (options.getMatchingRule() == 7) {
        supplierStitchableObject = new MicrostrategyDbStitchableObject(modelId, supplierModelName, 9, "");
      } else {
        supplierStitchableObject = new GenericDbStitchableObject(modelId, supplierModelName, 9);
      }
      
      if (cache != null) {
        cache.putStitchableObject(modelId, options.getMatchingRule(), supplierStitchableObject);
      }
    }
    return supplierStitchableObject;
  }
  
  /**
   * Public form that always appends the object's model and object ids after the path.
   */
  public static String getDisplayEntityPath(Repository repository, SessionHandle handle, ObjectIdentifier objectId) throws ServiceException {
    return getDisplayEntityPath(repository, handle, objectId, true);
  }
  
  /**
   * Joins the names of the technical entity path with "/", so entities A, B and C give "A/B/C".
   * With includeGuid this becomes "A/B/C|m_o", where m is objectId.getModelId() and o is
   * objectId.getObjectId(). An empty path gives "" or "|m_o". Any exception, checked or runtime,
   * is rethrown as a ServiceException carrying its message.
   */
  private static String getDisplayEntityPath(Repository repository, SessionHandle handle, ObjectIdentifier objectId, boolean includeGuid) throws ServiceException {
    try {
      Entity entities[] = repository.getTechnicalEntityPath(handle, objectId);
      StringBuilder builder = new StringBuilder();
      for (int index = 0; index < entities.length; ++index) {
        builder.append(entities[index].getName());
        if (index < entities.length - 1) {
          builder.append("/");
        }
      }
      
      if (includeGuid) {
        builder.append("|").append(objectId.getModelId()).append("_").append(objectId.getObjectId());
      }
      
      return builder.toString();
    } catch (Exception e) {
      throw new ServiceException(e.getMessage(), e);
    }
  }
  
  /**
   * These attributes are requested along with each candidate connection entity. Below, the
   * physical name is compared and the connection usage is read without another repository call.
   */
  private static final AttributeType[] CONNECTION_ATTRIBUTES = { AttributeSystemType.PHYSICAL_NAME, AttributeSystemType.STORE_TYPE, AttributeSystemType.CONNECTION_USAGE };

  /**
   * With a non-empty name, the connections of type 7 with system type 4 or 6 under identifier are
   * scanned, and the first one whose physical name equals connectionName is taken. A system type 6
   * match counts only if its usage attribute is non-empty. It is then replaced by the technical
   * entity of the content model it refers to. An entry with empty usage is skipped, and the scan
   * continues. No match returns null. A null or empty name returns the technical entity of
   * identifier itself.
   */
  public static Connection findStoreConnection(Services services, SessionHandle handle, ObjectIdentifier identifier,
      String connectionName) throws AuthenticationException, AuthorizationException, ServiceException {
    Connection connection = null;
    if (connectionName != null && !connectionName.isEmpty()) {
      int[] types = { 7 };
      int[] sysTypes = { 4, 6 };
      Entity[] entities = services.getRepository().listDataPackagingEntities(handle, identifier, types, sysTypes, CONNECTION_ATTRIBUTES);
      for (Entity entity : entities) {
        Connection stitchingConnection = new Connection(entity);
        if (connectionName.equals(stitchingConnection.getPhysicalName())) {
          if (entity.getEntityType().getSystemType() == 6) {
            Attribute attr = entity.getAttribute(AttributeSystemType.CONNECTION_USAGE);
            if (attr != null && attr.getValue() != null && !attr.getValue().isEmpty()) {
              ObjectIdentifier connection_ref = services.getRepository().getContentModelId(handle, entity.getId());
              entity = services.getRepository().getTechnicalEntity(handle, connection_ref, CONNECTION_ATTRIBUTES);
            } else {
              continue;
            }
          }
          connection = new Connection(entity);
          break;
        }
      }

    } else {
      Entity entity = services.getRepository().getTechnicalEntity(handle, identifier, CONNECTION_ATTRIBUTES);
      connection = new Connection(entity);
    }
    return connection;
  }
  
  /**
   * The first link always joins srcId to targetId, with both link types set to -1. Every stored
   * semantic link of dstModelId is then resolved on each side by hash. A side is looked up inside
   * srcId or targetId when its content id matches that object's parent content. Otherwise it is
   * looked up in the version of that content found in the context of the parent version. Resolved
   * pairs become links typed 1 client-to-supplier and -1 supplier-to-client.
   */
  public static Stitching stitchSemantic(Services services, SessionHandle handle, ObjectIdentifier dstModelId, ObjectIdentifier srcId, ObjectIdentifier targetId)
      throws AuthenticationException, AuthorizationException, ServiceException, StitchingException {
    // Get the parent versions for both entities
    ObjectIdentifier srcParentId = services.getRepository().getContentId(handle, srcId);
    ObjectIdentifier srcParentVersionId = services.getRepository().getVersionId(handle, srcId);
    Entity entity = services.getRepository().getTechnicalEntity(handle, srcId, null);
    ObjIdStitchingObject srcObjs = new ObjIdStitchingObject(entity.getId(), entity.getName());
    
    ObjectIdentifier targetParentId = services.getRepository().getContentId(handle, targetId);
    ObjectIdentifier targetParentVersionId = services.getRepository().getVersionId(handle, targetId);
    Entity entity2 = services.getRepository().getTechnicalEntity(handle, targetId, null);
    ObjIdStitchingObject srcObjs2 = new ObjIdStitchingObject(entity2.getId(), entity2.getName());
    
    Stitching stitching = new Stitching();
    
    StitchingLink link = new StitchingLink(srcObjs, srcObjs2);
    link.setClientToSupplierLinkType((byte) -1);
    link.setSupplierToClientLinkType((byte) -1);
    stitching.addLink(link);
    
    // Records, per source entity id, the target ids already linked, so repeated semantic links
    // between the same pair add only one stitching link.
    TreeMap<ObjectIdentifier, TreeSet<ObjectIdentifier>> stitched = new TreeMap<>();
    
    SemanticLink[] links = ((ConnectionInternal)services.getConnection()).getSemanticLinks(handle, dstModelId);
    if (links.length > 0) {
      for (SemanticLink sl : links) {
        Entity srcEntity = null;
        if (sl.getSrcContentId() != null) {
          if (sl.getSrcContentId().equals(srcParentId)) {
            srcEntity = ((RepositoryInternal) services.getRepository()).getEntityByHash(handle, srcId, sl.getSrcObjectId());
          } else {
            ObjectIdentifier slSrcId = services.getRepository().getVersionInContext(handle, srcParentVersionId, sl.getSrcContentId());
            srcEntity = ((RepositoryInternal) services.getRepository()).getEntityByHash(handle, slSrcId, sl.getSrcObjectId());
          }
        }
        
        Entity targetEntity = null;
        if (sl.getDstContentId() != null) {
          if (sl.getDstContentId().equals(targetParentId)) {
            targetEntity = ((RepositoryInternal) services.getRepository()).getEntityByHash(handle, targetId, sl.getDstObjectId());
          } else {
            ObjectIdentifier slDstId = services.getRepository().getVersionInContext(handle, targetParentVersionId, sl.getDstContentId());
            targetEntity = ((RepositoryInternal) services.getRepository()).getEntityByHash(handle, slDstId, sl.getDstObjectId());
          }
        }
        if (srcEntity != null && targetEntity != null) {
          TreeSet<ObjectIdentifier> targets = stitched.get(srcEntity.getId());
          if (targets == null) {
            targets = new TreeSet<>();
            stitched.put(srcEntity.getId(), targets);
          }
          
          // TreeSet.add returns false when the target is already present for this source, which
          // marks a duplicate pair.
          if (!targets.add(targetEntity.getId())) {
            // Already stitched to
            continue;
          }
          
          ObjIdStitchingObject src = new ObjIdStitchingObject(srcEntity.getId(), srcEntity.getName());
          ObjIdStitchingObject dst = new ObjIdStitchingObject(targetEntity.getId(), targetEntity.getName());
          StitchingLink stitchLink = new StitchingLink(src, dst);
          stitchLink.setClientToSupplierLinkType((byte) 1);
          stitchLink.setSupplierToClientLinkType((byte) -1);
          stitching.addLink(stitchLink);
        } else {
          // A link whose content id is null or whose hash finds no entity is skipped with a
          // warning for each unresolved side.
          if (srcEntity == null) {
            CNNCT.WRN_SEMANTIC_STITCHING_MISSING_SOURCE.log(sl.getSrcObjectString());
          }
          if (targetEntity == null) {
            CNNCT.WRN_SEMANTIC_STITCHING_MISSING_DESTINATION.log(sl.getDstObjectString());
          }
        }
      }
    }
    
    return stitching;
  }
  
}
