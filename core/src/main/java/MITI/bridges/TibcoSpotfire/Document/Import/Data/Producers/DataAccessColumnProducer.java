/*
 * Parses a data-access column producer with the same shape as the connector-import one, but it
 * reads the connection from a DataConnectionReference child. Base fields come first, then the
 * connection reference, the table schema and the virtual join view id, each optional and left null
 * when its child is absent.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Access.Modeling.ManagedDataConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Columns read through a data connection.
 */
public class DataAccessColumnProducer extends DataColumnProducer
{
  private ManagedDataConnection dataConnectionReference;
  private ImmutableDataTableSchema tableSchema;
  private SystemGuid virtualJoinViewId;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // The child is named DataConnectionReference, not DataConnection as in the connector producer,
    // so an element using the other name leaves this field null.
    MIRDOMElement dataConnectionReferenceElement = context.getChildFieldObject(element, "DataConnectionReference");
    if (dataConnectionReferenceElement != null)
      dataConnectionReference = (ManagedDataConnection) context.parseObject(dataConnectionReferenceElement);
    MIRDOMElement tableSchemaElement = context.getChildFieldObject(element, "TableSchema");
    if (tableSchemaElement != null)
      tableSchema = (ImmutableDataTableSchema) context.parseObject(tableSchemaElement);
    MIRDOMElement virtualJoinViewIdElement = context.getChildFieldObject(element, "VirtualJoinViewId");
    if (virtualJoinViewIdElement != null)
      virtualJoinViewId = (SystemGuid) context.parseObject(virtualJoinViewIdElement);
  }

  public ManagedDataConnection getDataConnectionReference()
  {
    return dataConnectionReference;
  }

  public ImmutableDataTableSchema getTableSchema()
  {
    return tableSchema;
  }

  /**
   * A null result here makes DataConnection.getVirtualJoinView(SystemGuid) return null without
   * searching.
   */
  public SystemGuid getVirtualJoinViewId()
  {
    return virtualJoinViewId;
  }
}
