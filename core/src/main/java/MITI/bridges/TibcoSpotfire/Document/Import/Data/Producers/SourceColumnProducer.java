/*
 * Parses a source producer by adding an optional DataFlow child, parsed through the context, to
 * the base producer fields; DataTableDataSourceColumnProducer inherits this parse unchanged.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFlow;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Columns of a data flow.
 */
public class SourceColumnProducer extends DataColumnProducer
{
  /**
   * Null when the element has no DataFlow child; getDataFlow returns it as is.
   */
  private DataFlow dataFlow;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataFlowElement = context.getChildFieldObject(element, "DataFlow");
    if (dataFlowElement != null)
      dataFlow = (DataFlow) context.parseObject(dataFlowElement);
  }

  public DataFlow getDataFlow()
  {
    return dataFlow;
  }
}
