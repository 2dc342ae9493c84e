/*
 * Describes one property: parse reads the scalar fields Name, Description and Attributes, then the
 * optional DataType and Value children, and last the IsStandard flag.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A property: its name, type, default value and attributes (IsVisible ...).
 */
public class DataProperty extends DocumentNode
{
  private String name = "";
  private String description = "";
  /**
   * Attributes is kept as one raw string; nothing here splits it into separate flags.
   */
  private String attributes = "";
  private DataType dataType;
  /**
   * The default value, typed as SystemObject; null when the Value element is absent.
   */
  private SystemObject value;
  /**
   * False until parse runs, since a boolean field starts false.
   */
  private boolean isStandard;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    name = context.getFieldStringValue(element, "Name");
    description = context.getFieldStringValue(element, "Description");
    attributes = context.getFieldStringValue(element, "Attributes");
    MIRDOMElement dataTypeElement = context.getChildFieldObject(element, "DataType");
    if (dataTypeElement != null)
      dataType = (DataType) context.parseObject(dataTypeElement);
    MIRDOMElement valueElement = context.getChildFieldObject(element, "Value");
    if (valueElement != null)
      value = (SystemObject) context.parseObject(valueElement);
    isStandard = context.getFieldBooleanValue(element, "IsStandard");
  }

  public String getName()
  {
    return name;
  }

  public String getDescription()
  {
    return description;
  }

  public String getAttributes()
  {
    return attributes;
  }

  /**
   * Spelled getDatatype, not getDataType; callers must use this name.
   */
  public DataType getDatatype()
  {
    return dataType;
  }

  public SystemObject getValue()
  {
    return value;
  }

  public boolean isStandard()
  {
    return isStandard;
  }
}
