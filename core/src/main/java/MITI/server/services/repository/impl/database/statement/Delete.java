/*
 * Finds the objects to delete with a recursive query and then deletes what they hold in
 * processResults. The objects are the given ids found in mir_meta_class, plus every class
 * reachable from them through aggregation associations. The results, ordered by model and class
 * id, are the deleted objects. For those that are versions with a model_info row, repo.deleteModel
 * removes the stored model. Then rows keyed by the deleted ids go from the attribute, custom
 * attribute, attachment, association, tag, role and steward tables. The mir_meta_class rows go
 * last.
 */
package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;
import MITI.util.database.Statement;
import MITI.util.database.Update;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Deletes repository objects and all they hold: their attributes, custom attributes, links,
 * attachments, tags, roles and stewards, and the stored models of the versions among them.
 */
public class Delete extends Query<ObjectIdentifier> {
  private int userId;
  private Collection<ObjectIdentifier> objectIds;

  public Delete(int userId, Collection<ObjectIdentifier> objectIds) {
    this.userId = userId;
    this.objectIds = objectIds;
  }

  /**
   * The objects deleted.
   */
  public ObjectIdentifier[] getResults() {
    // results is filled by super.processResults with one identifier per row of the query.
    return results.toArray(new ObjectIdentifier[results.size()]);
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected ObjectIdentifier processRow(Row row) throws SQLException {
    return new ObjectIdentifier(row.getInt(0), row.getInt(1));
  }

  @Override
  protected void buildSql() throws SQLException {
    // The recursion follows aggregations from each found class. For example, if A aggregates B and
    // B aggregates C, deleting A gives A, B and C. Because of UNION, a class already in t adds no
    // row, so a cycle of aggregations ends.
    setSql("WITH " + getRecursiveKeyword() + "t(model_id, class_id) AS ("
        + "SELECT c.model_id, c.class_id FROM " + objIdTable("o", objectIds)
        + " INNER JOIN mir_meta_class c ON (c.model_id=o.model_id AND c.class_id=o.object_id)"
        + " UNION SELECT l.to_model_id, l.to_class_id FROM t INNER JOIN mir_meta_association l ON (l.from_model_id=t.model_id AND l.from_class_id=t.class_id AND l.is_aggregation=1))"
        + " SELECT t.model_id, t.class_id FROM t ORDER BY t.model_id, t.class_id");
  }

  @Override
  protected void processResults() throws SQLException {
    super.processResults();
    // When no objects were found, nothing is deleted.
    if (results.isEmpty())
      return;

    final ObjectIdentifier[] deleted = getResults();
    // This is a SELECT calling a function, so it runs as a plain statement, not an update. It only
    // touches ids in model -1 that have a model_info row.
    run("SELECT repo.deleteModel(d.object_id, 1) FROM % d WHERE d.model_id=-1 AND EXISTS (SELECT * FROM model_info m WHERE m.model_id=d.object_id)", deleted, false);
    run("DELETE FROM mir_meta_attribute a WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=a.model_id AND d.object_id=a.class_id)", deleted, true);
    run("DELETE FROM mir_custom_attribute a WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=a.model_id AND d.object_id=a.class_id)", deleted, true);
    run("DELETE FROM mir_attachment a WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=a.model_id AND d.object_id=a.class_id)", deleted, true);
    // Associations are removed whether the deleted object is their source or their destination.
    run("DELETE FROM mir_meta_association l WHERE EXISTS (SELECT * FROM % d WHERE (d.model_id=l.from_model_id AND d.object_id=l.from_class_id) OR (d.model_id=l.to_model_id AND d.object_id=l.to_class_id))", deleted, true);
    run("DELETE FROM tag_model_object t WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=t.model_id AND d.object_id=t.object_id)", deleted, true);
    run("DELETE FROM roles r WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=r.model_id AND d.object_id=r.object_id)", deleted, true);
    run("DELETE FROM stewards s WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=s.model_id AND d.object_id=s.object_id)", deleted, true);
    // The class rows are deleted after every table that refers to them by model and class id.
    run("DELETE FROM mir_meta_class c WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=c.model_id AND d.object_id=c.class_id)", deleted, true);
  }

  /**
   * Runs a statement over the deleted objects (the table % stands for).
   */
  private void run(final String sql, final ObjectIdentifier[] deleted, boolean update) throws SQLException {
    // Updates run as Update, while the deleteModel SELECT runs as a plain Statement.
    Statement<?> statement = update ? new Update() {
      @Override
      protected void buildSql() throws SQLException {
        // % is replaced by the table of the deleted ids from objIdTable with an empty alias, and
        // the SQL itself names that table d.
        setSql(sql.replace("%", objIdTable("", deleted)));
      }
    } : new Statement<Void>() {
      @Override
      protected void buildSql() throws SQLException {
        setSql(sql.replace("%", objIdTable("", deleted)));
      }
    };
    // Runs on the same connection as this query.
    statement.execute(db);
  }
}
