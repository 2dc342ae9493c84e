package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The schema of a table read through a connection, as XML (a DataTableSchema element).
 */
public class ImmutableDataTableSchema extends SystemObject
{
  private String xml = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    xml = context.getFieldStringValue(element, "Xml");
  }

  public String getXml()
  {
    return xml;
  }
}
