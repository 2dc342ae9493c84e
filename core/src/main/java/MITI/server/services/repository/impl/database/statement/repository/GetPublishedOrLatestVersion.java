package MITI.server.services.repository.impl.database.statement.repository;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The latest version of a content (the last one created), or its default version (the one it
 * links to as default).
 */
public class GetPublishedOrLatestVersion extends Query<ObjectIdentifier> {
  private ObjectIdentifier contentId;
  private boolean latest;

  public GetPublishedOrLatestVersion(ObjectIdentifier contentId, boolean latest) {
    this.contentId = contentId;
    this.latest = latest;
  }

  /**
   * The version, null when the content has none.
   */
  public ObjectIdentifier getResult() {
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
        + " WHERE l.from_model_id=? AND l.from_class_id=? AND l.association_definition_id=?"
        + " ORDER BY l.to_class_id DESC");
    setInt(contentId.getModelId());
    setInt(contentId.getObjectId());
    setInt(latest ? 395 : 811);
  }
}
