/*
 * Loads every custom attribute row and turns each into a CustomAttribute by deserializing its XML
 * with the stored id. The row definition gives three columns in select order (int id, int group
 * id, string xml), and getResults copies the collected objects into an array.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.serialization.CustomAttributeSerializer;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class ListCustomAttributes extends Query<CustomAttribute>
{
  // PUBLIC

  public CustomAttribute[] getResults()
  {
    return results.toArray (new CustomAttribute[results.size()]);
  }


  // PROTECTED

  private static final RowDef ROW = new RowDef (ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING);

  @Override
  protected RowDef getRowDefinition()
  {
    return ROW;
  }

  @Override
  protected CustomAttribute processRow (Row row) throws SQLException
  {
    // The id column is passed to the serializer next to the XML text, so the object gets its id
    // from the row.
    CustomAttribute attribute = CustomAttributeSerializer.fromXml (row.getInt (0), row.getString (2));

    int userGroupId = row.getInt (1);

    // A group id of 0 leaves the attribute without a group. Other values are stored only as object
    // ids, so the identifier is rebuilt with the model id of Repository.ROOT.
    if (userGroupId != 0)
      attribute.setUserGroupId (new ObjectIdentifier (Repository.ROOT.getModelId(), userGroupId));

    return attribute;
  }

  @Override
  protected void buildSql() throws SQLException
  {
    setSql ("SELECT id, user_group_id, xml"
          + " FROM custom_attribute");
  }
}
