/*
 * Data on demand loaded through an information link: after the base reads the input references,
 * parse reads the link from the InformationLink child field.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.InformationModel.InformationLinkElement;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Data on demand through an information link.
 */
public class InformationLinkDataOnDemandImpl extends BaseDataOnDemandImpl
{
  /**
   * Null when the element has no InformationLink field; the input references are still parsed.
   */
  private InformationLinkElement informationLink;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement informationLinkElement = context.getChildFieldObject(element, "InformationLink");
    if (informationLinkElement != null)
      informationLink = (InformationLinkElement) context.parseObject(informationLinkElement);
  }

  public InformationLinkElement getInformationLink()
  {
    return informationLink;
  }
}
