/*
 * A data-on-demand parameter known by name, read from the ParameterName field after the base
 * parameter parses; parse overwrites the empty default whatever it reads.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A named parameter (a prompt of the data source).
 */
public class DataOnDemandNamedParameter extends DataOnDemandParameter
{
  private String parameterName = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    parameterName = context.getFieldStringValue(element, "ParameterName");
  }

  public String getParameterName()
  {
    return parameterName;
  }
}
