/*
 * Reads the page collection of a document from its optional Pages field. An empty collection is
 * kept as the default, so getPages has a value even when the field is absent.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The pages of the document.
 */
public class PageManager extends DocumentNode
{
  private PageCollection pages = new PageCollection();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement pagesElement = context.getChildFieldObject(element, "Pages");
    // The default is replaced only when the element exists and a first parse of it yields a
    // non-null object; otherwise the empty collection stays.
    if (pagesElement != null && context.parseObject(pagesElement) != null)
      pages = (PageCollection) context.parseObject(pagesElement);
  }

  public PageCollection getPages()
  {
    return pages;
  }
}
