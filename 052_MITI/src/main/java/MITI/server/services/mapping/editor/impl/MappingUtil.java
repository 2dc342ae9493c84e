package MITI.server.services.mapping.editor.impl;

import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRSystemPackage;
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
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.editor.MappingConstants;
import MITI.server.services.mapping.query.QueryId;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.impl.database.profiler.DbProfiles;
import MITI.util.StringUtil;
import MITI.util.Tuple;
import MITI.util.database.ColumnDef;
import MITI.util.database.CommonDataSource;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * Helper methods for mapping models.
 */
public final class MappingUtil {

    private MappingUtil() {
        // cannot be instantiated
    }

    /**
     * Told about each object that addPhysicalObject or addLogicalObject newly creates, with its
     * depth in the given path. It is not called when an existing object of the same name is
     * reused.
     */
    static interface AddNewMappingObject {
        void create(int levelDepth, MIRElement element);
    }

    /** Entity system types that are matched against the mapping model */
    static final int [] entitySystemTypesExposableToMapping = {9, 5, 2, 1, 7};

    public interface ModelMappingPairMatchingAction {

        /**
         * @param entity_ if null then no match was found
         */
        public void match(MIRObject mirObject_, Entity entity_);

        /**
         * Receives the number of candidate entities at the next level, not the number of
         * mapping-model children.
         */
        public void setChildren(MIRObject mirObject_, int numChildren_);
    }

    /**
     * An auxiliary query object that lists the entities attached to the given parent objects
     * via a data packaging relationship, restricted to the given system types.
     * Each result pairs the parent object id with the entity.
     */
    private static class MappingListEntities extends Query<Tuple<ObjectIdentifier, Entity>> {

        /**
         * Bit n set means system type n is kept. For {9, 5, 2, 1, 7} this is 0x2A6. Types above 15
         * are lost by the cast to short.
         */
        private final short           types;
        private final ObjectIdentifier [] parentObjectIds;

        public MappingListEntities(final ObjectIdentifier[] rootModelIds_, final int[] types_) {
            this.parentObjectIds= rootModelIds_;
            int t= 0;
            for (int type_ : types_) {
                t |= 1 << type_;
            }
            types= (short) t;
        }

        /**
         * Only data packaging links of type 7 are followed. The system type filter is applied in
         * processRow, not in SQL. The last column is the physical-name attribute value, or null
         * when the entity has none.
         */
        @Override
        protected void buildSql() throws SQLException {
            setSql(new StringBuilder()
                    .append("SELECT o.model_id, o.object_id, e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name, (SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=").append(AttributeSystemType.PHYSICAL_NAME.getSystemType())
                    .append("    AND (a.attribute_type IS NOT NULL OR a.business_type IS NULL))"
                    + "  FROM ").append(objIdTable("o", parentObjectIds))
            .append("    INNER JOIN data_packaging d ON d.model_id=o.model_id AND d.src_object_id=o.object_id"
                    + "    INNER JOIN entity e ON (e.object_id=d.dst_object_id AND e.model_id=d.model_id)"
                    + "  WHERE d.link_type=").append(7).toString());
        }

        public List<Tuple<ObjectIdentifier, Entity>> getResults() {
            return results;
        }

        @Override
        protected RowDef getRowDefinition() {
            // Order must match the SELECT list, because processRow reads the columns by index.
            return new RowDef(new ColumnDef[]{ColumnDef.INT("parentModelId"), ColumnDef.INT("parentObjectId"), ColumnDef.INT("modelId"), ColumnDef.INT("objectId"), ColumnDef.INT("entityType"), ColumnDef.INT("systemType"), ColumnDef.STRING("objectName"), 
                    ColumnDef.STRING("physicalName")});
        }

        @Override
        protected Tuple<ObjectIdentifier, Entity> processRow(final Row row_) throws SQLException {
            final int systemType= row_.getInt(5);
            Entity e= DbProfiles.buildEntity((int) row_.getInt(2), row_.getInt(3), row_.getString(6), (int) row_.getInt(4), systemType);
            // Added even when the value is null. getPhysicalNameOrName(Entity) then falls back to
            // the entity name.
            e.addAttribute(new Attribute(AttributeSystemType.PHYSICAL_NAME, row_.getString(7)));
            final ObjectIdentifier oi= new ObjectIdentifier((int) row_.getInt(0), row_.getInt(1));
            // keep only the requested system types with a known entity type
            if (((1 & (types >> systemType)) == 1) && (e.getEntityType().getId() != 0))
                return new Tuple<ObjectIdentifier, Entity>(oi, e);
            else
                return null;
        }
    }

