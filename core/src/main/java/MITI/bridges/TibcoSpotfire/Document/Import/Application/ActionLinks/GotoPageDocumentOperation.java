/*
 * Reads a go-to-page operation: after the base operation fields are parsed, the element under the
 * Page field is parsed and kept as the target page, which getPage returns.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Page;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.ApplicationModel.DocumentOperation;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Shows a page.
 */
public class GotoPageDocumentOperation extends DocumentOperation
{
  private Page page;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement pageElement = context.getChildFieldObject(element, "Page");
    // With no Page child the page stays null; a parsed object of another type fails the cast with
    // a ClassCastException.
    if (pageElement != null)
      page = (Page) context.parseObject(pageElement);
  }

  public Page getPage()
  {
    return page;
  }
}
