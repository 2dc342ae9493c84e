/*
 * Reads a map chart: after the inherited trellis settings are parsed, the optional Layers child is
 * built into a MapChartLayerCollection holding the chart's layers.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.TrellisVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A map chart: its layers.
 */
public class MapChart extends TrellisVisualization
{
  private MapChartLayerCollection layers;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // Without a Layers child, getLayers returns null rather than an empty collection.
    MIRDOMElement layersElement = context.getChildFieldObject(element, "Layers");
    if (layersElement != null)
      layers = (MapChartLayerCollection) context.parseObject(layersElement);
  }

  public MapChartLayerCollection getLayers()
  {
    return layers;
  }
}
