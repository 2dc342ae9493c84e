/*
 * Holds the fixed user-facing text for a JDBC import bridge: a description and, for each
 * connection option, its label, value type, help text and default value. Each entry is a static
 * constant, either a TextInstance or a BridgeOptionLiteral that points at the TextInstance holding
 * its default. The static block puts every constant into one list in declaration order and then
 * calls loadLocalizations on a new instance, and listAllTextLiterals hands that shared list to the
 * TextLiteralsCollection base class.
 */
package MITI.messages.MIRJdbcSybase;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * All members that matter are static, so an instance only serves as the object the base-class
 * methods are called on.
 */
public class MBI_JDBCSYBS extends TextLiteralsCollection {
    /**
     * Declared before every constant so that Java's top-to-bottom static initialization creates
     * the list before the static block fills it; the same list object is returned on every call to
     * listAllTextLiterals.
     */
    final static private ArrayList< TextLiteral> ALL_LITERALS = new ArrayList< TextLiteral>( );
    
    /**
     * The static prefix() and the instance getPrefix() both return this one value, so callers with
     * and without an instance see the same prefix.
     */
    final static private String PREFIX = "MBI_JDBCSYBS";
    public static String prefix( ) { return PREFIX; }
    public String getPrefix( ) { return PREFIX; }
    
	/**
	 * Returns a fixed document id that is the same for every instance.
	 */
	protected String getDocumentId( ) {
		return "MIRJdbcSybaseImport";
	}
    
