/*
 * Reads a filter placed in a text area: after the control's base fields, the Filter child is
 * parsed and kept as the Filter wrapper, whose FilterBase gives the actual filter kind.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.Filter;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A filter shown in a text area.
 */
public class FilterControl extends HtmlTextAreaControl
{
  private Filter filter;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement filterElement = context.getChildFieldObject(element, "Filter");
    // A missing Filter child leaves filter null.
    if (filterElement != null)
      filter = (Filter) context.parseObject(filterElement);
  }

  public Filter getFilter()
  {
    return filter;
  }
}
