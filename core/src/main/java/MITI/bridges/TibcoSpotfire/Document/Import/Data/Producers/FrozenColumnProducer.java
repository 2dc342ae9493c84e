/*
 * Parses a frozen producer, which refers to another producer read from the optional BaseProducer
 * child; the nested element goes through the same context and is cast to DataColumnProducer.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Frozen columns.
 */
public class FrozenColumnProducer extends DataColumnProducer
{
  /**
   * Null when the element has no BaseProducer child.
   */
  private DataColumnProducer baseProducer;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement baseProducerElement = context.getChildFieldObject(element, "BaseProducer");
    if (baseProducerElement != null)
      baseProducer = (DataColumnProducer) context.parseObject(baseProducerElement);
  }

  public DataColumnProducer getBaseProducer()
  {
    return baseProducer;
  }
}
