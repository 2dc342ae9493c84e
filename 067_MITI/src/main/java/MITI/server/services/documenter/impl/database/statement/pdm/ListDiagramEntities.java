/*
 * Loads the name and description of each requested object that is a system_type 1 entity and turns
 * it into a DocumenterEntity. Identifiers not found in entity, or of another system type, produce
 * no result. The caller passes the ids, runs the query through the Query base, then reads
 * getResults.
 */
package MITI.server.services.documenter.impl.database.statement.pdm;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DocumenterEntity;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class ListDiagramEntities extends Query<DocumenterEntity> {

    private ObjectIdentifier[] objIds;

    public ListDiagramEntities(ObjectIdentifier[] objIds) {
        this.objIds = objIds;
    }


    /**
     * Builds a new array from the collected results on each call; with no rows it returns an empty
     * array.
     */
    public DocumenterEntity[] getResults() {
        return results.toArray(new DocumenterEntity[results.size()]);
    }


    /**
     * The five columns follow the select order: model id, object id, entity_type, name, and the
     * system_type 7 attribute value.
     */
    private static RowDef ROW = new RowDef(new ColumnDef[] {
            ColumnDef.INT,
            ColumnDef.INT,
            ColumnDef.INT,
            ColumnDef.STRING,
            ColumnDef.STRING
    });

    /**
     * {@inheritDoc}
     *
     * @see MITI.util.database.Query#getRowDefinition()
     */
    @Override
    protected RowDef getRowDefinition() {
        return ROW;
    }

    /**
     * {@inheritDoc}
     *
     * @see MITI.util.database.Query#processRow(MITI.util.database.Row)
     */
    @Override
    protected DocumenterEntity processRow(Row row) throws SQLException {

        DocumenterEntity entity = new DocumenterEntity(new ObjectIdentifier(row.getInt(0), row.getInt(1)));

        // The name is taken from index 3 and the description from index 4, so index 2, the
        // entity_type, is skipped.
        entity.setName(row.getString(3));

        entity.setDescription(row.getString(4));

        return entity;
    }

    /**
     * {@inheritDoc}
     *
     * @see MITI.util.database.Statement#buildSql()
     */
    @Override
    protected void buildSql() throws SQLException {

        // The constructor's identifiers become the FROM source through objIdTable under alias o,
        // and are joined to entity by model and object id.
        setSql(new StringBuilder()

        .append("SELECT e.model_id, e.object_id, e.entity_type, e.object_name,")

        .append("\t(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=")
        .append(7).append(")")

        .append("\tFROM ").append(objIdTable("o", objIds))

            .append("\t\tINNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)")

            .append("\tWHERE e.system_type=")
            .append(1)

            .toString());
    }
}
