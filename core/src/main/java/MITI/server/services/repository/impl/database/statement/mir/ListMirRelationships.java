/*
 * Lists the links of one object together with the objects at their other ends. Each requested link
 * type whose MIRMetaLink has type 1 or 2 is swapped for the id of its reverse link and read from
 * the far end. The rest are read as links that start at the object, and the two sets are joined
 * with UNION ALL into rows of the same shape.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.sdk.MIRMetaLink;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListRelationships;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The links of a repository object of the given types (all its links to other objects when none
 * are given), with the objects they lead to. A link kept from its other end (a reverse link) is
 * followed back.
 */
public class ListMirRelationships extends ListRelationships
{
  private int[] types;

  public ListMirRelationships (ObjectIdentifier objectId, int[] types, AttributeType[] attributeTypes)
  {
    super(objectId, attributeTypes);
    this.types = types;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    ArrayList<Integer> forward = new ArrayList<Integer>();
    ArrayList<Integer> backward = new ArrayList<Integer>();

    if (types != null)
    {
      for (int type : types)
      {
        MIRMetaLink link = MIRMetaLink.getByAssociationType ((short) type);
        // A type with no MIRMetaLink entry is kept as a forward type.
        if (link != null && (link.getType() == 1 || link.getType() == 2))
          backward.add (Integer.valueOf (link.getReverse().getID()));
        else
          forward.add (Integer.valueOf (type));
      }
    }

    String attributes = addMirAttributes ("c");
    String sql = "SELECT c.model_id, c.class_id, c.class_definition_id, 0, c.object_name, 0, l.association_definition_id, l.is_aggregation, 0" + attributes
               + " FROM mir_meta_association l"
               + " INNER JOIN mir_meta_class c ON (c.model_id=l.to_model_id AND c.class_id=l.to_class_id)"
               + " WHERE l.from_model_id=? AND l.from_class_id=?";
    setInt (entityId.getModelId());
    setInt (entityId.getObjectId());

    // With no types given, every link from the object is listed and no reverse links are read.
    if (types != null)
      sql += " AND " + inList ("l.association_definition_id", forward);

    if (!backward.isEmpty())
    {
      attributes = addMirAttributes ("c");
      // For links followed back, the aggregation column is fixed at 0, and the link id returned is
      // the stored id of the reverse link.
      sql += " UNION ALL SELECT c.model_id, c.class_id, c.class_definition_id, 0, c.object_name, 0, r.association_definition_id, 0, 0" + attributes
           + " FROM mir_meta_association r"
           + " INNER JOIN mir_meta_class c ON (c.model_id=r.from_model_id AND c.class_id=r.from_class_id)"
           + " WHERE r.to_model_id=? AND r.to_class_id=? AND " + inList ("r.association_definition_id", backward);
      setInt (entityId.getModelId());
      setInt (entityId.getObjectId());
    }

    setSql (sql);
  }
}
