/*
 * Fetches a set of root objects in one query, each with the objects linked to it by the requested
 * link types and those objects' attribute values. buildSql reads forward links from the root and
 * reverse links from their far end, and joins the two with UNION ALL. processRow turns each row
 * into an Object array, and processResults groups the arrays into one ObjectDefinition per root,
 * in the order the roots were given.
 */
package MITI.server.services.repository.impl.database.statement.mir;

import MITI.sdk.MIRMetaLink;
import MITI.server.services.common.mir.AttributeIdentifier;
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
 * The repository objects given, each with the objects it is linked to by links of the given
 * types and the given attributes of those objects. A link kept from its other end (a reverse
 * link) is followed back.
 */
public class ListObjs extends Query<Object[]>
{
  private ObjectIdentifier[] roots;
  private short[] linkTypes;
  private AttributeIdentifier[] attributes;

  private ObjectDefinition[] definitions;

  public ListObjs (ObjectIdentifier[] roots, short[] linkTypes, AttributeIdentifier[] attributes)
  {
    this.roots = roots;
    this.linkTypes = linkTypes;
    this.attributes = attributes;
  }

  /**
   * The definitions of the roots found, in the order they were given, with their links (null
   * when they have none).
   */
  public ObjectDefinition[] getResults ()
  {
    return definitions;
  }

  /**
   * Built once, on first use. It has ten columns plus one per requested attribute, matching the
   * SELECT list.
   */
  private RowDef row;

  @Override
  protected RowDef getRowDefinition ()
  {
    if (row == null)
    {
      // root model id, root id, root type, root name, link id, aggregation, object model id, object id, type, name, attributes
      row = new RowDef (ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.INT, ColumnDef.INT,
                        ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING);
      if (attributes != null)
        for (int i = 0; i < attributes.length; i++)
          row.addColumn (ColumnDef.STRING);
    }
    return row;
  }

  @Override
  protected Object[] processRow (Row r) throws SQLException
  {
    // Columns 3 and 9 are names, and columns from 10 on are attribute values; all of these are
    // read as strings. The rest are ids and types, where SQL NULL becomes a null Integer, as in
    // the object columns of a root that has no link.
    int count = 10 + (attributes != null ? attributes.length : 0);
    Object[] values = new Object[count];
    for (int i = 0; i < count; i++)
    {
      if (i == 3 || i >= 9)
        values[i] = r.getString (i);
      else
        values[i] = r.isNullValue (i) ? null : Integer.valueOf (r.getInt (i));
    }
    return values;
  }

  @Override
  protected void processResults () throws SQLException
  {
    super.processResults();

    Map<ObjectIdentifier, ObjectDefinition> found = new LinkedHashMap<ObjectIdentifier, ObjectDefinition>();
    Map<ObjectIdentifier, ArrayList<LinkedObject>> links = new LinkedHashMap<ObjectIdentifier, ArrayList<LinkedObject>>();

    for (Object[] v : results)
    {
      ObjectIdentifier id = new ObjectIdentifier ((Integer) v[0], (Integer) v[1]);
      if (!found.containsKey (id))
      {
        found.put (id, new ObjectDefinition (id, ((Integer) v[2]).shortValue(), (String) v[3]));
        links.put (id, new ArrayList<LinkedObject>());
      }
      // A root with no matching link still gets one row, with null link and object columns. This
      // check keeps that root with an empty link list.
      if (v[4] != null && v[6] != null)
      {
        ObjectDefinition object = new ObjectDefinition ((Integer) v[6], (Integer) v[7], ((Integer) v[8]).shortValue(), (String) v[9]);
        if (attributes != null)
        {
          AttributeValue[] values = new AttributeValue[attributes.length];
          for (int i = 0; i < attributes.length; i++)
            values[i] = new AttributeValue (attributes[i].getType(), v[10 + i] != null ? (String) v[10 + i] : "");
          object.setAttributes (values);
        }
        short linkId = ((Integer) v[4]).shortValue();
        // The link id fills both parts of the LinkIdentifier. The aggregation flag is true only
        // when the column is 1, and links followed back always carry 0.
        links.get (id).add (new LinkedObject (new LinkIdentifier (linkId, linkId, ((Integer) v[5]).intValue() == 1), object));
      }
    }

    ArrayList<ObjectDefinition> ordered = new ArrayList<ObjectDefinition>();
    // Walking the given roots rather than the map keeps the caller's order, drops ids with no
    // object, and lists a root given twice only once.
    for (ObjectIdentifier root : roots)
    {
      ObjectDefinition definition = found.get (new ObjectIdentifier (root));
      if (definition != null && !ordered.contains (definition))
      {
        ArrayList<LinkedObject> linked = links.get (definition);
        definition.setLinks (linked.isEmpty() ? null : linked.toArray (new LinkedObject[linked.size()]));
        ordered.add (definition);
      }
    }
    definitions = ordered.toArray (new ObjectDefinition[ordered.size()]);
  }

