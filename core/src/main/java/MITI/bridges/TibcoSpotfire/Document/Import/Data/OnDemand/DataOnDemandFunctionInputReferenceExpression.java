/*
 * An input whose value comes from a managed expression, parsed from the Expression child field
 * after the base reads the parameter this input fills.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.ManagedExpression;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An input given by an expression.
 */
public class DataOnDemandFunctionInputReferenceExpression extends DataOnDemandFunctionInputReference
{
  /**
   * Null when there is no Expression field, even if the parameter is set.
   */
  private ManagedExpression expression;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement expressionElement = context.getChildFieldObject(element, "Expression");
    if (expressionElement != null)
      expression = (ManagedExpression) context.parseObject(expressionElement);
  }

  public ManagedExpression getExpression()
  {
    return expression;
  }
}
