package MITI.server.services.repository.impl.database.statement.tag.user.comments;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.Comment;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.impl.database.profiler.DbProfiles;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * A query of comments (user tags of type -4): each row holds the comment (id, user, creation and
 * modification times, text), then the entity it is on (model id, object id, entity type, system
 * type, name), the latest comment first.
 */
public abstract class ListComments extends Query<Comment> {

  public Comment[] getResults() {
    return results.toArray(new Comment[results.size()]);
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.DATE, ColumnDef.DATE, ColumnDef.STRING,
      ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING);

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected Comment processRow(Row row) throws SQLException {
    Comment comment = new Comment(row.getInt(0));
    comment.setUserId(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(1)));
    comment.setCreationTime(row.getDate(2));
    comment.setModificationTime(row.getDate(3));
    comment.setText(row.getString(4));
    comment.setEntity(DbProfiles.buildEntity(row.getInt(5), row.getInt(6), row.getString(9), row.getInt(7), row.getInt(8)));
    return comment;
  }

  /**
   * The select of the comments on the objects of the entities e (joined by the caller after
   * FROM), with the entity type column given.
   */
  protected String select(String entityType) {
    return "SELECT t.tag_id, t.user_id, t.creation_time, t.modification_time, t.text, e.model_id, e.object_id, " + entityType + ", e.system_type, e.object_name"
        + " FROM tag_model_object o"
        + " INNER JOIN user_tag t ON (t.tag_id=o.tag_id AND t.tag_type=o.tag_type)";
  }
}
