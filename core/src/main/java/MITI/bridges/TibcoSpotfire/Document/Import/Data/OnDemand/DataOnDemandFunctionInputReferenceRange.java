/*
 * An input given as a range whose two bounds are themselves inputs, parsed from the LowerBound and
 * UpperBound child fields after the base reads the parameter this range fills.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An input given by a range.
 */
public class DataOnDemandFunctionInputReferenceRange extends DataOnDemandFunctionInputReference
{
  /**
   * Each bound is typed as the abstract input, so it can be any input subclass, even another
   * range. Either bound stays null when its field is missing.
   */
  private DataOnDemandFunctionInputReference lowerBound;
  private DataOnDemandFunctionInputReference upperBound;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement lowerBoundElement = context.getChildFieldObject(element, "LowerBound");
    if (lowerBoundElement != null)
      lowerBound = (DataOnDemandFunctionInputReference) context.parseObject(lowerBoundElement);
    MIRDOMElement upperBoundElement = context.getChildFieldObject(element, "UpperBound");
    if (upperBoundElement != null)
      upperBound = (DataOnDemandFunctionInputReference) context.parseObject(upperBoundElement);
  }

  public DataOnDemandFunctionInputReference getLowerBound()
  {
    return lowerBound;
  }

  public DataOnDemandFunctionInputReference getUpperBound()
  {
    return upperBound;
  }
}
