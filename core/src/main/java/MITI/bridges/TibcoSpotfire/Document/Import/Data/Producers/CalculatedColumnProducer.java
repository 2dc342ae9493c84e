/*
 * Reads a calculated column's producer from a DOM element: the derived-column parse runs first and
 * fills the name mapper, then the optional ExpressionTexts child is parsed into a PreprocessorNode
 * kept for the getter.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.PreprocessorNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A calculated column.
 */
public class CalculatedColumnProducer extends DerivedColumnProducer
{
  private PreprocessorNode expressionTexts;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // ExpressionTexts is optional; when it is absent the field stays null.
    MIRDOMElement expressionTextsElement = context.getChildFieldObject(element, "ExpressionTexts");
    if (expressionTextsElement != null)
      expressionTexts = (PreprocessorNode) context.parseObject(expressionTextsElement);
  }

  public PreprocessorNode getExpressionTexts()
  {
    return expressionTexts;
  }
}
