package MITI.bridges.TibcoSpotfire.Document.Import.NetworkAnalytics;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Extension.CustomVisual;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A network graph.
 */
public class NetworkGraphModel extends CustomVisual
{
  private Network theGraph;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement theGraphElement = context.getChildFieldObject(element, "TheGraph");
    if (theGraphElement != null)
      theGraph = (Network) context.parseObject(theGraphElement);
  }

  public Network getTheGraph()
  {
    return theGraph;
  }
}
