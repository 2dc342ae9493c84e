package MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan;

import MITI.bridges.dom.MIRDOMElement;

/**
 * A parameter of a stored procedure (its Name and ValueType attributes).
 */
public class DataTableNamedParameter
{
  private final String name;
  private final String valueType;

  public DataTableNamedParameter(MIRDOMElement element)
  {
    name = element.getAttribute("Name");
    valueType = element.getAttribute("ValueType");
  }

  public String getName()
  {
    return name;
  }

  public String getValueType()
  {
    return valueType;
  }
}
