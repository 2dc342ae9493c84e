package MITI.server.services.repository.impl;
import MITI.sdk.util.HashUtil;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigurationConstants;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.repository.LineageEntity;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.ListEntities;
import MITI.server.services.repository.impl.database.statement.ListRelationships;
import MITI.server.services.repository.impl.database.statement.editable.CreateAttribute;
import MITI.server.services.repository.impl.database.statement.editable.CreateContentRelationship;
import MITI.server.services.repository.impl.database.statement.editable.CreateEntity;
import MITI.server.services.repository.impl.database.statement.editable.CreateLineageLink;
import MITI.server.services.repository.impl.database.statement.editable.CreateObjectHash;
import MITI.server.services.repository.impl.database.statement.editable.CreateRelationship;
import MITI.server.services.repository.impl.database.statement.editable.DeleteLineageLink;
import MITI.server.services.repository.impl.database.statement.editable.DeleteRelationship;
import MITI.server.services.repository.impl.database.statement.mir.GetMirEntities;
import MITI.server.services.repository.impl.database.statement.mir.GetMirEntityByPath;
import MITI.server.services.repository.impl.database.statement.mir.GetMirUdp;
import MITI.server.services.repository.impl.database.statement.mir.GetParentMirEntity;
import MITI.server.services.repository.impl.database.statement.mir.ListMirAttributes;
import MITI.server.services.repository.impl.database.statement.mir.ListMirEntities;
import MITI.server.services.repository.impl.database.statement.mir.ListMirRelationships;
import MITI.server.services.repository.impl.database.statement.packaging.GetDataPackagingEntityByPath;
import MITI.server.services.repository.impl.database.statement.packaging.GetDataPackagingEntityPath;
import MITI.server.services.repository.impl.database.statement.packaging.GetParentDataPackagingEntity;
import MITI.server.services.repository.impl.database.statement.packaging.ListDataPackagingEntities;
import MITI.server.services.repository.impl.database.statement.packaging.ListDataPackagingMirEntities;
import MITI.server.services.repository.impl.database.statement.packaging.ListDataPackagingRecursiveEntities;
import MITI.server.services.repository.impl.database.statement.packaging.ListLineageEntities;
import MITI.server.services.repository.impl.database.statement.system.ListBusinessSystemRelationships;
import MITI.server.services.repository.impl.database.statement.system.ListTechnicalSystemRelationships;
import MITI.server.services.repository.impl.database.statement.technical.GetTechnicalEntityByPath;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Every read method checks read rights on the given object before running its statement, so
 * callers get an authorization error rather than a partial result.
 */
public class RepositoryImpl extends RepositoryInternal {

    private RepositoryDataSource ds = null;
    private Services services = null;

    private ModelCache modelCache = null;
    private CustomAttributeCache caCache = null;