    /**
     * Matches the store connections, packages, classifiers and features of the mapping model
     * against the technical entities of the connected models and reports each pair to the action.
     */
    public static void fetchPhysicalModelObjects(MIRMappingModel mirModel, String [] headerLevel_, SessionHandle session_, Services modelService_, ModelMappingPairMatchingAction action_, Map<ObjectIdentifier,ObjectIdentifier> map_, CommonDataSource<?> modelService) throws AuthenticationException, AuthorizationException, ServiceException {
        // Without store connections, action_ gets no calls at all.
        if (mirModel.getStoreConnectionCount() == 0) return;

        // Several store connections may lead to the same root model, and then share one lookup.
        Map<ObjectIdentifier, List<MIRStoreConnection>> rootModelMap= new HashMap<ObjectIdentifier, List<MIRStoreConnection>>();

        // create Model map where the root model is the key and the list of matching store connections are the values
        // each store connection will be matched to a technical entity in this rootModel
        if (headerLevel_ != null) {
            // Names with no store connection, or with a connection that has no entity id, are
            // skipped.
            for (String headerLevel : headerLevel_) {
                final MIRStoreConnection connection= mirModel.getStoreConnection(headerLevel);
                if (connection != null) {
                    final ObjectIdentifier entityId= getConnection(connection);
                    if (null != entityId) {
                        // map_ redirects a connection's entity id before its root model is looked
                        // up. Ids not in map_ are used as they are.
                        final ObjectIdentifier mappedEntityId= (map_ != null && map_.containsKey(entityId))?map_.get(entityId):entityId;
                        final ObjectIdentifier id= modelService_.getRepository().getRootModelId(session_, mappedEntityId);
                        List<MIRStoreConnection> list= rootModelMap.get(id);
                        if (list == null) {
                            list= new ArrayList<MIRStoreConnection>();
                            rootModelMap.put(id, list);
                        }
                        list.add(connection);
                    }
                }
            }
        } else {
            for (MIRStoreConnection mirConnection : mirModel.getStoreConnections()) {
                final ObjectIdentifier entityId= getConnection(mirConnection);
                if (null != entityId) {
                    final ObjectIdentifier mappedEntityId= (map_ != null && map_.containsKey(entityId))?map_.get(entityId):entityId;
                    ObjectIdentifier id= modelService_.getRepository().getRootModelId(session_, mappedEntityId);
                    if (null != id) {
                        List<MIRStoreConnection> list= rootModelMap.get(id);
                        if (list == null) {
                            list= new ArrayList<MIRStoreConnection>();
                            rootModelMap.put(id, list);
                        }
                        list.add(mirConnection);
                    }
                }
            }
        }

        // get all entity objects (name and physical_name) for all root models
        /** Map of all root models to technical entities sought */
        final Map<ObjectIdentifier, Map<String, Entity>> rmTotal= fetchNamedObjects(rootModelMap.keySet().toArray(new ObjectIdentifier[rootModelMap.size()]), modelService_, modelService, session_);
        // If no root model has packaged entities, the method returns before anything is reported,
        // including the connections themselves.
        if (rmTotal == null || rmTotal.isEmpty()) return;

        // retrieve the technical entity details for the root models
        final Map<ObjectIdentifier, List<MIRConnectionPackage>> rootModelPackage= new TreeMap<ObjectIdentifier, List<MIRConnectionPackage>>();
        // e stays null for a root model missing from this result, and its connections are then
        // reported as unmatched.
        final Entity [] entity= modelService_.getRepository().getTechnicalEntities(session_, rmTotal.keySet().toArray(new ObjectIdentifier[rmTotal.size()]), null);

        for (Map.Entry<ObjectIdentifier, List<MIRStoreConnection>> entry : rootModelMap.entrySet()) {
            Entity e= null;
            for (int i= 0; i < entity.length; ++i)
                if (entity[i].getId().equals(entry.getKey())) {
                    e= entity[i];
                    break;
                }

            // iterate over all store connections to which this technical model is connected
            for (MIRStoreConnection mirConnection :  entry.getValue()) {
                // match store connection to its physical model
                action_.match(mirConnection, e);

                // all unmatched entities will be exposed in the matching tool
                final Map<String, Entity> entityTotal= new HashMap<String, Entity>(rmTotal.get(entry.getKey()));
                // Each connection gets its own copy, so matches removed for one connection do not
                // hide entities from another. Leftovers are reported again for every connection to
                // the same root model.
                action_.setChildren(mirConnection, entityTotal.size());

                // iterate over all connection packages
                for (MIRConnectionPackage mirEntity : mirConnection.getConnectionPackages()) {

                    // Removing means that a second package of the same name gets null.
                    final Entity packageEntity= entityTotal.remove(getPhysicalNameOrName(mirEntity));
                    action_.match(mirEntity, packageEntity);
                    if (packageEntity != null) {
                        // associate matching package with physical package entity
                        List<MIRConnectionPackage> list= rootModelPackage.get(packageEntity.getId());
                        if (list == null) {
                            list= new ArrayList<MIRConnectionPackage>();
                            rootModelPackage.put(packageEntity.getId(), list);
                        }
                        list.add(mirEntity);    // there may be more than one package matching the same entity
                    }
                }
                for (Entity entity_ : entityTotal.values()) {
                    action_.match(null, entity_);
                }
            }
        }

        // get all entity objects (name and physical_name) for all package entity models
        final Map<ObjectIdentifier, Map<String, Entity>> rpTotal= fetchNamedObjects(rootModelPackage.keySet().toArray(new ObjectIdentifier[rootModelPackage.size()]), modelService_, modelService, session_);
        // Entities below the matched packages; the loop below uses them as candidates for
        // classifiers.
        if (rpTotal == null || rpTotal.isEmpty()) return;

        /** Map of matched physical entity ids to the classifiers that correspond to them */
        final Map<ObjectIdentifier, List<MIRClassifier>> packageClassifier= new TreeMap<ObjectIdentifier, List<MIRClassifier>>();
        for (Map.Entry<ObjectIdentifier, List<MIRConnectionPackage>> entry : rootModelPackage.entrySet()) {
            for (MIRConnectionPackage mirPackage : entry.getValue()) {
                final Map<String, Entity> packageTotal= rpTotal.get(entry.getKey());
                final Map<String, Entity> entityTotal= new HashMap<String, Entity>(packageTotal);
                // Here matching reads packageTotal without removing, so several elements of the
                // same name all match one entity. entityTotal only collects the leftovers.
                action_.setChildren(mirPackage, packageTotal.size());

                // take the namespace elements, falling back to classifiers and then imported elements
                SortedSet<? extends MIRNamespaceElement> elements= mirPackage.getNamespaceElements();
                if (elements == null || elements.size() == 0)
                    elements= mirPackage.getClassifiers();
                if (elements == null || elements.size() == 0)
                    elements= mirPackage.getImportedNamespaceElements();
                for (MIRNamespaceElement mirEntity : elements) {

                    final String physicalName= getPhysicalNameOrName(mirEntity);
                    entityTotal.remove(physicalName);
                    final Entity entity_= packageTotal.get(physicalName);
                    action_.match(mirEntity, entity_);
                    if (entity_ != null) {
                        // associate matching classifier with physical entity
                        List<MIRClassifier> list= packageClassifier.get(entity_.getId());
                        if (list == null) {
                            list= new ArrayList<MIRClassifier>();
                            packageClassifier.put(entity_.getId(), list);
                        }
                        list.add((MIRClassifier) mirEntity);    // there may be more than one classifier matching the same entity
                    }
                }
                for (Entity entity_ : entityTotal.values()) {
                    // At this level only leftover entities of system type 1 are reported.
                    if (entity_.getEntityType().getSystemType() == 1) {
                        action_.match(null, entity_);
                    }
                }
            }
        }

        // get all entity objects (name and physical_name) for all entities of classifier belonging to an entity package
        final Map<ObjectIdentifier, Map<String, Entity>> pcTotal= fetchNamedObjects(packageClassifier.keySet().toArray(new ObjectIdentifier[packageClassifier.size()]), modelService_, modelService, session_);
        if (pcTotal == null || pcTotal.isEmpty()) return;

        for (Map.Entry<ObjectIdentifier, List<MIRClassifier>> entry : packageClassifier.entrySet()) {
            for (MIRClassifier mirClassifier : entry.getValue()) {
                // TreeMap, so unmatched features are reported in name order.
                final Map<String, Entity> classifierTotal= new TreeMap<String, Entity>(pcTotal.get(entry.getKey()));
                action_.setChildren(mirClassifier, classifierTotal.size());

                for (MIRFeature mirEntity : mirClassifier.getFeatures()) {
                    // Removing means only the first feature of a given name gets the entity; later
                    // ones get null.
                    action_.match(mirEntity, classifierTotal.remove(getPhysicalNameOrName(mirEntity)));
                }
                for (Entity entity_ : classifierTotal.values()) {
                    action_.match(null, entity_);
                }
            }
        }
    }

