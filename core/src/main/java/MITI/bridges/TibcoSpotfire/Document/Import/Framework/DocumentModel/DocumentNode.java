package MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A node of the document tree. Its id is the NodeId field, or the id of its object in the
 * document when it has none.
 */
public class DocumentNode extends SystemObject
{
  private String documentNodeId = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    documentNodeId = context.getFieldStringValue(element, "NodeId");
    if (documentNodeId.isEmpty())
      documentNodeId = element.getAttribute("Id");
  }

  public String getDocumentNodeId()
  {
    return documentNodeId;
  }
}
