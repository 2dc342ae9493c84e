/*
 * Collects the document's data functions: parse finds the DataFunctions child and has
 * DOMUtil.parseArray fill the list from it.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The data functions of the document.
 */
public class DataFunctionCollection extends DocumentNode
{
  private List<DataFunction> dataFunctions = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataFunctionsElement = context.getChildFieldObject(element, "DataFunctions");
    // With no DataFunctions child the list is left empty, never null, since it is created with the
    // object.
    if (dataFunctionsElement != null)
      context.parseArray(dataFunctionsElement, dataFunctions);
  }

  public List<DataFunction> getDataFunctions()
  {
    return dataFunctions;
  }
}
