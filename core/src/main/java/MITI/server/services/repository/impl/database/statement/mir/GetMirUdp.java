package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListAttributes;

import java.sql.SQLException;

/**
 * The value a repository object has for one custom attribute.
 */
public class GetMirUdp extends ListAttributes
{
  private ObjectIdentifier objectId;
  private int udpId;

  public GetMirUdp (ObjectIdentifier objectId, int udpId)
  {
    super(false);
    this.objectId = objectId;
    this.udpId = udpId;
  }

  /**
   * The attribute, null when the object has no value for it.
   */
  public MITI.server.services.common.external.Attribute getResult ()
  {
    return results.isEmpty() ? null : results.get(0);
  }

  @Override
  protected void buildSql () throws SQLException
  {
    setSql ("SELECT u.udp_id, 14, u.udp_name, u.val, 0"
          + " FROM mir_custom_attribute u"
          + " WHERE u.model_id=? AND u.class_id=? AND u.udp_id=?");
    setInt (objectId.getModelId());
    setInt (objectId.getObjectId());
    setInt (udpId);
  }
}
