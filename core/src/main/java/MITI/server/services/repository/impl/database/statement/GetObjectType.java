/*
 * Finds the type of an identified object by searching two tables in one query. The first value
 * found is reduced to a short, and the result is -1 when neither table holds the object.
 */
package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The element type of a repository object (the entity type of an object of a stored model); -1
 * when there is no such object.
 */
public class GetObjectType extends Query<Integer> {
  private ObjectIdentifier objectId;

  public GetObjectType(ObjectIdentifier objectId) {
    this.objectId = objectId;
  }

  public short getResult() {
    // -1 only when no row came back; a value of 0 comes from an entity row with no type.
    return results.isEmpty() ? -1 : results.get(0).shortValue();
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected Integer processRow(Row row) throws SQLException {
    return row.getInt(0);
  }

  @Override
  protected void buildSql() throws SQLException {
    // UNION ALL keeps the rows from both tables, and getResult uses only the first row returned.
    // An entity with a null type still gives a row, with 0, so 0 means "found without a type"
    // while -1 means "not found".
    setSql("SELECT c.class_definition_id FROM mir_meta_class c WHERE c.model_id=? AND c.class_id=?"
        + " UNION ALL SELECT COALESCE(e.entity_type, 0) FROM entity e WHERE e.model_id=? AND e.object_id=?");
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
  }
}