    /**
     * Lists business-system relationships under parentId, filtered by the included and excluded
     * relationship types.
     */
    public Relationship[] listSystemBusinessRelationships(SessionHandle sessionId, ObjectIdentifier parentId, int[] types, int[] excludeTypes, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {

         checkReadObject(sessionId, parentId);

        ListRelationships dd = new ListBusinessSystemRelationships(parentId, types, excludeTypes, attributeTypes);
        ds.executeStatement(dd);
        Collection<Relationship> content = dd.getResults();
        return content.toArray(new Relationship[content.size()]);
    }

    /**
     * Lists technical-system relationships under parentId, with the same filtering as the business
     * variant.
     */
    public Relationship[] listSystemTechnicalRelationships(SessionHandle sessionId, ObjectIdentifier parentId, int[] types, int[] excludeTypes, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {

        checkReadObject(sessionId, parentId);

        ListRelationships dd = new ListTechnicalSystemRelationships(parentId, types, excludeTypes, attributeTypes);
        ds.executeStatement(dd);
        Collection<Relationship> content = dd.getResults();
        return content.toArray(new Relationship[content.size()]);
    }

    @Override
    public Entity getMirEntity(SessionHandle sessionId, ObjectIdentifier parentId, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {

        Entity[] result = getMirEntities(sessionId, new ObjectIdentifier[]{parentId}, attributeTypes);
        // Returns null unless exactly one entity came back, whether none did or more than one did.
        if (result.length == 1)
            return result[0];
        return null;
    }

    /**
     * Read rights are checked for every requested identifier before any query runs.
     */
    @Override
    public Entity[] getMirEntities(SessionHandle sessionId, ObjectIdentifier[] parentIds, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {

        checkReadObjects(sessionId, parentIds);

        GetMirEntities dd = new GetMirEntities(parentIds, attributeTypes);
        ds.executeStatement(dd);
        Collection<Entity> content = dd.getResults();
        return content.toArray(new Entity[content.size()]);
    }

    @Override
    public Entity[] listMirEntities(SessionHandle sessionId, ObjectIdentifier parentId, int[] types, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);
        // keep the entities sorted by identifier
        TreeMap<ObjectIdentifier, Entity> map = new TreeMap<>();

        ListMirEntities dd = new ListMirEntities(parentId, types, attributeTypes, new Page(Integer.MAX_VALUE, 1, 0));
        ds.executeStatement(dd);

        Collection<Entity> content = dd.getResults();
        // The map is keyed by identifier, so if two rows share an id, the later one replaces the
        // earlier one.
        for (Entity entity : content)
            map.put(entity.getId(), entity);

        // The viewability filter is skipped for an empty result. retainAll runs only when the
        // filter dropped something.
        if (!map.isEmpty()) {
            // filter viewable objects
            Collection<ObjectIdentifier> filtered = filterViewableObjects(sessionId, map.keySet());
            if (filtered.size() != map.size())
                map.keySet().retainAll(filtered);
        }

        content = map.values();
        return content.toArray(new Entity[map.size()]);
    }

    @Override
    public Entity getParentMirEntity(SessionHandle sessionId, ObjectIdentifier parentId, AttributeType... attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);

        GetParentMirEntity dd = new GetParentMirEntity(parentId, attributeTypes);
        ds.executeStatement(dd);
        return dd.getResult();
    }

    @Override
    public Attribute getMirAttribute(SessionHandle sessionId, ObjectIdentifier parentId, int attributeId)
            throws AuthenticationException, AuthorizationException, ServiceException {
        List<Attribute> result = listMirAttributes(sessionId, parentId, new int[]{attributeId});
        // Returns null unless exactly one attribute matched the given id.
        if (result.size() == 1)
            return result.get(0);

        return null;
    }

    @Override
    public Attribute getMirUdp(SessionHandle sessionId, ObjectIdentifier parentId, String name)
            throws AuthenticationException, AuthorizationException, ServiceException {

        checkReadObject(sessionId, parentId);

        // A name not found in the custom attribute cache returns null without querying. The read
        // check has still run.
        CustomAttribute ca = caCache.get(name);
        if (ca != null) {
            GetMirUdp dd = new GetMirUdp(parentId, ca.getId());
            ds.executeStatement(dd);
            return dd.getResult();
        }

        return null;
    }

    @Override
    public Collection<Attribute> listMirAttributes(SessionHandle sessionId, ObjectIdentifier parentId)
            throws AuthenticationException, AuthorizationException, ServiceException {
        return listMirAttributes(sessionId, parentId, null);
    }

    private List<Attribute> listMirAttributes(SessionHandle sessionId, ObjectIdentifier parentId, int[] types)
            throws AuthenticationException, AuthorizationException, ServiceException {

        checkReadObject(sessionId, parentId);

        // Custom attribute ids are passed only when no explicit types are given. A type filter
        // excludes custom attributes from the lookup.
        ListMirAttributes dd = new ListMirAttributes(parentId, types, types == null ? getMirCustomAttributeIds(parentId) : null);
        ds.executeStatement(dd);
        return dd.getResults();
    }

    @Override
    public Relationship[] listMirRelationships(SessionHandle sessionId, ObjectIdentifier parentId, int[] types, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);

        ListMirRelationships dd = new ListMirRelationships(parentId, types, attributeTypes);
        ds.executeStatement(dd);
        // Relationships pass through filterRelationships before being returned, unlike the system
        // relationship listings above.
        return filterRelationships(sessionId, dd.getResults());
    }

    @Override
    public Entity getMirEntityByPath(SessionHandle sessionId, ObjectIdentifier parentId, Entity[] path)
            throws ServiceException, AuthenticationException, AuthorizationException {

        checkReadObject(sessionId, parentId);

        GetMirEntityByPath dd = new GetMirEntityByPath(parentId, path, true);
        ds.executeStatement(dd);
        return dd.getResult();
    }

    @Override
    public Entity getRepositoryObjectByPath(SessionHandle sessionId, ObjectIdentifier parentId, String path)
            throws ServiceException, AuthenticationException, AuthorizationException {

        // A null parent means the lookup starts at the repository root.
        if (parentId == null)
            parentId = Repository.ROOT;

        checkReadObject(sessionId, parentId);

        ListEntities dd;
        ArrayList<Entity> elements = new ArrayList<>();

        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                // Paths under ROOT are made absolute by prepending the root name when the first
                // segment is not already that name. For example, "a/b" becomes [root, a, b]. Empty
                // segments from leading, trailing or doubled slashes are skipped, so an empty path
                // yields an empty array.
                if (elements.size() == 0 && parentId.equals(Repository.ROOT) && !name.equals(Repository.ROOT.getObjectName())) {
                    Entity root = new Entity();
                    root.setName(Repository.ROOT.getObjectName());
                    root.setEntityType(new EntityType());
                    elements.add(root);
                }
                Entity element = new Entity();
                element.setName(name);
                element.setEntityType(new EntityType());
                elements.add(element);
            }
        }
        Entity[] array = elements.toArray(new Entity[elements.size()]);