    /**
     * Maps a semantic type to a coarse group. SQL_INTEGER and SQL_BOOLEAN are tested first so they
     * keep their own labels. A type in several groups gets the first group tested: binary, then
     * date, numeric, text. semanticDataType_ must not be null.
     */
    static String aggregateDataType(String semanticDataType_) {
        // Summarize integer semantic types with type 'int'
        if (semanticDataType_.equals("SQL_INTEGER")) {
            return "int";
        }
        // Summarize boolean semantic types with type 'boolean'
        if (semanticDataType_.equals("SQL_BOOLEAN")) {
            return "boolean";
        }
        if (MIRBaseTypeList.isMIRBinary(semanticDataType_)) {
            return "binary";
        }
        if (MIRBaseTypeList.isMIRDate(semanticDataType_)) {
            return "datetime";
        }
        if (MIRBaseTypeList.isMIRNumeric(semanticDataType_)) {
            return "number";
        }
        if (MIRBaseTypeList.isMIRString(semanticDataType_)) {
            return "text";
        }
        // keep the original Semantic type if there is no aggregation
        return MIRBaseTypeList.getLogicalName(semanticDataType_);
    }

    /**
     * @return the packaged entities of each given parent, keyed by physical name or name;
     *         null if the thread was interrupted
     */
    private static Map<ObjectIdentifier, Map<String, Entity>> fetchNamedObjects(ObjectIdentifier [] rms_, Services modelService_, CommonDataSource<?> modelService, SessionHandle session_) throws AuthenticationException, AuthorizationException, ServiceException {
        // TreeMap, so parents are iterated in ObjectIdentifier order.
        final Map<ObjectIdentifier, Map<String, Entity>> rmTotal= new TreeMap<ObjectIdentifier, Map<String, Entity>>();
        // Thread.interrupted() clears the flag. Callers treat null like an empty result and stop
        // matching.
        if (Thread.interrupted()) return null;
        // No parents means an empty map, without a query.
        if (rms_.length == 0) return rmTotal;
        final MappingListEntities mle= new MappingListEntities(rms_, MappingUtil.entitySystemTypesExposableToMapping);
        try {
            modelService.executeStatement(mle);
        }
        catch (Exception ex) {
            // Any failure, including SQLException, becomes a ServiceException that keeps the
            // cause.
            throw new ServiceException(ex.getMessage(), ex);
        }

        // build a temporary containment structure:
        // Map of Maps, first cluster by parent, then the sub-entities are clustered by name or physical name
        for (Tuple<ObjectIdentifier, Entity> tuple : mle.getResults()) {
            Map<String, Entity> tm= rmTotal.get(tuple.obj1);
            if (tm == null) {
                tm= new HashMap<String, Entity>();
                rmTotal.put(tuple.obj1, tm);
            }
            // Only one entity per name survives under a parent; a later row of the same name
            // replaces the earlier one.
            tm.put(getPhysicalNameOrName(tuple.obj2), (Entity) tuple.obj2);
        }
        return rmTotal;
    }

