/*
 * Reads the details-on-demand panel: the Panel fields first, then the ActivePlot child, parsed as
 * the Visual that the panel shows.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The details-on-demand panel: the visual it shows.
 */
public class DetailsOnDemandPanel extends Panel
{
  private Visual activePlot;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement activePlotElement = context.getChildFieldObject(element, "ActivePlot");
    // Without an ActivePlot child, getActivePlot returns null.
    if (activePlotElement != null)
      activePlot = (Visual) context.parseObject(activePlotElement);
  }

  public Visual getActivePlot()
  {
    return activePlot;
  }
}
