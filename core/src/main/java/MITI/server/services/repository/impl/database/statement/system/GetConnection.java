package MITI.server.services.repository.impl.database.statement.system;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Connection;

import java.sql.SQLException;

/**
 * One connection of a model, by the id of its entity.
 */
public class GetConnection extends ListConnections {

  private ObjectIdentifier connectionId;

  public GetConnection(ObjectIdentifier connectionId) {
    super(connectionId);
    this.connectionId = connectionId;
  }

  /**
   * The connection, null when there is no connection of that id.
   */
  public Connection getResult() {
    return results.isEmpty() ? null : results.get(0);
  }

  @Override
  protected String getCondition() throws SQLException {
    setInt(connectionId.getModelId());
    setInt(connectionId.getObjectId());
    return "e.model_id=? AND e.object_id=?";
  }
}
