package MITI.server.services.repository.impl.database.statement.packaging;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The entities an entity leads to in the data packaging of its model, by links of the given types
 * (any when none are given), of the given system types (any when none are given), technical or
 * business, with the attributes asked for.
 */
public class ListDataPackagingEntities extends ListEntities
{
  public ListDataPackagingEntities (ObjectIdentifier parentId, int[] linkTypes, int[] systemTypes, AttributeType[] attributeTypes, boolean business)
  {
    super(attributeTypes);
    this.parentId = parentId;
    this.linkTypes = linkTypes;
    this.systemTypes = systemTypes;
    this.business = business;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    String attributes = business ? addEntityBusinessAttributes ("e") : addEntityTechnicalAttributes ("e");
    String sql = "SELECT e.model_id, e.object_id, " + (business ? "e.business_type" : "e.entity_type") + ", e.system_type, e.object_name" + attributes
               + " FROM data_packaging d INNER JOIN entity e ON (e.model_id=d.model_id AND e.object_id=d.dst_object_id)"
               + " WHERE d.model_id=? AND d.src_object_id=?";
    setInt (parentId.getModelId());
    setInt (parentId.getObjectId());

    if (linkTypes != null)
      sql += " AND " + inList ("d.link_type", linkTypes);
    if (systemTypes != null)
      sql += " AND " + inList ("e.system_type", systemTypes);
    if (business)
      sql += " AND e.business_type IS NOT NULL";

    setSql (sql + " ORDER BY e.object_id");
  }

  private ObjectIdentifier parentId;
  private int[] linkTypes;
  private int[] systemTypes;
  private boolean business;
}
