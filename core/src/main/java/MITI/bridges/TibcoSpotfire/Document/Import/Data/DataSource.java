/*
 * Abstract base for data sources; it reads only the DocumentTitle field and leaves the rest to
 * subclasses.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A source of data.
 */
public abstract class DataSource extends DocumentNode
{
  private String documentTitle = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    // Subclasses that override parse must call super.parse for the title to be read.
    super.parse(element, context);
    documentTitle = context.getFieldStringValue(element, "DocumentTitle");
  }

  public String getDocumentTitle()
  {
    return documentTitle;
  }
}
