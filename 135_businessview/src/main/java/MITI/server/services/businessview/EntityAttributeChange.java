/*
 * Extends AttributeChange with the id of the entity whose attribute changed. The attribute id,
 * change type and value go to the parent constructor.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Change of entity attribute
 */
public class EntityAttributeChange extends AttributeChange
{
    private ObjectIdentifier entityId;

    public EntityAttributeChange(ObjectIdentifier entityId, int attributeId, int changeType, String value)
    {
        super(attributeId, changeType, value);
        this.entityId = entityId;
    }

    /**
     * Leaves entityId null and the parent fields at their defaults, so the object can be filled
     * through setters.
     */
    public EntityAttributeChange()
    {
    }

    /**
     * Id of changed entity
     *
     * @return object identifier of entity
     */
    public ObjectIdentifier getEntityId()
    {
        return entityId;
    }

    public void setEntityId(ObjectIdentifier entityId)
    {
        this.entityId = entityId;
    }
}
