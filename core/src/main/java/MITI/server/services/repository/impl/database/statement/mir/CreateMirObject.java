/*
 * Inserts a repository object into mir_meta_class with its model and class ids, its element type
 * and its name.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Inserts a repository object of a given element type and name.
 */
public class CreateMirObject extends Update
{
  private ObjectIdentifier objectId;
  private short objectType;
  private String objectName;

  public CreateMirObject (ObjectIdentifier objectId, short objectType, String objectName)
  {
    this.objectId = objectId;
    this.objectType = objectType;
    this.objectName = objectName;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    setSql ("INSERT INTO mir_meta_class (model_id, class_id, class_definition_id, entity_type, object_name) VALUES (?,?,?,?,?)");
    setInt (objectId.getModelId());
    setInt (objectId.getObjectId());
    // The element type fills both class_definition_id and entity_type, so the same short is bound
    // twice.
    setInt (objectType);
    setInt (objectType);
    setString (objectName);
  }
}
