/*
 * Deletes the global_tag row keyed by the tag's id and type; rows in tag_model_object that refer
 * to it are not touched by this statement.
 */
package MITI.server.services.repository.impl.database.statement.tag.global;

import MITI.server.services.common.tag.global.GlobalTag;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Deletes a global tag.
 */
public class DeleteGlobalTag extends Update {
  private GlobalTag tag;

  public DeleteGlobalTag(GlobalTag tag) {
    this.tag = tag;
  }

  public void buildSql() throws SQLException {
    setSql("DELETE FROM global_tag WHERE tag_id=? AND tag_type=?");
    setInt(tag.getId());
    setInt(tag.getType());
  }
}
