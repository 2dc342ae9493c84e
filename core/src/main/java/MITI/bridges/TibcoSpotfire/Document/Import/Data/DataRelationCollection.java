/*
 * Holds the document's relations as a list filled by DOMUtil.parseArray from the Items child
 * element.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The relations of the document.
 */
public class DataRelationCollection extends DocumentNode
{
  private List<DataRelation> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    // An absent Items child leaves the list empty rather than null.
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
  }

  public List<DataRelation> getItems()
  {
    return items;
  }
}
