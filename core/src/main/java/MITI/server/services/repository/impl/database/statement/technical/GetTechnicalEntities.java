/*
 * Lists entities by an array of identifiers: the ids form a table aliased o, joined to entity on
 * model and object id, with the requested attribute columns after the five fixed ones.
 */
package MITI.server.services.repository.impl.database.statement.technical;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The technical entities of the given ids, with the attributes asked for.
 */
public class GetTechnicalEntities extends ListEntities {

    private ObjectIdentifier[] ids;

    public GetTechnicalEntities(ObjectIdentifier[] ids, AttributeType[] attributeTypes) {
        super(attributeTypes);
        this.ids = ids;
    }

    @Override
    protected void buildSql() throws SQLException {
        String attributes = addEntityTechnicalAttributes("e");
        // An id with no entity row, or whose entity type is null, yields no row; there is no ORDER
        // BY, so the order of rows is not fixed.
        setSql("SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name" + attributes
            + " FROM " + objIdTable("o", ids)
            + " INNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)"
            + " WHERE e.entity_type IS NOT NULL");
    }
}
