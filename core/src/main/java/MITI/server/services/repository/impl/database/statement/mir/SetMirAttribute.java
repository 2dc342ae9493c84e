/*
 * Updates or adds one attribute value of one object. The update statement changes the existing
 * row, and the insert statement builds a new row from the object's class row.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Upsert;

import java.sql.SQLException;

/**
 * Sets the value of an attribute of a repository object, adding it when the object has none.
 */
public class SetMirAttribute extends Upsert
{
  private ObjectIdentifier objectId;
  private int attributeId;
  private String value;

  public SetMirAttribute (ObjectIdentifier objectId, int attributeId, String value)
  {
    this.objectId = objectId;
    this.attributeId = attributeId;
    this.value = value;
  }

  @Override
  public void buildUpdateSql () throws SQLException
  {
    setSql ("UPDATE mir_meta_attribute SET val=? WHERE model_id=? AND class_id=? AND attribute_definition_id=?");
    setString (value);
    setInt (objectId.getModelId());
    setInt (objectId.getObjectId());
    setInt (attributeId);
  }

  @Override
  public void buildInsertSql () throws SQLException
  {
    // The model, class and class definition ids come from mir_meta_class. So no row is inserted
    // when the object does not exist, and a new row carries the object's class definition.
    setSql ("INSERT INTO mir_meta_attribute (model_id, class_id, attribute_definition_id, class_definition_id, val)"
          + " SELECT c.model_id, c.class_id, ?, c.class_definition_id, ? FROM mir_meta_class c WHERE c.model_id=? AND c.class_id=?");
    setInt (attributeId);
    setString (value);
    setInt (objectId.getModelId());
    setInt (objectId.getObjectId());
  }
}
