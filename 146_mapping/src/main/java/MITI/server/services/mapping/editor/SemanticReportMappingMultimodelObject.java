/*
 * Holds one row of a multimodel report: the object's identifier, name, native id and its HashId, a
 * path of entities, a last update time, and counts of mappings and conflicts.
 * SemanticMappingEditor.multimodelReport returns an array of these. The constructor sets
 * everything except the path, which only setPath fills.
 */
package MITI.server.services.mapping.editor;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;

public class SemanticReportMappingMultimodelObject {
    /**
     * Apart from nativeIdHash, the fields have package access, so other classes in this package
     * can write them without going through the setters.
     */
    ObjectIdentifier objectId = null;
    String name = null;
    String nativeId = null;
    private HashId nativeIdHash = null;
    /**
     * The constructor does not set the path, so it stays null until setPath is called.
     */
    Entity[] path = null;
    long lastUpdateTime = 0;
    int mappings = 0;
    int conflicts = 0;

    /**
     * The string nativeid comes before its HashId in the argument list; the hash is stored through
     * setNativeIdHash.
     */
    public SemanticReportMappingMultimodelObject(ObjectIdentifier oid, String name, long lastUpdateTime, int mappings, int conflicts, String nativeid, HashId nativeIdHash) {
        this.objectId = oid;
        this.name = name;
        this.lastUpdateTime = lastUpdateTime;
        this.mappings = mappings;
        this.conflicts = conflicts;
        this.nativeId = nativeid;
        setNativeIdHash(nativeIdHash);
    }

    public ObjectIdentifier getObjectId() {
        return objectId;
    }

    public void setObjectId(ObjectIdentifier objectId) {
        this.objectId = objectId;
    }

    public Entity[] getPath() {
        return path;
    }

    public void setPath(Entity[] path) {
        this.path = path;
    }

    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public HashId getNativeIdHash() {
        return nativeIdHash;
    }

    public void setNativeIdHash(HashId nativeIdHash) {
        this.nativeIdHash = nativeIdHash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getMappings() {
        return mappings;
    }

    public void setMappings(int mappings) {
        this.mappings = mappings;
    }

    public int getConflicts() {
        return conflicts;
    }

    public void setConflicts(int conflicts) {
        this.conflicts = conflicts;
    }
}
