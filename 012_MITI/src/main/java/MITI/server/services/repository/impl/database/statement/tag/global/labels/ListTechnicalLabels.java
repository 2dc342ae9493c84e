package MITI.server.services.repository.impl.database.statement.tag.global.labels;

import java.sql.SQLException;

/**
 * <p>
 * Title: ListTechnicalLabels
 * </p>
 * <p>
 * Description: Query that determines the labels used in association with technical
 * elements.
 * </p>
 */
public class ListTechnicalLabels extends ListLabels {
  private int[] modelIds = null;

  /**
   * Constructor.
   * 
   * @param modelIds
   *          model identifiers
   */
  public ListTechnicalLabels(int[] modelIds) {
    this.modelIds = modelIds;
  }

  protected void buildSql() throws SQLException {
    // Counts, per tag of type -3, the tagged objects whose entity_type is not 0. modelIds always
    // goes to inList, so it has no null case here.
    setSql(new StringBuilder()
        .append("SELECT o.tag_id, COUNT(*)")
        .append("	FROM tag_model_object o")
        .append("		INNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)")
        .append("	WHERE ")
        .append(inList("o.model_id", modelIds)).append(" AND o.tag_type=").append(-3)
        .append(" AND e.entity_type!=0")
        .append("	GROUP BY o.tag_id")
        .toString());
  }
}
