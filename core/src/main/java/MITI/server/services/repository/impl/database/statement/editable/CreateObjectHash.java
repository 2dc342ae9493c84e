/*
 * Inserts a row into object_hash that ties the model id and object id of objId to the raw bytes of
 * the hash, with the three values bound in the order of the placeholders.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Keeps the hash of a new entity.
 */
public class CreateObjectHash extends Update {

  private ObjectIdentifier objId;
  private HashId hash;

  public CreateObjectHash(ObjectIdentifier objId, HashId hash) {
    this.objId = objId;
    this.hash = hash;
  }

  @Override
  public void buildSql() throws SQLException {
    setSql("INSERT INTO object_hash(model_id, object_id, hash_id) VALUES(?,?,?)");
    setInt(objId.getModelId());
    setInt(objId.getObjectId());
    setBytes(hash.getHash());
  }
}
