package MITI.server.services.businessview;

/**
 * Property descriptor bound to an entity type
 */
public class EntityPropertyDescriptor extends PropertyDescriptor
{
    /**
     * Boxed, so it can be null when unset; unboxing it to int then throws.
     */
    private Integer entityType;

    public Integer getEntityType() {
        return entityType;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }
}
