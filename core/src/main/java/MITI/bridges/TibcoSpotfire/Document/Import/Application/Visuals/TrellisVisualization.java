/*
 * Gives each trellisable visualization a Trellis that is never null: the default empty instance
 * stays unless the document holds a readable one.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A visualization that can be trellised.
 */
public abstract class TrellisVisualization extends Visualization
{
  private Trellis trellis = new Trellis();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement trellisElement = context.getChildFieldObject(element, "Trellis");
    // The second parseObject call returns the instance cached by the first call, so the trellis
    // element is read only once.
    if (trellisElement != null && context.parseObject(trellisElement) != null)
      trellis = (Trellis) context.parseObject(trellisElement);
  }

  public Trellis getTrellis()
  {
    return trellis;
  }
}