    private static String getPhysicalNameOrName(MIRObject o) {
        if (o instanceof MIRModelObject) {
            final MIRModelObject mo= (MIRModelObject) o;
            // An empty physical name falls back to the name. getPhysicalName() must not return
            // null here.
            return mo.getPhysicalName().length() > 0 ? mo.getPhysicalName(): mo.getName();
        }
        else
            return o.getName();
    }

    private static MIRFeature getFeatureByName(MIRClassifier mirClassifier_, String physicalName_) {
        for (Iterator<MIRFeature> i= mirClassifier_.getFeatureIterator(); i.hasNext();) {
            MIRFeature e= i.next();
            // Linear search that returns the first feature whose physical name, or name, matches.
            if (getPhysicalNameOrName(e).equals(physicalName_)) {
                return e;
            }
        }
        return null;
    }

    private static String getPhysicalNameOrName(Entity entity) {
        final Attribute att= entity.getAttribute(AttributeSystemType.PHYSICAL_NAME);
        // A missing, null or empty physical name falls back to the entity name.
        if (att != null && att.getValue() != null && att.getValue().length() > 0)
            return att.getValue();
        return entity.getName();
    }

    /**
     * Adds the path of entities below the given object, reusing existing objects of the same name.
     * 
     * @return the object created or found for the last entity
     */
    static MIRObject addPhysicalObject(MIRObject object_, Entity [] entitys_, AddNewMappingObject newObject_) throws ServiceException {
        // Each result is the parent of the next entity, so entitys_ must run from the outermost
        // level inwards. j is the depth passed to the callback.
        for (int j= 0; j < entitys_.length; ++j) {
            final String name= getPhysicalNameOrName(entitys_[j]);
            object_= addPhysicalObject(entitys_[j].getEntityType(), name, object_, newObject_, j);
        }
        return object_;
    }

