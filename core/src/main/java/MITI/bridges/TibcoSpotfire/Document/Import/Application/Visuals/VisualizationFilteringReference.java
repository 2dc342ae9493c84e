/*
 * Wraps one filtering selection that a visualization uses. The reference is read from the
 * Reference field, and when the document points to it with a Ref element it resolves to the shared
 * DataFilteringSelection instance.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFilteringSelection;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A filtering a visualization uses.
 */
public class VisualizationFilteringReference extends DocumentNode
{
  private DataFilteringSelection reference;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement referenceElement = context.getChildFieldObject(element, "Reference");
    if (referenceElement != null)
      reference = (DataFilteringSelection) context.parseObject(referenceElement);
  }

  public DataFilteringSelection getReference()
  {
    return reference;
  }
}
