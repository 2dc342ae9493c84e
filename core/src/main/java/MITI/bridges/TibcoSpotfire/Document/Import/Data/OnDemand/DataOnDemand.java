/*
 * Wraps one data-on-demand entry around its implementation, parsed from the Implementation child
 * field after the base node reads its own fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Data loaded on demand.
 */
public class DataOnDemand extends DocumentNode
{
  private BaseDataOnDemandImpl implementation;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // The implementation can be any subclass of BaseDataOnDemandImpl, and it stays null when the
    // field is missing.
    MIRDOMElement implementationElement = context.getChildFieldObject(element, "Implementation");
    if (implementationElement != null)
      implementation = (BaseDataOnDemandImpl) context.parseObject(implementationElement);
  }

  public BaseDataOnDemandImpl getImplementation()
  {
    return implementation;
  }
}
