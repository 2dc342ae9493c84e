/*
 * Reads what an axis of a visualization binds to: its expression texts and two name mappers, each
 * from an optional field of the element. The chart classes hold Axis objects for their X, Y, color
 * and other roles, and callers read each axis through these three getters. A getter returns null
 * when its field was absent.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.NameMapper;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.PreprocessorNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.QualifiedNameMapper;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An axis of a visualization: its expression and the columns and properties it names.
 */
public class Axis extends DocumentNode
{
  /**
   * Parsed as a PreprocessorNode; null when ExpressionTexts is absent.
   */
  private PreprocessorNode expressionTexts;
  private NameMapper nameMapper;
  private QualifiedNameMapper qualifiedNameMapper;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement expressionTextsElement = context.getChildFieldObject(element, "ExpressionTexts");
    if (expressionTextsElement != null)
      expressionTexts = (PreprocessorNode) context.parseObject(expressionTextsElement);
    MIRDOMElement nameMapperElement = context.getChildFieldObject(element, "NameMapper");
    if (nameMapperElement != null)
      nameMapper = (NameMapper) context.parseObject(nameMapperElement);
    // Read separately from the plain mapper, so an axis may carry either, both or neither.
    MIRDOMElement qualifiedNameMapperElement = context.getChildFieldObject(element, "QualifiedNameMapper");
    if (qualifiedNameMapperElement != null)
      qualifiedNameMapper = (QualifiedNameMapper) context.parseObject(qualifiedNameMapperElement);
  }

  public PreprocessorNode getExpressionTexts()
  {
    return expressionTexts;
  }

  public NameMapper getNameMapper()
  {
    return nameMapper;
  }

  public QualifiedNameMapper getQualifiedNameMapper()
  {
    return qualifiedNameMapper;
  }
}
