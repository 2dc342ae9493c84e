/*
 * Sets object_name on the mir_meta_class row of one object in a single update. An id that matches
 * no row changes nothing.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Renames a repository object.
 */
public class SetMirObjectName extends Update
{
  private ObjectIdentifier objectId;
  private String name;

  public SetMirObjectName (ObjectIdentifier objectId, String name)
  {
    this.objectId = objectId;
    this.name = name;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    setSql ("UPDATE mir_meta_class SET object_name=? WHERE model_id=? AND class_id=?");
    setString (name);
    setInt (objectId.getModelId());
    setInt (objectId.getObjectId());
  }
}
