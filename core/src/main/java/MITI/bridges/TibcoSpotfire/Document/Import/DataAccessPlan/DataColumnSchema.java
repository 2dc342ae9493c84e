package MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan;

import MITI.bridges.dom.MIRDOMElement;

import java.util.Map;

/**
 * A column of a table schema: its Name and ValueType attributes and its attributes
 * (VirtualJoinView.OriginDimension, VirtualJoinView.OriginColumn ...).
 */
public class DataColumnSchema
{
  private final String              name;
  private final String              valueType;
  private final Map<String, String> attributes;

  public DataColumnSchema(MIRDOMElement element)
  {
    name = element.getAttribute("Name");
    valueType = element.getAttribute("ValueType");
    attributes = DataTableSchema.readAttributes(element);
  }

  public String getName()
  {
    return name;
  }

  public String getValueType()
  {
    return valueType;
  }

  public Map<String, String> getAttributes()
  {
    return attributes;
  }
}