    /**
     * The system type picks the class: 5 a connection package, 1 and 7 a query table, 2 a query
     * column. Any other type throws before anything is added. The parent must be a store
     * connection, a connection package or a classifier to match, or the casts fail.
     */
    private static MIRModelObject addPhysicalObject(EntityType entityType, String name_, MIRObject object_, AddNewMappingObject newObject_, int levelDepth_) throws ServiceException {
        MIRModelObject mirModelObject= null;
        if (entityType.getSystemType() == 5) {
            mirModelObject= new MIRConnectionPackage();
        } else
            if (entityType.getSystemType() == 1) {
                mirModelObject= new MIRQueryTable();
            } else
                if (entityType.getSystemType() == 7) {
                    mirModelObject= new MIRQueryTable();
                } else
                    if (entityType.getSystemType() == 2) {
                        mirModelObject= new MIRQueryColumn();
                    }
                    else
                        throw new ServiceException("Unsupported type '" + entityType.getDisplayName() + "' for object '" + name_ + "'.");
        // The new object is built before the lookup by name, and is dropped when an existing one
        // is found.
        mirModelObject.setName(name_);
        if (mirModelObject instanceof MIRFeature) {
            // An existing feature of that name is returned, and the callback is not called.
            final MIRFeature fe= getFeatureByName((MIRClassifier) object_, name_);
            if (fe != null)
                return fe;

            ((MIRClassifier) object_).addFeature((MIRFeature) mirModelObject);
        } else
            if (mirModelObject instanceof MIRClassifier) {
                MIRNamespaceElement re= (MIRNamespaceElement) ((MIRConnectionPackage) object_).getNamespaceElement(name_);
                // reuse an existing element of the same name
                if (re != null)
                    return re;
                ((MIRNamespace) object_).addNamespaceElement((MIRNamespaceElement) mirModelObject);
            } else
                if (mirModelObject instanceof MIRConnectionPackage) {
                    // An existing package of that name is returned, and the callback is not
                    // called.
                    final MIRConnectionPackage pa= ((MIRStoreConnection) object_).getConnectionPackage(name_);
                    if (pa != null)
                        return pa;
                    ((MIRStoreConnection) object_).addConnectionPackage((MIRConnectionPackage) mirModelObject);
                }

        if (newObject_ != null)
            newObject_.create(levelDepth_, (MIRElement) mirModelObject);
        return mirModelObject;
    }

