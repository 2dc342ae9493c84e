/*
 * Base for queries that return user tags. Subclasses supply buildSql, and their SELECT must yield
 * the six columns of ROW in order: tag id, type, user id, creation and modification time, text.
 * processRow builds the matching UserTag subclass from the type code and fills its common fields.
 */
package MITI.server.services.repository.impl.database.statement.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.Certification;
import MITI.server.services.common.tag.user.Comment;
import MITI.server.services.common.tag.user.Endorsement;
import MITI.server.services.common.tag.user.FavoriteUserTag;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.server.services.common.tag.user.UserTag;
import MITI.server.services.common.tag.user.Warning;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * <p>
 * Title: ListUserTags
 * </p>
 * <p>
 * Description: List some user tags;
 * </p>
 */
public abstract class ListUserTags extends Query<UserTag> {
  /**
   * Gets the result.
   * 
   * @return result
   */
  public UserTag getResult() {
    // Gives a tag only when exactly one row came back; zero or several rows give null.
    return results.size() == 1 ? results.get(0) : null;
  }

  /**
   * Gets the available results.
   * 
   * @return available results
   */
  public Collection<UserTag> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(new ColumnDef[] {
    ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.DATE, ColumnDef.DATE, ColumnDef.STRING
  });
  
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected UserTag processRow(Row row) throws SQLException {
    int id = row.getInt(0);
    int type = row.getInt(1);

    UserTag result = null;

    // Eight codes are mapped. For example, a row with type -11 becomes a Worksheet. An unknown
    // code yields null, and its columns after the type are not read.
    switch(type) {
    case -8:
      result = new Warning(id);
      break;
    case -7:
      result = new Endorsement(id);
      break;
    case -9:
      result = new Certification(id);
      break;
    case -10:
      result = new UserCollection(id);
      break;
    case -4:
      result = new Comment(id);
      break;
    case -12:
      // The favorite factories take a content count, which this query does not select, so 0 is
      // passed.
      result = FavoriteUserTag.buildCollection(id, 0); //no content count computed here
      break;
    case -13:
      result = FavoriteUserTag.buildWorksheet(id, 0); //no content count computed here
      break;
    case -11:
      result = new Worksheet(id);
      break;
    }

    if (result != null) {
      // The user's model id is always Repository.ROOT's; only the object id comes from column 2.
      result.setUserId(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(2)));

      result.setCreationTime(row.getDate(3));
      result.setModificationTime(row.getDate(4));
      result.setText(row.getString(5));
    }

    return result;
  }
}
