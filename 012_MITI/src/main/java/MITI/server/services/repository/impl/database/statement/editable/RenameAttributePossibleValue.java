package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * This call rename a possible value.
 */
public class RenameAttributePossibleValue extends
    Update {

  private ObjectIdentifier objId = null;

  /** Value to replace */
  private String oldValue = null;

  /** New value to set */
  private String newValue = null;

  /**
   * Default constructor, set ids.
   * 
   * @param objId
   * @param oldValue
   * @param newValue
   */
  public RenameAttributePossibleValue(ObjectIdentifier objId, String oldValue,
      String newValue) {
    this.objId = objId;
    this.oldValue = oldValue;
    this.newValue = newValue;
  }

  @Override
  protected void buildSql() throws SQLException {
    // The rename covers the whole model. The object id of objId is matched as either attribute or
    // business type, and only system type 14 values equal to oldValue under util.compare change.
    final String sql =
        "UPDATE attribute SET val=? WHERE model_id=? AND (attribute_type=? OR business_type=?) AND system_type=14 AND util.compare(val, ?)=0";

    setString(newValue);
    setInt(objId.getModelId());
    // Bound twice, once for each side of the OR.
    setInt(objId.getObjectId());
    setInt(objId.getObjectId());
    setString(oldValue);

    setSql(sql);
  }

}
