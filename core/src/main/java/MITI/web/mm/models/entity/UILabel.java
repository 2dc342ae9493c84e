package MITI.web.mm.models.entity;

import MITI.server.services.common.tag.global.Label;

/**
 * A label as the pages list it: its id and name and, within a configuration, how many objects
 * carry it.
 */
public class UILabel {
    private int id;
    private String name;
    private Integer objectCount;

    public UILabel(Label label) {
        this.id = label.getId();
        this.name = label.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Null when the labels were not listed within a configuration.
     */
    public Integer getObjectCount() {
        return objectCount;
    }

    public void setObjectCount(Integer objectCount) {
        this.objectCount = objectCount;
    }
}
