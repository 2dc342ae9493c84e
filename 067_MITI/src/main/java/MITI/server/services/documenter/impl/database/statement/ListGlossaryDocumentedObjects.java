/*
 * Lists the entities of system type 1 or 2 in one model that carry a non-empty value in a type 20
 * or type 21 attribute, building each as an Entity with its type and three attributes. The inner
 * join requires a type 20 attribute row to exist, while the type 21 row and the type 7 description
 * are optional. getResults copies the collected entities into an array in the order they were
 * read.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class ListGlossaryDocumentedObjects extends Query<Entity> {
    private ObjectIdentifier modelId = null;
    public ListGlossaryDocumentedObjects(ObjectIdentifier modelId) {
        this.modelId = modelId;
    }

    public Entity[] getResults() {
        return results.toArray(new Entity[results.size()]);
    }

    private static RowDef ROW = new RowDef(new ColumnDef[] {
        ColumnDef.INT,     // model_id
        ColumnDef.INT,     // object_id
        ColumnDef.STRING,  // object_name
        ColumnDef.INT,     // entity_type
        ColumnDef.INT,     // system_type
        ColumnDef.STRING,  // t.val
        ColumnDef.STRING,  // d.val
        ColumnDef.STRING   // a.val (description)
    });

    @Override
    protected RowDef getRowDefinition() {
        return ROW;
    }

    @Override
    protected Entity processRow(Row row) throws SQLException {
        Entity e = new Entity();
        e.setId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
        e.setName(row.getString(2));
        EntityType t = new EntityType();
        t.setId(row.getInt(3));
        t.setSystemType(row.getInt(4));
        e.setEntityType(t);
        // Attributes are added in the fixed order term, domain, description; where the outer join
        // or the subquery finds no row, that column is SQL NULL.
        e.addAttribute(new Attribute(AttributeSystemType.TERM_ID,row.getString(5)));
        e.addAttribute(new Attribute(AttributeSystemType.DOMAIN_ID,row.getString(6)));
        e.addAttribute(new Attribute(AttributeSystemType.DESCRIPTION,row.getString(7)));
        return e;
    }

    @Override
    protected void buildSql() throws SQLException {
        // Each fragment after the first starts with tabs so tokens stay apart when concatenated;
        // without them "FROM entity e" and "INNER JOIN" would fuse into "eINNER".
        setSql(
                "SELECT e.model_id, e.object_id, e.object_name, e.entity_type, e.system_type, t.val, d.val" +
                "\t,(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=7)" +
                "\tFROM entity e" +
                "\t\tINNER JOIN attribute t ON (t.model_id=e.model_id AND t.object_id=e.object_id AND t.system_type=20)" +
                "\t\tLEFT OUTER JOIN attribute d ON (d.model_id=e.model_id AND d.object_id=e.object_id AND d.system_type=21)" +
                "\tWHERE e.model_id=? AND e.system_type IN (1,2)" +
                "\t\tAND (util.compare(t.val, '') != 0 OR util.compare(d.val, '') != 0)"
        );
        setInt(modelId.getModelId());
    }
}
