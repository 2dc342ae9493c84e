/*
 * Reads the type identifier of a visual's content, and the subclasses shown call this parse first
 * before reading their own fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.TypeIdentifier;
import MITI.bridges.dom.MIRDOMElement;

/**
 * What a visual shows.
 */
public abstract class VisualContent extends DocumentNode
{
  /**
   * Starts as an empty TypeIdentifier, so getTypeId never returns null, even when the field is
   * missing, Null or of an unsupported type.
   */
  private TypeIdentifier typeId = new TypeIdentifier();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement typeIdElement = context.getChildFieldObject(element, "TypeId");
    if (typeIdElement != null && context.parseObject(typeIdElement) != null)
      typeId = (TypeIdentifier) context.parseObject(typeIdElement);
  }

  public TypeIdentifier getTypeId()
  {
    return typeId;
  }
}
