/*
 * Finds the version before a given one by taking the content's association rows of definition 395,
 * keeping targets with a lower class id, and sorting them from highest down; getResult takes the
 * first. Only the object id of versionId is used.
 */
package MITI.server.services.repository.impl.database.statement.repository;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The version of a content created just before a given version of it.
 */
public class GetPreviousVersion extends Query<ObjectIdentifier> {
  private ObjectIdentifier contentId;
  private ObjectIdentifier versionId;

  public GetPreviousVersion(ObjectIdentifier contentId, ObjectIdentifier versionId) {
    this.contentId = contentId;
    this.versionId = versionId;
  }

  /**
   * The previous version, null when the version is the first.
   */
  public ObjectIdentifier getResult() {
    // Example: with versions of class ids 5, 9 and 14, asking for 14 yields rows 9 and 5, so 9 is
    // returned; asking for 5 matches no row, so the result is null.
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
    setSql("SELECT l.to_model_id, l.to_class_id FROM mir_meta_association l"
        + " WHERE l.from_model_id=? AND l.from_class_id=? AND l.association_definition_id=395 AND l.to_class_id<?"
        + " ORDER BY l.to_class_id DESC");
    setInt(contentId.getModelId());
    setInt(contentId.getObjectId());
    setInt(versionId.getObjectId());
  }
}
