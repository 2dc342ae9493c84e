/*
 * Parses a row-removal producer: super.parse passes through FilteredColumnProducer, which adds no
 * parsing of its own, to the base parse, and then the optional OriginalData child is read as a
 * nested DataColumnProducer.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Rows removed from a table.
 */
public class RemoveRowsColumnProducer extends FilteredColumnProducer
{
  /**
   * Null when the element has no OriginalData child.
   */
  private DataColumnProducer originalData;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement originalDataElement = context.getChildFieldObject(element, "OriginalData");
    if (originalDataElement != null)
      originalData = (DataColumnProducer) context.parseObject(originalDataElement);
  }

  public DataColumnProducer getOriginalData()
  {
    return originalData;
  }
}
