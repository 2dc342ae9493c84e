package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * This call sets a new name to an object.
 */
public class SetObjectName extends Update {

  private ObjectIdentifier objId = null;

  /** New name to set */
  private String name = null;

  /**
   * Default constructor, set ids.
   * 
   * @param objId
   * @param name
   */
  public SetObjectName(ObjectIdentifier objId, String name) {
    this.objId = objId;
    this.name = name;
  }

  @Override
  protected void buildSql() throws SQLException {
    // Only the name changes; if no entity has this model and object id, nothing is updated.
    setSql("UPDATE entity SET object_name=? WHERE model_id=? AND object_id=?");
    setString(name);
    setInt(objId.getModelId());
    setInt(objId.getObjectId());
  }

}
