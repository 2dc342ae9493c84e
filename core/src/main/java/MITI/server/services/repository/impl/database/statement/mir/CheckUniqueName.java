/*
 * Counts the objects linked from a parent through one link definition whose name compares equal,
 * through util.compare, to a given name, optionally leaving out one object. isUnique reads that
 * count once the query has run.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * Counts the objects that a parent holds by a link under a name, leaving out one object (the
 * one being renamed or moved, when given).
 */
public class CheckUniqueName extends Query<Integer>
{
  private ObjectIdentifier parentId;
  private int linkId;
  private String objectName;
  private ObjectIdentifier exceptId;

  public CheckUniqueName (ObjectIdentifier parentId, int linkId, String objectName, ObjectIdentifier exceptId)
  {
    this.parentId = parentId;
    this.linkId = linkId;
    this.objectName = objectName;
    this.exceptId = exceptId;
  }

  /**
   * Whether no other object of the parent has the name.
   */
  public boolean isUnique ()
  {
    // An empty result counts as unique, just as a count of 0 does; any positive count, such as 1,
    // means the name is taken.
    return results.isEmpty() || results.get(0).intValue() == 0;
  }

  private static final RowDef ROW = new RowDef (ColumnDef.INT);

  @Override
  protected RowDef getRowDefinition ()
  {
    return ROW;
  }

  @Override
  protected Integer processRow (Row row) throws SQLException
  {
    return row.getInt (0);
  }

  @Override
  protected void buildSql () throws SQLException
  {
    // The association is joined to its destination class, so the name checked is that of each held
    // object, while the parent is matched on from_model_id and from_class_id.
    String sql = "SELECT COUNT(*)"
               + " FROM mir_meta_association l"
               + " INNER JOIN mir_meta_class c ON (c.model_id=l.to_model_id AND c.class_id=l.to_class_id)"
               + " WHERE l.from_model_id=? AND l.from_class_id=? AND l.association_definition_id=? AND util.compare(c.object_name, ?)=0";
    setInt (parentId.getModelId());
    setInt (parentId.getObjectId());
    setInt (linkId);
    setString (objectName);

    // With exceptId null, every object the parent holds under the link is counted, including one
    // that already has the name.
    if (exceptId != null)
    {
      sql += " AND NOT (c.model_id=? AND c.class_id=?)";
      setInt (exceptId.getModelId());
      setInt (exceptId.getObjectId());
    }

    setSql (sql);
  }
}
