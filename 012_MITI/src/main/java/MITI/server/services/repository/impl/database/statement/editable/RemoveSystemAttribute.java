package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * This call deletes a system attribute.
 */
public class RemoveSystemAttribute extends Update {

  private ObjectIdentifier objId;

  private int type;
  
  private int id;
  
  /**
   * Default constructor, set ids.
   * 
   * @param objId
   * @param type
   * @param id
   */
  public RemoveSystemAttribute(ObjectIdentifier objId, int type, int id) {
    this.objId = objId;
    this.type = type;
    this.id = id;
  }

  @Override
  public void buildSql() throws SQLException {
    // For any type other than 14, the id is ignored and every attribute of that system type on the
    // object is deleted.
    String sql =
        "DELETE FROM attribute WHERE model_id=? AND object_id=? AND system_type=?";

    setInt(objId.getModelId());
    setInt(objId.getObjectId());
    setInt(type);

    // system type 14 is further keyed by attribute type
    if (type == 14) {
      sql = sql + " AND attribute_type=?";
      setInt(id);      
    }
    
    setSql(sql);
  }

}
