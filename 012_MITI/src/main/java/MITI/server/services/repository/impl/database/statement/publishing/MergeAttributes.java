/*
 * Copies the attributes of one object into the same object id in another model, so the target ends
 * up with the source's set. Source and target attributes are joined on system, attribute and
 * business type, with NULLs turned into 0 so NULL keys still pair up. A key found in both takes
 * the source value, a key found only in the source is inserted with its position and value, and a
 * key found only in the target is deleted. The SQL is chosen by database type, and each branch
 * binds its own placeholders in text order.
 */
package MITI.server.services.repository.impl.database.statement.publishing;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Update;

import java.sql.SQLException;

public class MergeAttributes extends Update
{
  // PUBLIC

  public MergeAttributes (ObjectIdentifier objId, ObjectIdentifier modelId)
  {
    super();
    this.objId = objId;
    this.modelId = modelId;
  }

  @Override
  public void buildSql () throws SQLException
  {
    String sql = "";

    // PostgreSQL gets one statement made of chained data-modifying WITH parts. The SHARE ROW
    // EXCLUSIVE lock keeps other writers off the table while the rows are compared.
    if (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL)
    {
      // update, insert and delete through data-modifying WITH clauses
      sql = "LOCK TABLE attribute IN SHARE ROW EXCLUSIVE MODE;"
          + "WITH o AS ("
          + "		SELECT x.model_id, COALESCE(x.object_id, y.object_id) AS object_id, COALESCE(x.system_type,y.system_type) AS system_type, COALESCE(x.attribute_type,y.attribute_type) AS attribute_type, COALESCE(x.business_type, y.business_type) AS business_type, x.position, x.val"
          + "		FROM (SELECT * FROM attribute WHERE model_id=? AND object_id=?) x"
          + "			FULL OUTER JOIN (SELECT * FROM attribute WHERE model_id=? AND object_id=?) y ON (COALESCE(y.system_type,0)=COALESCE(x.system_type, 0) AND COALESCE(y.attribute_type,0)=COALESCE(x.attribute_type,0) AND COALESCE(y.business_type,0)=COALESCE(x.business_type,0))"
          + "	),"
          + "	u AS (UPDATE attribute AS a SET val=o.val FROM o WHERE a.model_id=? AND a.object_id=o.object_id AND COALESCE(a.system_type,0)=COALESCE(o.system_type, 0) AND COALESCE(a.attribute_type,0)=COALESCE(o.attribute_type,0) AND COALESCE(a.business_type,0)=COALESCE(o.business_type,0) RETURNING a.model_id, a.object_id, a.system_type, a.attribute_type, a.business_type),"
          + "	i AS (INSERT INTO attribute SELECT ?, o.object_id, o.system_type, o.attribute_type, o.business_type, o.position, o.val FROM o LEFT OUTER JOIN u ON (u.model_id=? AND u.object_id=o.object_id AND COALESCE(u.system_type,0)=COALESCE(o.system_type, 0) AND COALESCE(u.attribute_type,0)=COALESCE(o.attribute_type,0) AND COALESCE(u.business_type,0)=COALESCE(o.business_type,0)) WHERE u.model_id IS NULL AND o.model_id IS NOT NULL)"
          + "	DELETE FROM attribute WHERE ROW(model_id, object_id, COALESCE(system_type, 0), COALESCE(attribute_type, 0), COALESCE(business_type, 0)) IN (SELECT ?, o.object_id, COALESCE(o.system_type, 0), COALESCE(o.attribute_type, 0), COALESCE(o.business_type, 0) FROM o WHERE o.model_id IS NULL)";

      // These fill the x subquery, which reads the source object's attributes.
      setInt (objId.getModelId());
      setInt (objId.getObjectId());

      // These fill the y subquery, which reads the same object id's attributes in the target
      // model.
      setInt (modelId.getModelId());
      setInt (objId.getObjectId());

      // These four fill the update filter, the inserted model id, the join against updated rows
      // and the delete row key, in that order. Without the update step, a key found in both would
      // be inserted twice.
      setInt (modelId.getModelId());
      setInt (modelId.getModelId());
      setInt (modelId.getModelId());
      setInt (modelId.getModelId());
    }
    else
    {
      // FULL OUTER JOIN combines the attributes of both objects into the merge source
      sql = "MERGE INTO attribute a"
          + "	USING ("
          + "		SELECT x.model_id, COALESCE(x.object_id, y.object_id) AS object_id, COALESCE(x.system_type,y.system_type) AS system_type, COALESCE(x.attribute_type,y.attribute_type) AS attribute_type, COALESCE(x.business_type, y.business_type) AS business_type, x.position, x.val"
          + "		FROM (SELECT * FROM attribute WHERE model_id=? AND object_id=?) x"
          + "			FULL OUTER JOIN (SELECT * FROM attribute WHERE model_id=? AND object_id=?) y ON (COALESCE(y.system_type,0)=COALESCE(x.system_type, 0) AND COALESCE(y.attribute_type,0)=COALESCE(x.attribute_type,0) AND COALESCE(y.business_type,0)=COALESCE(x.business_type,0))"
          + "	) o ON (a.model_id=? AND a.object_id=o.object_id AND COALESCE(a.system_type,0)=COALESCE(o.system_type, 0) AND COALESCE(a.attribute_type,0)=COALESCE(o.attribute_type,0) AND COALESCE(a.business_type,0)=COALESCE(o.business_type,0))"
          + "	WHEN NOT MATCHED THEN INSERT(model_id, object_id, system_type, attribute_type, business_type, position, val) VALUES (?, o.object_id, o.system_type, o.attribute_type, o.business_type, o.position, o.val)"
          + "	" + getMergeDelete ("WHEN MATCHED THEN UPDATE SET a.val=o.val", "o.model_id IS NULL") + getMergeTerminator();

      // The MERGE form has only 6 placeholders: 4 for x and y, then one for the ON clause and one
      // for the inserted model id.
      setInt (objId.getModelId());
      setInt (objId.getObjectId());

      setInt (modelId.getModelId());
      setInt (objId.getObjectId());

      // A target-only key has no x row, so o.model_id is NULL; the delete condition passed to
      // getMergeDelete uses this to remove such rows.
      setInt (modelId.getModelId());
      setInt (modelId.getModelId());
    }

    setSql (sql);
  }


  // PRIVATE

  private ObjectIdentifier objId, modelId;
}
