/*
 * Holds an expression in two forms, as written and as preprocessed, together with a NameMapper
 * holding the columns and document properties it names.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An expression and the names it uses.
 */
public class ManagedExpression extends DocumentNode
{
  private String expression = "";
  /**
   * Read from its own field; nothing here derives it from expression, so the two strings may
   * differ.
   */
  private String preProcessedExpression = "";
  private NameMapper nameMapper;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    expression = context.getFieldStringValue(element, "Expression");
    preProcessedExpression = context.getFieldStringValue(element, "PreProcessedExpression");
    MIRDOMElement nameMapperElement = context.getChildFieldObject(element, "NameMapper");
    // With no NameMapper child the field stays null, and getNameMapper returns null.
    if (nameMapperElement != null)
      nameMapper = (NameMapper) context.parseObject(nameMapperElement);
  }

  public String getExpression()
  {
    return expression;
  }

  public String getPreProcessedExpression()
  {
    return preProcessedExpression;
  }

  public NameMapper getNameMapper()
  {
    return nameMapper;
  }
}
