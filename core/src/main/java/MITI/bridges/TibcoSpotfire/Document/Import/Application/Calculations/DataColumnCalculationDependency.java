/*
 * Reads one column dependency of a calculation, keeping whatever the Dependency field parses to as
 * a generic SystemObject without narrowing its type, so callers must check its runtime type.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A column a calculation reads: the column, or the reference to a removed one.
 */
public class DataColumnCalculationDependency extends DocumentNode
{
  private SystemObject dependency;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dependencyElement = context.getChildFieldObject(element, "Dependency");
    // When there is no Dependency child, dependency stays null and getDependency returns null.
    if (dependencyElement != null)
      dependency = (SystemObject) context.parseObject(dependencyElement);
  }

  public SystemObject getDependency()
  {
    return dependency;
  }
}
