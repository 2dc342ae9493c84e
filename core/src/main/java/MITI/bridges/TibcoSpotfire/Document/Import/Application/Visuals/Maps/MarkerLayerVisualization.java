/*
 * Reads a map marker layer. The inherited layer settings come first. Then come an optional
 * ScatterLayer that carries the markers' axes, the PositioningMethod text, and three optional
 * geocoding columns built as ExpressionColumn objects. Each child object is looked up by field
 * name and left null when absent, while the text field takes whatever the context returns.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ExpressionColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ScatterLayer;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A layer of markers of a map chart.
 */
public class MarkerLayerVisualization extends LayerVisualization
{
  private ScatterLayer scatterLayer;
  /**
   * Starts empty, but parse overwrites it unconditionally, unlike the object fields, which are set
   * only when their child exists.
   */
  private String positioningMethod = "";
  private ExpressionColumn geocodingXColumn;
  private ExpressionColumn geocodingYColumn;
  private ExpressionColumn geocodingCountColumn;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement scatterLayerElement = context.getChildFieldObject(element, "ScatterLayer");
    if (scatterLayerElement != null)
      scatterLayer = (ScatterLayer) context.parseObject(scatterLayerElement);
    positioningMethod = context.getFieldStringValue(element, "PositioningMethod");
    // The X, Y and count geocoding columns are read independently, so any of them may be null
    // after parse.
    MIRDOMElement geocodingXColumnElement = context.getChildFieldObject(element, "GeocodingXColumn");
    if (geocodingXColumnElement != null)
      geocodingXColumn = (ExpressionColumn) context.parseObject(geocodingXColumnElement);
    MIRDOMElement geocodingYColumnElement = context.getChildFieldObject(element, "GeocodingYColumn");
    if (geocodingYColumnElement != null)
      geocodingYColumn = (ExpressionColumn) context.parseObject(geocodingYColumnElement);
    MIRDOMElement geocodingCountColumnElement = context.getChildFieldObject(element, "GeocodingCountColumn");
    if (geocodingCountColumnElement != null)
      geocodingCountColumn = (ExpressionColumn) context.parseObject(geocodingCountColumnElement);
  }

  public ScatterLayer getScatterLayer()
  {
    return scatterLayer;
  }

  public String getPositioningMethod()
  {
    return positioningMethod;
  }

  public ExpressionColumn getGeocodingXColumn()
  {
    return geocodingXColumn;
  }

  public ExpressionColumn getGeocodingYColumn()
  {
    return geocodingYColumn;
  }

  public ExpressionColumn getGeocodingCountColumn()
  {
    return geocodingCountColumn;
  }
}
