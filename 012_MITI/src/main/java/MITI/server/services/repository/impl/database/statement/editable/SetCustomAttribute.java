/*
 * Writes a custom attribute, system type 14, through the Upsert base class, with an UPDATE and an
 * INSERT keyed by object and attribute type.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Upsert;

import java.sql.SQLException;

/**
 * This function writes a custom attribute (system type 14), updating it or
 * inserting it.
 */
public class SetCustomAttribute extends Upsert {

  private ObjectIdentifier objId = null;

  private int type;

  private String value = null;

  /**
   * Default constructor, set ids.
   * 
   * @param objId
   * @param type
   * @param value
   */
  public SetCustomAttribute(ObjectIdentifier objId, int type, String value) {
    this.objId = objId;
    this.type = type;
    this.value = value;
  }

  @Override
  public void buildUpdateSql() throws SQLException {
    // Only rows with system type 14 are touched, so an attribute of the same type under another
    // system type is left as it is.
    String sql =
        "UPDATE attribute SET val=? WHERE model_id=? AND object_id=? AND system_type=14 AND attribute_type=?";

    setString(value);
    setInt(objId.getModelId());
    setInt(objId.getObjectId());
    setInt(type);

    setSql(sql);
  }

  @Override
  public void buildInsertSql() throws SQLException {
    // The type is bound twice, filling both attribute_type and business_type, and position is
    // fixed at -1.
    String sql =
        "INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val) VALUES(?,?,14,?,?,-1,?)";

    setInt(objId.getModelId());
    setInt(objId.getObjectId());
    setInt(type);
    setInt(type);
    setString(value);

    setSql(sql);
  }
}
