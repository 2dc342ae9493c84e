/*
 * Inserts the model id, object id and hash bytes of an object into object_hash. The statement is
 * an Insert built with the flag true, and the values are bound in the order of the placeholders.
 */
package MITI.server.services.repository.impl.database.statement.ids;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Insert;

import java.sql.SQLException;

/**
 * Keeps the hash of an object, unless the object has one already.
 */
public class AddObjectIdHash extends Insert {
  private ObjectIdentifier objectId;
  private HashId hash;

  public AddObjectIdHash(ObjectIdentifier objectId, HashId hash) {
    super(true);
    this.objectId = objectId;
    this.hash = hash;
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("INSERT INTO object_hash (model_id, object_id, hash_id) VALUES (?,?,?)");
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
    setBytes(hash.getHash());
  }
}
