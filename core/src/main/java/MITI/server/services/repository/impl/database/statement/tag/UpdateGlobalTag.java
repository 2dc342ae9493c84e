/*
 * Updates the text of the global_tag row matched by the tag's id and type; if none matches,
 * nothing changes.
 */
package MITI.server.services.repository.impl.database.statement.tag;

import MITI.server.services.common.tag.global.GlobalTag;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Sets the text of a global tag.
 */
public class UpdateGlobalTag extends Update {
  private GlobalTag tag;

  public UpdateGlobalTag(GlobalTag tag) {
    this.tag = tag;
  }

  public void buildSql() throws SQLException {
    // The text is bound first because its placeholder comes first in the statement.
    setSql("UPDATE global_tag SET text=? WHERE tag_id=? AND tag_type=?");
    setString(tag.getText());
    setInt(tag.getId());
    setInt(tag.getType());
  }
}
