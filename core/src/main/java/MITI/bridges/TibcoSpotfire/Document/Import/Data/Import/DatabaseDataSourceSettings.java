/*
 * Holds the three strings that describe a database source, namely the provider, the connection
 * string and the SQL statement, each copied from the field of the same name when parse runs.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The provider, connection and query of a database source.
 */
public class DatabaseDataSourceSettings extends SystemObject
{
  /**
   * These empty defaults hold only before parse, which assigns all three fields from the element
   * whatever it finds.
   */
  private String provider = "";
  private String connectionString = "";
  private String sqlStatement = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    provider = context.getFieldStringValue(element, "Provider");
    connectionString = context.getFieldStringValue(element, "ConnectionString");
    sqlStatement = context.getFieldStringValue(element, "SqlStatement");
  }

  public String getProvider()
  {
    return provider;
  }

  public String getConnectionString()
  {
    return connectionString;
  }

  public String getSqlStatement()
  {
    return sqlStatement;
  }
}