    /**
     * Walks or builds a chain of namespaces below the store connection, one per name. An empty
     * names_ returns the store connection itself.
     */
    static MIRObject addLogicalObject(MIRObject mirStoreConnection_, String [] names_, AddNewMappingObject newObject_) {
        MIRObject mirObject= mirStoreConnection_;
        for (int i= 0; i < names_.length; ++i) {
            final String name_= names_[i];
            // find or create the namespace for this level
            MIRConnectionNamespace runGroup= null;
            if (mirObject instanceof MIRStoreConnection) {
                runGroup= ((MIRStoreConnection) mirObject).getConnectionNamespace(name_);
            } else {
                // A non-namespace element of this name is not reused; a namespace of the same name
                // is added beside it.
                final MIRNamespaceElement me= ((MIRConnectionNamespace) mirObject).getNamespaceElement(name_);
                if (me instanceof MIRConnectionNamespace)
                    runGroup= (MIRConnectionNamespace) me;
            }
            if (runGroup == null) {
                runGroup= new MIRConnectionNamespace();
                runGroup.setName(name_);
                if (mirObject instanceof MIRStoreConnection) {
                    ((MIRStoreConnection) mirObject).addConnectionNamespace(runGroup);
                } else
                    ((MIRConnectionNamespace) mirObject).addNamespaceElement(runGroup);
                if (newObject_ != null)
                    newObject_.create(i, runGroup);
            }
            mirObject= runGroup;
        }
        return mirObject;
    }

    /**
     * Reorders the entities in place to follow the order of the given object ids.
     */
    static void reorder(final ObjectIdentifier[] objectIds_, final Entity[] entities_) {
        // For each id, the entity at j is kept if it matches; otherwise a later entity with that
        // id is swapped into j. Ids without an entity leave j in place. Example: ids A,B,C with
        // entities C,A,B becomes A,C,B after the first step, then A,B,C.
        for (int k= 0, j= 0; k < objectIds_.length; ++k) {
            if (objectIds_[k].equals(entities_[j].getId()))
                ++j;
            else {
                for (int m= j + 1; m < entities_.length; ++m) {
                    if (objectIds_[k].equals(entities_[m].getId())) {
                        final Entity entity= entities_[j];
                        entities_[j]= entities_[m];
                        entities_[m]= entity;
                        ++j;
                        break;
                    }
                }
            }
        }
    }

    /**
     * DbAttribute to store the external reference entity object id to a mapped store connection
     * 
     * @param entityObjectId
     * 
     * @return A DbAttribute that contains the entity'object id relevant to retrieving entity details
     */
    public static DbAttribute getConnectionDbAttribute(ObjectIdentifier entityObjectId) {
        // Only the object id is stored, and null gives an empty value. getConnection(Entity) puts
        // the root model id back.
        String value= "";
        if (entityObjectId != null)
            value= String.valueOf(entityObjectId.getObjectId());
        return MappingConstants.getDbAttribute(MappingConstants.CONNECTION, value);
    }

    public static ObjectIdentifier getConnection(Entity entity_) {
        final int objectId= entity_.getIntValue(new AttributeType(MappingConstants.CONNECTION));
        // Only positive object ids count as a connection. The model id is always
        // Repository.ROOT's.
        if (objectId > 0)
            return new ObjectIdentifier(Repository.ROOT.getModelId(), objectId);
        return null;
    }

