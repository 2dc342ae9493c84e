/*
 * Reads the visualization of one KPI after VisualContent has parsed its own fields. It holds a
 * description expression and five axes, for x, y, color, comparison and tiles, each read from its
 * own optional field. A missing field only leaves its getter returning null. KpiContent reaches
 * this object through getMiniatureVisualization.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.PreprocessorNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The visualization of a KPI.
 */
public class KpiVisualization extends VisualContent
{
  /**
   * Parsed as a PreprocessorNode, as the title expression of KpiContent is.
   */
  private PreprocessorNode descriptionExpression;
  private Axis xAxis;
  private Axis yAxis;
  private Axis colorAxis;
  private Axis comparativeAxis;
  private Axis tileAxis;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement descriptionExpressionElement = context.getChildFieldObject(element, "DescriptionExpression");
    if (descriptionExpressionElement != null)
      descriptionExpression = (PreprocessorNode) context.parseObject(descriptionExpressionElement);
    MIRDOMElement xAxisElement = context.getChildFieldObject(element, "XAxis");
    if (xAxisElement != null)
      xAxis = (Axis) context.parseObject(xAxisElement);
    MIRDOMElement yAxisElement = context.getChildFieldObject(element, "YAxis");
    if (yAxisElement != null)
      yAxis = (Axis) context.parseObject(yAxisElement);
    MIRDOMElement colorAxisElement = context.getChildFieldObject(element, "ColorAxis");
    if (colorAxisElement != null)
      colorAxis = (Axis) context.parseObject(colorAxisElement);
    // Each axis is read on its own, so an element with only an XAxis field gives a non-null x axis
    // and null for the four others.
    MIRDOMElement comparativeAxisElement = context.getChildFieldObject(element, "ComparativeAxis");
    if (comparativeAxisElement != null)
      comparativeAxis = (Axis) context.parseObject(comparativeAxisElement);
    MIRDOMElement tileAxisElement = context.getChildFieldObject(element, "TileAxis");
    if (tileAxisElement != null)
      tileAxis = (Axis) context.parseObject(tileAxisElement);
  }

  public PreprocessorNode getDescriptionExpression()
  {
    return descriptionExpression;
  }

  public Axis getxAxis()
  {
    return xAxis;
  }

  public Axis getyAxis()
  {
    return yAxis;
  }

  public Axis getColorAxis()
  {
    return colorAxis;
  }

  public Axis getComparativeAxis()
  {
    return comparativeAxis;
  }

  public Axis getTileAxis()
  {
    return tileAxis;
  }
}
