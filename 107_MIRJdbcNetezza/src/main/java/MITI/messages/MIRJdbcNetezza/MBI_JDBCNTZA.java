/*
 * Defines the text literals of a Netezza JDBC import bridge: a description text and options for
 * driver location, host, port, database, user and schema, three of them paired with default-value
 * literals. Each literal is a static constant; the static block then collects all ten in
 * ALL_LITERALS in declaration order and calls loadLocalizations on a throwaway instance. Both
 * prefix accessors return the same constant, and listAllTextLiterals hands back the shared list.
 */
package MITI.messages.MIRJdbcNetezza;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBI_JDBCNTZA extends TextLiteralsCollection {

	/**
	 * One constant backs both the static prefix() and the instance getPrefix(), so callers with or
	 * without an instance get the same value.
	 */
	private static final String PREFIX = "MBI_JDBCNTZA";

	/**
	 * Declared above the static block, so Java's textual initialization order creates it before
	 * any add runs; listAllTextLiterals returns this same list object rather than a copy.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	public static String prefix()
	{
		return PREFIX;
	}

	@Override
	public String getPrefix()
	{
		return PREFIX;
	}

	@Override
	protected String getDocumentId() {
		return "MIRJdbcNetezzaImport";
	}

	/**
	 * toString is final and delegates to createParameterizedText, so concatenating one of these
	 * constants into a string yields its parameterized text, not Object's default form.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String name, String defaultText, String localizationKey, TextLiteralParameter[] parameterSpecs)
		{
			super(name, defaultText, localizationKey, parameterSpecs);
		}

		@Override
		final public String toString()
		{
			return createParameterizedText();
		}
	}

	/**
	 * The last argument is null, so no parameter specs are attached to this description text.
	 */
	public static final TextInstance BRIDGE_SPEC_JDBCNETEZZA_IMPORT_DESCRIPTION = new TextInstance
			(
					"JdbcNetezzaImportDescription",
					"BRIDGE_SPEC_JDBCNETEZZA_IMPORT_DESCRIPTION", 
					"IMPORTING FROM A NETEZZA DATABASE USING JDBC.\n\n"
					+ "Important note about permissions:\n"
					+ "The user should have at least the following LIST permissions granted:\n"
					+ "GRANT LIST ON [database] TO [user];\n"
					+ "GRANT LIST ON [database].[schema].TABLE TO [user];\n"
					+ "GRANT LIST ON [database].[schema].VIEW TO [user];\n"
					+ "GRANT LIST ON [database].[schema].PROCEDURE TO [user];\n"
					+ "GRANT LIST ON [database].[schema].FUNCTION TO [user];\n"
					+ "GRANT LIST ON [database].[schema].SYNONYM TO [user];\n", 
					null
			);



	/**
	 * Each default is its own TextInstance constant, passed as the last argument of the matching
	 * BridgeOptionLiteral and registered separately in the static block.
	 */
	public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT", "", null);

	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral(
			"BP_DRIVER_LOCATION", 
			"BP_DRIVER_LOCATION", 
			"Driver location", 
			"Driver location", 
			"Directory", 
			"\n"
			+ "This parameter is optional.\n\n"
			+ "By default, all necessary JARs will be loaded from:\n'${MODEL_BRIDGE_HOME}/java/Jdbc/netezza'\n\n"
			+ "However, you may use this parameter to specify a different location. "
			+ " All JARs found in the specified folder will be added"
			+ " to the CLASSPATH.\n"
			+ "\n"
			+ "The 'org.netezza.Driver' JDBC driver with the 'Netezza JDBC Driver' name"
			+ " is required.\n", 
			null,
			BP_DRIVER_LOCATION_DEFAULT);


	public static final TextInstance BP_HOST_DEFAULT = new TextInstance(
			"BP_HOST_DEFAULT", 
			"BP_HOST_DEFAULT", 
			"localhost", null);

	public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral(
			"BP_HOST", 
			"BP_HOST", 
			"Host", 
			"Host", 
			"String", 
			"",
			null,
			BP_HOST_DEFAULT);
	
	/**
	 * The default is held as the text "5480" even though the option below is declared "Numeric".
	 */
	public static final TextInstance BP_PORT_DEFAULT = new TextInstance("BP_PORT_DEFAULT", "BP_PORT_DEFAULT", "5480",null);
	
	public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral(
			"BP_PORT",
			"BP_PORT",
			"Port",
			"Port",
			"Numeric",
			"Netezza database engine service port number. Default value is 5480.\n",
			null,
			BP_PORT_DEFAULT);
	
	/**
	 * Database, user and schema pass null as the last argument, so unlike driver location, host
	 * and port they are paired with no default literal.
	 */
	public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral(
			"BP_DATABASE", 
			"BP_DATABASE", 
			"Database", 
			"Database", 
			"String", 
			"Database name. It can be double quoted. \nFor example \"db1\" \n", 
			null,
			null);
	
	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral(
			"BP_USER", 
			"BP_USER", 
			"User", "User",
			"String", 
			"The database username on whose behalf the connection is being made.\n",
			null,
			null);
	
	public static final BridgeOptionLiteral BP_SCHEMA = new BridgeOptionLiteral(
			"BP_SCHEMA", 
			"BP_SCHEMA", 
			"Schema", "Schema", 
			"String", 
			" Description: you can specify a list of database schemas to import.\n " +
			"When the list is empty all available schemas are imported.\n" +
			"The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n" +
			"You can specify schema name patterns using SQL LIKE expressions syntax.\n" +
			"Patterns support inclusions and exclusions.\n" +
			"Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n" +
			"- start with A or\n" +
			"- end with B or\n" +
			"- contain C or\n" +
			"- equal D\n\n" +
			"Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\n" +
			"To exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n" +
			"that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n ", 
            null,
            null);
	
	/**
	 * This block sits after every constant declaration, so each field is already assigned when
	 * added; each default is added just before its option.
	 */
	static
	{
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCNETEZZA_IMPORT_DESCRIPTION);
		
		ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
		ALL_LITERALS.add(BP_DRIVER_LOCATION);

		ALL_LITERALS.add(BP_HOST_DEFAULT);
		ALL_LITERALS.add(BP_HOST);
		
		ALL_LITERALS.add(BP_PORT_DEFAULT);
		ALL_LITERALS.add(BP_PORT);
		

		ALL_LITERALS.add(BP_DATABASE);
		ALL_LITERALS.add(BP_USER);
		ALL_LITERALS.add(BP_SCHEMA);
		
		// Runs last, after all ten literals are in ALL_LITERALS; the new instance is used only for
		// this call and is not kept.
		new MBI_JDBCNTZA().loadLocalizations();
	}

	/**
	 * Returns the static list itself, so every instance of this class sees the same ten literals.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
 }
