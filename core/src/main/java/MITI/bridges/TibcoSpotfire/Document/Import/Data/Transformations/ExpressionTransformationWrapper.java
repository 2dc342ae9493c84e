/*
 * Parses a data transformation that wraps an ExpressionTransformation: after the
 * DataTransformation fields it reads the optional ExpressionTransformation child. The
 * add-calculated-column, change-type, rename and replace-column transformations inherit this parse
 * without change.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A transformation made as an expression transformation.
 */
public class ExpressionTransformationWrapper extends DataTransformation
{
  /**
   * Null when the element has no ExpressionTransformation child.
   */
  private ExpressionTransformation expressionTransformation;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement expressionTransformationElement = context.getChildFieldObject(element, "ExpressionTransformation");
    if (expressionTransformationElement != null)
      expressionTransformation = (ExpressionTransformation) context.parseObject(expressionTransformationElement);
  }

  public ExpressionTransformation getExpressionTransformation()
  {
    return expressionTransformation;
  }
}
