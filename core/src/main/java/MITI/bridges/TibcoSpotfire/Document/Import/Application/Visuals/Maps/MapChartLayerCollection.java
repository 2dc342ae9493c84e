/*
 * Holds the ordered layers of a map chart, filled from the Items child by the DOMUtil context's
 * array parser.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The layers of a map chart.
 */
public class MapChartLayerCollection extends DocumentNode
{
  /**
   * Starts empty, so getItems never returns null, even when the Items child is absent.
   */
  private List<MapChartLayer> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    // The list itself is handed to parseArray to be filled, and getItems returns this same list,
    // so callers see and can change the parsed layers.
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
  }

  public List<MapChartLayer> getItems()
  {
    return items;
  }
}
