/*
 * Holds one configuration connection and works out its repository-backed facts on demand. Setters
 * fill the identity, supplier and stitching fields inherited from ConfigConnection, and
 * setConnectionType(session, ...) then classifies the connection from its name, the access item's
 * content type and repository model info. Stitching status, rule and modification time are read
 * again from the stitching entity on every call. Connection packages are loaded once into a
 * case-insensitive map and reused until resetConnectionPackages clears it. Best-match names per
 * object sit in a separate map that callers fill and clear.
 */
package MITI.server.services.configuration.impl;

import MITI.sdk.MIRStoreType;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.configuration.ConnectionPackage;
import MITI.server.services.configuration.ConnectionType;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.contents.ContentType;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbType;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class ConfigurationConnection extends ConfigConnection {

    /**
     * Repository behind every lookup here; only the constructor assigns it, so all session-based
     * methods rely on the instance given there.
     */
    private Repository repoService = null;

    /**
     * When non-null, loadConnectionPackages lists packages from this model and never looks at the
     * access item.
     */
    private ObjectIdentifier connectionModelId = null;

    /**
     * The setConnectionInternalType overloads recompute isIgnored after changing this field;
     * assigning the field directly does not.
     */
    protected ConnectionInternalType connectionInternalType = ConnectionInternalType.EXTERNAL;

    /**
     * Zero means no model connection, and setConnectionType then skips the store-type attribute
     * lookup; otherwise it is paired with the access version's object id to form an identifier.
     */
    private int modelConnectionId = 0;

    private short matchingRule = 0;

    /**
     * TreeMap keyed by ObjectIdentifier, so keys must be mutually comparable; putting an existing
     * key replaces its collection.
     */
    private Map<ObjectIdentifier, Collection<String>> matches = new TreeMap<>();

    public ConfigurationConnection(Repository repoService, ObjectIdentifier id, String name, ObjectIdentifier configContentId) {
        super(configContentId, id, name);
        this.repoService = repoService;

        // The same id goes to the superclass and to clientConfigContentId, so the client content
        // id starts equal to the config content id.
        this.clientConfigContentId = configContentId;
    }

    public ObjectIdentifier getConnectionModelId() {
        return connectionModelId;
    }

    public void setConnectionModelId(ObjectIdentifier connectionModelId) {
        this.connectionModelId = connectionModelId;
    }

    public int getModelConnectionId() {
        return modelConnectionId;
    }

    public void setModelConnectionId(int modelConnectionId) {
        this.modelConnectionId = modelConnectionId;
    }

    public short getMatchingRule() {
        return matchingRule;
    }

    public void setMatchingRule(short matchingRule) {
        this.matchingRule = matchingRule;
    }

    public void setStitchingId(ObjectIdentifier stitchingId) {
        this.stitchingId = stitchingId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setConnectionUsage(byte connectionUsage) {
        this.connectionUsage = connectionUsage;
    }

    public void setStitchingRule(StitchingRule stitchingRule) {
        this.stitchingRule = stitchingRule;
    }

    public void setSupplierConfigContentId(ObjectIdentifier supplierConfigContentId) {
        this.supplierConfigContentId = supplierConfigContentId;
    }

    /**
     * A null content clears all three supplier ids together, so none is left over from an earlier
     * content.
     */
    public void setStoreInfo(ConfigContent content) {
        if (content == null) {
            supplierConfigContentId = null;
            supplierExternalContentId = null;
            supplierVersionId = null;
        } else {
            supplierConfigContentId = content.getConfigContentId();
            supplierExternalContentId = content.getExternalContentId();
            supplierVersionId = content.getVersionId();
        }
    }

    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * Checks run in order and the first match wins, so the name test beats every content type; for
     * example, access content type 409 with a model item of type 303 gives CLASSIFICATION, not
     * DATA_MAPPING. A null access item, or one matching no branch, leaves connectionType
     * unchanged.
     */
    public void setConnectionType(SessionHandle session, ConfigItem accessItem, ConfigItem modelItem) throws AuthenticationException, AuthorizationException, ServiceException {
        if (accessItem != null) {
            String name = getName();
            int accessContentType = accessItem.getContentType();
            if (name.equals("Physical Semantic Connection") || name.equals("Logical Semantic Connection")) {
                connectionType = ConnectionType.EDITABLE_SEMANTIC;
            } else if (accessContentType == 403) {
                connectionType = ConnectionType.SEMANTIC_MAPPING;
            } else if (modelItem != null && modelItem.getContentType() == 303) {
                connectionType = ConnectionType.CLASSIFICATION;
            } else if (accessContentType == 409 || accessContentType == 109) {
                connectionType = ConnectionType.DATA_MAPPING;
            } else if (accessContentType == 102 && repoService.getModelInfo(session, accessItem.getVersionId()).getType() == 101) {
                connectionType = ConnectionType.EDITABLE_SEMANTIC;
            } else if (ContentType.isStoreModel(accessContentType)) {
                connectionType = ConnectionType.EDITABLE_DATA;

                if (modelConnectionId != 0) {
                    ObjectIdentifier connectionId = new ObjectIdentifier(accessItem.getVersionId().getObjectId(), modelConnectionId);

                    // store type of the model connection
                    Attribute storeTypeAttr = repoService.getSystemAttribute(session, connectionId, 9);
                    if (storeTypeAttr != null) {
                        byte storeModelType = MIRStoreType.parseString(storeTypeAttr.getValue());
                        int contentType = ContentType.fromStoreType(storeModelType);
                        // Only a store type that maps to content type 102, on a model whose type
                        // is 101, turns the result into EDITABLE_SEMANTIC; otherwise EDITABLE_DATA
                        // stays.
                        if (contentType == 102) {
                            if (repoService.getModelInfo(session, accessItem.getVersionId()).getType() == 101) {
                                connectionType = ConnectionType.EDITABLE_SEMANTIC;
                            }
                        }
                    }
                }
            } else if (ContentType.isMultiModel(accessContentType)) {
                connectionType = ConnectionType.EDITABLE_DATA;
            }
        }
    }

    /**
     * isIgnored is refreshed right after the change so the two fields agree.
     */
    public void setConnectionInternalType(ConnectionInternalType connectionInternalType) {
        this.connectionInternalType = connectionInternalType;
        setIgnored();
    }

    public void setIgnored() {
        isIgnored = (connectionInternalType == ConnectionInternalType.IGNORED);
    }

    /**
     * Maps an ordinal back through values(); an ordinal outside the enum's range throws
     * ArrayIndexOutOfBoundsException, and reordering the enum constants changes what a stored
     * ordinal means.
     */
    public void setConnectionInternalType(int ordinal) {
        this.connectionInternalType = ConnectionInternalType.values()[ordinal];
        setIgnored();
    }

    public ConnectionInternalType getConnectionInternalType() {
        return connectionInternalType;
    }

    /**
     * INTERNAL connections report 1 without any repository call. Otherwise the result is attribute
     * 402 of the stitching entity narrowed to a byte, or 0 when there is no stitching id or no
     * entity comes back.
     */
    public byte getStitchingStatus(SessionHandle session) throws AuthenticationException, AuthorizationException, ServiceException {
        if (connectionInternalType == ConnectionInternalType.INTERNAL) {
            return 1;
        }
        if (stitchingId != null) {
            AttributeType targetAttr = new AttributeType(402);
            Entity result = repoService.getMirEntity(session, stitchingId, new AttributeType[]{targetAttr});
            if (result != null)
                return (byte) result.getIntValue(targetAttr);
        }
        return 0;
    }

    /**
     * With no stitching id or no entity it returns a new StitchingRule rather than null.
     */
    public StitchingRule getStitchingRule(SessionHandle session) throws AuthenticationException, AuthorizationException, ServiceException {
        if (stitchingId != null) {
            AttributeType targetAttr = new AttributeType(424);
            Entity result = repoService.getMirEntity(session, stitchingId, new AttributeType[]{targetAttr});
            if (result != null)
                return StitchingRule.deserialize(result.getStringValue(targetAttr));
        }
        return new StitchingRule();
    }

    /**
     * Unlike the status and rule getters, this one returns null when nothing is found, so callers
     * must check the result.
     */
    public Date getStitchingLastModificationTime(SessionHandle session) throws AuthenticationException, AuthorizationException, ServiceException {
        if (stitchingId != null) {
            AttributeType targetAttr = new AttributeType(225);
            Entity result = repoService.getMirEntity(session, stitchingId, new AttributeType[]{targetAttr});
            if (result != null)
                return result.getDateValue(targetAttr);
        }

        return null;
    }

    /**
     * Writes one attribute on this connection's entity; the cast requires repoService to also
     * implement RepositoryInternal, or a ClassCastException is thrown.
     */
    void set(SessionHandle session, DbType systemType, String value) throws AuthenticationException, AuthorizationException, ServiceException {
        Entity entity = new Entity();
        entity.setId(getConnectionId());
        ((RepositoryInternal) repoService).setAttribute(session, entity, new DbAttribute(systemType, 0, value));
    }

    /**
     * Content type 105 answers true without loading any packages; otherwise packages are loaded if
     * needed and the answer is whether the map holds the key "".
     */
    boolean hasDefaultSchema(Services services, SessionHandle session, ConfigItem accessItem) throws AuthenticationException, AuthorizationException, ServiceException {
        if (getContentType() == 105)
            return true;
        if (connectionPackages == null)
            loadConnectionPackages(session, accessItem, null);
        return connectionPackages.containsKey("");
    }

    /**
     * Loads lazily, so the cache argument only matters on the first load; later calls return the
     * stored map and ignore it.
     */
    Map<String, ConnectionPackage> getConnectionPackages(SessionHandle session, ConfigItem accessItem, Map<ObjectIdentifier, Entity[]> cachedItems) throws AuthenticationException, AuthorizationException, ServiceException {
        if (connectionPackages == null)
            loadConnectionPackages(session, accessItem, cachedItems);
        return connectionPackages;
    }

    /**
     * Lookup ignores case because the map is built with CASE_INSENSITIVE_ORDER; an unknown name
     * gives null.
     */
    public ConnectionPackage getPackageByName(SessionHandle session, ConfigItem accessItem, String packageName) throws AuthenticationException, AuthorizationException, ServiceException {
        if (connectionPackages == null)
            loadConnectionPackages(session, accessItem, null);
        return connectionPackages.get(packageName);
    }

    /**
     * Does nothing once loaded. Packages come from the connection model if one is set; else, for a
     * store-model access item other than content type 303, from the schema context under the root
     * model whose name equals this connection's name. Every other case, or no match, ends with an
     * empty map rather than null, so later calls do not reload either.
     */
    void loadConnectionPackages(SessionHandle session, ConfigItem accessItem, Map<ObjectIdentifier, Entity[]> cachedItems) throws AuthenticationException, AuthorizationException, ServiceException {
        if (connectionPackages != null)
            return;
        Entity[] entities = null;
        // check the connection model first
        ObjectIdentifier connectionModelId = getConnectionModelId();
        if (connectionModelId != null) {
            entities = repoService.listDataPackagingEntities(session, connectionModelId, new int[]{7}, new int[]{5}, new AttributeType[]{AttributeSystemType.PHYSICAL_NAME});
        } else {
            // check the multi model, store model (for physical connection)
            int contentType = accessItem.getContentType();
            if (ContentType.isStoreModel(contentType) && contentType != 303) {
                ObjectIdentifier multiModelId = repoService.getRootModelId(session, accessItem.getVersionId());
                boolean isSemantic = (contentType == 101);
                boolean foundDataPackage = false;
                // try cached items first
                Entity[] topLevelEntities = null;
                // A caller-supplied cache keyed by root model id lets several loads share one
                // listing; on a miss the fresh listing is stored in it.
                if (cachedItems != null && cachedItems.containsKey(multiModelId))
                    topLevelEntities = cachedItems.get(multiModelId);
                else {
                    topLevelEntities = repoService.listDataPackagingEntities(session, multiModelId, new int[]{7}, new int[]{4, 5}, new AttributeType[]{AttributeSystemType.PHYSICAL_NAME});
                    if (cachedItems != null)
                        cachedItems.put(multiModelId, topLevelEntities);
                }
                // The scan stops at the first schema context whose name equals this connection's
                // name exactly, case included; any system type 5 entity seen before that point
                // sets foundDataPackage.
                for (Entity dbEntity : topLevelEntities) {
                    if (dbEntity.getEntityType().getSystemType() == 4) {// check schema context (dynamic context)
                        if (getPhysicalNameOrName(dbEntity).equals(getName())) {
                            entities = repoService.listDataPackagingEntities(session, dbEntity.getId(), new int[]{7}, new int[]{5}, new AttributeType[]{AttributeSystemType.PHYSICAL_NAME});
                            break;
                        }
                    } else if (dbEntity.getEntityType().getSystemType() == 5)
                        foundDataPackage = true;
                }
                // no matching schema: the physical semantic connection falls back to the root model's data packages
                if (entities == null && isSemantic && getName().equals("Physical Semantic Connection") && foundDataPackage) {
                    entities = repoService.listDataPackagingEntities(session, multiModelId, new int[]{7}, new int[]{5}, new AttributeType[]{AttributeSystemType.PHYSICAL_NAME});
                }
            }
        }

        // Built even when nothing was found, so an empty result is cached too; names that differ
        // only in case collapse into one entry, and the last one put wins.
        connectionPackages = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (entities != null) {
            for (Entity dataPackage : entities) {
                // use the physical name, or the name if it is empty
                String packageName = getPhysicalNameOrName(dataPackage);
                connectionPackages.put(packageName, new ConnectionPackage(packageName, dataPackage.getId()));
            }
        }
    }

    private String getPhysicalNameOrName(Entity entity) {
        String name = entity.getStringValue(AttributeSystemType.PHYSICAL_NAME);
        if (name.isEmpty()) {
            name = entity.getName();
        }
        return name;
    }

    /**
     * The next package access reloads from the repository.
     */
    public void resetConnectionPackages() {
        connectionPackages = null;
    }

    public void setSupplierVersionId(ObjectIdentifier supplierVersionId) {
        this.supplierVersionId = supplierVersionId;
    }

    /**
     * Returns null for an identifier never set or set before the last resetBestMatches.
     */
    public Collection<String> getBestMatches(ObjectIdentifier objectIdentifier) {
        return matches.get(objectIdentifier);
    }

    public void setBestMatches(ObjectIdentifier objectIdentifier, Collection<String> matchNames) {
        this.matches.put(objectIdentifier, matchNames);
    }

    public void resetBestMatches() {
        this.matches.clear();
    }
}
