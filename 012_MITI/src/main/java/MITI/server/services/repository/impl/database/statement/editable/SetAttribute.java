package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * This function updates the value of an existing attribute, leaving system
 * types 14 and 3 untouched.
 */
public class SetAttribute extends Update {

  private ObjectIdentifier objId = null;

  private int type;

  private String value = null;

  private boolean system = false;

  /**
   * Default constructor, set ids.
   * 
   * @param objId
   * @param type
   * @param value
   * @param system
   */
  public SetAttribute(ObjectIdentifier objId, int type, String value,
      boolean system) {
    this.objId = objId;
    this.type = type;
    this.value = value;
    this.system = system;
  }

  @Override
  protected void buildSql() throws SQLException {
    // With system set, type matches system_type, otherwise attribute_type. COALESCE counts a NULL
    // system type as 0, so those rows are still updated; NOT IN alone would skip them.
    setSql("UPDATE attribute SET val=? WHERE model_id=? AND object_id=? AND "
        + (system ? "system_type" : "attribute_type")
        + "=? AND COALESCE(system_type,0) NOT IN ("+14+","+3+")");

    // Binds follow placeholder order: value, model, object, type.
    setString(value);
    setInt(objId.getModelId());
    setInt(objId.getObjectId());
    setInt(type);
  }

}
