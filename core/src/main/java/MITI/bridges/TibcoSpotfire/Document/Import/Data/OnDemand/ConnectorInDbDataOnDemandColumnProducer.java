/*
 * Describes the columns of data on demand kept in the database by four parts: the data connection,
 * the table schema, a virtual join view identifier and the data-on-demand object itself. Parse
 * lets the base producer read its fields, then reads each part from its own child field, and any
 * part whose field is missing stays null. The dataOnDemand part ties this producer back to a
 * ConnectorInDbDataOnDemandImpl, whose input references come from BaseDataOnDemandImpl.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Access.Modeling.ManagedDataConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.ImmutableDataTableSchema;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Columns of data on demand kept in the database.
 */
public class ConnectorInDbDataOnDemandColumnProducer extends DataColumnProducer
{
  /**
   * Each of these four fields is set only by parse, and each cast throws ClassCastException if
   * parseObject returns another type.
   */
  private ManagedDataConnection dataConnection;
  private ImmutableDataTableSchema tableSchema;
  private SystemGuid virtualJoinViewId;
  private ConnectorInDbDataOnDemandImpl dataOnDemand;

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
    MIRDOMElement virtualJoinViewIdElement = context.getChildFieldObject(element, "VirtualJoinViewId");
    if (virtualJoinViewIdElement != null)
      virtualJoinViewId = (SystemGuid) context.parseObject(virtualJoinViewIdElement);
    MIRDOMElement dataOnDemandElement = context.getChildFieldObject(element, "DataOnDemand");
    if (dataOnDemandElement != null)
      dataOnDemand = (ConnectorInDbDataOnDemandImpl) context.parseObject(dataOnDemandElement);
  }

  /**
   * The getters return the parsed objects as they are, or null.
   */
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

  public ConnectorInDbDataOnDemandImpl getDataOnDemand()
  {
    return dataOnDemand;
  }
}
