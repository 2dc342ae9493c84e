/*
 * Reads a 3D scatter plot. Unlike ScatterPlot, which delegates to a ScatterLayer, this class reads
 * its marker axes directly. After the trellis base, seven optional children become Axis objects,
 * with Z added to the two-dimensional set, and LabelColumn becomes an ExpressionColumn. It has no
 * fields for line connection, pie markers, marker rotation or drawing order.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A 3D scatter plot.
 */
public class ScatterPlot3D extends TrellisVisualization
{
  private Axis x;
  private Axis y;
  private Axis z;
  private Axis color;
  private Axis size;
  private Axis shape;
  private Axis marker;
  private ExpressionColumn labelColumn;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // Each child is looked up by field name and built only if present; a missing one leaves its
    // field null, and its getter then returns null.
    MIRDOMElement xElement = context.getChildFieldObject(element, "X");
    if (xElement != null)
      x = (Axis) context.parseObject(xElement);
    MIRDOMElement yElement = context.getChildFieldObject(element, "Y");
    if (yElement != null)
      y = (Axis) context.parseObject(yElement);
    // Z is the only axis here with no counterpart in ScatterLayer.
    MIRDOMElement zElement = context.getChildFieldObject(element, "Z");
    if (zElement != null)
      z = (Axis) context.parseObject(zElement);
    MIRDOMElement colorElement = context.getChildFieldObject(element, "Color");
    if (colorElement != null)
      color = (Axis) context.parseObject(colorElement);
    MIRDOMElement sizeElement = context.getChildFieldObject(element, "Size");
    if (sizeElement != null)
      size = (Axis) context.parseObject(sizeElement);
    MIRDOMElement shapeElement = context.getChildFieldObject(element, "Shape");
    if (shapeElement != null)
      shape = (Axis) context.parseObject(shapeElement);
    MIRDOMElement markerElement = context.getChildFieldObject(element, "Marker");
    if (markerElement != null)
      marker = (Axis) context.parseObject(markerElement);
    // LabelColumn is cast to ExpressionColumn, so a child built as any other type throws
    // ClassCastException.
    MIRDOMElement labelColumnElement = context.getChildFieldObject(element, "LabelColumn");
    if (labelColumnElement != null)
      labelColumn = (ExpressionColumn) context.parseObject(labelColumnElement);
  }

  public Axis getX()
  {
    return x;
  }

  public Axis getY()
  {
    return y;
  }

  public Axis getZ()
  {
    return z;
  }

  public Axis getColor()
  {
    return color;
  }

  public Axis getSize()
  {
    return size;
  }

  public Axis getShape()
  {
    return shape;
  }

  public Axis getMarker()
  {
    return marker;
  }

  public ExpressionColumn getLabelColumn()
  {
    return labelColumn;
  }
}