    /**
     * A text literal whose toString returns createParameterizedText(), so the literal can be
     * joined to strings or printed directly; every constant in this class passes null for the
     * parameters.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String className, String id, String text, TextLiteralParameter[ ] parms) {
			super(className, id, text, parms);
		}

		/**
		 * Marked final so subclasses cannot change what printing or string concatenation of a
		 * literal produces.
		 */
		public final String toString() {
			return createParameterizedText();
		}
    }

    /**
     * The description text uses "\n" for line breaks and contains a ${MODEL_BRIDGE_HOME}
     * placeholder that is kept as written in the string.
     */
    public static final TextInstance BRIDGE_SPEC_JDBCSYBASE_IMPORT_DESCRIPTION = new TextInstance("JdbcSybaseImportDescription", "BRIDGE_SPEC_JDBCSYBASE_IMPORT_DESCRIPTION", "IMPORTING FROM A SYBASE SERVER DATABASE USING JDBC.\n\nThis bridge establishes a JDBC connection with a physical database in order to extract the physical metadata.   It is critical that the parameters are filled correctly for the local connection requirements on the client workstation that runs the bridge.   \nNote, that you must specify the driver path (jconn3d.jar and jTDS3d.jar) to use this bridge.\n\nPlease refer to the individual parameter tools tips for more detailed examples by database type.\n\nDriver details:\n- driver name: jConnect (TM) for JDBC (TM) (com.sybase.jdbc3.jdbc.SybDriver)\n- driver version: jConnect (TM) for JDBC(TM)/6.05(Build 26023)/P/EBF14466/DEBUG/JDK14/Thu Mar 15 1:01:34 2007 \n- files: jconn3d.jar (578,426 bytes), jTDS3d.jar (195,012 bytes) \n- files location: ${MODEL_BRIDGE_HOME}/java/Jdbc/sybase\n", null );
    /**
     * Each default literal is declared above the option that uses it, because an initializer that
     * names a later static field by its simple name does not compile.
     */
    public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT", "", null );
    /**
     * Option arguments follow one pattern: the id twice, the display label twice, a value type
     * such as "Directory", "String" or "Numeric", the help text, null, and then the default
     * TextInstance declared just above.
     */
    public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral( "BP_DRIVER_LOCATION", "BP_DRIVER_LOCATION", "Driver location", "Driver location", "Directory", "\nThis parameter is optional.\n\nBy default, all necessary JARs will be loaded from:\n'${MODEL_BRIDGE_HOME}/java/Jdbc/sybase'\n\nHowever, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n\nThe 'com.sybase.jdbc3.jdbc.SybDriver' JDBC driver with the 'jConnect (TM) for JDBC (TM)' name is required.\n", null, BP_DRIVER_LOCATION_DEFAULT );
    public static final TextInstance BP_HOST_SYBASE_DEFAULT = new TextInstance("BP_HOST_SYBASE_DEFAULT", "BP_HOST_SYBASE_DEFAULT", "localhost", null );
    public static final BridgeOptionLiteral BP_HOST_SYBASE = new BridgeOptionLiteral( "BP_HOST_SYBASE", "BP_HOST_SYBASE", "Host", "Host", "String", "Host name or IP address where the database server is running.\n", null, BP_HOST_SYBASE_DEFAULT );
    public static final TextInstance BP_PORT_SYBASE_DEFAULT = new TextInstance("BP_PORT_SYBASE_DEFAULT", "BP_PORT_SYBASE_DEFAULT", "5000", null );
    public static final BridgeOptionLiteral BP_PORT_SYBASE = new BridgeOptionLiteral( "BP_PORT_SYBASE", "BP_PORT_SYBASE", "Port", "Port", "Numeric", "Database engine service port number. Default value is 5000.\n", null, BP_PORT_SYBASE_DEFAULT );
    public static final TextInstance BP_USER_DEFAULT = new TextInstance("BP_USER_DEFAULT", "BP_USER_DEFAULT", "", null );
    public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral( "BP_USER", "BP_USER", "User", "User", "String", "The database user name on whose behalf the connection is being made.\n\nImportant note about permissions:\nThis bridge reads the metadata for a database, rather than the data.   Hence, permission assignments need to be quite different than for a standard database user.   The bridge requires access to the system tables, not the actual data tables, thus it is highly recommended that one engages with their DB Admin staff to ensure proper permissions for the username entered here.\n\nWe do not have any specific instructions as to what are the minimal set of permissions required as it varies from different types of databases, as well as different versions.   In order to ensure that the bridge is working properly, one must first import using the bridge with a FULL Sys Admin type username (all permissions), i.e., the same type of username that is used to create and maintain the DB.   Once the bridge is working properly against a given DB, then the DB Admin staff may create a user with lesser privileges that still produce a successful result.\n\nNote, this parameter is not required. In the case of Oracle and Microsoft SQL Server one can specify user credentials in the cHost bridge parameter. In addtion, many Microsoft Access databases allow one to connect without specifying user credentials. \nAlso, for the Microsoft SQL Server specific bridge, if this parameter is empty, then it is assumed that integrated security is being used (see http://msdn.microsoft.com/en-us/library/ms378428.aspx#Connectingintegrated). In this case, the bridge will attempt to connect with this type of signature:\n\n     jdbc:sqlserver://; integratedSecurity=true \n  instead of\n\n  jdbc:sqlserver://; user=userid;password=userpassword\n\nHowever, in order for this to work, the user must the sqljdbc_auth.dll available on the PATH environment variable.  Also the version of the library must match the version of the sqljdbc4.jar that they are using.\n\n", null, BP_USER_DEFAULT );
    public static final TextInstance BP_CATALOG_JDBC_DEFAULT = new TextInstance("BP_CATALOG_JDBC_DEFAULT", "BP_CATALOG_JDBC_DEFAULT", "", null );
    /**
     * This option takes the catalog default and has the value type "Repository_Model", so its
     * empty-string default stands for no database constraint.
     */
    public static final BridgeOptionLiteral BP_SYBASE_DATABASE = new BridgeOptionLiteral( "BP_SYBASE_DATABASE", "BP_SYBASE_DATABASE", "Database", "Database", "Repository_Model", "    This option can be used as a constraint to import a specific database by its name.\n\nThe possible values are one database name: only the schemas and tables that belong to this database will be imported.\n\nExample:\nAdventureWorksDW - import tables from the 'AdventureWorksDW' database.\n", null, BP_CATALOG_JDBC_DEFAULT );
    public static final TextInstance BP_SCHEMA_JDBC_DEFAULT = new TextInstance("BP_SCHEMA_JDBC_DEFAULT", "BP_SCHEMA_JDBC_DEFAULT", "", null );
    /**
     * Unlike the other options, this one is given null as its default instead of a TextInstance.
     */
    public static final BridgeOptionLiteral BP_SYBASE_SCHEMA = new BridgeOptionLiteral( "BP_SYBASE_SCHEMA", "BP_SYBASE_SCHEMA", "Schema", "Schema", "Repository_Subset", " Description: you can specify a list of database schemas to import.\n When the list is empty all available schemas are imported.\nThe list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\nYou can specify schema name patterns using SQL LIKE expressions syntax.\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\nTo exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\nthat contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n ", null, null );

    static {
        // Java runs this block after all field initializers above it, so every constant is already
        // built when it is added; if the block were moved above the declarations it would add
        // nulls. Each default is added just before the option that uses it.
        ALL_LITERALS.add( BRIDGE_SPEC_JDBCSYBASE_IMPORT_DESCRIPTION );
        ALL_LITERALS.add( BP_DRIVER_LOCATION_DEFAULT );
		ALL_LITERALS.add( BP_DRIVER_LOCATION );
        ALL_LITERALS.add( BP_HOST_SYBASE_DEFAULT );
		ALL_LITERALS.add( BP_HOST_SYBASE );
        ALL_LITERALS.add( BP_PORT_SYBASE_DEFAULT );
		ALL_LITERALS.add( BP_PORT_SYBASE );
        ALL_LITERALS.add( BP_USER_DEFAULT );
		ALL_LITERALS.add( BP_USER );
        ALL_LITERALS.add( BP_CATALOG_JDBC_DEFAULT );
		ALL_LITERALS.add( BP_SYBASE_DATABASE );
        ALL_LITERALS.add( BP_SCHEMA_JDBC_DEFAULT );
		ALL_LITERALS.add( BP_SYBASE_SCHEMA );
        // Runs last, after the list is complete, so an instance created here returns the full list
        // from listAllTextLiterals.
        new MBI_JDBCSYBS( ).loadLocalizations( );
    }
    
    /**
     * Returns the shared static list itself rather than a copy, so changes a caller makes to it
     * affect every later call.
     */
    protected ArrayList< TextLiteral> listAllTextLiterals( ) {
        return ALL_LITERALS;
    }
}
