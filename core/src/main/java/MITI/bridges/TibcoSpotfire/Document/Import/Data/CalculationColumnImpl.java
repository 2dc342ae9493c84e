/*
 * Reads a column produced by a calculation, adding the producer from the Producer field to the
 * properties that DataColumnImpl reads. It differs from CalculatedColumnImpl in the name of the
 * field it reads.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A column a calculation gives.
 */
public class CalculationColumnImpl extends DataColumnImpl
{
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
