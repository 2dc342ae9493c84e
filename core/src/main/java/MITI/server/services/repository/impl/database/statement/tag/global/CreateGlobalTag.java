/*
 * Inserts one global_tag row from a GlobalTag, taking its id, type and text as they are; no id is
 * generated here.
 */
package MITI.server.services.repository.impl.database.statement.tag.global;

import MITI.server.services.common.tag.global.GlobalTag;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Inserts a global tag with its text.
 */
public class CreateGlobalTag extends Update {
  private GlobalTag tag;

  public CreateGlobalTag(GlobalTag tag) {
    this.tag = tag;
  }

  public void buildSql() throws SQLException {
    setSql("INSERT INTO global_tag (tag_id, tag_type, text) VALUES (?,?,?)");
    setInt(tag.getId());
    setInt(tag.getType());
    setString(tag.getText());
  }
}
