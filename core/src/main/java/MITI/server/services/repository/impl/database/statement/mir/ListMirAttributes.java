/*
 * Reads the attribute values stored for one object. When custom attribute ids are given, it
 * appends the matching custom attribute rows with UNION ALL, so both kinds come back in one
 * five-column result.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListAttributes;

import java.sql.SQLException;

/**
 * The attributes of a repository object: those of the given types (all when none are given),
 * and the custom attributes of the given ids.
 */
public class ListMirAttributes extends ListAttributes
{
  private ObjectIdentifier objectId;
  private int[] types;
  private int[] customAttributeIds;

  public ListMirAttributes (ObjectIdentifier objectId, int[] types, int[] customAttributeIds)
  {
    super(false);
    this.objectId = objectId;
    this.types = types;
    this.customAttributeIds = customAttributeIds;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    // The name column is a typed NULL so that its type lines up with udp_name in the custom part
    // of the UNION. The 0 in the second column marks a plain attribute, where the custom rows give
    // 14.
    String sql = "SELECT a.attribute_definition_id, 0, CAST(NULL AS VARCHAR(255)), a.val, 0"
               + " FROM mir_meta_attribute a"
               + " WHERE a.model_id=? AND a.class_id=?";
    setInt (objectId.getModelId());
    setInt (objectId.getObjectId());

    if (types != null)
      sql += " AND " + inList ("a.attribute_definition_id", types);

    if (customAttributeIds != null)
    {
      // The custom part has its own ? marks for the object, so the two ids are bound a second time
      // after those of the first part.
      sql += " UNION ALL SELECT u.udp_id, 14, u.udp_name, u.val, 0"
           + " FROM mir_custom_attribute u"
           + " WHERE u.model_id=? AND u.class_id=? AND " + inList ("u.udp_id", customAttributeIds);
      setInt (objectId.getModelId());
      setInt (objectId.getObjectId());
    }

    setSql (sql);
  }
}
