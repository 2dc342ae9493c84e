/*
 * An input whose value comes from a property, kept as the parameter value parsed from the Value
 * child field after the base reads the target parameter.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An input given by a property.
 */
public class DataOnDemandFunctionInputReferenceProperty extends DataOnDemandFunctionInputReference
{
  /**
   * Holds any DataOnDemandParameterValue subclass, and is null when Value is absent.
   */
  private DataOnDemandParameterValue value;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement valueElement = context.getChildFieldObject(element, "Value");
    if (valueElement != null)
      value = (DataOnDemandParameterValue) context.parseObject(valueElement);
  }

  public DataOnDemandParameterValue getValue()
  {
    return value;
  }
}
