/*
 * Extends the base column-producer parse with one optional child, CalculationExecution, which the
 * shared DOMUtil context turns into a Calculation object; getCalculationExecution returns it, or
 * null when the element had no such child.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Calculation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Columns a calculation gives.
 */
public class CalculationColumnProducer extends DataColumnProducer
{
  private Calculation calculationExecution;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement calculationExecutionElement = context.getChildFieldObject(element, "CalculationExecution");
    // The cast assumes the context yields a Calculation for this child; any other type throws
    // ClassCastException here.
    if (calculationExecutionElement != null)
      calculationExecution = (Calculation) context.parseObject(calculationExecutionElement);
  }

  public Calculation getCalculationExecution()
  {
    return calculationExecution;
  }
}
