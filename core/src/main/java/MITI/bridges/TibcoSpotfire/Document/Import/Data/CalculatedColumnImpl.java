/*
 * Reads a calculated column: the property container read by DataColumnImpl, plus the producer held
 * in its ColumnProducer field.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A calculated column.
 */
public class CalculatedColumnImpl extends DataColumnImpl
{
  private DataColumnProducer columnProducer;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement columnProducerElement = context.getChildFieldObject(element, "ColumnProducer");
    // parseObject picks the class from the element's type name, and the cast requires that class
    // to be a DataColumnProducer.
    if (columnProducerElement != null)
      columnProducer = (DataColumnProducer) context.parseObject(columnProducerElement);
  }

  public DataColumnProducer getColumnProducer()
  {
    return columnProducer;
  }
}
