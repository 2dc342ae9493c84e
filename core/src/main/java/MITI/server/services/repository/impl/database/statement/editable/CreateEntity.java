/*
 * Inserts one row into the entity table for an object of an editable model. The row is keyed by
 * the model id and object id of objId and filled with the DbEntity's system, technical and
 * business types and its name, bound in the order of the placeholders.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.database.DbEntity;
import MITI.util.database.Update;

import java.sql.SQLException;
import java.sql.Types;

/**
 * Inserts an entity of an editable model.
 */
public class CreateEntity extends Update {

  private ObjectIdentifier objId;
  private DbEntity entity;

  public CreateEntity(ObjectIdentifier objId, DbEntity entity) {
    this.objId = objId;
    this.entity = entity;
  }

  /**
   * Binds an SQL null of type INTEGER when a type is missing, instead of a number.
   */
  private void setInteger(Integer value) throws SQLException {
    if (value != null)
      setInt(value);
    else
      setNullValue(Types.INTEGER);
  }

  @Override
  public void buildSql() throws SQLException {
    setSql("INSERT INTO entity(model_id, object_id, system_type, entity_type, business_type, object_name) VALUES(?,?,?,?,?,?)");
    setInt(objId.getModelId());
    setInt(objId.getObjectId());
    setInteger(entity.getSystemType());
    // The technical type is stored in the entity_type column.
    setInteger(entity.getTechnicalType());
    setInteger(entity.getBusinessType());
    setString(entity.getName());
  }
}
