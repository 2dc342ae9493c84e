/*
 * Reads the root analysis document node. After the base node fields, four top-level children
 * (DataManager, FilteringSchemes, PageManager and ScriptManager) are each looked up by field name,
 * parsed through the shared DOMUtil context and cast to their model types. Each lookup is
 * independent, so a missing child leaves only its own field null. The getters then hand out these
 * parsed subtrees, which lead on to tables, filtering schemes, pages and scripts.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.FilteringSchemeCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Scripting.ScriptManager;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataManager;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The analysis document: its data, filtering schemes, pages and scripts.
 */
public class Document extends DocumentNode
{
  /**
   * All four fields stay null until parse runs, and afterwards for each child the element lacks.
   */
  private DataManager dataManager;
  private FilteringSchemeCollection filteringSchemes;
  private PageManager pageManager;
  private ScriptManager scriptManager;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataManagerElement = context.getChildFieldObject(element, "DataManager");
    if (dataManagerElement != null)
      dataManager = (DataManager) context.parseObject(dataManagerElement);
    MIRDOMElement filteringSchemesElement = context.getChildFieldObject(element, "FilteringSchemes");
    if (filteringSchemesElement != null)
      filteringSchemes = (FilteringSchemeCollection) context.parseObject(filteringSchemesElement);
    MIRDOMElement pageManagerElement = context.getChildFieldObject(element, "PageManager");
    if (pageManagerElement != null)
      pageManager = (PageManager) context.parseObject(pageManagerElement);
    MIRDOMElement scriptManagerElement = context.getChildFieldObject(element, "ScriptManager");
    if (scriptManagerElement != null)
      scriptManager = (ScriptManager) context.parseObject(scriptManagerElement);
  }

  public DataManager getDataManager()
  {
    return dataManager;
  }

  /**
   * Returns the collection parsed from the FilteringSchemes field, or null when parse found none.
   */
  public FilteringSchemeCollection getFilteringSchemesCollection()
  {
    return filteringSchemes;
  }

  public PageManager getPageManager()
  {
    return pageManager;
  }

  public ScriptManager getScriptManager()
  {
    return scriptManager;
  }
}
