/*
 * Reads one graphical table column: its Title text and the optional MiniatureVisualization child
 * that it draws, built through the DOMUtil context.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A column of a graphical table and the miniature it draws.
 */
public class GraphicalTableColumn extends DocumentNode
{
  private String title = "";
  private MiniatureVisualization miniatureVisualization;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // Title is always assigned from the context, replacing the empty default with whatever
    // getFieldStringValue returns.
    title = context.getFieldStringValue(element, "Title");
    // MiniatureVisualization is abstract, so a built object is one of its subclasses, such as a
    // sparkline or bullet graph; without the child the field stays null.
    MIRDOMElement miniatureVisualizationElement = context.getChildFieldObject(element, "MiniatureVisualization");
    if (miniatureVisualizationElement != null)
      miniatureVisualization = (MiniatureVisualization) context.parseObject(miniatureVisualizationElement);
  }

  public String getTitle()
  {
    return title;
  }

  public MiniatureVisualization getMiniatureVisualization()
  {
    return miniatureVisualization;
  }
}
