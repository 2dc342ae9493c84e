/*
 * Reads the marker settings shared by scatter plots, pie charts and map marker layers. After the
 * base node is parsed, eight optional children become Axis objects, LabelColumn becomes an
 * ExpressionColumn, and LineConnection and PieMarker become nested nodes. Each child is looked up
 * by field name through the DOMUtil context and left null when absent, so any getter may return
 * null.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The markers of a scatter plot, pie chart or marker layer.
 */
public class ScatterLayer extends DocumentNode
{
  private Axis x;
  private Axis y;
  private Axis color;
  private Axis size;
  private Axis shape;
  private Axis markerRotation;
  private Axis marker;
  private Axis drawingOrder;
  /**
   * labelColumn is an ExpressionColumn, not an Axis, so a LabelColumn child built as another type
   * makes the cast throw ClassCastException.
   */
  private ExpressionColumn labelColumn;
  private LineConnection lineConnection;
  private PieMarker pieMarker;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // The lookups do not depend on each other. Their order only sets the order in which
    // parseObject is called, and any subset of children may be present.
    MIRDOMElement xElement = context.getChildFieldObject(element, "X");
    if (xElement != null)
      x = (Axis) context.parseObject(xElement);
    MIRDOMElement yElement = context.getChildFieldObject(element, "Y");
    if (yElement != null)
      y = (Axis) context.parseObject(yElement);
    MIRDOMElement colorElement = context.getChildFieldObject(element, "Color");
    if (colorElement != null)
      color = (Axis) context.parseObject(colorElement);
    MIRDOMElement sizeElement = context.getChildFieldObject(element, "Size");
    if (sizeElement != null)
      size = (Axis) context.parseObject(sizeElement);
    MIRDOMElement shapeElement = context.getChildFieldObject(element, "Shape");
    if (shapeElement != null)
      shape = (Axis) context.parseObject(shapeElement);
    MIRDOMElement markerRotationElement = context.getChildFieldObject(element, "MarkerRotation");
    if (markerRotationElement != null)
      markerRotation = (Axis) context.parseObject(markerRotationElement);
    MIRDOMElement markerElement = context.getChildFieldObject(element, "Marker");
    if (markerElement != null)
      marker = (Axis) context.parseObject(markerElement);
    MIRDOMElement drawingOrderElement = context.getChildFieldObject(element, "DrawingOrder");
    if (drawingOrderElement != null)
      drawingOrder = (Axis) context.parseObject(drawingOrderElement);
    MIRDOMElement labelColumnElement = context.getChildFieldObject(element, "LabelColumn");
    if (labelColumnElement != null)
      labelColumn = (ExpressionColumn) context.parseObject(labelColumnElement);
    // LineConnection and PieMarker are composite nodes whose own parse methods read further Axis
    // children, Line and Order or Color and SectorSize.
    MIRDOMElement lineConnectionElement = context.getChildFieldObject(element, "LineConnection");
    if (lineConnectionElement != null)
      lineConnection = (LineConnection) context.parseObject(lineConnectionElement);
    MIRDOMElement pieMarkerElement = context.getChildFieldObject(element, "PieMarker");
    if (pieMarkerElement != null)
      pieMarker = (PieMarker) context.parseObject(pieMarkerElement);
  }

  public Axis getX()
  {
    return x;
  }

  public Axis getY()
  {
    return y;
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

  public Axis getMarkerRotation()
  {
    return markerRotation;
  }

  public Axis getMarker()
  {
    return marker;
  }

  public Axis getDrawingOrder()
  {
    return drawingOrder;
  }

  public ExpressionColumn getLabelColumn()
  {
    return labelColumn;
  }

  public LineConnection getLineConnection()
  {
    return lineConnection;
  }

  public PieMarker getPieMarker()
  {
    return pieMarker;
  }
}
