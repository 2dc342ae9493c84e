package MITI.web.mm.models.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile (metamodel) as the pages list it: its id, name and, when asked for, its entity types.
 */
public class UIProfileDescriptor {
    private int id;
    private String name;
    private List<UIProfileEntityType> entityTypes = new ArrayList<UIProfileEntityType>();

    public UIProfileDescriptor(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<UIProfileEntityType> getEntityTypes() {
        return entityTypes;
    }
}
