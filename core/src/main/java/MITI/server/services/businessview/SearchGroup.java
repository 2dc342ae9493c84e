package MITI.server.services.businessview;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the search results hierarchy: its name and category, the entity types it gathers,
 * the business entities found in it and the groups below it.
 */
public class SearchGroup
{
    private String name;
    private String categoryName;
    private int[] entityTypes;
    private List<BusinessEntity> entities = new ArrayList<BusinessEntity>();
    private List<SearchGroup> childGroups = new ArrayList<SearchGroup>();

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public int[] getEntityTypes()
    {
        return entityTypes;
    }

    public void setEntityTypes(int[] entityTypes)
    {
        this.entityTypes = entityTypes;
    }

    public List<BusinessEntity> getEntities()
    {
        return entities;
    }

    public List<SearchGroup> getChildGroups()
    {
        return childGroups;
    }
}
