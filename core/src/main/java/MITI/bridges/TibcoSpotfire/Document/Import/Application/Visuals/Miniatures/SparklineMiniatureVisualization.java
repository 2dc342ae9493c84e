/*
 * Reads a sparkline miniature: after the base parses the row axis, optional XAxis and YAxis
 * children are each built as an Axis.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Axis;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A sparkline.
 */
public class SparklineMiniatureVisualization extends MiniatureVisualization
{
  private Axis xAxis;
  private Axis yAxis;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement xAxisElement = context.getChildFieldObject(element, "XAxis");
    if (xAxisElement != null)
      xAxis = (Axis) context.parseObject(xAxisElement);
    // The two axes are read independently, so one may be present while the other is null.
    MIRDOMElement yAxisElement = context.getChildFieldObject(element, "YAxis");
    if (yAxisElement != null)
      yAxis = (Axis) context.parseObject(yAxisElement);
  }

  public Axis getxAxis()
  {
    return xAxis;
  }

  public Axis getyAxis()
  {
    return yAxis;
  }
}
