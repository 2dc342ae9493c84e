/*
 * Reads the list of column dependencies of a calculation: the Dependencies array element is handed
 * to context.parseArray together with the dependencies list that getDependencies exposes.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The columns a calculation reads.
 */
public class DataColumnCalculationDependencyCollection extends DocumentNode
{
  /**
   * Starts empty, so with no Dependencies child the getter returns an empty list rather than null.
   */
  private List<DataColumnCalculationDependency> dependencies = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dependenciesElement = context.getChildFieldObject(element, "Dependencies");
    if (dependenciesElement != null)
      context.parseArray(dependenciesElement, dependencies);
  }

  public List<DataColumnCalculationDependency> getDependencies()
  {
    return dependencies;
  }
}
