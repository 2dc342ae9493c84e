/*
 * Reads one KPI of a KPI chart: a title expression and the miniature visualization drawn for it,
 * each from an optional field. KpiContentCollection holds these in order. The miniature is a
 * KpiVisualization that carries the KPI's axes.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.PreprocessorNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A KPI of a KPI chart.
 */
public class KpiContent extends DocumentNode
{
  /**
   * Null when TitleExpression is absent.
   */
  private PreprocessorNode titleExpression;
  private KpiVisualization miniatureVisualization;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement titleExpressionElement = context.getChildFieldObject(element, "TitleExpression");
    if (titleExpressionElement != null)
      titleExpression = (PreprocessorNode) context.parseObject(titleExpressionElement);
    MIRDOMElement miniatureVisualizationElement = context.getChildFieldObject(element, "MiniatureVisualization");
    // A parsed object that is not a KpiVisualization makes this cast throw ClassCastException.
    if (miniatureVisualizationElement != null)
      miniatureVisualization = (KpiVisualization) context.parseObject(miniatureVisualizationElement);
  }

  public PreprocessorNode getTitleExpression()
  {
    return titleExpression;
  }

  public KpiVisualization getMiniatureVisualization()
  {
    return miniatureVisualization;
  }
}
