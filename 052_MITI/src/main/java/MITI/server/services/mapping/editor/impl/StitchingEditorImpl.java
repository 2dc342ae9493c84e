/*
 * Builds the stitching editor's views of how model objects are linked. `list` turns repository
 * data-packaging entities and stitching links into name-sorted `MappingObject` rows for one model
 * version. `getMaps` reads states from an in-memory MIR mapping model through a registry of
 * model/mapping pairs, using `getMappingStateRecursive` and `fillMappedObjects`. `report` turns
 * cached lineage links into report rows, and `getObjectPath` builds the entity paths used by
 * `report` and `getParentEntity`. `getMappingConnections` and `getMaps` hold one shared lock for
 * their whole run, and the private helpers that read the pair registry run only inside `getMaps`.
 */
package MITI.server.services.mapping.editor.impl;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.connection.internal.LineageLink;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;
import MITI.server.services.mapping.MappingObject.MAPPING_STATE;
import MITI.server.services.mapping.editor.ReportMappingObject;
import MITI.server.services.mapping.editor.StitchingEditor;
import MITI.server.services.repository.ModelInfo;
import MITI.util.database.MIRDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class StitchingEditorImpl implements StitchingEditor {
  /**
   * Its store connections are the only source of rows for `getMappingConnections`.
   */
  private MIRMappingModel mappingModel;
  /**
   * Shared by `getMappingConnections` and `getMaps`, so one caller's walk over the mapping model
   * and pair registry is not interleaved with another's.
   */
  private Lock lock = new ReentrantLock();
  /**
   * Each pair is stored as both key and value; the lookups below read only `values()`, scanning
   * them in the map's iteration order.
   */
  private Map<ModelMappingObjectPair, ModelMappingObjectPair> modelMappingObjectPairs = java.util.Collections
      .synchronizedMap(new HashMap<ModelMappingObjectPair, ModelMappingObjectPair>());
  /**
   * Keyed by MIR object id alone; `fillMappedObjects` uses it to get back the MIR element behind a
   * mapping entity.
   */
  private Map<Integer, MIRObject> ids2MirObject = java.util.Collections
      .synchronizedMap(new HashMap<Integer, MIRObject>());

  private Services services;

  /**
   * Only `services` is kept, and every repository and connection lookup goes through it.
   */
  public StitchingEditorImpl(Services services, MIRDataSource dataSource) {
    this.services = services;
  }

  @Override
  public MappingDesignModelVersion[] getModelVersions(SessionHandle sessionID, ObjectIdentifier elementId)
      throws ServiceException, AuthenticationException, AuthorizationException {
    Collection<MappingDesignModelVersion> mappingDesignModelVersions = new LinkedList<MappingDesignModelVersion>();
    return mappingDesignModelVersions
        .toArray(new MappingDesignModelVersion[mappingDesignModelVersions.size()]);
  }

  @Override
  public MappingEntity[] getMappingConnections(SessionHandle sessionID) throws ServiceException, AuthenticationException, AuthorizationException {
    try {
      // Taken before walking the store connections; the finally block releases it on every exit,
      // including an exception thrown by `MappingEntity.create`.
      lock.lock();

      List<MappingEntity> mappingEntities = new ArrayList<MappingEntity>();
      // Yields one entity per store connection, in the iterator's order.
      for (Iterator iterator = mappingModel.getStoreConnectionIterator(); iterator.hasNext();)
        mappingEntities.add(MappingEntity.create((MIRStoreConnection) iterator.next()));

      return mappingEntities.toArray(new MappingEntity[mappingEntities.size()]);
    }
    finally {
      lock.unlock();
    }
  }

  @Override
  public MappingObject[] list(SessionHandle sessionID, ObjectIdentifier modelVersionId, ObjectIdentifier connectionId, boolean reversed) throws AuthenticationException, AuthorizationException, ServiceException {
    List<MappingObject> mappingObjects = new ArrayList<MappingObject>();
    Entity connectionEnt = services.getRepository().getTechnicalEntity(sessionID, modelVersionId, null);
    // When reversed and the technical entity of the given version has system type 6, the listing
    // switches to that version's content model id, so the entities, model info and links below all
    // come from the content model.
    if (reversed && connectionEnt.getEntityType().getSystemType() == 6) {
      modelVersionId = services.getRepository().getContentModelId(sessionID, modelVersionId);
    }
    Map<ObjectIdentifier, MappingEntity> dataPackagingEnts = new HashMap<ObjectIdentifier, MappingEntity>();
    // Data-packaging entities are requested with the single filter value 7.
    Entity dpt[] = services.getRepository().listDataPackagingEntities(sessionID, modelVersionId, new int[] { 7 }, null, null);
    // A null model info skips the profile test, so every entity goes straight to `addIfRequired`.
    ModelInfo tech = services.getRepository().getModelInfo(sessionID, modelVersionId);
    for (Entity ent : dpt) {
      if (tech != null) {
        // An entity with type id 0 is expanded only under the two listed technical profiles, by
        // listing it recursively with the same connection and direction; its rows are appended as
        // they are, not matched against links fetched in this call. Elsewhere type id 0 reaches
        // `addIfRequired`, which rejects ids below 1, so the entity is dropped.
        if (ent.getEntityType().getId() == 0) {
          if (tech.getTechnicalProfileId() == ProfileIds.FILE_SYSTEM__FILE || tech.getTechnicalProfileId() == ProfileIds.APACHEKAFKA__CLUSTER) {
            MappingObject[] mo = list(sessionID, ent.getId(), connectionId, reversed);
            mappingObjects.addAll(Arrays.asList(mo));
          }
          else {
            addIfRequired(dataPackagingEnts, ent);
          }
        }
        else {
          addIfRequired(dataPackagingEnts, ent);
        }
      }
      else {
        addIfRequired(dataPackagingEnts, ent);
      }
    }

    // Stitching links for all the collected entity ids are fetched in one call; with no ids
    // collected, the call is made with an empty array.
    Collection colLinks = ((ConnectionInternal) services.getConnection()).getStitchingLinks(sessionID, connectionId,
        dataPackagingEnts.keySet().toArray(new ObjectIdentifier[dataPackagingEnts.size()])
    );

    Map<ObjectIdentifier, List<ObjectIdentifier>> src2Dsts = new HashMap<ObjectIdentifier, List<ObjectIdentifier>>();
    for (Iterator iLinks = colLinks.iterator(); iLinks.hasNext(); ) {

      LineageLink l = (LineageLink) iLinks.next();

      ObjectIdentifier modelId = null;
      ObjectIdentifier operationid = null;
      // Link type 6 swaps the roles of the two ends. Example: src A and dst B give model side B
      // and operation A for type 6 when not reversed, and model side A and operation B for any
      // other type; reversal then swaps each pair again.
      if (l.getLinkType() == 6)
      {
        modelId = reversed ? l.getSrcId() : l.getDstId();
        operationid = reversed ? l.getDstId() : l.getSrcId();

      }
      else {
        modelId = reversed ? l.getDstId() : l.getSrcId();
        operationid = reversed ? l.getSrcId() : l.getDstId();

      }

      // A model id met on several links keeps every operation id in link order, duplicates
      // included.
      List<ObjectIdentifier> listOfElements = src2Dsts.get(modelId);
      if (listOfElements == null) {
        listOfElements = new LinkedList<ObjectIdentifier>();
        src2Dsts.put(modelId, listOfElements);
      }

      listOfElements.add(operationid);
    }

    // Only entities accepted by `addIfRequired` become rows here; link ends outside that set are
    // dropped. With no links a row is NOT_MAPPED when reversed and UNRESOLVED otherwise; with
    // links it is COMPLETELY_MAPPED, with one mapped element per operation id, created with an
    // empty name and 0.
    for (Map.Entry<ObjectIdentifier, MappingEntity> entry : dataPackagingEnts.entrySet()) {
      List<ObjectIdentifier> listOfElements = src2Dsts.get(entry.getKey());
      MappingObject mo;
      if (listOfElements == null)
        mo = new MappingObject(entry.getValue(), null, reversed ? MAPPING_STATE.NOT_MAPPED : MAPPING_STATE.UNRESOLVED);
      else {
        mo = new MappingObject(entry.getValue(), null, MAPPING_STATE.COMPLETELY_MAPPED);
        for (ObjectIdentifier operationObjId : listOfElements) {
          mo.addMappedElements(null, MappingEntity.create(operationObjId, "", 0));
        }
      }
      mappingObjects.add(mo);
    }
    Collections.sort(mappingObjects, new Comparator<MappingObject>() {
      @Override
      public int compare(MappingObject o1, MappingObject o2) {
        String n1 = getName(o1);
        String n2 = getName(o2);
        // `==` compares references, so identical strings or two nulls give 0. A null name sorts
        // before any non-null one, for example null against "A" returns `Integer.MIN_VALUE`;
        // otherwise `String.compareTo` decides.
        return n1 == n2 ? 0 : n1 == null ? Integer.MIN_VALUE : n2 == null ? Integer.MAX_VALUE : n1.compareTo(n2);
      }

      // Prefers the model object's name and falls back to the mapping object's name.
      private String getName(MappingObject mappingObject) {
        if (mappingObject == null)
          return null;
        if (mappingObject.getModelObject() != null)
          return mappingObject.getModelObject().getName();
        if (mappingObject.getMappingObject() != null)
          return mappingObject.getMappingObject().getName();
        return null;
      }
    });
    return mappingObjects.toArray(new MappingObject[mappingObjects.size()]);
  }

  @Override
  public MappingObject[] getMaps(SessionHandle sessionID, ObjectIdentifier[] modelObjects, String modelVersionFullName, boolean sourceOperations)
      throws AuthenticationException, AuthorizationException, ServiceException {
    // Slot i of the result always answers `modelObjects[i]`.
    MappingObject[] result = new MappingObject[modelObjects.length];
    try {
      lock.lock();

      for (int i = 0; i < modelObjects.length; i++) {
        ObjectIdentifier modelObjectId = modelObjects[i];
        MappingEntity parentMappingObject = null;
        // Matches either a pair whose model side has these ids and the same direction, or a pair
        // whose mapping side has these ids in either direction.
        ModelMappingObjectPair pair = getModelMappingObjectPair(modelObjectId, sourceOperations);
        if (pair == null) {
          // With no registered pair, the row is built from the repository's technical entity with
          // no mapping side and is NOT_MAPPED.
          Entity ent = services.getRepository().getTechnicalEntity(sessionID, modelObjectId, null);
          MappingObject mo = new MappingObject(MappingEntity.create(ent), parentMappingObject, MAPPING_STATE.NOT_MAPPED);
          result[i] = mo;
        }
        else {
          // State and mapped elements come from the MIR model behind the pair; `fillMappedObjects`
          // reads the mapping entity created here from `pair.mappingObject`.
          MappingObject mo = new MappingObject(MappingEntity.create(pair.modelObjectId), MappingEntity.create(pair.mappingObject), getMappingStateRecursive(pair));
          fillMappedObjects(mo, sourceOperations);
          result[i] = mo;
        }
      }
    }
    finally {
      lock.unlock();
    }
    return result;
  }

  @Override
  public MappingEntity getParentEntity(SessionHandle sessionID, ObjectIdentifier entitityId) throws AuthenticationException, AuthorizationException, ServiceException {
    // Returns the second entry of the object path, or null when the path is missing or has fewer
    // than two entries.
    MappingEntity[] path = getObjectPath(sessionID, entitityId);
    if (path != null && path.length > 1)
      return path[1];
    return null;
  }

  @Override
  public ArrayList<ReportMappingObject> report(SessionHandle sessionID, ObjectIdentifier contentModelId) throws AuthenticationException, AuthorizationException, ServiceException {
    ArrayList<ReportMappingObject> result = new ArrayList<ReportMappingObject>();
    // One row for each link of the stitching from a classifier or feature: its source and its
    // target, each with its classifier (the entry before it in its object path). Both ends are
    // repository entities, so they fill the mapping slots, each paired with no model object.
    for (LineageLink link : ((ConnectionInternal) services.getConnection()).listLineageCache(sessionID, contentModelId)) {
      Entity source = services.getRepository().getTechnicalEntity(sessionID, link.getSrcId(), null);
      if (source.getEntityType().getSystemType() != 1 && source.getEntityType().getSystemType() != 2)
        continue;
      ReportMappingObject mo = new ReportMappingObject(null, MappingEntity.create(source), MAPPING_STATE.COMPLETELY_MAPPED);
      MappingEntity[] path = getObjectPath(sessionID, link.getSrcId());
      // Needs a source path of at least two entries: a shorter path throws
      // `ArrayIndexOutOfBoundsException`, and a null path throws `NullPointerException`.
      mo.setMappingClassifier(path[path.length - 2]);
      mo.addMappedElements(MappingEntity.create(services.getRepository().getTechnicalEntity(sessionID, link.getDstId(), null)), null);
      path = getObjectPath(sessionID, link.getDstId());
      mo.getMappedMappingClassifiers().add(path[path.length - 2]);
      // Adds a null so the model classifier list gains one entry for each mapped mapping
      // classifier added above.
      mo.getMappedModelClassifiers().add(null);
      result.add(mo);
    }
    return result;
  }

  @Override
  public MappingEntity[] getObjectPath(SessionHandle sessionID, ObjectIdentifier dataPackagingId) throws AuthenticationException, AuthorizationException, ServiceException {
    List<MappingEntity> resultList = new LinkedList<MappingEntity>();

    Entity[] path = services.getRepository().getDataPackagingEntityPath(sessionID, dataPackagingId);
    // A missing repository path gives null rather than an empty array; `getParentEntity` handles
    // both.
    if (path == null)
      return null;

    ModelInfo tech = services.getRepository().getModelInfo(sessionID, dataPackagingId);
    LinkedList<Entity> entities = new LinkedList<Entity>(Arrays.asList(path));
    // Entries are taken from the end and prepended, so kept entries stay in repository order.
    while (!entities.isEmpty()) {
      Entity e = entities.removeLast();
      // Entries of system type -1 are skipped entirely.
      if (e.getEntityType().getSystemType() == -1)
        continue;

      if (tech != null) {
        // Under this profile, an entry of system type 9 inserts the content path of its latest
        // multi-model version at the front of the work list. Example: path [R, F, X] with F of
        // type 9 and inserted path [P1, P2] gives [P1, P2, R, F, X], because R is prepended before
        // P2 and P1 are taken.
        if (tech.getTechnicalProfileId() == ProfileIds.FILE_SYSTEM__FILE) {
          if (e.getEntityType().getSystemType() == 9) {
            // expand the path with the content of the latest multi-model version
            ObjectIdentifier versionId = services.getRepository().getVersionId(sessionID, e.getId());
            ObjectIdentifier latestMultiModel = services.getRepository().getLatestMultiModelVersion(sessionID, versionId);
            if (latestMultiModel != null) {
              ObjectIdentifier modelId = services.getRepository().getInternalContentId(sessionID, versionId, latestMultiModel);
              entities.addAll(0, Arrays.asList(services.getRepository().getDataPackagingEntityPath(sessionID, modelId)));
            }
          }
          // Under this profile, entries with type id 0 are left out of the result, though a type-9
          // entry is still expanded first.
          if (e.getEntityType().getId() != 0) {
            resultList.add(0, MappingEntity.create(e));
          }
        }
        else
          resultList.add(0, MappingEntity.create(e));
      }
      else {
        resultList.add(0, MappingEntity.create(e));
      }
    }
    return resultList.toArray(new MappingEntity[resultList.size()]);
  }

  /**
   * Returns the first pair, in registry iteration order, whose mapping object has the same model
   * and object ids, or null when none matches.
   */
  private ModelMappingObjectPair getModelMappingObjectPair(MIRObject mo) {
    for (ModelMappingObjectPair omp : modelMappingObjectPairs.values()) {
      if (omp.mappingObject != null && omp.mappingObject.getModelId() == mo.getModelId() && omp.mappingObject.getObjectId() == mo.getObjectId()) {
        return omp;
      }
    }
    return null;
  }

  private ModelMappingObjectPair getModelMappingObjectPair(ObjectIdentifier modelObjectId, boolean sourceOperation) {
    if (modelObjectId == null)
      return null;
    for (ModelMappingObjectPair omp : modelMappingObjectPairs.values()) {
      // Both tests run on each pair in a single pass, so the first pair that passes either one
      // wins.
      if (omp.modelObjectId != null && omp.modelObjectId.getId().getModelId() == modelObjectId.getModelId() && omp.modelObjectId.getId().getObjectId() == modelObjectId.getObjectId() && omp.isSource() == sourceOperation) {
        return omp;
      }
      if (omp.mappingObject != null && omp.mappingObject.getModelId() == modelObjectId.getModelId() && omp.mappingObject.getObjectId() == modelObjectId.getObjectId()) {
        return omp;
      }
    }
    return null;
  }

  /**
   * Checks in a fixed order: the unresolved-child flag first, then a missing mapping object, then
   * the children. A store connection's children are its connection packages, a namespace's are its
   * elements and a classifier's are its features; any other mapping object has none, leaving
   * `resolvedCount` at 0.
   */
  private MAPPING_STATE getMappingStateRecursive(ModelMappingObjectPair omp) {
    if (omp.isUnresolvedChildExists()) {
      return MAPPING_STATE.UNRESOLVED;
    }
    MIRObject mappingObject = omp.mappingObject;
    if (mappingObject == null) {
      return MAPPING_STATE.NOT_MAPPED;
    }

    int resolvedCount = 0;
    if (mappingObject instanceof MIRStoreConnection) {
      for (Iterator iterator = ((MIRStoreConnection) mappingObject).getConnectionPackageIterator(); iterator.hasNext();) {
        MIRConnectionPackage cp = (MIRConnectionPackage) iterator.next();
        ModelMappingObjectPair depomp = getModelMappingObjectPair(cp);
        // The first child that is UNRESOLVED or PARTIALLY_MAPPED decides the state at once, and
        // the remaining children are not visited.
        MAPPING_STATE mappingState = getMappingStateRecursive(depomp);
        if (mappingState == MAPPING_STATE.UNRESOLVED || mappingState == MAPPING_STATE.PARTIALLY_MAPPED)
          return mappingState;
        // A child counts as resolved when it is the supplier or client of at least one element
        // map.
        if (cp.getSupplierOfElementMapCount() > 0 || cp.getClientOfElementMapCount() > 0) {
          resolvedCount++;
        }
      }
    }
    else if (mappingObject instanceof MIRNamespace) {
      for (Iterator iterator = ((MIRNamespace) mappingObject).getNamespaceElementIterator(); iterator.hasNext();) {
        MIRNamespaceElement ne = (MIRNamespaceElement) iterator.next();
        ModelMappingObjectPair depomp = getModelMappingObjectPair(ne);
        MAPPING_STATE mappingState = getMappingStateRecursive(depomp);
        if (mappingState == MAPPING_STATE.UNRESOLVED || mappingState == MAPPING_STATE.PARTIALLY_MAPPED)
          return mappingState;
        if (ne.getSupplierOfElementMapCount() > 0 || ne.getClientOfElementMapCount() > 0) {
          resolvedCount++;
        }
      }
    }
    else if (mappingObject instanceof MIRClassifier) {
      for (Iterator iterator = ((MIRClassifier) mappingObject).getFeatureIterator(); iterator.hasNext();) {
        MIRFeature fe = (MIRFeature) iterator.next();
        ModelMappingObjectPair depomp = getModelMappingObjectPair(fe);
        MAPPING_STATE mappingState = getMappingStateRecursive(depomp);
        if (mappingState == MAPPING_STATE.UNRESOLVED || mappingState == MAPPING_STATE.PARTIALLY_MAPPED)
          return mappingState;
        if (fe.getSupplierOfElementMapCount() > 0 || fe.getClientOfElementMapCount() > 0) {
          resolvedCount++;
        }
      }
    }
    // A negative total skips the count check. Otherwise a total matching `resolvedCount` gives
    // COMPLETELY_MAPPED. Example: total 3 with two resolved children gives PARTIALLY_MAPPED; the
    // default total 0 is complete only while no child has element maps.
    if (omp.getTotalModelChildren() < 0 || omp.getTotalModelChildren() == resolvedCount)
      return MAPPING_STATE.COMPLETELY_MAPPED;
    return MAPPING_STATE.PARTIALLY_MAPPED;
  }

  /**
   * Joins a repository entity on the model side with a MIR object on the mapping side. It also
   * holds a direction flag and the child total and unresolved flag that `getMappingStateRecursive`
   * reads.
   */
  static class ModelMappingObjectPair {
    private boolean isSource;
    Entity modelObjectId;
    MIRObject mappingObject;
    private int totalModelChildren = 0;
    private boolean isUnresolvedChildExists = false;

    public ModelMappingObjectPair(Entity modelObjectId, MIRObject mappingObject, boolean isSource) {
      this.modelObjectId = modelObjectId;
      this.mappingObject = mappingObject;
      this.isSource = isSource;
    }

    public Entity getModelObjectId() {
      return modelObjectId;
    }

    public void setTotalModelChildren(int totalModelChildren) {
      this.totalModelChildren = totalModelChildren;
    }

    public int getTotalModelChildren() {
      return totalModelChildren;
    }

    public void setUnresolvedChildExists(boolean isUnresolvedChildExists) {
      this.isUnresolvedChildExists = isUnresolvedChildExists;
    }

    public boolean isUnresolvedChildExists() {
      return isUnresolvedChildExists;
    }

    public boolean isSource() {
      return isSource;
    }

    @Override
    public String toString() {
      // Depends on a non-null mapping object; a null one throws `NullPointerException`.
      return mappingObject.toString() + "";
    }
  }

  /**
   * The loop returns on its first pass, so this gives the first element map the element is a
   * client of, or null when there is none.
   */
  private MIRElementMap findElementMap(MIRElement element) {
    for (Iterator im = element.getClientOfElementMapIterator(); im.hasNext();) {
      return (MIRElementMap) im.next();
    }
    return null;
  }

  private void addIfRequired(Map<ObjectIdentifier, MappingEntity> operations, Entity ent) {
    // Accepts only type id 1 or more and the five listed system types. Entries are keyed by entity
    // id, so a repeated id replaces the earlier entry.
    if (ent.getEntityType().getId() >= 1) {
      int entitySystemType = ent.getEntityType() != null ? ent.getEntityType().getSystemType() : 0;
      if (entitySystemType == 10 ||
          entitySystemType == 5 ||
          entitySystemType == 1 ||
          entitySystemType == 2 ||
          entitySystemType == 6) {
        operations.put(ent.getId(), MappingEntity.create(ent));
      }
    }
  }

  private void fillMappedObjects(MappingObject mo, boolean sourceOperations) throws ServiceException, AuthenticationException, AuthorizationException {
    MappingEntity modelObject = mo.getMappingObject();
    if (modelObject == null)
      return;

    // The MIR element is found by object id alone through `ids2MirObject`.
    MIRElement mirElement = (MIRElement) ids2MirObject.get(modelObject.getId().getObjectId());
    ArrayList<MIRObject> mappedElements = new ArrayList<MIRObject>();
    // First gathers the client ends of maps where this element is the supplier.
    for (Iterator itr = mirElement.getSupplierOfElementMapIterator(); itr.hasNext();) {
      MIRElementMap elementMap = (MIRElementMap) itr.next();
      MIRElement clientElem = elementMap.getClientElement();
      if (clientElem != null) {
        mappedElements.add(clientElem);
      }
    }

    AttributeValue[] vals = null;

    // Then adds the supplier ends of the first map where this element is the client; that map's
    // description becomes the single operation value, stored under attribute code 65.
    MIRElementMap elementMap = findElementMap(mirElement);
    if (elementMap != null) {
      for (Iterator itr = elementMap.getSupplierElementIterator(); itr.hasNext();) {
        mappedElements.add((MIRElement) itr.next());
      }
      vals = new AttributeValue[] { new AttributeValue((short) 65, elementMap.getDescription()) };
    }

    // Mapped elements keep their gathered order, each paired with the model side of its registered
    // pair, or null when it has none.
    if (mappedElements.size() > 0) {
      for (int k = 0; k < mappedElements.size(); k++) {
        MIRObject mappedElement = mappedElements.get(k);
        ModelMappingObjectPair omp = getModelMappingObjectPair(mappedElement);
        if (omp != null) {
          mo.addMappedElements(MappingEntity.create(mappedElement), MappingEntity.create(omp.modelObjectId));
        }
        else {
          mo.addMappedElements(MappingEntity.create(mappedElement), null);
        }
      }
    }
    // Stays null when the element is client of no map.
    mo.setOperationVals(vals);
  }
}
