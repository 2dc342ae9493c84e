/*
 * Reads a parallel coordinate plot. The trellis base is parsed first. Then the optional Columns
 * child becomes a ParallelCoordinatePlotColumnCollection, and the optional Color and Line children
 * each become an Axis.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A parallel coordinate plot.
 */
public class ParallelCoordinatePlot extends TrellisVisualization
{
  private ParallelCoordinatePlotColumnCollection columns;
  private Axis color;
  private Axis line;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // The three lookups are independent. A missing child leaves its field null, so getColumns may
    // return null even though a built collection never holds a null list.
    MIRDOMElement columnsElement = context.getChildFieldObject(element, "Columns");
    if (columnsElement != null)
      columns = (ParallelCoordinatePlotColumnCollection) context.parseObject(columnsElement);
    MIRDOMElement colorElement = context.getChildFieldObject(element, "Color");
    if (colorElement != null)
      color = (Axis) context.parseObject(colorElement);
    MIRDOMElement lineElement = context.getChildFieldObject(element, "Line");
    if (lineElement != null)
      line = (Axis) context.parseObject(lineElement);
  }

  public ParallelCoordinatePlotColumnCollection getColumns()
  {
    return columns;
  }

  public Axis getColor()
  {
    return color;
  }

  public Axis getLine()
  {
    return line;
  }
}
