/*
 * Holds one filtering read from the document, keeping only its name after the base node fields
 * have been parsed.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A filtering.
 */
public class DataFilteringSelection extends DocumentNode
{
  private String name = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // Read after super.parse, so the base node state is set first; the empty default is replaced
    // by what the Name field yields.
    name = context.getFieldStringValue(element, "Name");
  }

  public String getName()
  {
    return name;
  }
}
