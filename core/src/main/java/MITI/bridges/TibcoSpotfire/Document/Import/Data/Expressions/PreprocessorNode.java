/*
 * Keeps an expression as written and in its preprocessed form, both read as plain string fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An expression as written and as preprocessed.
 */
public class PreprocessorNode extends DocumentNode
{
  private String expression = "";
  private String preProcessedExpression = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    expression = context.getFieldStringValue(element, "Expression");
    preProcessedExpression = context.getFieldStringValue(element, "PreProcessedExpression");
  }

  public String getExpression()
  {
    return expression;
  }

  public String getPreProcessedExpression()
  {
    return preProcessedExpression;
  }

  /**
   * Returns the written expression, not the preprocessed one, so string conversions show the text
   * stored in Expression.
   */
  @Override
  public String toString()
  {
    return expression;
  }
}