        // MIR objects are resolved with the MIR path statement and all other objects with the
        // technical one.
        if (modelCache.isMirObject(parentId))
            dd = new GetMirEntityByPath(parentId, array, true);
        else
            dd = new GetTechnicalEntityByPath(parentId, array, true);

        ds.executeStatement(dd);
        return dd.getResult();
    }

    @Override
    public Entity getParentDataPackagingEntity(SessionHandle sessionId, ObjectIdentifier parentId)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);

        GetParentDataPackagingEntity dd = new GetParentDataPackagingEntity(parentId);
        ds.executeStatement(dd);
        return dd.getResult();
    }

    @Override
    public Entity getDataPackagingEntityByPath(SessionHandle sessionId, ObjectIdentifier parentId, Entity[] path)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);

        GetDataPackagingEntityByPath dd = new GetDataPackagingEntityByPath(parentId, path);
        ds.executeStatement(dd);
        return dd.getResult();
    }

    @Override
    public Entity[] getDataPackagingEntityPath(SessionHandle sessionId, ObjectIdentifier parentId)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);

        GetDataPackagingEntityPath dd = new GetDataPackagingEntityPath(parentId);
        ds.executeStatement(dd);

        Collection<Entity> content = dd.getResults();
        return content.toArray(new Entity[content.size()]);
    }

    @Override
    public Entity[] listDataPackagingEntities(SessionHandle sessionId, ObjectIdentifier parentId, int[] types, int[] excludeTypes,AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {

        checkReadObject(sessionId, parentId);

        ListEntities dd;
        // MIR objects use the MIR packaging listing. Others use the generic one with the business
        // flag off.
        if (modelCache.isMirObject(parentId))
            dd = new ListDataPackagingMirEntities(parentId, types, excludeTypes, attributeTypes);
        else
            dd = new ListDataPackagingEntities(parentId, types, excludeTypes, attributeTypes, false);

        ds.executeStatement(dd);
        Collection<Entity> content = dd.getResults();
        return content.toArray(new Entity[content.size()]);
    }

    @Override
    public Entity[] listDataPackagingBusinessEntities(SessionHandle sessionId, ObjectIdentifier parentId, int[] types,
            int[] excludedTypes, AttributeType[] attributeTypes) throws AuthenticationException,
            AuthorizationException, ServiceException {

        checkReadObject(sessionId, parentId);
        // This is the same generic listing as listDataPackagingEntities with the business flag
        // set, and has no MIR branch.
        ListEntities dd = new ListDataPackagingEntities(parentId, types, excludedTypes, attributeTypes, true);
        ds.executeStatement(dd);
        Collection<Entity> content = dd.getResults();
        return content.toArray(new Entity[content.size()]);
    }

    @Override
    public LineageEntity[] listLineageEntities(SessionHandle sessionId, ObjectIdentifier parentId, int[] types, int[] excludeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);
        ListLineageEntities ll = new ListLineageEntities(parentId, types, excludeTypes);
        ds.executeStatement(ll);

        return ll.getResults();
    }

    @Override
    public Entity[] listDataPackagingRecursiveEntities(SessionHandle sessionId, ObjectIdentifier parentId, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);

        ListDataPackagingRecursiveEntities dd = new ListDataPackagingRecursiveEntities(parentId, attributeTypes);
        ds.executeStatement(dd);

        Collection<Entity> content = dd.getResults();
        return content.toArray(new Entity[content.size()]);
    }

    /**
     * Retrieves MIR attributes types handled by the MIR repository.
     *
     * @param parentId the identifier of the object being retrieved
     * @param business true if the business profile should be used
     * @return an array of attributes types
     */
    private int[] getMirAttributeTypes(ObjectIdentifier parentId, boolean business) {
        int[] types = null;

        // Objects in the root's model are resolved with ROOT itself rather than their own
        // identifier.
        ModelInfo modelInfo = modelCache.getModel(parentId.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : parentId);
        // Profile types apply only to models of type 305. Otherwise, and also when there is no
        // profile or it lists no types, null is returned and never an empty array.
        if (modelInfo.getType() == 305) {
            RepositoryProfile profile = RepositoryProfiles.getProfile(business ?
                    modelInfo.getBusinessProfileId() : modelInfo.getTechnicalProfileId());
            List<AttributeType> selectedAttributeTypes = profile != null?
                    profile.getAttributeTypes() : Collections.emptyList();
            if (!selectedAttributeTypes.isEmpty()) {
                types = new int[selectedAttributeTypes.size()];
                for (int i = 0; i < selectedAttributeTypes.size(); i++)
                    types[i] = selectedAttributeTypes.get(i).getId();
            }
        }

        return types;
    }

    /**
     * Returns the ids of the cached custom attributes for the object's type, or null when the
     * model is not type 305 or none exist.
     */
    private int[] getMirCustomAttributeIds(ObjectIdentifier parentId)
            throws ServiceException {
        int[] types = null;

        ModelInfo modelInfo = modelCache.getModel(parentId.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : parentId);

        if (modelInfo.getType() == 305) {
            short objectType = getObjectType(parentId);

            CustomAttribute[] customAttributes = caCache.list(objectType);
            if (customAttributes.length > 0) {
                types = new int[customAttributes.length];
                for (int i = 0; i < customAttributes.length; i++)
                    types[i] = customAttributes[i].getId();
            }
        }

        return types;
    }

    /**
     * Retrieves MIR relationship types handled by the MIR repository.
     *
     * @param parentId the identifier of the object being retrieved
     * @param business true if the business profile should be used
     * @return an array of relationship types
     */
    private int[] getMirRelationshipTypes(ObjectIdentifier parentId, boolean business) {
        int[] types = null;

        ModelInfo modelInfo = modelCache.getModel(parentId.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : parentId);
        // This follows the same rules as getMirAttributeTypes, but uses the profile's link types.
        if (modelInfo.getType() == 305) {
            RepositoryProfile profile = RepositoryProfiles.getProfile(business ?
                    modelInfo.getBusinessProfileId() : modelInfo.getTechnicalProfileId());
            List<RelationshipType> selectedRelationshipTypes = profile != null ?
                    profile.getLinkTypes() : Collections.emptyList();
            if (!selectedRelationshipTypes.isEmpty()) {
                types = new int[selectedRelationshipTypes.size()];
                for (int i = 0; i < selectedRelationshipTypes.size(); i++)
                    types[i] = selectedRelationshipTypes.get(i).getId();
            }
        }

        return types;
    }

    /**
     * Creates a child entity under parentId in one transaction, with its hash, relationships and
     * attributes, and returns the new identifier. Connection-typed entities and Candidate-status
     * objects need only read rights on the parent; everything else needs write rights.
     */
    @Override
    public ObjectIdentifier createEntity(final SessionHandle sessionId, final ObjectIdentifier parentId,
            final DbEntity entity, final DbAttribute[] attributes, final DbRelationship[] relationships)
            throws AuthenticationException, AuthorizationException, ServiceException {

        DbAttribute nativeId = null;
        // Connection entities start out needing only read rights; a status attribute below may
        // change that.
        boolean readOnly = ConfigurationConstants.CONNECTION.getTechnicalType().equals(entity.getTechnicalType());
        for (DbAttribute a : attributes) {
            // If several attributes carry system type 4, the last one becomes the native id used
            // for the object hash.
            if (a.getSystemType() != null && a.getSystemType().intValue() == 4)
                nativeId = a;

            // objects in Candidate status only require read rights on the parent
            if (a.getTechnicalType() != null && a.getTechnicalType().intValue() == GlossaryConstants.STATUS) {
                // The last status attribute wins. Any value other than Candidate turns readOnly
                // off, even for a connection-typed entity, so a write check is then required.
                readOnly = a.getValue().equals("Candidate");
            }
        }

        if (readOnly)
            checkReadObject(sessionId, parentId);
        else
            checkWriteObject(sessionId, parentId);

        final String nativeIdValue = nativeId != null ? nativeId.getValue() : null;
        Transaction trx = new Transaction<ObjectIdentifier>() {
            @Override
            protected ObjectIdentifier run(MIRConnection conn) throws SQLException, AuthenticationException,
                    AuthorizationException, ServiceException {

                // The model is registered in the cache before the child id is taken from it, so
                // this step must stay ahead of getNextObjectId.
                if (entity.getSystemType() != null && entity.getSystemType().intValue() == 9) {
                    int type = getContentType(sessionId, parentId);
                    ModelInfo modelInfo = buildModelInfo(sessionId, parentId, type);
                    modelCache.addModel(modelInfo, null, null);
                }

                ObjectIdentifier child = modelCache.getNextObjectId(parentId);
                ds.executeStatement(new CreateEntity(child, entity));

                // register the object hash
                HashId hash;
                // The hash comes from the native id when one was supplied, and otherwise from the
                // newly allocated object id. So two creations with the same native id get the same
                // hash value.
                if (nativeIdValue != null)
                    hash = new HashId(HashId.HashType.NATIVE_ID, HashUtil.hash(nativeIdValue));
                else
                    hash = new HashId(HashId.HashType.OBJECT_ID, HashUtil.hash(child.getObjectId()));

                ds.executeStatement(new CreateObjectHash(child, hash));

                // add relationships
                if (relationships != null) {
                    for (DbRelationship r : relationships) {
                        // Each relationship runs from parentId to the new child. A lineage link is
                        // added only when the relationship has a lineage type.
                        ds.executeStatement(new CreateRelationship(parentId, r, child));
                        if (r.getLineageType() != null)
                            ds.executeStatement(new CreateLineageLink(parentId, child, r.getLineageType(),
                                    0));
                    }
                }
                // Attributes are written after the entity row and relationships exist, inside the
                // same transaction.
                for (DbAttribute a : attributes)
                    ds.executeStatement(new CreateAttribute(child, a));

                // The timestamp and search updates run inside the transaction body, so they happen
                // before executeTransaction returns.
                updateLastModificationTime(getRepoObjectId(sessionId, child));
                updateSearch(child);

                return child;
            }
        };
        // The cast is needed because trx is declared with the raw Transaction type.
        return (ObjectIdentifier) ds.executeTransaction(trx);
    }

    /**
     * Creates every relationship in link from srcId to dstId in one transaction. The destination
     * always needs read rights.
     */
    @Override
    public void linkEntities(final SessionHandle sessionId, final ObjectIdentifier srcId, final DbRelationship[] link,
            final ObjectIdentifier dstId) throws AuthenticationException, AuthorizationException, ServiceException {

        // a single supplier link only requires read rights on the source entity
        if (link.length == 1 && ConfigurationConstants.SUPPLIER.getTechnicalType().equals(link[0].getTechnicalType())) {
            // An empty link array falls to the write check and then creates nothing.
            checkReadObject(sessionId, srcId);
        } else {
            checkWriteObject(sessionId, srcId);
        }
        checkReadObject(sessionId, dstId);

        Transaction trx = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection conn) throws SQLException, AuthenticationException,
                    AuthorizationException, ServiceException {
                for (DbRelationship r : link) {
                    ds.executeStatement(new CreateRelationship(srcId, r, dstId));
                    if (r.getLineageType() != null) {
                        // Lineage type 7 is stored as a lineage link in the same transaction.
                        // Other lineage types only go to the connection service's lineage cache,
                        // keyed on dstId, and are not written here.
                        if (r.getLineageType() == 7)
                            ds.executeStatement(new CreateLineageLink(srcId, dstId, r.getLineageType(), 0));
                        else
                            ConnectionInternal.class.cast(services.getConnection()).addToLineageCache(sessionId, dstId,
                                    srcId, dstId, r.getLineageType());
                    }
                }
                return null;
            }
        };
        ds.executeTransaction(trx);

        // This runs after the transaction has finished, so a failure here leaves the new links in
        // place.
        updateLastModificationTime(sessionId, srcId);
    }

    /**
     * Reverses linkEntities. Either end may be null; only the ends that are given are checked.
     */
    @Override
    public void unlinkEntities(final SessionHandle sessionId, final ObjectIdentifier srcId, final DbRelationship[] link,
            final ObjectIdentifier dstId) throws AuthenticationException, AuthorizationException, ServiceException {
        // With neither end given, the call does nothing and checks no rights.
        if (srcId == null && dstId == null)
            return;

        if (srcId != null) {
            // a single supplier link only requires read rights on the source entity
            if (link.length == 1 && ConfigurationConstants.SUPPLIER.getTechnicalType().equals(link[0].getTechnicalType())) {
                checkReadObject(sessionId, srcId);
            } else {
                checkWriteObject(sessionId, srcId);
            }
        }

        if (dstId != null)
            checkReadObject(sessionId, dstId);

        Transaction trx = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection conn) throws SQLException, AuthenticationException,
                    AuthorizationException, ServiceException {
                for (DbRelationship r : link) {
                    ds.executeStatement(new DeleteRelationship(srcId, r, dstId));
                    if (r.getLineageType() != null) {
                        // This mirrors linkEntities: type 7 deletes the stored lineage link, and
                        // other types are removed from the connection lineage cache.
                        if (r.getLineageType() == 7)
                            ds.executeStatement(new DeleteLineageLink(srcId, dstId, r.getLineageType()));
                        else
                            ConnectionInternal.class.cast(services.getConnection()).removeFromLineageCache(sessionId,
                                    dstId, srcId, dstId, r.getLineageType());
                    }
                }
                return null;
            }
        };
        ds.executeTransaction(trx);

        // The modification time goes to the source when there is one, and otherwise to the
        // destination.
        updateLastModificationTime(sessionId, srcId != null ? srcId : dstId);
    }

    /**
     * Both rights checks run before the type filter. Other types still need write access on
     * parentId and read access on defaultTarget, and then store nothing and raise no error.
     */
    @Override
    public void createContentRelationship(SessionHandle sessionId, ObjectIdentifier parentId, HashId parentHashId,
            HashId sourceHashId, int type, ObjectIdentifier defaultTarget, HashId targetHashId, String comment)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkWriteObject(sessionId, parentId);
        checkReadObject(sessionId, defaultTarget);

        // only content relationship types 5 and 6 are stored
        if (type == 5 || type == 6)
            ds.executeStatement(
                    new CreateContentRelationship(parentId, parentHashId, sourceHashId, type, defaultTarget,
                            targetHashId, comment));
    }
}
