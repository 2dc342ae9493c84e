/*
 * Wraps the columns of a summary table: after the base node, the optional AllColumns child is
 * built into a SummaryTableVisibleColumnCollection.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The columns a summary table shows.
 */
public class SummaryTableVisibleColumnsNode extends DocumentNode
{
  private SummaryTableVisibleColumnCollection allColumns;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // A missing AllColumns child leaves allColumns null, so callers need a null check on
    // getAllColumns before reaching getItems.
    MIRDOMElement allColumnsElement = context.getChildFieldObject(element, "AllColumns");
    if (allColumnsElement != null)
      allColumns = (SummaryTableVisibleColumnCollection) context.parseObject(allColumnsElement);
  }

  public SummaryTableVisibleColumnCollection getAllColumns()
  {
    return allColumns;
  }
}
