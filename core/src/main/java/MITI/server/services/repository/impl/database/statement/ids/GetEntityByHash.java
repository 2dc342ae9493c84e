/*
 * Looks up the entities of one model whose stored hash equals the given bytes by joining
 * object_hash to entity. It returns the five columns that ListEntities reads, ordered by object
 * id.
 */
package MITI.server.services.repository.impl.database.statement.ids;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The entity of a model that has a hash.
 */
public class GetEntityByHash extends ListEntities {
  private ObjectIdentifier modelId;
  private HashId hash;

  public GetEntityByHash(ObjectIdentifier modelId, HashId hash) {
    // ListEntities is built with null here, whereas ListUnHashedObjects passes the native id
    // attribute type.
    super(null);
    this.modelId = modelId;
    this.hash = hash;
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name"
        + " FROM object_hash h INNER JOIN entity e ON (e.model_id=h.model_id AND e.object_id=h.object_id)"
        + " WHERE h.model_id=? AND h.hash_id=? ORDER BY e.object_id");
    setInt(modelId.getModelId());
    setBytes(hash.getHash());
  }
}
