/*
 * Extends an object id with a byte type, which the query parser reads from each ordering ref's
 * type attribute.
 */
package MITI.bridges.MetaIntegrationDataMapping.Import;

public class MappingOrderedObjectId extends MappingObjectId {

    private byte type;

    MappingOrderedObjectId(String name, String pName, String id, int connId, byte type) {
        super(name, pName, id, connId);
        setType(type);
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
