/*
 * Loads repository objects with one query that unions four kinds of rows, tagged in the first
 * column: 0 for the object itself, 1 for each attribute, 2 for each custom attribute with its
 * name, and 3 for each object held by an aggregation link. processResults groups the rows by
 * object into ObjectDefinitions with their attributes and links, then keeps them in the order of
 * the given ids. getResults is filled only once the query has run.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkIdentifier;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The definitions of repository objects: their type, name, every attribute (custom attributes by
 * name) and the objects they hold of the given element types, or all of them.
 */
public class Get extends Query<Object[]>
{
  private ObjectIdentifier[] objects;
  /**
   * Element types of the held objects to return; when includeAll is false and this is null or
   * empty, no links are loaded.
   */
  private short[] childTypes;
  private boolean includeAll;

  /**
   * Set by processResults and null until the query has run.
   */
  private ObjectDefinition[] definitions;

  public Get (ObjectIdentifier[] objects, short[] childTypes, boolean includeAll)
  {
    this.objects = objects;
    this.childTypes = childTypes;
    this.includeAll = includeAll;
  }

  /**
   * The definitions of the objects found, in the order the ids were given.
   */
  public ObjectDefinition[] getResults ()
  {
    return definitions;
  }

  // kind, object model id, object id, type, name, attribute id or link id, value or child name, custom attribute name,
  // child model id, child id, child type, aggregation
  private static final RowDef ROW = new RowDef (ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING,
                                                ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT);

  @Override
  protected RowDef getRowDefinition ()
  {
    return ROW;
  }

  @Override
  protected Object[] processRow (Row row) throws SQLException
  {
    return new Object[] {row.getInt (0), row.getInt (1), row.getInt (2), row.getInt (3), row.getString (4),
                         row.getInt (5), row.getString (6), row.getString (7), row.getInt (8), row.getInt (9), row.getInt (10), row.getInt (11)};
  }

  @Override
  protected void processResults () throws SQLException
  {
    super.processResults();

    // Each linked map keeps the order in which objects first appear in the sorted rows.
    Map<ObjectIdentifier, ObjectDefinition> found = new LinkedHashMap<ObjectIdentifier, ObjectDefinition>();
    Map<ObjectIdentifier, ArrayList<AttributeValue>> attributes = new LinkedHashMap<ObjectIdentifier, ArrayList<AttributeValue>>();
    Map<ObjectIdentifier, ArrayList<LinkedObject>> links = new LinkedHashMap<ObjectIdentifier, ArrayList<LinkedObject>>();

    for (Object[] r : results)
    {
      ObjectIdentifier id = new ObjectIdentifier ((Integer) r[1], (Integer) r[2]);
      // The type and name come from whichever row of the object is read first, since every kind of
      // row carries them.
      if (!found.containsKey (id))
      {
        found.put (id, new ObjectDefinition (id, ((Integer) r[3]).shortValue(), (String) r[4]));
        attributes.put (id, new ArrayList<AttributeValue>());
        links.put (id, new ArrayList<LinkedObject>());
      }

      // Kind 0 rows only register the object, so an object with no attributes or links still gets
      // a definition.
      int kind = (Integer) r[0];
      if (kind == 1)
        attributes.get (id).add (new AttributeValue (((Integer) r[5]).shortValue(), (String) r[6]));
      else if (kind == 2)
        attributes.get (id).add (new AttributeValue ((String) r[7], (String) r[6]));
      else if (kind == 3)
      {
        short linkId = ((Integer) r[5]).shortValue();
        ObjectDefinition child = new ObjectDefinition ((Integer) r[8], (Integer) r[9], ((Integer) r[10]).shortValue(), (String) r[6]);
        // The link id fills both parts of the LinkIdentifier, and the aggregation flag is true
        // only for a stored 1, which every kind 3 row has because of the join filter.
        links.get (id).add (new LinkedObject (new LinkIdentifier (linkId, linkId, (Integer) r[11] == 1), child));
      }
    }

    ArrayList<ObjectDefinition> ordered = new ArrayList<ObjectDefinition>();
    // Ids not found in the database are dropped, and a repeated id yields its definition once, so
    // for ids [A, B, A] with B missing the result is [A].
    for (ObjectIdentifier object : objects)
    {
      ObjectDefinition definition = found.get (new ObjectIdentifier (object));
      if (definition != null && !ordered.contains (definition))
      {
        definition.setAttributes (attributes.get (definition).toArray (new AttributeValue[0]));
        ArrayList<LinkedObject> children = links.get (definition);
        // An object with no held objects gets null links rather than an empty array, while its
        // attributes are always an array, possibly empty.
        definition.setLinks (children.isEmpty() ? null : children.toArray (new LinkedObject[children.size()]));
        ordered.add (definition);
      }
    }
    definitions = ordered.toArray (new ObjectDefinition[ordered.size()]);
  }

