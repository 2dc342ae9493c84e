/*
 * Reads a pie chart whose data comes through the same ScatterLayer type used by scatter plots and
 * marker layers, parsed from the optional ScatterLayer child.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A pie chart.
 */
public class PieChart extends TrellisVisualization
{
  private ScatterLayer scatterLayer;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // Without that child, getScatterLayer returns null.
    MIRDOMElement scatterLayerElement = context.getChildFieldObject(element, "ScatterLayer");
    if (scatterLayerElement != null)
      scatterLayer = (ScatterLayer) context.parseObject(scatterLayerElement);
  }

  public ScatterLayer getScatterLayer()
  {
    return scatterLayer;
  }
}
