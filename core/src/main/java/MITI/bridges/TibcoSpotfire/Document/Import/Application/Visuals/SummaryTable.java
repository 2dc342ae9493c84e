/*
 * Reads a summary table. After the table base, the optional CategoryAxis child becomes an Axis,
 * and the optional ColumnsNode child becomes a SummaryTableVisibleColumnsNode, which in turn holds
 * the collection of visible columns.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Tables.TableBase;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A summary table.
 */
public class SummaryTable extends TableBase
{
  private Axis categoryAxis;
  private SummaryTableVisibleColumnsNode columnsNode;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement categoryAxisElement = context.getChildFieldObject(element, "CategoryAxis");
    if (categoryAxisElement != null)
      categoryAxis = (Axis) context.parseObject(categoryAxisElement);
    // The columns are reached in three steps, columnsNode to allColumns to items, and either of
    // the first two may be null.
    MIRDOMElement columnsNodeElement = context.getChildFieldObject(element, "ColumnsNode");
    if (columnsNodeElement != null)
      columnsNode = (SummaryTableVisibleColumnsNode) context.parseObject(columnsNodeElement);
  }

  public Axis getCategoryAxis()
  {
    return categoryAxis;
  }

  public SummaryTableVisibleColumnsNode getColumnsNode()
  {
    return columnsNode;
  }
}
