/*
 * Maps integer ids to workflow statuses in both directions: getId gives a status's id, and fromId
 * looks the id up in a map built once when the enum is loaded.
 */
package MITI.server.services.mapping.editor;

import java.util.HashMap;

public enum Status {
    InProgress(1),
    Completed(2),
    Approved(3),
    Undefined(0);

    final int id;

    Status(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * The lookup map is declared before the static block, so it already exists when the block
     * fills it from values().
     */
    static private final HashMap<Integer, Status> _map = new HashMap<Integer, Status>();

    static {
        for (Status status : Status.values())
            _map.put(status.getId(), status);
    }

    /**
     * An id with no entry, for example 5, returns Undefined, and so does id 0, which is
     * Undefined's own id.
     */
    static public Status fromId(int id) {
        Status status = _map.get(id);
        if (status == null)
            status = Undefined;
        return status;
    }
}
