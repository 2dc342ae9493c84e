package MITI.server.services.repository.impl.database.statement.tag.global.labels;

import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * <p>
 * Title: ListLabeledTechnicalEntities
 * </p>
 * <p>
 * Description: Query that determines the technical elements associated with a label
 * </p>
 */
public class ListLabeledTechnicalEntities extends ListEntities {
  private int labelId = 0;
  private int[] modelIds = null;

  /**
   * Constructor.
   * 
   * @param labelId
   *          label ID
   * @param modelIds
   *          model IDs
   */
  public ListLabeledTechnicalEntities(int labelId, int[] modelIds) {
    // No extra attribute types are requested, so rows carry only the five fixed columns.
    super(null);
    this.labelId = labelId;
    this.modelIds = modelIds;
  }

  protected void buildSql() throws SQLException {
    // Technical entities are those whose entity_type is not 0, whereas the business listing
    // selects on business_type instead.
    String sql = "SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name"
        + "	FROM tag_model_object o"
        + "		INNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)"
        + "	WHERE o.tag_id=? AND o.tag_type=? AND e.entity_type!=0";

    setInt(labelId);
    setInt(-3);

    // A null modelIds searches every model, while an array limits the search to those models.
    if (modelIds != null) {
      sql += " AND " + inList("o.model_id", modelIds);
    }

    setSql(sql);
  }
}
