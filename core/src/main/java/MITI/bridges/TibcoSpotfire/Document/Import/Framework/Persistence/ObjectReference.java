package MITI.bridges.TibcoSpotfire.Document.Import.Framework.Persistence;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A reference to an embedded resource.
 */
public class ObjectReference extends SystemObject
{
  private SystemGuid id;
  private SystemGuid referenceId;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement idElement = context.getChildFieldObject(element, "Id");
    if (idElement != null)
      id = (SystemGuid) context.parseObject(idElement);
    MIRDOMElement referenceIdElement = context.getChildFieldObject(element, "ReferenceId");
    if (referenceIdElement != null)
      referenceId = (SystemGuid) context.parseObject(referenceIdElement);
  }

  public SystemGuid getId()
  {
    return id;
  }

  public SystemGuid getReferenceId()
  {
    return referenceId;
  }
}