  @Override
  protected void buildSql () throws SQLException
  {
    String ids = objIdTable ("o", objects);
    // The typed NULL casts and the zeros pad each branch to the same twelve columns, so the UNION
    // ALL lines up with ROW.
    String sql = "SELECT 0, c.model_id, c.class_id, c.class_definition_id, c.object_name, 0, CAST(NULL AS VARCHAR(1)), CAST(NULL AS VARCHAR(1)), 0, 0, 0, 0"
               + " FROM " + ids
               + " INNER JOIN mir_meta_class c ON (c.model_id=o.model_id AND c.class_id=o.object_id)";

    ids = objIdTable ("o", objects);
    sql += " UNION ALL SELECT 1, c.model_id, c.class_id, c.class_definition_id, c.object_name, a.attribute_definition_id, a.val, CAST(NULL AS VARCHAR(1)), 0, 0, 0, 0"
         + " FROM " + ids
         + " INNER JOIN mir_meta_class c ON (c.model_id=o.model_id AND c.class_id=o.object_id)"
         + " INNER JOIN mir_meta_attribute a ON (a.model_id=c.model_id AND a.class_id=c.class_id)";

    ids = objIdTable ("o", objects);
    sql += " UNION ALL SELECT 2, c.model_id, c.class_id, c.class_definition_id, c.object_name, u.udp_id, u.val, u.udp_name, 0, 0, 0, 0"
         + " FROM " + ids
         + " INNER JOIN mir_meta_class c ON (c.model_id=o.model_id AND c.class_id=o.object_id)"
         + " INNER JOIN mir_custom_attribute u ON (u.model_id=c.model_id AND u.class_id=c.class_id)";

    // Held objects are queried only when all are wanted or some element types are asked for.
    if (includeAll || (childTypes != null && childTypes.length > 0))
    {
      ids = objIdTable ("o", objects);
      sql += " UNION ALL SELECT 3, c.model_id, c.class_id, c.class_definition_id, c.object_name, l.association_definition_id, d.object_name, CAST(NULL AS VARCHAR(1)), d.model_id, d.class_id, d.class_definition_id, l.is_aggregation"
           + " FROM " + ids
           + " INNER JOIN mir_meta_class c ON (c.model_id=o.model_id AND c.class_id=o.object_id)"
           + " INNER JOIN mir_meta_association l ON (l.from_model_id=c.model_id AND l.from_class_id=c.class_id AND l.is_aggregation=1)"
           + " INNER JOIN mir_meta_class d ON (d.model_id=l.to_model_id AND d.class_id=l.to_class_id)";
      // Without includeAll, held objects are kept only when their class_definition_id is among the
      // requested types.
      if (!includeAll)
        sql += " WHERE d.class_definition_id IN (" + toList (childTypes) + ")";
    }

    // Rows are sorted by model id, then object id, then kind, so each object's own row comes
    // before its attributes and links.
    setSql (sql + " ORDER BY 2, 3, 1");
  }
}
