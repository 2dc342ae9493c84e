package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The repository objects of the given ids, with the attributes asked for; ids of no object give
 * no entity.
 */
public class GetMirEntities extends ListEntities
{
  private ObjectIdentifier[] ids;

  public GetMirEntities (ObjectIdentifier[] ids, AttributeType[] attributeTypes)
  {
    super(attributeTypes);
    this.ids = ids;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    String attributes = addMirAttributes ("c");
    setSql ("SELECT c.model_id, c.class_id, c.class_definition_id, 0, c.object_name" + attributes
          + " FROM " + objIdTable ("o", ids)
          + " INNER JOIN mir_meta_class c ON (c.model_id=o.model_id AND c.class_id=o.object_id)");
  }
}
