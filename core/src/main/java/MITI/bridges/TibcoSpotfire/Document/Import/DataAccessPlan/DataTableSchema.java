package MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan;

import MITI.bridges.dom.MIRDOMElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The schema of a table reached through a connection (a DataTableSchema element): its Name (a
 * package#table name for a table of a package) and DisplayName attributes, its attributes (Group,
 * IsCustomQuery, CustomQuery, IsStoredProcedure, CaseInsensitiveCollation ...), its columns and the
 * parameters of a stored procedure.
 */
public class DataTableSchema
{
  private final String                        name;
  private final String                        displayName;
  private final Map<String, String>           attributes;
  private final List<DataColumnSchema>        columns         = new ArrayList<>();
  private final List<DataTableNamedParameter> namedParameters = new ArrayList<>();

  public DataTableSchema(MIRDOMElement element)
  {
    name = element.getAttribute("Name");
    displayName = element.getAttribute("DisplayName");
    attributes = readAttributes(element);
    MIRDOMElement columnsElement = element.getFirstElement("Columns");
    if (columnsElement != null)
      for (MIRDOMElement column : columnsElement.getElements("DataColumnSchema"))
        columns.add(new DataColumnSchema(column));
    MIRDOMElement parametersElement = element.getFirstElement("NamedParameters");
    if (parametersElement != null)
      for (MIRDOMElement parameter : parametersElement.getElements("DataTableNamedParameter"))
        namedParameters.add(new DataTableNamedParameter(parameter));
  }

  /** The Attribute elements (Name or Key, and Value) of the Attributes child of the element. */
  static Map<String, String> readAttributes(MIRDOMElement element)
  {
    Map<String, String> attributes = new HashMap<>();
    MIRDOMElement attributesElement = element.getFirstElement("Attributes");
    if (attributesElement != null)
      for (MIRDOMElement attribute : attributesElement.getElements("Attribute"))
      {
        String key = attribute.getAttribute("Name");
        if (key.isEmpty())
          key = attribute.getAttribute("Key");
        attributes.put(key, attribute.getAttribute("Value"));
      }
    return attributes;
  }

  public String getName()
  {
    return name;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  public Map<String, String> getAttributes()
  {
    return attributes;
  }

  public List<DataColumnSchema> getColumns()
  {
    return columns;
  }

  public List<DataTableNamedParameter> getNamedParameters()
  {
    return namedParameters;
  }
}
