package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;


/**
 * Data on demand imported through a connector.
 */
public class ConnectorImportDataOnDemandImpl extends BaseDataOnDemandImpl
{
}