    public static ObjectIdentifier getConnection(MIRStoreConnection storeConnection_) {
        final String text= storeConnection_.getConnection();
        if (text != null && !text.isEmpty()){
            try {
                // A plain number is an object id in the root model. Any other text is read as a
                // serialized ObjectIdentifier.
                return new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.valueOf(text));
            } catch (NumberFormatException e) {
                return ObjectIdentifier.deserialize(text);
            }
        }
        return null;
    }

    /**
     * Set a new connection string in this StoreConnection: the object id of the given identifier.
     * <p>When a <code>null</code> id or an id without a positive object id is passed, then the Connection string gets set to an empty string.
     */
    public static void setConnection(MIRStoreConnection storeConnection_, ObjectIdentifier objId) {
        String s= "";
        // The model id is dropped. getConnection(MIRStoreConnection) reads the number back as an
        // id in the root model.
        if ((objId != null) && (objId.getObjectId() > 0)) {
            s= String.valueOf(objId.getObjectId());
        }
        storeConnection_.setConnection(s);
    }

    /**
     * Joins the names from the top ancestor down with File.separator, which differs between
     * platforms. An ancestor of type 218 and everything above it are left out.
     */
    public static String getPath(MIRObject obj) {
        String path= "";
        final MIRObject parent= obj.getParent();
        if (parent != null && ! parent.isInstanceOf((short) 218)) {
            path= getPath(parent) + File.separator;
        }

        if (obj instanceof MIRFeature) {
            final MIRFeature mfeat= (MIRFeature) obj;
            // A feature uses its physical name when it is non-empty, otherwise its name.
            path= path + ((mfeat.getPhysicalName() != null
                    && !mfeat.getPhysicalName().isEmpty()) ? mfeat.getPhysicalName() : obj.getName());
        } else {
            path= path + obj.getName();
        }
        return path;
    }

    public static QueryId getQueryId(MIRObject selectedItem_, HashId model, ObjectIdentifier root) {
        if (selectedItem_ == null || model == null || root == null) return null;
        String queryName= selectedItem_.getName();
        Object parent= selectedItem_;

        final List<String> path= new LinkedList<String>();
        // The path holds the selected item and its ancestors up to, but not including, the first
        // MIRSystemPackage.
        while (null != parent && !(parent instanceof MIRSystemPackage)) {
            path.add(0, ((MIRObject) parent).getName());
            if (parent instanceof MIRClassifier) {
                // A classifier's parent in the path is its connection data package, or its
                // namespace when it has none.
                Object dataPackage= ((MIRClassifier) parent).getConnectionDataPackage();
                if (dataPackage == null)
                    dataPackage= ((MIRClassifier) parent).getNamespace();
                parent= dataPackage;
            } else
                parent= ((MIRObject) parent).getParent();
        }
        // Path levels are joined with U+2028. The last level is the query name again.
        return new QueryId(model, root, queryName, StringUtil.join(path, "\u2028"));
    }

    /**
     * Returns the given name, suffixed with "__" and a number if needed, so that it differs
     * from the names of the objects related to the given object.
     */
    public static String getStoreObjectUniqueName(SessionHandle session_,  Repository repository, String name_, final ObjectIdentifier ooId) throws ServiceException, AuthenticationException, AuthorizationException {
        final Set<String> names= new HashSet<String>();
        String uniqueName= name_;
        // Related objects are listed through relationship types 893 and 890. Their names are the
        // taken set.
        final Relationship [] result= repository.listMirRelationships(session_, ooId, new int [] {893, 890}, null);
        for (Relationship relationship : result)
            names.add(relationship.getEntity().getName());

        int i= 0;
        // Tries name_, then name___1, name___2 and so on. Example: with T and T__1 taken, the
        // result is T__2. Comparison is case-sensitive.
        while (names.contains(uniqueName))
            uniqueName= name_ + "__" + Integer.toString(++i);
        return uniqueName;
    }

    /**
     * Returns the given name, suffixed with "__" and a number if needed, so that it differs
     * from the names of the entities technically related to the given object.
     */
    public static String getEntityUniqueName(SessionHandle session_,  Repository repository, String name_, final ObjectIdentifier ooId) throws ServiceException, AuthenticationException, AuthorizationException {
        final Set<String> names= new HashSet<String>();
        String uniqueName= name_;
        final Relationship [] result= repository.listAllTechnicalRelationships(session_, ooId, null);
        for (Relationship relationship : result)
            names.add(relationship.getEntity().getName());

        int i= 0;
        // Same suffix scheme as getStoreObjectUniqueName, checked against all technically related
        // entities.
        while (names.contains(uniqueName))
            uniqueName= name_ + "__" + Integer.toString(++i);
        return uniqueName;
    }

    public static boolean contains(final String[] enabledTypes_, final String system_type_) {
        // Exact, case-sensitive match. A null element in enabledTypes_ throws.
        for (String string : enabledTypes_) {
            if (string.equals(system_type_)) return true;
        }
        return false;
    }
}
