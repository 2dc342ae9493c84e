package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Upsert;

import java.sql.SQLException;

/**
 * This function writes a system attribute, updating it or inserting it.
 */
public class SetSystemAttribute extends Upsert {

  private ObjectIdentifier objId;

  private int type;

  private int id;

  private String value;

  /**
   * Default constructor, set ids.
   * 
   * @param objId
   * @param type
   * @param id
   * @param value
   */
  public SetSystemAttribute(ObjectIdentifier objId, int type, int id,
      String value) {
    this.objId = objId;
    this.type = type;
    this.id = id;
    this.value = value;
  }

  @Override
  public void buildUpdateSql() throws SQLException {
    // For types other than 14 the id is not part of the key, so the value replaces that of every
    // attribute of this system type on the object.
    String sql =
        "UPDATE attribute SET val=? WHERE model_id=? AND object_id=? AND system_type=?";

    setString(value);
    setInt(objId.getModelId());
    setInt(objId.getObjectId());
    setInt(type);

    // system type 14 is further keyed by attribute type
    if (type == 14) {
      sql += " AND attribute_type=?";
      setInt(id);
    }

    setSql(sql);
  }

  @Override
  public void buildInsertSql() throws SQLException {
    String sql =
        "INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val) VALUES(?,?,?,?,?,-1,?)";

    setInt(objId.getModelId());
    setInt(objId.getObjectId());
    setInt(type);
    
    // Type 14 writes the id into both attribute_type and business_type. Other types leave both
    // NULL, since the update does not match them on id.
    if (type == 14) {
      setInt(id);
      setInt(id);
    }
    else {
    	setNullValue(4);
    	setNullValue(4);
    }
    setString(value);

    setSql(sql);
  }
}
