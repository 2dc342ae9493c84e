/*
 * Resolves an object to the repository content it belongs to by reading mir_meta_class rows, where
 * object ids are compared to class ids. The query accepts the object itself when no association of
 * definition 395 points to it; otherwise it accepts the class that has such an association to it.
 * When a second object is given, buildSql adds a filter that requires an association of definition
 * 1120 into the result, either from that object or from a class with a 395 association to it.
 * getResult returns the first row or null.
 */
package MITI.server.services.repository.impl.database.statement.repository;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The content of the repository that an external object stands for: the content that holds it
 * when it is a version, else the object itself; within a given content or version (external),
 * only a content connected from it.
 */
public class GetInternalContentId extends Query<ObjectIdentifier> {
  private ObjectIdentifier externalId;
  /**
   * May be null; then only the first two conditions apply, and four parameters are bound instead
   * of eight.
   */
  private ObjectIdentifier external;

  public GetInternalContentId(ObjectIdentifier externalId, ObjectIdentifier external) {
    this.externalId = externalId;
    this.external = external;
  }

  public ObjectIdentifier getResult() {
    // The query has no ORDER BY, so when several classes qualify, the first row is whichever the
    // database returns first.
    return results.isEmpty() ? null : results.get(0);
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT);

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected ObjectIdentifier processRow(Row row) throws SQLException {
    return new ObjectIdentifier(row.getInt(0), row.getInt(1));
  }

  protected void buildSql() throws SQLException {
    String sql = "SELECT c.model_id, c.class_id FROM mir_meta_class c"
        + " WHERE ((c.model_id=? AND c.class_id=? AND NOT EXISTS (SELECT * FROM mir_meta_association v WHERE v.to_model_id=c.model_id AND v.to_class_id=c.class_id AND v.association_definition_id=395))"
        + " OR EXISTS (SELECT * FROM mir_meta_association v WHERE v.from_model_id=c.model_id AND v.from_class_id=c.class_id AND v.to_model_id=? AND v.to_class_id=? AND v.association_definition_id=395))";
    // Each pair is model id then object id, following the ? marks: first the object itself, then
    // the target of the 395 association.
    setInt(externalId.getModelId());
    setInt(externalId.getObjectId());
    setInt(externalId.getModelId());
    setInt(externalId.getObjectId());

    if (external != null) {
      sql += " AND EXISTS (SELECT * FROM mir_meta_association k"
          + " WHERE k.to_model_id=c.model_id AND k.to_class_id=c.class_id AND k.association_definition_id=1120"
          + " AND ((k.from_model_id=? AND k.from_class_id=?) OR EXISTS (SELECT * FROM mir_meta_association w WHERE w.from_model_id=k.from_model_id AND w.from_class_id=k.from_class_id AND w.to_model_id=? AND w.to_class_id=? AND w.association_definition_id=395)))";
      setInt(external.getModelId());
      setInt(external.getObjectId());
      setInt(external.getModelId());
      setInt(external.getObjectId());
    }

    setSql(sql);
  }
}
