/*
 * Parses a connector-import producer: after the base producer fields, three optional children
 * (DataConnection, TableSchema, VirtualJoinViewId) are each looked up by name and, when present,
 * turned into typed objects by the DOMUtil context. Each is read independently, so any subset may
 * be missing, and the matching getter then returns null.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Access.Modeling.ManagedDataConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Columns imported through a connector.
 */
public class ConnectorImportColumnProducer extends DataColumnProducer
{
  private ManagedDataConnection dataConnection;
  /**
   * Holds the table schema as an object that carries its XML; null when no TableSchema child
   * exists.
   */
  private ImmutableDataTableSchema tableSchema;
  private SystemGuid virtualJoinViewId;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataConnectionElement = context.getChildFieldObject(element, "DataConnection");
    if (dataConnectionElement != null)
      dataConnection = (ManagedDataConnection) context.parseObject(dataConnectionElement);
    MIRDOMElement tableSchemaElement = context.getChildFieldObject(element, "TableSchema");
    if (tableSchemaElement != null)
      tableSchema = (ImmutableDataTableSchema) context.parseObject(tableSchemaElement);
    // The view id stays a SystemGuid here; it can be passed to DataConnection.getVirtualJoinView,
    // which compares its string form ignoring case.
    MIRDOMElement virtualJoinViewIdElement = context.getChildFieldObject(element, "VirtualJoinViewId");
    if (virtualJoinViewIdElement != null)
      virtualJoinViewId = (SystemGuid) context.parseObject(virtualJoinViewIdElement);
  }

  public ManagedDataConnection getDataConnection()
  {
    return dataConnection;
  }

  public ImmutableDataTableSchema getTableSchema()
  {
    return tableSchema;
  }

  public SystemGuid getVirtualJoinViewId()
  {
    return virtualJoinViewId;
  }
}
