/*
 * Inserts one attribute row for an object, binding all seven columns in column-list order from the
 * object id and the attribute.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.database.DbAttribute;
import MITI.util.database.Update;

import java.sql.SQLException;
import java.sql.Types;

/**
 * Inserts an attribute of an entity of an editable model.
 */
public class CreateAttribute extends Update {

  private ObjectIdentifier objId;
  private DbAttribute attribute;

  public CreateAttribute(ObjectIdentifier objId, DbAttribute attribute) {
    this.objId = objId;
    this.attribute = attribute;
  }

  /**
   * Binds an SQL INTEGER null when the value is null, so any of the three type columns can stay
   * empty; passing null to setInt would unbox it and throw.
   */
  private void setInteger(Integer value) throws SQLException {
    if (value != null)
      setInt(value);
    else
      setNullValue(Types.INTEGER);
  }

  @Override
  public void buildSql() throws SQLException {
    setSql("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val) VALUES(?,?,?,?,?,?,?)");
    setInt(objId.getModelId());
    setInt(objId.getObjectId());
    setInteger(attribute.getSystemType());
    setInteger(attribute.getTechnicalType());
    setInteger(attribute.getBusinessType());
    setInt(attribute.getPosition());
    setString(attribute.getValue());
  }
}
