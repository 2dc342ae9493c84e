/*
 * Reads how a visualization is split into panels: a mode string and four optional axes for rows,
 * columns, pages and panels. Each axis stays null when its field is absent or Null, and the mode
 * is empty when its field is missing.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * How a visualization is trellised: by rows and columns, or by panels.
 */
public class Trellis extends DocumentNode
{
  private String trellisMode = "";
  private Axis rows;
  private Axis columns;
  private Axis pages;
  private Axis panels;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // Read as text, not as an object: a missing or Null field gives "" rather than null, so
    // callers can compare the mode without a null check.
    trellisMode = context.getFieldStringValue(element, "TrellisMode");
    MIRDOMElement rowsElement = context.getChildFieldObject(element, "Rows");
    // Which of the four axes are set depends only on the serialized document; nothing here checks
    // them against the mode.
    if (rowsElement != null)
      rows = (Axis) context.parseObject(rowsElement);
    MIRDOMElement columnsElement = context.getChildFieldObject(element, "Columns");
    if (columnsElement != null)
      columns = (Axis) context.parseObject(columnsElement);
    MIRDOMElement pagesElement = context.getChildFieldObject(element, "Pages");
    if (pagesElement != null)
      pages = (Axis) context.parseObject(pagesElement);
    MIRDOMElement panelsElement = context.getChildFieldObject(element, "Panels");
    if (panelsElement != null)
      panels = (Axis) context.parseObject(panelsElement);
  }

  public String getTrellisMode()
  {
    return trellisMode;
  }

  public Axis getRows()
  {
    return rows;
  }

  public Axis getColumns()
  {
    return columns;
  }

  public Axis getPages()
  {
    return pages;
  }

  public Axis getPanels()
  {
    return panels;
  }
}
