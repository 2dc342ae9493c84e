package MITI.messages.MIRJdbcRedShift;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Messages for the Redshift JDBC import bridge.
 *
 * The prefix for these messages is MBI_JDBCREDS.
 * @MIRInternalIdPrefix "MBI_JDBCREDS"
 * @MIRDocId "MIRJdbcRedShiftImport"
 */

public class MBI_JDBCREDS extends TextLiteralsCollection {

  /** array of literals for localization support */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

  /** ID prefix used in literals */
  private static final String PREFIX = "MBI_JDBCREDS";

  /** Returns prefix for ID of all messages from this interface. */
  public static String prefix() {
    // Static twin of getPrefix; both return the same "MBI_JDBCREDS" value.
    return PREFIX;
  }

  /*
   * (non-Javadoc)
   *
   * @see MITI.util.text.TextLiteralsCollection#getPrefix()
   */
  @Override
  public String getPrefix() {
    return PREFIX;
  }

  /*
   * (non-Javadoc)
   *
   * @see MITI.util.text.TextLiteralsCollection#getDocumentId()
   */
  @Override
  protected String getDocumentId() {
    // Must stay equal to the @MIRDocId tag in the class comment.
    return "MIRJdbcRedShiftImport";
  }

  /** class for parameterized literals */
  public static class TextInstance extends ParameterizedTextLiteral {

    /**
     * Every literal in this class passes null parameters, so no placeholders are filled.
     */
    public TextInstance(String bundlename, String id, String defaultText, TextLiteralParameter[] textLiteralParameters) {
      super(bundlename, id, defaultText, textLiteralParameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {

      // An empty parameter array is used, so the text is produced with no substitutions.
      String[] parameterValues = {};

      return createParameterizedText(parameterValues);
    } // end toString()
  }

  /** This is a specification of the Bridge. */
  public static final TextInstance BRIDGE_SPEC_JDBCREDSHIFT_IMPORT_DESCRIPTION = new TextInstance("JdbcRedShiftImportDescription",
      "BRIDGE_SPEC_JDBCREDSHIFT_IMPORT_DESCRIPTION", "IMPORTING FROM A REDSHIFT DATABASE USING JDBC.\n", null);

  /**
   * This is the default location where the REDSHIFT driver are expected to be found.
   */
  public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT",
      "BP_DRIVER_LOCATION_DEFAULT", "", null);

  /**
   * Indicates location where the REDSHIFT driver are expected to be found. This parameter is optional. By default, all necessary JARs will be loaded from:
   * '${MODEL_BRIDGE_HOME}/java/Jdbc/redshift'However, you may use this parameter to specify a different location. All JARs found in the specified folder will be added to the CLASSPATH. The
   * 'com.amazon.redshift.jdbc41.Driver' JDBC driver with the 'com.amazon.redshift.jdbc41.Driver' name is required.
   */
  public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("BP_DRIVER_LOCATION", "BP_DRIVER_LOCATION", "Driver location",
      "Driver location", "Directory",
      "\nThis parameter is optional.\n\nBy default, all necessary JARs will be loaded from:\n'${MODEL_BRIDGE_HOME}/java/Jdbc/redshift'\n\nHowever, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n\nThe 'com.amazon.redshift.jdbc41.Driver' JDBC driver with the 'com.amazon.redshift.jdbc41.Driver' name is required.\n",
      null, BP_DRIVER_LOCATION_DEFAULT);

  /** The default host */
  public static final TextInstance BP_HOST_DEFAULT = new TextInstance("BP_HOST_DEFAULT", "BP_HOST_DEFAULT", "localhost", null); /*
                                                                                                                                 * no parameters
                                                                                                                                 */

  /**
   * Amazon Redshift URL. Also you may check
   * https://docs.aws.amazon.com/redshift/latest/mgmt/configure-jdbc-connection.html#obtain-jdbc-url for details.
   */
  public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("BP_HOST", "BP_HOST", "Host", "Host",
      "String", "Amazon Redshift URL.\nFor example: databasename.cluster.example\n\nAlso you "
          + "may check https://docs.aws.amazon.com/redshift/latest/mgmt/configure-jdbc-connection.html#obtain-jdbc-url for details.\n",
      null, BP_HOST_DEFAULT);

