/*
 * Base for the ways data on demand is loaded. On top of the data function it extends, it reads the
 * input references from the InputReferences child field, and InformationLinkDataOnDemandImpl runs
 * this parse before reading its link.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionImpl;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * How data on demand is loaded, with the inputs it takes.
 */
public abstract class BaseDataOnDemandImpl extends DataFunctionImpl
{
  /**
   * Each entry fills one parameter, and the list stays empty if InputReferences is absent.
   */
  private List<DataOnDemandFunctionInputReference> inputReferences = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement inputReferencesElement = context.getChildFieldObject(element, "InputReferences");
    if (inputReferencesElement != null)
      context.parseArray(inputReferencesElement, inputReferences);
  }

  public List<DataOnDemandFunctionInputReference> getInputReferences()
  {
    return inputReferences;
  }
}
