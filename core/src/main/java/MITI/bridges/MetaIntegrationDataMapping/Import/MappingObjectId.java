package MITI.bridges.MetaIntegrationDataMapping.Import;

/**
 * A reference a data mapping makes to an object: its name, its physical name (the path of the
 * object, parts separated by the line separator character), its id (hash) and the id of the
 * connection it is reached through (0 when none is given).
 */
public class MappingObjectId {
    private final String name;
    private final String pName;
    private final String id;
    private final int connId;

    public MappingObjectId(String name, String pName, String id, String connId) {
        this(name, pName, id, parseConnectionId(connId));
    }

    MappingObjectId(String name, String pName, String id, int connId) {
        this.name = name;
        this.pName = pName;
        this.id = id;
        this.connId = connId;
    }

    private static int parseConnectionId(String connId) {
        if (connId == null || connId.trim().isEmpty()) {
            return 0;
        }
        return Integer.parseInt(connId.trim());
    }

    public String getName() {
        return name;
    }

    public String getpName() {
        return pName;
    }

    public String getId() {
        return id;
    }

    public int getConnId() {
        return connId;
    }
}
