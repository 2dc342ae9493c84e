package MITI.server.services.repository.impl.database.statement.mir;

import MITI.sdk.MIRMetaLink;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Links two repository objects by a link of the metamodel, from its owner to its destination;
 * a link of type 3 is an aggregation (the owner holds the destination).
 */
public class CreateMirRelationship extends Update
{
  private ObjectIdentifier srcId;
  private MIRMetaLink link;
  private ObjectIdentifier dstId;

  public CreateMirRelationship (ObjectIdentifier srcId, MIRMetaLink link, ObjectIdentifier dstId)
  {
    this.srcId = srcId;
    this.link = link;
    this.dstId = dstId;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    setSql ("INSERT INTO mir_meta_association (from_model_id, from_class_id, association_definition_id, to_model_id, to_class_id, is_aggregation) VALUES (?,?,?,?,?,?)");
    setInt (srcId.getModelId());
    setInt (srcId.getObjectId());
    setInt (link.getID());
    setInt (dstId.getModelId());
    setInt (dstId.getObjectId());
    setInt (link.getType() == 3 ? 1 : 0);
  }
}
