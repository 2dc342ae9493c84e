/*
 * Looks up the holder of an object in one query. The aggregation links that end at the object lead
 * to the class rows at their start, and addMirAttributes adds the requested attribute columns. An
 * object held by nothing gives no row, and an object with several aggregation links gives one row
 * for each.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The repository object that holds an object (by an aggregation link), with the attributes asked
 * for.
 */
public class GetParentMirEntity extends ListEntities
{
  private ObjectIdentifier objectId;

  public GetParentMirEntity (ObjectIdentifier objectId, AttributeType[] attributeTypes)
  {
    super(attributeTypes);
    this.objectId = objectId;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    String attributes = addMirAttributes ("c");
    setSql ("SELECT c.model_id, c.class_id, c.class_definition_id, 0, c.object_name" + attributes
          + " FROM mir_meta_association l"
          + " INNER JOIN mir_meta_class c ON (c.model_id=l.from_model_id AND c.class_id=l.from_class_id)"
          + " WHERE l.to_model_id=? AND l.to_class_id=? AND l.is_aggregation=1");
    setInt (objectId.getModelId());
    setInt (objectId.getObjectId());
  }
}
