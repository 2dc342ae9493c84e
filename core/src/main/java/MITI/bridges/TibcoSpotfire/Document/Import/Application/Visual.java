/*
 * Gathers the title expression, the content and the annotations of one visual from three optional
 * fields of its element. Each child goes through context.parseObject and is cast to its expected
 * type. A missing field leaves the matching getter returning null, so callers must check each one.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.VisualContent;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.PreprocessorNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A visual of a page: its title, content and annotations.
 */
public class Visual extends DocumentNode
{
  /**
   * Null when the element has no TitleExpression field.
   */
  private PreprocessorNode titleExpression;
  private VisualContent internalContent;
  private AnnotationCollection annotations;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement titleExpressionElement = context.getChildFieldObject(element, "TitleExpression");
    if (titleExpressionElement != null)
      titleExpression = (PreprocessorNode) context.parseObject(titleExpressionElement);
    // The content is typed only as VisualContent, so a subclass such as HtmlTextArea or
    // KpiVisualization is held through the base type.
    MIRDOMElement internalContentElement = context.getChildFieldObject(element, "InternalContent");
    if (internalContentElement != null)
      internalContent = (VisualContent) context.parseObject(internalContentElement);
    // A parsed object that is not an AnnotationCollection makes the cast throw ClassCastException.
    MIRDOMElement annotationsElement = context.getChildFieldObject(element, "Annotations");
    if (annotationsElement != null)
      annotations = (AnnotationCollection) context.parseObject(annotationsElement);
  }

  public PreprocessorNode getTitleExpression()
  {
    return titleExpression;
  }

  public VisualContent getInternalContent()
  {
    return internalContent;
  }

  public AnnotationCollection getAnnotations()
  {
    return annotations;
  }
}
