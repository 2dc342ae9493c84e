/*
 * A parameter value taken from a property, given by a property class and a property name, both
 * read from fields of the same names after the base value parses.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A parameter value taken from a property.
 */
public class DataOnDemandParameterPropertyValue extends DataOnDemandParameterValue
{
  /**
   * Both empty defaults are overwritten by parse.
   */
  private String propertyClass = "";
  private String propertyName = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    propertyClass = context.getFieldStringValue(element, "PropertyClass");
    propertyName = context.getFieldStringValue(element, "PropertyName");
  }

  public String getPropertyClass()
  {
    return propertyClass;
  }

  public String getPropertyName()
  {
    return propertyName;
  }
}
