/*
 * Base for map chart layers that reads the Title field of each layer after the common node data;
 * subclasses extend it through super.parse.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A layer of a map chart.
 */
public abstract class MapChartLayer extends DocumentNode
{
  /**
   * The empty default holds only until parse replaces it with whatever getFieldStringValue
   * returns.
   */
  private String title = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    title = context.getFieldStringValue(element, "Title");
  }

  public String getTitle()
  {
    return title;
  }
}
