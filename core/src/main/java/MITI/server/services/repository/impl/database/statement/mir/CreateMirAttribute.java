/*
 * Inserts one attribute value of a repository object into mir_meta_attribute. The row is keyed by
 * the object's model and class ids and the attribute definition id, and the object's element type
 * is stored as class_definition_id.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Inserts the value of an attribute of a repository object.
 */
public class CreateMirAttribute extends Update
{
  private ObjectIdentifier objectId;
  private int objectType;
  private int attributeId;
  private String value;

  public CreateMirAttribute (ObjectIdentifier objectId, int objectType, int attributeId, String value)
  {
    this.objectId = objectId;
    this.objectType = objectType;
    this.attributeId = attributeId;
    this.value = value;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    setSql ("INSERT INTO mir_meta_attribute (model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES (?,?,?,?,?)");
    setInt (objectId.getModelId());
    setInt (objectId.getObjectId());
    // The attribute id is bound before the object type because attribute_definition_id comes
    // before class_definition_id in the column list, the reverse of the constructor's parameter
    // order.
    setInt (attributeId);
    setInt (objectType);
    setString (value);
  }
}
