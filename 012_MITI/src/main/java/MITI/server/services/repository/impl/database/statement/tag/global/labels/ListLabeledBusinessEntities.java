package MITI.server.services.repository.impl.database.statement.tag.global.labels;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * <p>
 * Title: ListLabeledBusinessEntities
 * </p>
 * <p>
 * Description: Query that determines the business elements associated with a label
 * </p>
 */
public class ListLabeledBusinessEntities extends ListEntities {
  private int labelId = 0;
  private int[] modelIds = null;

  /**
   * Constructor.
   * 
   * @param labelId
   *          label ID
   * @param modelIds
   *          model IDs
   * @param types
   *          attributes to retrieve
   */
  public ListLabeledBusinessEntities(int labelId, int[] modelIds, AttributeType[] types) {
    super(types);
    this.labelId = labelId;
    this.modelIds = modelIds;
  }

  protected void buildSql() throws SQLException {
    // The base columns are followed by the extra attributes requested through the constructor
    // types, read from alias o.
    String sql = "SELECT o.model_id, o.object_id, e.business_type, e.system_type, e.object_name"
        + addEntityBusinessAttributes("o")
        + "	FROM tag_model_object o"
        + "		INNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)"
        + "	WHERE o.tag_id=? AND o.tag_type=? AND e.business_type IS NOT NULL";

    // Binding order follows the placeholders: the label id, then the fixed tag type -3.
    setInt(labelId);
    setInt(-3);

    // A null modelIds searches every model, while an array limits the search to those models.
    if (modelIds != null) {
      sql += " AND " + inList("o.model_id", modelIds);
    }

    setSql(sql);
  }
}
