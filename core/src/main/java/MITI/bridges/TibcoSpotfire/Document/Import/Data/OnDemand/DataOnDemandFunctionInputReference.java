/*
 * Abstract input of data on demand that names the parameter it fills, parsed from the Parameter
 * child field. The expression, property and range subclasses call this parse first and then read
 * their own value.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An input of data on demand: the parameter it fills.
 */
public abstract class DataOnDemandFunctionInputReference extends DocumentNode
{
  private DataOnDemandParameter parameter;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement parameterElement = context.getChildFieldObject(element, "Parameter");
    if (parameterElement != null)
      parameter = (DataOnDemandParameter) context.parseObject(parameterElement);
  }

  public DataOnDemandParameter getParameter()
  {
    return parameter;
  }
}
