/*
 * Moves user-defined properties stored as model -1 metadata into the custom_attribute table, as a
 * process tagged 27.8. It reads the old definitions into CustomAttribute objects keyed by old
 * class id. Then it inserts each one with an XML description and records the generated id,
 * repoints mir_custom_attribute.udp_id from old ids to new ones, deletes the old metadata, and
 * finally adds a foreign key. Each step needs the previous step's result or data, so the order in
 * update() is fixed.
 */
package MITI.tools.database.update.process;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.sdk.MIRElementType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.EntityType;
import MITI.tools.database.update.UpdateProcess;
import MITI.util.XmlUtil;
import MITI.util.database.DbUtil;

import java.io.IOException;
import java.io.StringReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * MigrateUdps migrate all the repository udps to the custom_attribute table.
 * 
 */
public class MigrateUdps extends UpdateProcess
{
  /**
   * Create a MigrateUdps.
   */
  public MigrateUdps()
  {
    super(27, 8, "Migrate repository udps to custom attributes");
  }

  @Override
  protected void update() throws SQLException
  {
    Map<Integer, CustomAttribute> rudps = listRepoUdps();
    Map<Integer, Integer> idMap = createCustomAttributes(rudps);
    updateUdps(idMap);
    deleteUdps();
    // The constraint comes last, so that when it is checked the existing udp_id values have
    // already been moved to new custom_attribute ids.
    addConstraint();
  }

  /**
   * Collects all the old repository udps attributes
   * @return map of custom attributes (old-key : custom-attr)
   * @throws SQLException
   */
  private Map<Integer, CustomAttribute> listRepoUdps() throws SQLException
  {
    StringBuilder sb = new StringBuilder();
    // Columns 1 to 8 are model id, class id, name, then the values of attributes 65, 140 (reached
    // through association 218), 243, 244 and 163. The left join over association 379 repeats a
    // class once per linked value, and still keeps a class with none, giving it a null column 8.
    sb.append("SELECT c.model_id, c.class_id, c.object_name");
    sb.append("	,(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=65)");
    sb.append("	,(SELECT a.val FROM mir_meta_association l INNER JOIN mir_meta_attribute a ON (a.model_id=l.from_model_id AND a.class_id=l.from_class_id AND a.attribute_definition_id=140) WHERE l.to_model_id=c.model_id AND l.to_class_id=c.class_id AND l.association_definition_id=218)");
    sb.append("	,(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=243)");
    sb.append("	,(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=244)");
    sb.append("	,(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=v.to_model_id AND a.class_id=v.to_class_id AND a.attribute_definition_id=163)");
    sb.append("FROM mir_meta_class c");
    sb.append("	LEFT OUTER JOIN mir_meta_association v ON (v.from_model_id=c.model_id AND v.from_class_id=c.class_id AND v.association_definition_id=379)");
    sb.append("WHERE c.model_id=-1 AND c.class_definition_id=70");
    DBUTL.MSG_EXECUTING_SQL.log(sb.toString());
    Statement stmt = getConnection().createStatement();
    ResultSet rs = stmt.executeQuery(sb.toString());

    // create all custom attributes
    HashSet<String> names = new HashSet<String>();
    HashSet<String> conflicts = new HashSet<String>();
    Map<Integer, CustomAttribute> caMap = new TreeMap<Integer, CustomAttribute>();
    while (rs.next())
    {
      // Reading starts at column 2, the class id. Columns 3 to 7 are read only the first time an
      // id appears, so repeated rows for that class only add their column-8 possible value.
      int ind = 2;
      Integer id = rs.getInt(ind++);
      CustomAttribute ca = caMap.get(id);
      if (ca == null)
      {
        ca = new CustomAttribute(id);
        ca.setName(rs.getString(ind++));
        ca.setDescription(rs.getString(ind++));
        // The scope column is parsed as an int; a null or non-numeric value throws
        // NumberFormatException, which ends the process.
        ca.addScope(new EntityType(Integer.parseInt(rs.getString(ind++)), 0));
        ca.setDataType(CustomAttribute.DataType.fromString(rs.getString(ind++)));
        ca.setDefaultValue(rs.getString(ind++));
        caMap.put(id, ca);

        // collect name conflict
        if (!names.add(ca.getName()))
          conflicts.add(ca.getName());
      }
      String pv = rs.getString(8);
      if (pv != null && !pv.isEmpty())
        ca.addPossibleValue(pv);
    }

    // correct conflicts of names
    for (CustomAttribute ca : caMap.values())
    {
      // The TreeMap is walked by ascending old id. Each conflicting name gets the element type
      // name of its single scope appended. If that result is already taken, # characters are added
      // until it is free, so a second "Owner (T)" becomes "Owner (T)#". Each new name is recorded
      // so later renames avoid it.
      if (conflicts.contains(ca.getName()))
      {
        // append scope
        String name = ca.getName() + " (" + MIRElementType.getName((short)ca.getScopes()[0].getId()) + ")";

        // name correction
        while (names.contains(name))
        {
          name += '#';
        }
        ca.setName(name);
        names.add(name);
      }
    }

    return caMap;
  }

