/*
 * Adds the comparison method string to the generic calculation settings. super.parse first fills
 * the column dependencies from the ColumnDependencies dictionary, and then the ComparisonMethod
 * field is read.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.DataRelationships;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.CalculationSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The settings of a data relationships calculation: its comparison method (Anova, LinearRegression ...).
 */
public class DataRelationshipsCalculationSettings extends CalculationSettings
{
  private String comparisonMethod = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // Replaces the "" default with the value getFieldStringValue reads from the field.
    comparisonMethod = context.getFieldStringValue(element, "ComparisonMethod");
  }

  public String getComparisonMethod()
  {
    return comparisonMethod;
  }
}
