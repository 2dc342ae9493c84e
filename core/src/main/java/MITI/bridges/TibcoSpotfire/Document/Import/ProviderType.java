package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;

/**
 * The data store of the provider of a database data source (System.Data.SqlClient,
 * System.Data.Odbc ...).
 */
public class ProviderType extends MIRDataStoreVersion
{
  private ProviderType(String dataStoreType)
  {
    super(dataStoreType, 0, 0, 0);
  }

  /** The data store of the provider; null when the provider is not known. */
  public static ProviderType getProviderType(String providerName)
  {
    String type = StoreTypes.find(providerName);
    return type == null ? null : new ProviderType(type);
  }

  public static void complainUnknownType(String providerName)
  {
    MBI_TISF.UNKNOWN_DATASOURCE_PROVIDER_TYPE.log(providerName);
  }
}
