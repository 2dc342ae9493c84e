/*
 * Parses a producer of removed columns by reading the base fields and then the optional Producer
 * child, a nested DataColumnProducer parsed through the same context.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Columns removed from a table.
 */
public class RemoveColumnsColumnProducer extends DataColumnProducer
{
  /**
   * The producer the removal applies to; null when no Producer child was found.
   */
  private DataColumnProducer producer;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement producerElement = context.getChildFieldObject(element, "Producer");
    if (producerElement != null)
      producer = (DataColumnProducer) context.parseObject(producerElement);
  }

  public DataColumnProducer getProducer()
  {
    return producer;
  }
}
