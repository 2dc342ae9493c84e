/*
 * Reads a column's identity as a name string and a data type object, without any link to a table.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A column by its name and type.
 */
public class DataColumnSignature extends SystemObject
{
  private String name = "";
  private DataType dataType;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // The name falls back to "" when the field is missing, while a missing DataType field leaves
    // the type null.
    name = context.getFieldStringValue(element, "Name");
    MIRDOMElement dataTypeElement = context.getChildFieldObject(element, "DataType");
    if (dataTypeElement != null)
      dataType = (DataType) context.parseObject(dataTypeElement);
  }

  public String getName()
  {
    return name;
  }

  public DataType getDatatype()
  {
    return dataType;
  }
}
