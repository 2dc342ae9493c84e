/*
 * Web-side view of a join relationship between a source and a target entity, with its id, type,
 * name, description, column pairs, origins and user tag stats. Name and description start as empty
 * strings, while id, type, both entities and the tag stats start null. The column pair and origin
 * lists exist from construction and have no setters, so callers fill them through the getters.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.JoinRelationship;

import java.util.ArrayList;
import java.util.List;

public class UIJoinRelationship {

    private ObjectIdentifier id;
    private JoinRelationship.Type type;

    /**
     * The empty-string defaults let callers read name and description without a null check, unless
     * a setter stores null.
     */
    private String name = "";
    private String description = "";
    private UIBaseEntity sourceEntity;
    private UIBaseEntity targetEntity;

    private List<UIColumnPair> columnPairs = new ArrayList<UIColumnPair>();
    private List<UIJoinRelationshipOrigin> origins = new ArrayList<UIJoinRelationshipOrigin>();
    private UIUserTagStats userTagStats;

    public ObjectIdentifier getId() {
        return id;
    }

    public void setId(ObjectIdentifier id) {
        this.id = id;
    }

    public JoinRelationship.Type getType() {
        return type;
    }

    public void setType(JoinRelationship.Type type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UIBaseEntity getSourceEntity() {
        return sourceEntity;
    }

    public void setSourceEntity(UIBaseEntity sourceEntity) {                    
        this.sourceEntity = sourceEntity;        
    }

    public UIBaseEntity getTargetEntity() {
        return targetEntity;
    }

    public void setTargetEntity(UIBaseEntity targetEntity) {                    
        this.targetEntity = targetEntity;
    }

    /**
     * Returns the live list; items added through it become part of this relationship.
     */
    public List<UIColumnPair> getColumnPairs() {
        return columnPairs;
    }

    public List<UIJoinRelationshipOrigin> getOrigins() {
        return origins;
    }

    public UIUserTagStats getUserTagStats() {
        return userTagStats;
    }

    public void setUserTagStats(UIUserTagStats userTagStats) {
        this.userTagStats = userTagStats;
    }
}
