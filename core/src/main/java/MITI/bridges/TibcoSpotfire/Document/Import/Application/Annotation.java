/*
 * Reads a note from the document XML: its text from the Content field and, when present, its
 * last-modified time, turned from a parsed SystemDateTime into an MIRDate.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemDateTime;
import MITI.bridges.dom.MIRDOMElement;
import MITI.sdk.MIRDate;

/**
 * A note on a visual.
 */
public class Annotation extends DocumentNode
{
  /**
   * Holds "" only until parse replaces it with what getFieldStringValue returns.
   */
  private String content = "";
  private MIRDate lastModified;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    content = context.getFieldStringValue(element, "Content");
    MIRDOMElement lastModifiedElement = context.getChildFieldObject(element, "LastModified");
    // Only a SystemDateTime result is converted; a missing element or any other parsed type leaves
    // lastModified null.
    if (lastModifiedElement != null && context.parseObject(lastModifiedElement) instanceof SystemDateTime)
      lastModified = ((SystemDateTime) context.parseObject(lastModifiedElement)).toDate();
  }

  public String getContent()
  {
    return content;
  }

  public MIRDate getLastModified()
  {
    return lastModified;
  }
}
