/*
 * Reads a value whose content is kept as an embedded resource; the object holds only a reference
 * to that resource, not its bytes.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.Persistence.ObjectReference;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A value stored as an embedded resource.
 */
public class BinaryLargeObject extends SystemObject
{
  private ObjectReference embeddedBlob;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement embeddedBlobElement = context.getChildFieldObject(element, "EmbeddedBlob");
    if (embeddedBlobElement != null)
      embeddedBlob = (ObjectReference) context.parseObject(embeddedBlobElement);
  }

  public ObjectReference getEmbeddedBlob()
  {
    return embeddedBlob;
  }
}
