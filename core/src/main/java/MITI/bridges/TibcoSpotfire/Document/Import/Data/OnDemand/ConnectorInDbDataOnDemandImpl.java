package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;


/**
 * Data on demand kept in the database.
 */
public class ConnectorInDbDataOnDemandImpl extends BaseDataOnDemandImpl
{
}
