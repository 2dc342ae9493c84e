/*
 * Wraps one filter of a filtering scheme by parsing and keeping its FilterBase child. Because
 * FilterBase is abstract, a non-null result is always an instance of one of its concrete
 * subclasses, such as a column filter.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A filter and what it filters with.
 */
public class Filter extends DocumentNode
{
  private FilterBase filterBase;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement filterBaseElement = context.getChildFieldObject(element, "FilterBase");
    if (filterBaseElement != null)
      filterBase = (FilterBase) context.parseObject(filterBaseElement);
  }

  public FilterBase getFilterBase()
  {
    return filterBase;
  }
}
