package MITI.bridges.TibcoSpotfire.Document.Import.NetworkAnalytics.Tools;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Calculation;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A network calculation.
 */
public class NetworkCalculation extends Calculation
{
  private NetworkCalculationSettings calculationSettings;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement calculationSettingsElement = context.getChildFieldObject(element, "CalculationSettings");
    if (calculationSettingsElement != null)
      calculationSettings = (NetworkCalculationSettings) context.parseObject(calculationSettingsElement);
  }

  public NetworkCalculationSettings getCalculationSettings()
  {
    return calculationSettings;
  }
}
