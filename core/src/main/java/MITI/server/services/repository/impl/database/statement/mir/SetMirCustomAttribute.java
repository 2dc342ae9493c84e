/*
 * Updates or adds one custom attribute value of one object, keyed by model id, class id and
 * udp_id. The insert statement also stores the attribute's name.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Upsert;

import java.sql.SQLException;

/**
 * Sets the value of a custom attribute of a repository object, adding it when the object has
 * none.
 */
public class SetMirCustomAttribute extends Upsert
{
  private ObjectIdentifier objectId;
  private int objectType;
  private int udpId;
  private String value;

  public SetMirCustomAttribute (ObjectIdentifier objectId, int objectType, int udpId, String value)
  {
    this.objectId = objectId;
    this.objectType = objectType;
    this.udpId = udpId;
    this.value = value;
  }

  @Override
  public void buildUpdateSql () throws SQLException
  {
    setSql ("UPDATE mir_custom_attribute SET val=? WHERE model_id=? AND class_id=? AND udp_id=?");
    setString (value);
    setInt (objectId.getModelId());
    setInt (objectId.getObjectId());
    setInt (udpId);
  }

  @Override
  public void buildInsertSql () throws SQLException
  {
    // The name is looked up in custom_attribute by the same udp id, so udpId is bound twice. The
    // row is built from bound values alone, without reading mir_meta_class, so the class
    // definition comes from objectType.
    setSql ("INSERT INTO mir_custom_attribute (model_id, class_id, udp_id, udp_name, class_definition_id, val)"
          + " SELECT ?, ?, ?, (SELECT a.name FROM custom_attribute a WHERE a.id=?), ?, ?" + getFromDual());
    setInt (objectId.getModelId());
    setInt (objectId.getObjectId());
    setInt (udpId);
    setInt (udpId);
    setInt (objectType);
    setString (value);
  }
}
