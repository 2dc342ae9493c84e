/*
 * Reads one page of the analysis: its TitleExpression child, parsed as a PreprocessorNode, and
 * three collections holding the visuals, the visual panels and the side panels, such as details on
 * demand. Each child is looked up and parsed on its own, so a missing one leaves only its own
 * field null. GotoPageDocumentOperation points at pages of this type.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.PreprocessorNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A page: its title, visuals, their panels and the side panels.
 */
public class Page extends DocumentNode
{
  private PreprocessorNode titleExpression;
  /**
   * Visuals and visualPanels are separate collections read from separate fields, and nothing here
   * links one to the other.
   */
  private VisualCollection visuals;
  private VisualPanelCollection visualPanels;
  private PanelCollection panels;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement titleExpressionElement = context.getChildFieldObject(element, "TitleExpression");
    if (titleExpressionElement != null)
      titleExpression = (PreprocessorNode) context.parseObject(titleExpressionElement);
    MIRDOMElement visualsElement = context.getChildFieldObject(element, "Visuals");
    if (visualsElement != null)
      visuals = (VisualCollection) context.parseObject(visualsElement);
    MIRDOMElement visualPanelsElement = context.getChildFieldObject(element, "VisualPanels");
    if (visualPanelsElement != null)
      visualPanels = (VisualPanelCollection) context.parseObject(visualPanelsElement);
    MIRDOMElement panelsElement = context.getChildFieldObject(element, "Panels");
    if (panelsElement != null)
      panels = (PanelCollection) context.parseObject(panelsElement);
  }

  public PreprocessorNode getTitleExpression()
  {
    return titleExpression;
  }

  public VisualCollection getVisuals()
  {
    return visuals;
  }

  public VisualPanelCollection getVisualPanels()
  {
    return visualPanels;
  }

  /**
   * Null when the page element had no Panels child.
   */
  public PanelCollection getPanels()
  {
    return panels;
  }
}
