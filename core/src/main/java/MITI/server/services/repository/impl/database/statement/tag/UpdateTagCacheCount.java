/*
 * Writes the count for one tag type into tag_cache, either by updating the existing row or by
 * inserting it.
 */
package MITI.server.services.repository.impl.database.statement.tag;

import MITI.util.database.Upsert;

import java.sql.SQLException;

/**
 * Keeps the next id of the tags of a type.
 */
public class UpdateTagCacheCount extends Upsert {
  private int type;
  private int count;

  public UpdateTagCacheCount(int type, int count) {
    this.type = type;
    this.count = count;
  }

  @Override
  public void buildUpdateSql() throws SQLException {
    // Each update also raises version by one, while a newly inserted row starts at version 0.
    setSql("UPDATE tag_cache SET count=?, version=version+1 WHERE type=?");
    setInt(count);
    setInt(type);
  }

  @Override
  public void buildInsertSql() throws SQLException {
    setSql("INSERT INTO tag_cache (type, count, version) VALUES (?,?,0)");
    setInt(type);
    setInt(count);
  }
}
