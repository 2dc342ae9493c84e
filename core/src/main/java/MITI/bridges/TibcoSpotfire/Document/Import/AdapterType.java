package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;

/**
 * The data store of a connection adapter of the data access plan (Spotfire.OracleAdapter ...).
 */
public class AdapterType extends MIRDataStoreVersion
{
  private AdapterType(String dataStoreType)
  {
    super(dataStoreType, 0, 0, 0);
  }

  /** The data store of the adapter; null when the adapter is not known. */
  public static AdapterType getAdapterType(String adapterTypeName)
  {
    String type = StoreTypes.find(adapterTypeName);
    return type == null ? null : new AdapterType(type);
  }

  public static void complainUnknownType(String adapterTypeName)
  {
    MBI_TISF.UNKNOWN_CONNECTION_ADAPTER_TYPE.log(adapterTypeName);
  }
}
