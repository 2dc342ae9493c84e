/*
 * Names a data type; parse adds only the Name field to what the base SystemObject reads.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A data type (String, Integer, Real, Date ...).
 */
public class DataType extends SystemObject
{
  private String name = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // Read after super.parse, so the base object is filled in first.
    name = context.getFieldStringValue(element, "Name");
  }

  public String getName()
  {
    return name;
  }
}
