/*
 * Reads a graphical table. After the table base is parsed, the optional Columns child becomes a
 * GraphicalTableColumnCollection, whose columns each hold a miniature, and the optional RowAxis
 * child becomes an Axis.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Axis;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Tables.TableBase;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A graphical table.
 */
public class GraphicalTable extends TableBase
{
  private GraphicalTableColumnCollection columns;
  private Axis rowAxis;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement columnsElement = context.getChildFieldObject(element, "Columns");
    if (columnsElement != null)
      columns = (GraphicalTableColumnCollection) context.parseObject(columnsElement);
    // This row axis belongs to the table itself and is separate from the row axis that each
    // column's MiniatureVisualization parses.
    MIRDOMElement rowAxisElement = context.getChildFieldObject(element, "RowAxis");
    if (rowAxisElement != null)
      rowAxis = (Axis) context.parseObject(rowAxisElement);
  }

  public GraphicalTableColumnCollection getColumns()
  {
    return columns;
  }

  public Axis getRowAxis()
  {
    return rowAxis;
  }
}
