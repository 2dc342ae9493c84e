package MITI.server.services.businessview;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity together with its definitions
 */
public class DocumentedEntity
{
    private BusinessEntity entity;
    /**
     * Created here and without a setter, so getDefinitions never returns null; add definitions
     * through the returned list.
     */
    private List<BusinessSemanticObject> definitions = new ArrayList<>();

    /**
     * Entity information (id, type, name)
     * @return Entity information
     */
    public BusinessEntity getEntity()
    {
        return entity;
    }

    public void setEntity(BusinessEntity entity)
    {
        this.entity = entity;
    }

    /**
     * Definitions for given entity
     * @return Definitions for given entity
     */
    public List<BusinessSemanticObject> getDefinitions()
    {
        return definitions;
    }
}