  /**
   * Adds one scalar subquery per requested attribute and binds each attribute type as it goes. It
   * must therefore run where its ? marks sit, before the FROM of the same SELECT.
   */
  private String attributeColumns () throws SQLException
  {
    String sql = "";
    if (attributes != null)
    {
      for (AttributeIdentifier attribute : attributes)
      {
        sql += ", (SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=?)";
        setInt (attribute.getType());
      }
    }
    return sql;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    ArrayList<Integer> forward = new ArrayList<Integer>();
    ArrayList<Integer> backward = new ArrayList<Integer>();
    for (short type : linkTypes)
    {
      MIRMetaLink link = MIRMetaLink.getByAssociationType (type);
      if (link != null && (link.getType() == 1 || link.getType() == 2))
      {
        backward.add (Integer.valueOf (link.getReverse().getID()));
      }
      else
      {
        forward.add (Integer.valueOf (type));
      }
    }

    String attributes = attributeColumns ();
    // The LEFT OUTER JOINs keep a root that has no forward link, as one row with null link
    // columns. The reverse part uses INNER JOINs, so it adds rows only for links that exist.
    String sql = "SELECT r.model_id, r.class_id, r.class_definition_id, r.object_name, l.association_definition_id, l.is_aggregation, c.model_id, c.class_id, c.class_definition_id, c.object_name" + attributes
               + " FROM " + objIdTable ("o", roots)
               + " INNER JOIN mir_meta_class r ON (r.model_id=o.model_id AND r.class_id=o.object_id)"
               + " LEFT OUTER JOIN mir_meta_association l ON (l.from_model_id=r.model_id AND l.from_class_id=r.class_id AND " + inList ("l.association_definition_id", forward) + ")"
               + " LEFT OUTER JOIN mir_meta_class c ON (c.model_id=l.to_model_id AND c.class_id=l.to_class_id)";

    if (!backward.isEmpty())
    {
      attributes = attributeColumns ();
      sql += " UNION ALL SELECT r.model_id, r.class_id, r.class_definition_id, r.object_name, l.association_definition_id, 0, c.model_id, c.class_id, c.class_definition_id, c.object_name" + attributes
           + " FROM " + objIdTable ("o", roots)
           + " INNER JOIN mir_meta_class r ON (r.model_id=o.model_id AND r.class_id=o.object_id)"
           + " INNER JOIN mir_meta_association l ON (l.to_model_id=r.model_id AND l.to_class_id=r.class_id AND " + inList ("l.association_definition_id", backward) + ")"
           + " INNER JOIN mir_meta_class c ON (c.model_id=l.from_model_id AND c.class_id=l.from_class_id)";
    }

    // Sorts by root model id, root id and linked object name, so each root's linked objects come
    // out by name.
    setSql (sql + " ORDER BY 1, 2, 10");
  }
}
