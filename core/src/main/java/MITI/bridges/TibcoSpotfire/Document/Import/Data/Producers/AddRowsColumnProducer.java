/*
 * A filtered column producer for rows added to a table, built from two other producers, the
 * original data and the added data. Each is parsed from its own child field after the base
 * producer reads its fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Rows added to a table.
 */
public class AddRowsColumnProducer extends FilteredColumnProducer
{
  /**
   * Either producer stays null when its field is missing. Both are typed as the general
   * DataColumnProducer, so any producer kind is accepted.
   */
  private DataColumnProducer originalData;
  private DataColumnProducer addedData;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement originalDataElement = context.getChildFieldObject(element, "OriginalData");
    if (originalDataElement != null)
      originalData = (DataColumnProducer) context.parseObject(originalDataElement);
    MIRDOMElement addedDataElement = context.getChildFieldObject(element, "AddedData");
    if (addedDataElement != null)
      addedData = (DataColumnProducer) context.parseObject(addedDataElement);
  }

  public DataColumnProducer getOriginalData()
  {
    return originalData;
  }

  public DataColumnProducer getAddedData()
  {
    return addedData;
  }
}
