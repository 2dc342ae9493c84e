package MITI.server.services.repository.impl.database.statement;

import MITI.util.database.Statement;

import java.sql.SQLException;

/**
 * Deletes the content of a stored model, and with all its information and cached copy.
 */
public class DeleteModel extends Statement<Void> {
  private int modelId;
  private boolean all;

  public DeleteModel(int modelId, boolean all) {
    this.modelId = modelId;
    this.all = all;
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("SELECT repo.deleteModel(?, ?)");
    setInt(modelId);
    setInt(all ? 1 : 0);
  }
}
