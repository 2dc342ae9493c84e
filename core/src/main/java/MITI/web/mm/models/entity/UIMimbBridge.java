package MITI.web.mm.models.entity;

/**
 * A bridge of an integration server: its id and display name.
 */
public class UIMimbBridge {
    private String id;
    private String name;

    public UIMimbBridge(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
