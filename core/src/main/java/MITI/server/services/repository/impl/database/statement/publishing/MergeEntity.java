/*
 * Copies one entity row from a source model into a target model under the same object id, in a
 * single SQL statement. The target row is updated when it exists and inserted when it doesn't, and
 * it is deleted when the source row is gone. buildSql picks the statement form by database type:
 * PostgreSQL gets chained data-modifying CTEs, and every other database gets a MERGE. objId names
 * the source entity, and only the model id of modelId is used.
 */
package MITI.server.services.repository.impl.database.statement.publishing;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Publishes an entity of an editable model into a model: the entity of the same object id there
 * takes its types and name, is added when missing, and is removed when the entity is gone.
 */
public class MergeEntity extends Update
{
  public MergeEntity (ObjectIdentifier objId, ObjectIdentifier modelId)
  {
    super();
    this.objId = objId;
    this.modelId = modelId;
  }

  @Override
  public void buildSql () throws SQLException
  {
    String sql;

    if (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL)
    {
      // o holds the source row or nothing. u updates the target and returns the object ids it
      // touched, so i inserts only when u touched none. The final DELETE fires only when o is
      // empty.
      sql = "WITH o AS (SELECT * FROM entity WHERE model_id=? AND object_id=?),"
          + "	u AS (UPDATE entity AS e SET system_type=o.system_type, entity_type=o.entity_type, business_type=o.business_type, object_name=o.object_name FROM o WHERE e.model_id=? AND e.object_id=o.object_id RETURNING e.object_id),"
          + "	i AS (INSERT INTO entity (model_id, object_id, system_type, entity_type, business_type, object_name) SELECT ?, o.object_id, o.system_type, o.entity_type, o.business_type, o.object_name FROM o WHERE NOT EXISTS (SELECT * FROM u WHERE u.object_id=o.object_id))"
          + "	DELETE FROM entity WHERE model_id=? AND object_id=? AND NOT EXISTS (SELECT * FROM o)";

      // Bound in the order of the ? marks: source model and object, the target model for the
      // update, insert and delete, then the object id for the delete.
      setInt (objId.getModelId());
      setInt (objId.getObjectId());
      setInt (modelId.getModelId());
      setInt (modelId.getModelId());
      setInt (modelId.getModelId());
      setInt (objId.getObjectId());
    }
    else
    {
      // The one-row k left-joined to the source keeps o at exactly one row even when the source
      // entity is gone, with o.model_id null. That null is what lets a matched target row be
      // deleted instead of updated, and it blocks the insert. The object id comes from a parameter
      // because x may be empty.
      sql = "MERGE INTO entity e"
          + "	USING (SELECT x.model_id, ? AS object_id, x.system_type, x.entity_type, x.business_type, x.object_name"
          + "		FROM (SELECT 1 AS k" + getFromDual() + ") k LEFT OUTER JOIN (SELECT * FROM entity WHERE model_id=? AND object_id=?) x ON (1=1)) o"
          + "	ON (e.model_id=? AND e.object_id=o.object_id)"
          + "	WHEN NOT MATCHED AND o.model_id IS NOT NULL THEN INSERT(model_id, object_id, system_type, entity_type, business_type, object_name) VALUES (?, o.object_id, o.system_type, o.entity_type, o.business_type, o.object_name)"
          + "	" + getMergeDelete ("WHEN MATCHED THEN UPDATE SET e.system_type=o.system_type, e.entity_type=o.entity_type, e.business_type=o.business_type, e.object_name=o.object_name", "o.model_id IS NULL") + getMergeTerminator();

      // Bound in the order of the ? marks: the object id for o, the source model and object, then
      // the target model for the match and the insert.
      setInt (objId.getObjectId());
      setInt (objId.getModelId());
      setInt (objId.getObjectId());
      setInt (modelId.getModelId());
      setInt (modelId.getModelId());
    }

    setSql (sql);
  }

  private ObjectIdentifier objId, modelId;
}
