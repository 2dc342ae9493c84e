/*
 * Reads a data relationships calculation: the base Calculation fields first, then the
 * CalculationSettings child parsed as DataRelationshipsCalculationSettings, which carries the
 * comparison method and the input columns.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.DataRelationships;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Calculation;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A data relationships calculation.
 */
public class DataRelationshipsCalculation extends Calculation
{
  private DataRelationshipsCalculationSettings calculationSettings;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement calculationSettingsElement = context.getChildFieldObject(element, "CalculationSettings");
    // Missing settings leave the field null; settings parsed as any other type fail the cast with
    // a ClassCastException.
    if (calculationSettingsElement != null)
      calculationSettings = (DataRelationshipsCalculationSettings) context.parseObject(calculationSettingsElement);
  }

  public DataRelationshipsCalculationSettings getCalculationSettings()
  {
    return calculationSettings;
  }
}
