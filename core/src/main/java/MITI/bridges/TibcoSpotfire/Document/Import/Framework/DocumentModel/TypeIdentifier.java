package MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The type of a node as shown to a person.
 */
public class TypeIdentifier extends SystemObject
{
  private String displayName = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    displayName = context.getFieldStringValue(element, "DisplayName");
  }

  public String getDisplayName()
  {
    return displayName;
  }
}
