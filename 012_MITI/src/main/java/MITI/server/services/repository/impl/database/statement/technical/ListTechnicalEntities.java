package MITI.server.services.repository.impl.database.statement.technical;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * Lists entities in the technical model.
 */
public class ListTechnicalEntities extends ListEntities {

    private ObjectIdentifier modelId;
    private int[] entityTypes;

    /**
     * Creates the statement for listing entities.
     *
     * @param modelId the model id
     * @param entityTypes the entity types
     * @param attributeTypes the attribute types, or <code>null</code> if no attributes should be
     *        returned
     */
    public ListTechnicalEntities(ObjectIdentifier modelId, int[] entityTypes, AttributeType[] attributeTypes) {
        super(attributeTypes);

        this.modelId = modelId;
        this.entityTypes = entityTypes;
    }

    @Override
    protected void buildSql() throws SQLException {
        // Only the model part of modelId is used. Rows are restricted to that model and to the
        // entity types given to inList. The parameters of the attribute columns come first, as
        // those columns come before the WHERE clause.
        String attributes = addEntityTechnicalAttributes("e");
        setInt(modelId.getModelId());

        setSql("SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name" +
            attributes +         "\tFROM entity e\tWHERE e.model_id=? AND " +
            inList("e.entity_type", entityTypes));
    }
}
