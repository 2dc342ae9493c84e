/*
 * Inserts one custom attribute row holding its group's object id, its name and its serialized XML,
 * and reads back one int per result row through processRow so getResult can return it.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.repository.serialization.CustomAttributeSerializer;
import MITI.util.database.ColumnDef;
import MITI.util.database.Row;
import MITI.util.database.RowDef;
import MITI.util.database.Update;

import java.sql.SQLException;
import java.sql.Types;

public class CreateCustomAttribute extends Update
{
  // PUBLIC

  public CreateCustomAttribute (CustomAttribute udp)
  {
    super();
    this.udp = udp;
  }

  public int getResult ()
  {
    // Only the first collected value is used; when no row came back the method returns 0.
    if (!results.isEmpty())
      return (Integer) results.get(0);

    return 0;
  }

  @Override
  protected RowDef getRowDefinition ()
  {
    return new RowDef (ColumnDef.INT ("id"));
  }

  @Override
  protected Integer processRow (Row row)
  {
    return row.getInt (0);
  }

  @Override
  public void buildSql () throws SQLException
  {
    setSql ("INSERT INTO custom_attribute (user_group_id, name, xml) VALUES (?,?,?)");

    // Placeholders are filled in call order, so a missing group still has to bind a typed INTEGER
    // NULL; skipping it would push name and xml into the wrong slots.
    if (udp.getUserGroupId() != null)
      setInt (udp.getUserGroupId().getObjectId());
    else
      setNullValue (Types.INTEGER);

    setString (udp.getName());
    setString (CustomAttributeSerializer.toXml (udp));
  }


  // PRIVATE

  private CustomAttribute udp;
}
