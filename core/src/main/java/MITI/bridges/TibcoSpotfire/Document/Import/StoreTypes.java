package MITI.bridges.TibcoSpotfire.Document.Import;

/**
 * The data store types named by the words of a Spotfire adapter or provider name.
 */
final class StoreTypes
{
  /** Words of a name, and the data store type they give; the first match wins. */
  private static final String[][] TYPES = { { "ORACLE", "ORACLE" }, { "SQLSERVER", "MICROSOFT SQL SERVER" },
      { "SQLCLIENT", "MICROSOFT SQL SERVER" }, { "TERADATA", "TERADATA" }, { "DB2", "DB2/UDB" }, { "SYBASE", "SYBASE" },
      { "NETEZZA", "NETEZZA" }, { "POSTGRES", "POSTGRESQL" }, { "MYSQL", "MYSQL" }, { "HIVE", "HIVE" },
      { "IMPALA", "IMPALA" }, { "HANA", "SAP HANA" }, { "REDSHIFT", "AMAZON REDSHIFT" }, { "SNOWFLAKE", "SNOWFLAKE" },
      { "VERTICA", "VERTICA" }, { "ACCESS", "ACCESS" }, { "ODBC", "ODBC" } };

  private StoreTypes()
  {
  }

  /** The data store type the name gives; null when no word of it is known. */
  static String find(String name)
  {
    if (name == null)
      return null;
    String key = name.toUpperCase().replace(" ", "").replace("_", "");
    for (String[] type : TYPES)
      if (key.contains(type[0]))
        return type[1];
    return null;
  }
}
