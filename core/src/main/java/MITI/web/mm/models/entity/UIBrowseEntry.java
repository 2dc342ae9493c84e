package MITI.web.mm.models.entity;

/**
 * An entry of a browse list: id, name and description.
 */
public class UIBrowseEntry {
    private int id;
    private String name;
    private String description;

    public UIBrowseEntry(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
