package MITI.bridges.TibcoSpotfire.Document.Import.Data.Access.Modeling;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A connection of the document to a data source, by the id of its connection in the data access plan.
 */
public class ManagedDataConnection extends DocumentNode
{
  private SystemGuid connectionId;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement connectionIdElement = context.getChildFieldObject(element, "ConnectionId");
    if (connectionIdElement != null)
      connectionId = (SystemGuid) context.parseObject(connectionIdElement);
  }

  public SystemGuid getConnectionId()
  {
    return connectionId;
  }
}