  private Map<Integer, Integer> createCustomAttributes(Map<Integer, CustomAttribute> caMap) throws SQLException
  {
    // create custom attributes
    TreeMap<Integer, Integer> idMap = new TreeMap<Integer, Integer>();
    PreparedStatement stmt = null;
    try
    {
      // Naming the id column tells the driver which generated key to return. If no key comes back,
      // that UDP gets no entry in idMap, and its mir_custom_attribute rows are left unchanged by
      // updateUdps.
      stmt = getConnection().prepareStatement("INSERT INTO custom_attribute(name, user_group_id, xml) VALUES(?,?,?)", new String[]
      { "id" });
      for (Map.Entry<Integer, CustomAttribute> entry : caMap.entrySet())
      {
        ResultSet rs = null;
        try
        {
          stmt.setString(1, entry.getValue().getName());
          // user_group_id is NULL for every migrated attribute.
          stmt.setNull(2, Types.INTEGER);
          stmt.setString(3, toXml(entry.getValue()));
          stmt.executeUpdate();
          rs = stmt.getGeneratedKeys();
          if (rs.next())
          {
            int rid = rs.getInt(1);
            // link old udp with a new repo udp
            idMap.put(entry.getKey(), rid);
          }
        }
        finally
        {
          DbUtil.close(rs);
        }
      }
    }
    finally
    {
      DbUtil.close(stmt);
    }
    return idMap;
  }

  private void updateUdps(Map<Integer, Integer> idMap) throws SQLException
  {
    PreparedStatement stmt = null;
    try
    {
      String sql = "UPDATE mir_custom_attribute SET udp_id=? WHERE udp_id=?";
      stmt = getConnection().prepareStatement(sql);

      // update the positive ids first
      for (Map.Entry<Integer, Integer> entry : idMap.entrySet())
      {
        // Two passes over the same ascending map handle all positive old ids before any negative
        // one; without the split, negative keys would come first. A key of 0 matches neither test
        // and is never remapped.
        if (entry.getKey() > 0)
        {
          stmt.setInt(1, entry.getValue());
          stmt.setInt(2, entry.getKey());
          stmt.execute();
        }
      }

      // then the negative ids
      for (Map.Entry<Integer, Integer> entry : idMap.entrySet())
      {
        if (entry.getKey() < 0)
        {
          stmt.setInt(1, entry.getValue());
          stmt.setInt(2, entry.getKey());
          stmt.execute();
        }
      }
    }
    finally
    {
      DbUtil.close(stmt);
    }
  }

  private void deleteUdps() throws SQLException
  {
    Statement stmt = getConnection().createStatement();
    // Associations are deleted first, then the attributes, then the classes they belong to, all
    // limited to model -1.
    stmt.execute("DELETE FROM mir_meta_association WHERE from_model_id=-1 AND association_definition_id IN (103,175,218,222,379)");
    stmt.execute("DELETE FROM mir_meta_attribute WHERE model_id=-1 AND class_definition_id IN (7,69,70,71)");
    stmt.execute("DELETE FROM mir_meta_class WHERE model_id=-1 AND class_definition_id IN (7,69,70,71)");
  }

  private void addConstraint() throws SQLException
  {
    Statement stmt = getConnection().createStatement();
    // No column is named after custom_attribute, so the key references that table's primary key.
    stmt.execute("ALTER TABLE mir_custom_attribute ADD CONSTRAINT fk_cust_udp FOREIGN KEY (udp_id) REFERENCES custom_attribute");
  }

  /**
   * Names used in the XML stored in custom_attribute.xml. VALUE is the element Value, while VAL is
   * the attribute value on each Enum.
   */
  private static String CUSTOM_ATTRIBUTE = "CustomAttribute";
  private static String NAME = "name";
  private static String DESCRIPTION = "description";
  private static String VALUE = "Value";
  private static String DATATYPE = "datatype";
  private static String DEFAULT = "default";
  private static String ENUM = "Enum";
  private static String VAL = "value";
  private static String SCOPE = "Scope";
  private static String ENTITY = "Entity";
  private static String ID = "id";

  private static String toXml(CustomAttribute ca)
  {
    // Builds CustomAttribute(name, description) containing Value(datatype, default) with one
    // Enum(value) per possible value, then Scope with one Entity(id) per scope. The root is parsed
    // from an empty element so it has an owner document; if parsing fails, root is null and
    // setAttribute throws.
    Element root = getDocumentRoot("<" + CUSTOM_ATTRIBUTE + "></" + CUSTOM_ATTRIBUTE + ">");
    root.setAttribute(NAME, ca.getName());
    root.setAttribute(DESCRIPTION, ca.getDescription());
    Element value = newElement(root, VALUE);
    value.setAttribute(DATATYPE, ca.getDataType().toString());
    value.setAttribute(DEFAULT, ca.getDefaultValue());
    for (String e : ca.getPossibleValues())
      newElement(value, ENUM).setAttribute(VAL, e);
    Element sc = newElement(root, SCOPE);
    for (EntityType s : ca.getScopes())
      newElement(sc, ENTITY).setAttribute(ID, String.valueOf(s.getId()));

    StringBuffer sb = new StringBuffer();
    XmlUtil.printXml(root, sb, "", false);
    return sb.toString();
  }

  private static Element getDocumentRoot(String xml)
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    try
    {
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document document = builder.parse(new InputSource(new StringReader(xml)));
      return document.getDocumentElement();
    }
    catch (ParserConfigurationException | SAXException | IOException er)
    {
      return null;
    }
  }

  private static Element newElement(Element root, String name)
  {
    // The child is created by the parent's own document, because a DOM node can only be appended
    // within the document that created it.
    Element e = root.getOwnerDocument().createElement(name);
    root.appendChild(e);
    return e;
  }

}
