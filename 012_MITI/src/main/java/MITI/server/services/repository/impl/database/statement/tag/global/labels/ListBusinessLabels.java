package MITI.server.services.repository.impl.database.statement.tag.global.labels;

import java.sql.SQLException;

/**
 * <p>
 * Title: ListBusinessLabels
 * </p>
 * <p>
 * Description: Query that determines the labels used in association with business
 * elements.
 * </p>
 */
public class ListBusinessLabels extends ListLabels {
  private int[] modelIds = null;

  /**
   * Constructor.
   * 
   * @param modelIds
   *          model identifiers
   */
  public ListBusinessLabels(int[] modelIds) {
    this.modelIds = modelIds;
  }

  protected void buildSql() throws SQLException {
    // Counts, per tag of type -3, the tagged objects whose entity has a business type. modelIds
    // always goes to inList, so unlike the entity listings it has no null case here.
    setSql(new StringBuilder()
        .append("SELECT o.tag_id, COUNT(*)")
        .append("	FROM tag_model_object o")
        .append("		INNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)")
        .append("	WHERE ")
        .append(inList("o.model_id", modelIds)).append(" AND o.tag_type=").append(-3)
        .append(" AND e.business_type IS NOT NULL")
        .append("	GROUP BY o.tag_id")
        .toString());
  }
}
