/*
 * Reads a bullet graph miniature. The MiniatureVisualization base parses the row axis, then this
 * class adds an optional ValueAxis as an Axis and an optional ComparativeValueExpressionColumn as
 * an ExpressionColumn.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Axis;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ExpressionColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A bullet graph.
 */
public class BulletGraphMiniatureVisualization extends MiniatureVisualization
{
  private Axis valueAxis;
  private ExpressionColumn comparativeValueExpressionColumn;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    // Calling the base first fills the row axis and other inherited data before the two
    // bullet-specific children are read.
    super.parse(element, context);
    MIRDOMElement valueAxisElement = context.getChildFieldObject(element, "ValueAxis");
    if (valueAxisElement != null)
      valueAxis = (Axis) context.parseObject(valueAxisElement);
    // Either child may be missing independently; the matching getter then returns null.
    MIRDOMElement comparativeValueExpressionColumnElement = context.getChildFieldObject(element, "ComparativeValueExpressionColumn");
    if (comparativeValueExpressionColumnElement != null)
      comparativeValueExpressionColumn = (ExpressionColumn) context.parseObject(comparativeValueExpressionColumnElement);
  }

  public Axis getValueAxis()
  {
    return valueAxis;
  }

  public ExpressionColumn getComparativeValueExpressionColumn()
  {
    return comparativeValueExpressionColumn;
  }
}
