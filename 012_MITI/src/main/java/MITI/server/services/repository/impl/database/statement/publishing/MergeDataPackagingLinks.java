/*
 * Copies the data packaging links that touch one object into the same object id in another model
 * and drops target links the source no longer has. Source links are kept only when both their
 * endpoints exist as entities in the target model. They are fully outer joined with the target's
 * links on source, destination and link type. Pairs found in both copy the flags, source-only
 * pairs are inserted and target-only pairs are deleted. Which SQL is built depends on database
 * type, and each branch binds its placeholders in text order.
 */
package MITI.server.services.repository.impl.database.statement.publishing;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Update;

import java.sql.SQLException;

public class MergeDataPackagingLinks extends Update
{
  // PUBLIC

  public MergeDataPackagingLinks (ObjectIdentifier objId, ObjectIdentifier modelId)
  {
    super();
    this.objId = objId;
    this.modelId = modelId;
  }

  @Override
  public void buildSql () throws SQLException
  {
    String sql = "";

    // The PostgreSQL form does update, insert and delete as WITH parts of one statement, under a
    // SHARE ROW EXCLUSIVE lock that blocks other writers.
    if (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL)
    {
      // update, insert and delete through data-modifying WITH clauses
      sql = "LOCK TABLE data_packaging IN SHARE ROW EXCLUSIVE MODE;"
          + "WITH o AS ("
          + "		SELECT x.model_id, COALESCE(x.src_object_id, y.src_object_id) AS src_object_id, COALESCE(x.dst_object_id, y.dst_object_id) AS dst_object_id, COALESCE(x.link_type, y.link_type) AS link_type, COALESCE(x.flags, y.flags) AS flags"
          + "		FROM ("
          + "			SELECT p.* FROM data_packaging p"
          + "				INNER JOIN entity s ON (s.model_id=? AND s.object_id=p.src_object_id)"
          + "				INNER JOIN entity d ON (d.model_id=s.model_id AND d.object_id=p.dst_object_id)"
          + "			WHERE p.model_id=? AND (p.src_object_id=? OR p.dst_object_id=?)"
          + "		) x FULL OUTER JOIN ("
          + "			SELECT p.* FROM data_packaging p WHERE p.model_id=? AND (p.src_object_id=? OR p.dst_object_id=?)"
          + "		) y ON (y.src_object_id=x.src_object_id AND y.dst_object_id=x.dst_object_id AND y.link_type=x.link_type)"
          + "	),"
          + "	u AS (UPDATE data_packaging AS p SET flags=o.flags FROM o WHERE p.model_id=? AND p.src_object_id=o.src_object_id AND p.dst_object_id=o.dst_object_id AND p.link_type=o.link_type RETURNING p.model_id, p.src_object_id, p.dst_object_id, p.link_type),"
          + "	i AS (INSERT INTO data_packaging SELECT ?, o.src_object_id, o.dst_object_id, o.link_type, o.flags FROM o LEFT OUTER JOIN u ON (u.model_id=? AND u.src_object_id=o.src_object_id AND u.dst_object_id=o.dst_object_id AND u.link_type=o.link_type) WHERE u.model_id IS NULL)"
          + "	DELETE FROM data_packaging WHERE ROW(model_id, src_object_id, dst_object_id, link_type) IN (SELECT ?, o.src_object_id, o.dst_object_id, o.link_type FROM o WHERE o.model_id IS NULL)";

      // The first placeholder is the entity join for the source endpoint, so the target model is
      // bound before anything else.
      setInt (modelId.getModelId());

      // These fill the source subquery: its model and the object id twice, since a link counts
      // when the object is either its source or its destination.
      setInt (objId.getModelId());
      setInt (objId.getObjectId());
      setInt (objId.getObjectId());

      // These fill the target subquery with the same object id against the target model.
      setInt (modelId.getModelId());
      setInt (objId.getObjectId());
      setInt (objId.getObjectId());

      // These four fill the update filter, the inserted model id, the join against updated rows
      // and the delete key.
      setInt (modelId.getModelId());
      setInt (modelId.getModelId());
      setInt (modelId.getModelId());
      setInt (modelId.getModelId());
    }
    else
    {
      // The MERGE form reuses the same source and target subqueries; a link whose destination
      // entity is missing from the target model has no x row, so a copy of it in the target is
      // deleted.
      sql = "MERGE INTO data_packaging p"
          + "	USING ("
          + "		SELECT x.model_id, COALESCE(x.src_object_id, y.src_object_id) AS src_object_id, COALESCE(x.dst_object_id, y.dst_object_id) AS dst_object_id, COALESCE(x.link_type, y.link_type) AS link_type, COALESCE(x.flags, y.flags) AS flags"
          + "		FROM ("
          + "			SELECT p.* FROM data_packaging p"
          + "				INNER JOIN entity s ON (s.model_id=? AND s.object_id=p.src_object_id)"
          + "				INNER JOIN entity d ON (d.model_id=s.model_id AND d.object_id=p.dst_object_id)"
          + "			WHERE p.model_id=? AND (p.src_object_id=? OR p.dst_object_id=?)"
          + "		) x FULL OUTER JOIN ("
          + "			SELECT p.* FROM data_packaging p WHERE p.model_id=? AND (p.src_object_id=? OR p.dst_object_id=?)"
          + "		) y ON (y.src_object_id=x.src_object_id AND y.dst_object_id=x.dst_object_id AND y.link_type=x.link_type)"
          + "	) o ON (p.model_id=? AND p.src_object_id=o.src_object_id AND p.dst_object_id=o.dst_object_id AND p.link_type=o.link_type)"
          + "	WHEN NOT MATCHED THEN INSERT(model_id, src_object_id, dst_object_id, link_type, flags) VALUES (?, o.src_object_id, o.dst_object_id, o.link_type, o.flags)"
          + "	" + getMergeDelete ("WHEN MATCHED THEN UPDATE SET p.flags=o.flags", "o.model_id IS NULL") + getMergeTerminator();

      // As in the other branch, the entity-join model binds first, ahead of the source subquery's
      // own filters.
      setInt (modelId.getModelId());

      setInt (objId.getModelId());
      setInt (objId.getObjectId());
      setInt (objId.getObjectId());

      setInt (modelId.getModelId());
      setInt (objId.getObjectId());
      setInt (objId.getObjectId());

      // The last two fill the ON clause model and the model id of inserted rows, 9 placeholders in
      // all.
      setInt (modelId.getModelId());
      setInt (modelId.getModelId());
    }

    setSql (sql);
  }


  // PRIVATE

  private ObjectIdentifier objId, modelId;
}
