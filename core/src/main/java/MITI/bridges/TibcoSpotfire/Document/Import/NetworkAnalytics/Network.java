package MITI.bridges.TibcoSpotfire.Document.Import.NetworkAnalytics;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A network: the columns of its nodes and links.
 */
public class Network extends DocumentNode
{
  private DataColumn nodeIDColumn;
  private DataColumn fromIDColumn;
  private DataColumn toIDColumn;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement nodeIDColumnElement = context.getChildFieldObject(element, "NodeIDColumn");
    if (nodeIDColumnElement != null)
      nodeIDColumn = (DataColumn) context.parseObject(nodeIDColumnElement);
    MIRDOMElement fromIDColumnElement = context.getChildFieldObject(element, "FromIDColumn");
    if (fromIDColumnElement != null)
      fromIDColumn = (DataColumn) context.parseObject(fromIDColumnElement);
    MIRDOMElement toIDColumnElement = context.getChildFieldObject(element, "ToIDColumn");
    if (toIDColumnElement != null)
      toIDColumn = (DataColumn) context.parseObject(toIDColumnElement);
  }

  public DataColumn getNodeIDColumn()
  {
    return nodeIDColumn;
  }

  public DataColumn getFromIDColumn()
  {
    return fromIDColumn;
  }

  public DataColumn getToIDColumn()
  {
    return toIDColumn;
  }
}
