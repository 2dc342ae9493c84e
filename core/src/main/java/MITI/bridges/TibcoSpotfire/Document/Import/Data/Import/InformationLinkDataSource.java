/*
 * Describes data read through an information link: the link element and its prompt parameters.
 * Each is parsed from its own child field after the base source reads its fields, and either one
 * stays null when its field is missing.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.InformationModel.InformationLinkElement;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Data read through an information link.
 */
public class InformationLinkDataSource extends DataSource
{
  private InformationLinkElement informationLink;
  /**
   * Typed only as SystemObject, so whatever concrete object parseObject builds for
   * PromptParameters is kept without a narrower cast.
   */
  private SystemObject promptParameters;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement informationLinkElement = context.getChildFieldObject(element, "InformationLink");
    if (informationLinkElement != null)
      informationLink = (InformationLinkElement) context.parseObject(informationLinkElement);
    MIRDOMElement promptParametersElement = context.getChildFieldObject(element, "PromptParameters");
    if (promptParametersElement != null)
      promptParameters = (SystemObject) context.parseObject(promptParametersElement);
  }

  public InformationLinkElement getInformationLink()
  {
    return informationLink;
  }

  public SystemObject getPromptParameters()
  {
    return promptParameters;
  }
}
