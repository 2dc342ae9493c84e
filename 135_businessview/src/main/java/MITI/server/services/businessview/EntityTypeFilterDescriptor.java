/*
 * Pairs a display name with an array of int entity type codes.
 */
package MITI.server.services.businessview;

public class EntityTypeFilterDescriptor
{
    private String displayName;
    private int[] entityTypes;

    public EntityTypeFilterDescriptor()
    {
    }

    /**
     * The array is kept by reference, not copied, so later changes by the caller show through
     * getEntityTypes.
     */
    public EntityTypeFilterDescriptor(String displayName, int[] entityTypes)
    {
        this.displayName = displayName;
        this.entityTypes = entityTypes;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public int[] getEntityTypes()
    {
        return entityTypes;
    }

    public void setEntityTypes(int[] entityTypes)
    {
        this.entityTypes = entityTypes;
    }
}
