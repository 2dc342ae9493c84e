/*
 * Reads the document's filtering schemes: the Items array is parsed through context.parseArray
 * into a list of FilteringScheme, which Document exposes through getFilteringSchemesCollection.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The filtering schemes of the document.
 */
public class FilteringSchemeCollection extends DocumentNode
{
  /**
   * Starts empty, so without an Items child getItems returns an empty list, not null.
   */
  private List<FilteringScheme> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
  }

  public List<FilteringScheme> getItems()
  {
    return items;
  }
}
