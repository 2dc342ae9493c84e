/*
 * Holds the items of a list or array element: after the base parse reads the type name,
 * DOMUtil.parseArray adds the items to this list in place, and getItems returns that same list.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A System.Collections.Generic.List`1 (or an array): its items in order.
 */
public class GenericList<T> extends SystemObject
{
  private List<T> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    context.parseArray(element, items);
  }

  public List<T> getItems()
  {
    return items;
  }
}
