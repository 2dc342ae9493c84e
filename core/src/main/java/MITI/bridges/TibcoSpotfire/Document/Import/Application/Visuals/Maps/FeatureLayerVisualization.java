/*
 * Reads a map feature layer from its DOM element. The inherited layer settings are parsed first.
 * Then up to four optional children are looked up by field name and built through the DOMUtil
 * context: GeometryByAxis and ColorAxis as Axis objects, LabelColumn and GeocodingCountColumn as
 * ExpressionColumn objects. Each getter returns what parse stored, or null when the child was
 * missing or parse has not run.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Axis;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ExpressionColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A layer of features (shapes) of a map chart.
 */
public class FeatureLayerVisualization extends LayerVisualization
{
  private Axis geometryByAxis;
  private Axis colorAxis;
  private ExpressionColumn labelColumn;
  private ExpressionColumn geocodingCountColumn;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // Each lookup is independent, so any subset of the four children may be present. A child whose
    // parsed object is not of the expected type makes the cast throw ClassCastException.
    MIRDOMElement geometryByAxisElement = context.getChildFieldObject(element, "GeometryByAxis");
    if (geometryByAxisElement != null)
      geometryByAxis = (Axis) context.parseObject(geometryByAxisElement);
    MIRDOMElement colorAxisElement = context.getChildFieldObject(element, "ColorAxis");
    if (colorAxisElement != null)
      colorAxis = (Axis) context.parseObject(colorAxisElement);
    MIRDOMElement labelColumnElement = context.getChildFieldObject(element, "LabelColumn");
    if (labelColumnElement != null)
      labelColumn = (ExpressionColumn) context.parseObject(labelColumnElement);
    MIRDOMElement geocodingCountColumnElement = context.getChildFieldObject(element, "GeocodingCountColumn");
    if (geocodingCountColumnElement != null)
      geocodingCountColumn = (ExpressionColumn) context.parseObject(geocodingCountColumnElement);
  }

  public Axis getGeometryByAxis()
  {
    return geometryByAxis;
  }

  public Axis getColorAxis()
  {
    return colorAxis;
  }

  public ExpressionColumn getLabelColumn()
  {
    return labelColumn;
  }

  public ExpressionColumn getGeocodingCountColumn()
  {
    return geocodingCountColumn;
  }
}
