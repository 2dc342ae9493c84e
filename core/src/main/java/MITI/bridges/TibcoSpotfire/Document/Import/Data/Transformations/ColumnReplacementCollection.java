/*
 * Collects the column replacements of an expression transformation: parse finds the optional Items
 * child and has the context fill the list with ColumnReplacement entries.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The columns an expression transformation replaces.
 */
public class ColumnReplacementCollection extends SystemObject
{
  /**
   * Empty until parse finds an Items child.
   */
  private List<ColumnReplacement> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
  }

  /**
   * Returns the list held by this object, not a copy.
   */
  public List<ColumnReplacement> getItems()
  {
    return items;
  }
}
