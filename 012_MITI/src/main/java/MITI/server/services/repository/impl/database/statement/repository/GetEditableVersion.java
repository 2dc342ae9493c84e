package MITI.server.services.repository.impl.database.statement.repository;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * <p>
 * Title: GetEditableVersion
 * </p>
 * <p>
 * Description: Query that determines the identifier of the editable version of content
 * model.
 * </p>
 */
public class GetEditableVersion extends Query<ObjectIdentifier> {
  private ObjectIdentifier contentId = null;

  /**
   * Constructor.
   * 
   * @param contentId
   *          content identifier
   */
  public GetEditableVersion(ObjectIdentifier contentId) {
    this.contentId = contentId;
  }

  /**
   * Gets the result of the query.
   * 
   * @return result of the query
   */
  public ObjectIdentifier getResult() {
    // Returns the first row, or null when no row matched. Rows are grouped per model, so more than
    // one row can come back.
    return !results.isEmpty() ? results.get(0) : null;
  }

  private static RowDef ROW = new RowDef(new ColumnDef[] {
      ColumnDef.INT, 
      ColumnDef.INT});

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected ObjectIdentifier processRow(Row row) throws SQLException {
    // Column 0 is the model id and column 1 the highest matching class id in that model. Together
    // they form the returned identifier.
    return new ObjectIdentifier(row.getInt(0), row.getInt(1));
  }

  protected void buildSql() throws SQLException {
    String sql = "SELECT a.model_id, MAX(a.class_id)" + 
      "	FROM mir_meta_association l" + 
      "		INNER JOIN mir_meta_attribute a ON (a.model_id=l.to_model_id AND a.class_id=l.to_class_id AND a.attribute_definition_id=448)" + 
      "	WHERE l.from_model_id=? AND l.from_class_id=? AND l.association_definition_id=395 AND util.compare(a.val, 'false')=0" + 
      "	GROUP BY a.model_id";

    // Binding order must follow the placeholders: the model id fills from_model_id, then the
    // object id fills from_class_id.
    setInt(contentId.getModelId());
    setInt(contentId.getObjectId());

    setSql(sql);
  }
}
