/*
 * Gathers the document's filtering selections: parse finds the Filterings child element and lets
 * DOMUtil.parseArray fill the list with its entries.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The filterings of the document.
 */
public class DataFilteringSelectionCollection extends DocumentNode
{
  private List<DataFilteringSelection> filterings = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement filteringsElement = context.getChildFieldObject(element, "Filterings");
    // Without a Filterings child the list stays empty rather than null, so getFilterings can be
    // iterated without a null check.
    if (filteringsElement != null)
      context.parseArray(filteringsElement, filterings);
  }

  public List<DataFilteringSelection> getFilterings()
  {
    return filterings;
  }
}
