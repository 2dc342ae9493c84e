/*
 * Reads a K-means calculation: after the base Calculation fields, the CalculationSettings child is
 * parsed as KMeansCalculationSettings, whose column dependencies come entirely from the shared
 * CalculationSettings parsing.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Calculation;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A K-means clustering calculation.
 */
public class KMeansCalculation extends Calculation
{
  private KMeansCalculationSettings calculationSettings;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement calculationSettingsElement = context.getChildFieldObject(element, "CalculationSettings");
    // A missing child leaves calculationSettings null; another parsed type fails the cast.
    if (calculationSettingsElement != null)
      calculationSettings = (KMeansCalculationSettings) context.parseObject(calculationSettingsElement);
  }

  public KMeansCalculationSettings getCalculationSettings()
  {
    return calculationSettings;
  }
}
