/*
 * Reads a cross table's column, row and measure axes from optional fields after TableBase has
 * parsed its own. Each axis is an Axis with an expression and name mappers, and each getter
 * returns null when the element lacks that field.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Tables.TableBase;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A cross table.
 */
public class CrossTablePlot extends TableBase
{
  private Axis columnAxis;
  private Axis rowAxis;
  /**
   * The measure axis is a third Axis like the others; nothing here ties its values to the row or
   * column axes.
   */
  private Axis measureAxis;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement columnAxisElement = context.getChildFieldObject(element, "ColumnAxis");
    if (columnAxisElement != null)
      columnAxis = (Axis) context.parseObject(columnAxisElement);
    MIRDOMElement rowAxisElement = context.getChildFieldObject(element, "RowAxis");
    if (rowAxisElement != null)
      rowAxis = (Axis) context.parseObject(rowAxisElement);
    MIRDOMElement measureAxisElement = context.getChildFieldObject(element, "MeasureAxis");
    if (measureAxisElement != null)
      measureAxis = (Axis) context.parseObject(measureAxisElement);
  }

  public Axis getColumnAxis()
  {
    return columnAxis;
  }

  public Axis getRowAxis()
  {
    return rowAxis;
  }

  public Axis getMeasureAxis()
  {
    return measureAxis;
  }
}
