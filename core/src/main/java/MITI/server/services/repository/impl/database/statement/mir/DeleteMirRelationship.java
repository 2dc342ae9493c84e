package MITI.server.services.repository.impl.database.statement.mir;

import MITI.sdk.MIRMetaLink;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Removes the links of a type from an object, to an object, or between two objects (a null end
 * stands for any object). Removing an aggregation to an object from any owner detaches it from its
 * owner, whatever the type of the owner's link.
 */
public class DeleteMirRelationship extends Update
{
  private ObjectIdentifier srcId;
  private MIRMetaLink link;
  private ObjectIdentifier dstId;

  public DeleteMirRelationship (ObjectIdentifier srcId, MIRMetaLink link, ObjectIdentifier dstId)
  {
    this.srcId = srcId;
    this.link = link;
    this.dstId = dstId;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    String sql = "DELETE FROM mir_meta_association WHERE ";
    if (srcId == null && link.getType() == 3)
      sql += "is_aggregation=1";
    else
    {
      sql += "association_definition_id=?";
      setInt (link.getID());
    }

    if (srcId != null)
    {
      sql += " AND from_model_id=? AND from_class_id=?";
      setInt (srcId.getModelId());
      setInt (srcId.getObjectId());
    }

    if (dstId != null)
    {
      sql += " AND to_model_id=? AND to_class_id=?";
      setInt (dstId.getModelId());
      setInt (dstId.getObjectId());
    }

    setSql (sql);
  }
}
