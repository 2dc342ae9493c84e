/*
 * Rewrites the group, name and XML of the custom attribute row whose id matches the given
 * attribute, binding parameters in placeholder order.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.repository.serialization.CustomAttributeSerializer;
import MITI.util.database.Update;

import java.sql.SQLException;
import java.sql.Types;

public class UpdateCustomAttribute extends Update
{
  // PUBLIC

  public UpdateCustomAttribute (CustomAttribute udp)
  {
    super();
    this.udp = udp;
  }

  @Override
  public void buildSql () throws SQLException
  {
    setSql ("UPDATE custom_attribute SET user_group_id=?, name=?, xml=? WHERE id=?");

    if (udp.getUserGroupId() != null)
      setInt (udp.getUserGroupId().getObjectId());
    else
      setNullValue (Types.INTEGER);

    setString (udp.getName());
    setString (CustomAttributeSerializer.toXml (udp));
    // The id is bound last because the WHERE placeholder comes after the three SET placeholders.
    setInt (udp.getId());
  }


  // PRIVATE

  private CustomAttribute udp;
}
