/*
 * Lists the columns of one table. It finds the system_type 2 entities linked from the table by
 * system_type 1 relationships, leaving out those whose entity_type is CONDITION. Scalar subqueries
 * gather each column's physical name, position, data type, domain name and nullable text, and
 * EXISTS tests produce primary- and alternate-key flags. processRow maps each row to a
 * DocumenterColumn, and getResults returns what the Query base collected.
 */
package MITI.server.services.documenter.impl.database.statement.pdm;

import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DocumenterColumn;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

public class ListDiagramColumns extends Query<DocumenterColumn> {

    private ObjectIdentifier tableId;

    public ListDiagramColumns(ObjectIdentifier tableId) {
        this.tableId = tableId;
    }


    /**
     * Returns the inherited results collection itself, not a copy.
     */
    public Collection<DocumenterColumn> getResults() {
        return results;
    }


    /**
     * The ten entries must follow the select order: ids, name, physical name, position, data type,
     * domain, nullable, then the PK and AK flags. Position is read as a STRING and parsed in
     * processRow.
     */
    private static RowDef ROW = new RowDef(new ColumnDef[] {
            ColumnDef.INT,
            ColumnDef.INT,
            ColumnDef.STRING,
            ColumnDef.STRING,
            ColumnDef.STRING,
            ColumnDef.STRING,
            ColumnDef.STRING,
            ColumnDef.STRING,
            ColumnDef.INT,
            ColumnDef.INT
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
    protected DocumenterColumn processRow(Row row) throws SQLException {

        // The first two columns are the column entity's model and object ids.
        DocumenterColumn entity = new DocumenterColumn(new ObjectIdentifier(row.getInt(0), row.getInt(1)));

        // the column name is being set
        entity.setName(row.getString(2));

        // The logical position is fixed at 0, while the physical position comes from the POSITION
        // attribute.
        entity.setPosition(0);

        // The position text goes through getInt, so a missing or non-numeric value becomes 0
        // instead of failing the row.
        entity.setPhysicalName(row.getString(3));

        // the column position is being set
        entity.setPhysicalPosition(getInt(row.getString(4)));

        entity.setTypeName(row.getString(5));

        // The DATA_TYPE value goes to the type name, and the datatype field is left empty.
        entity.setTypeDatatype("");

        entity.setDomain(row.getString(6));

        // Only the exact text "true" marks a column nullable. NULL, "TRUE" or any other value
        // gives false.
        entity.setNullable((("true").equals(row.getString(7))) ? true : false);

        // The PK and AK columns are 1 or 0 from the CASE EXISTS tests, so any value other than 1
        // reads as false.
        entity.setPk((row.getInt(8) == 1) ? true : false);

        entity.setAk((row.getInt(9) == 1) ? true : false);

        // This query never derives foreign-key membership, so every column is reported as not FK.
        entity.setFk(false);

        return entity;
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or bad text, and this method turns
     * that into 0. For example, "12" gives 12, while "12a" or " 3" (parseInt does not trim) give
     * 0.
     */
    private int getInt(String value) {

        try {

            return Integer.parseInt(value);

        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see MITI.util.database.Statement#buildSql()
     */
    @Override
    protected void buildSql() throws SQLException {

        // The domain subquery returns the name of a DOMAIN entity linked to the column by any
        // relationship. The PK and AK tests give 1 when any PRIMARY_KEY or CANDIDATE_KEY entity
        // links to the column. Each scalar subquery must match at most one row.
        String query = new StringBuilder()

        .append("SELECT model_id, object_id, object_name,")

        .append("\t(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=")
        .append(PhysicalDataModelConstants.PHYSICAL_NAME.getId()).append("),")

        .append("\t(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=")
        .append(PhysicalDataModelConstants.POSITION.getId()).append("),")

        .append("\t(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=")
        .append(PhysicalDataModelConstants.DATA_TYPE.getId()).append("),")

        .append("\t(SELECT d.object_name FROM relationship l INNER JOIN entity d ON (d.model_id=l.src_model_id AND d.object_id=l.src_object_id AND d.entity_type=")
        .append(PhysicalDataModelConstants.DOMAIN.getId())
        .append(") WHERE l.dst_model_id=e.model_id AND l.dst_object_id=e.object_id), ")

        .append("\t(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=")
        .append(PhysicalDataModelConstants.NULLABLE.getId()).append("),")

        // set PK
        .append("\t(CASE WHEN EXISTS (SELECT * FROM relationship t INNER JOIN entity k ON (k.model_id=t.src_model_id AND k.object_id=t.src_object_id)")
        .append(" WHERE t.dst_model_id=e.model_id AND t.dst_object_id=e.object_id")
        .append(" AND k.entity_type=").append(PhysicalDataModelConstants.PRIMARY_KEY.getId())
        .append(") THEN 1 ELSE 0 END),")

        // set AK
        .append("\t(CASE WHEN EXISTS (SELECT * FROM relationship t INNER JOIN entity k ON (k.model_id=t.src_model_id AND k.object_id=t.src_object_id)")
        .append(" WHERE t.dst_model_id=e.model_id AND t.dst_object_id=e.object_id")
        .append(" AND k.entity_type=").append(PhysicalDataModelConstants.CANDIDATE_KEY.getId())
        .append(") THEN 1 ELSE 0 END)")

        .append("\tFROM relationship r")

            .append("\t\tINNER JOIN entity e ON (e.model_id=r.dst_model_id AND e.object_id=r.dst_object_id)")

            .append("\tWHERE r.src_model_id=? AND r.src_object_id=?")
            .append(" AND r.system_type=").append(1)
            .append(" AND e.system_type=").append(2)
            .append(" AND e.entity_type!=")
            .append(PhysicalDataModelConstants.CONDITION.getId())
            .toString();

        // The table's model id binds r.src_model_id and its object id binds r.src_object_id, in
        // marker order.
        setInt(tableId.getModelId());
        setInt(tableId.getObjectId());

        setSql(query);
    }
}