  /** The default port */
  public static final TextInstance BP_PORT_DEFAULT = new TextInstance("BP_PORT_DEFAULT", "BP_PORT_DEFAULT", "5439", null); /*
                                                                                                                           * no parameters
                                                                                                                           */

  /** Database engine service port number. Default value is 5439. */
  public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("BP_PORT", "BP_PORT", "Port", "Port",
      "Numeric", "Database engine service port number. Default value is 5439.\n", null, BP_PORT_DEFAULT);

  /** Database. */
  public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral("BP_DATABASE", "BP_DATABASE", "Database",
      "Database", "String", "Database.\n", null, null); /*
                                                         * no parameters
                                                         */

  /** The database username on whose behalf the connection is being made. */
  public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER", "User",
      "User", "String", "The database username on whose behalf the connection is being made.\n", null, null); /*
                                                                                                             * no
                                                                                                             * parameters
                                                                                                             */

  /**
   * Description: you can specify a list of database schemas to import. When the list is empty, all available schemas are imported.The list can have one or more
   * schema names separated by semicolons (e.g. schema1; schema2).You can specify schema name patterns using SQL LIKE expressions syntax.Patterns support
   * inclusions and exclusions.Here is an example of inclusion syntax, "A%; %B; %C%; D" that tries to get schema names that:- start with A or- end with B or-
   * contain C or- equal DNote: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. "'two wo%'; onewo%;").To exclude a pattern
   * prefix it with NOT. Here is an example of exclusion syntax, "A%; %B; NOT %SYS; NOT 'SYS%'"that contributes to the following SQL filter: "where (name like A% or
   * name like %B) and (name not like %SYS) and (name not like 'SYS%')"
   */
  public static final BridgeOptionLiteral BP_SCHEMA = new BridgeOptionLiteral("BP_SCHEMA", "BP_SCHEMA", "Schema", "Schema",
      "Repository_Subset",
      " Description: you can specify a list of database schemas to import.\n When the list is empty, all available schemas are imported."
          + "\nThe list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\nYou can specify schema name patterns using "
          + "SQL LIKE expressions syntax.\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that "
          + "tries to get schema names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters,"
          + " like spaces enclose it in single quote marks "
          + "(e.g. \"'two wo%'; onewo%;\").\n\nTo exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT "
          + "'SYS%'\"\nthat contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not "
          + "like 'SYS%')\"\n\n ", null, null);

  static {

    // Integrate the general REDSHIFT specification in help
    ALL_LITERALS.add(BRIDGE_SPEC_JDBCREDSHIFT_IMPORT_DESCRIPTION);

    // Add literals
    ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
    // The literals are declared above this static block. Java initializes them in source order, so
    // they are already set when added here. Moving the block above them would add nulls. Each
    // default is added just before the option that uses it.
    ALL_LITERALS.add(BP_DRIVER_LOCATION);
    ALL_LITERALS.add(BP_HOST_DEFAULT);
    ALL_LITERALS.add(BP_HOST);
    ALL_LITERALS.add(BP_PORT_DEFAULT);
    ALL_LITERALS.add(BP_PORT);
    // Database and user have no default literal, so only the option itself is added.
    ALL_LITERALS.add(BP_DATABASE);
    ALL_LITERALS.add(BP_USER);
    // A new option literal must also be added here, or listAllTextLiterals will not return it.
    ALL_LITERALS.add(BP_SCHEMA);

    // Runs last, once ALL_LITERALS holds every literal of this class.
    new MBI_JDBCREDS().loadLocalizations();
  }

  /*
   * (non-Javadoc)
   *
   * @see MITI.util.text.TextLiteralsCollection#listAllTextLiterals()
   */
  @Override
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    // Returns the live list, not a copy; changes by a caller affect this class.
    return ALL_LITERALS;
  }
}
