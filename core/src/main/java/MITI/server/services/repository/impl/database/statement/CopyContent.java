package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Statement;

import java.sql.SQLException;

/**
 * Copies the stored model of a version into another version (its objects, attributes, links,
 * diagrams, hashes and tags).
 */
public class CopyContent extends Statement<Void> {
  private ObjectIdentifier fromVersionId;
  private ObjectIdentifier toVersionId;

  public CopyContent(ObjectIdentifier fromVersionId, ObjectIdentifier toVersionId) {
    this.fromVersionId = fromVersionId;
    this.toVersionId = toVersionId;
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("SELECT repo.copyModel(?, ?)");
    setInt(fromVersionId.getObjectId());
    setInt(toVersionId.getObjectId());
  }
}
