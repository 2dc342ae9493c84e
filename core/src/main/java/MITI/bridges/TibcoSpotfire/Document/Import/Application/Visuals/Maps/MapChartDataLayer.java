/*
 * Reads a data layer of a map chart: the base class parses the layer title, then the optional
 * Visualization child is built as a LayerVisualization.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A layer of a map chart showing data.
 */
public class MapChartDataLayer extends MapChartLayer
{
  private LayerVisualization visualization;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // The field type only fixes the abstract base; the stored object is a subclass such as
    // FeatureLayerVisualization or MarkerLayerVisualization.
    MIRDOMElement visualizationElement = context.getChildFieldObject(element, "Visualization");
    if (visualizationElement != null)
      visualization = (LayerVisualization) context.parseObject(visualizationElement);
  }

  public LayerVisualization getVisualization()
  {
    return visualization;
  }
}
