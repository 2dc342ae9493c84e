package MITI.server.services.repository.impl.database.statement.packaging;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;
import java.util.Iterator;

/**
 * The repository objects a repository object holds (its data packaging), of the given entity
 * system types (any when none are given), with the attributes asked for. The repository objects
 * have no links of data packaging types, so the link types are not looked at.
 */
public class ListDataPackagingMirEntities extends ListEntities
{
  public ListDataPackagingMirEntities (ObjectIdentifier parentId, int[] linkTypes, int[] systemTypes, AttributeType[] attributeTypes)
  {
    super(attributeTypes);
    this.parentId = parentId;
    this.systemTypes = systemTypes;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    String attributes = addMirAttributes ("c");
    setSql ("SELECT c.model_id, c.class_id, c.class_definition_id, 0, c.object_name" + attributes
          + " FROM mir_meta_association l INNER JOIN mir_meta_class c ON (c.model_id=l.to_model_id AND c.class_id=l.to_class_id)"
          + " WHERE l.from_model_id=? AND l.from_class_id=? AND l.is_aggregation=1 ORDER BY c.class_id");
    setInt (parentId.getModelId());
    setInt (parentId.getObjectId());
  }

  @Override
  protected void processResults () throws SQLException
  {
    super.processResults();
    if (systemTypes != null)
    {
      for (Iterator<Entity> i = results.iterator(); i.hasNext();)
      {
        int systemType = i.next().getEntityType().getSystemType();
        boolean kept = false;
        for (int type : systemTypes)
          kept |= type == systemType;
        if (!kept)
          i.remove();
      }
    }
  }

  private ObjectIdentifier parentId;
  private int[] systemTypes;
}
