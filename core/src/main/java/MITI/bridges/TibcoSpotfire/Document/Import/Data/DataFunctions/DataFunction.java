/*
 * Represents a data function by its name and an optional implementation object: parse reads the
 * Name field, then the FunctionImpl child element if there is one.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A data function of the document.
 */
public class DataFunction extends DocumentNode
{
  private String name = "";
  private DataFunctionImpl functionImpl;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    name = context.getFieldStringValue(element, "Name");
    MIRDOMElement functionImplElement = context.getChildFieldObject(element, "FunctionImpl");
    // Without a FunctionImpl child, getFunctionImpl returns null, so callers must check before
    // using it.
    if (functionImplElement != null)
      functionImpl = (DataFunctionImpl) context.parseObject(functionImplElement);
  }

  public String getName()
  {
    return name;
  }

  public DataFunctionImpl getFunctionImpl()
  {
    return functionImpl;
  }
}
