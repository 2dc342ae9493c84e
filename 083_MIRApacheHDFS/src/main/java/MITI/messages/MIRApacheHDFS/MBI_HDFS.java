package MITI.messages.MIRApacheHDFS;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * @description Structural declaration (with built-in localizations):
 * Full English text versions of message are below
 * MBI_HDFS_BRIDGE_SPEC_APACHEHDFS_IMPORT_DESCRIPTION = " The bridge uses Apache Hadoop HDFS Java library (JARs) to access Hadoop file system.\nThe library JAR files are located in the /java/Hadoop directory.\nOne may specify a Configuration files directory and often that is sufficient, as the values for the other bridge parameters may be specified there.\nThis bridge supports the following file formats:\n - Flat File (CSV)\n - Open Office Excel (XSLX)\n - COBOL Copybook\n - JSON (JavaScript Object Notation)\n - Apache Avro\n - Apache Parquet\n - Apache ORC\n - W3C XML\n \n as well as the compressed versions of the above formats:\n - ZIP (as a compression format, not as archive format)\n - BZIP\n - GZIP\n - LZ4\n - Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n \nPlease refer to the individual parameter's tool tips for more detailed examples.\n\n"
 * MBI_HDFS_BP_HADOOP_DRIVER_DIR_DEFAULT = "Hadoop/hdfs/usr/lib/hadoop/client"
 * MBI_HDFS_BP_HADOOP_DRIVER_DIR_BP_STR = "Hadoop client location"
 * MBI_HDFS_BP_HADOOP_DRIVER_DIR_BP_TT = "Directory containing JAR files neccessary to access HDFS (typically available under /usr/lib/hadoop/client).\n"
 * MBI_HDFS_BP_HADOOP_HADOOP_SERVER_DEFAULT = "[web]hdfs://[server host]:[port]"
 * MBI_HDFS_BP_HADOOP_HADOOP_SERVER_BP_STR = "NameNode URI"
 * MBI_HDFS_BP_HADOOP_HADOOP_SERVER_BP_TT = " URI of the Hadoop NameNode, like hdfs://host::8020\nTo access the NameNode through the WebHDFS REST interface specify 'webhdfs' protocol, like like webhdfs://host::8020\n"
 * MBI_HDFS_BP_HDFS_CONFIG_DIR_DEFAULT = ""
 * MBI_HDFS_BP_HDFS_CONFIG_DIR_BP_STR = "Configuration files directory"
 * MBI_HDFS_BP_HDFS_CONFIG_DIR_BP_TT = " Directory containing core-site.xml and hdfs-site.xml for your environment.\n\n It is  an optional parameter that allows you to reuse configuration files you have and avoid specifying Hadoop connection and Kerberos security details manually using other parameters.\n \nWhen you would like to specify the details manually you should leave this parameter value empty. If you specify the directory value and it does not have the configuration files the bridge exits with the error.\n\nYou can override the parameters available in the configuration files using the bridge parameters.\nFor example, you can override the fs.default.name file parameter using the NameNode URI bridge parameter.\n\n"
 * MBI_HDFS_BP_KERBEROS_KEYTAB_FILE_DEFAULT = ""
 * MBI_HDFS_BP_KERBEROS_KEYTAB_FILE_BP_STR = "Keytab file"
 * MBI_HDFS_BP_KERBEROS_KEYTAB_FILE_BP_TT = "Full path to the Kerberos keytab file. The file is necessary to log into a Kerberos-enabled Hadoop system. It contains pairs of Kerberos principals and encrypted keys.  You need to enter the Principal using the Principal user parameter.\n\nThe user that runs the bridge is not necessarily the one the Principal designates but must have the right to read the keytab file being used.  For example, the user name you are using to run the bridge is UserA and the principal to be used is UserB; in this situation,  ensure that UserA has the right to read the keytab file to be used.\n "
 * MBI_HDFS_BP_KERBEROS_USER_BP_STR = "Principal"
 * MBI_HDFS_BP_KERBEROS_USER_BP_TT = "User principal name. See the “Keytab file” parameter documentation for details."
 * MBI_HDFS_BP_KERBEROS_USER_PROXY_BP_STR = "Username"
 * MBI_HDFS_BP_KERBEROS_USER_PROXY_BP_TT = "User authentication name of HDFS. Sometimes referred to as proxy name.\nThe parameter is only used for Kerberos authentication.\nIt does not impact the user which runs the bridge.\n"
 * MBI_HDFS_BP_ENCRYPT_KEY_BP_STR = "HDFS encryption key provider (KMS)"
 * MBI_HDFS_BP_ENCRYPT_KEY_BP_TT = " The location of the KMS proxy. For example, kms://http@localhost:16000/kms.\nSpecify the HDFS encryption key provider only when the HDFS transparent encryption has been enabled in your cluster. Leave the value empty otherwise.\nFor further information about the HDFS transparent encryption and its KMS proxy, see Transparent Encryption in HDFS at https://hadoop.apache.org/docs/current/hadoop-project-dist/hadoop-hdfs/TransparentEncryption.html.\n\n"
 * MBI_HDFS_BP_HDFS_ROOT_FOLDER_DEFAULT = "user/cloudera"
 * MBI_HDFS_BP_HDFS_ROOT_FOLDER_BP_STR = "Root directories"
 * MBI_HDFS_BP_HDFS_ROOT_FOLDER_BP_TT = "A comma separated list of the root directories to import. \nExample:\nuser/d1,user/d2 - import files from the 'db1' and 'd2' root directories.\n"
 * MBI_HDFS_BP_HADOOP_PROPERTIES_DEFAULT = ""
 * MBI_HDFS_BP_HADOOP_PROPERTIES_BP_STR = "Hadoop properties"
 * MBI_HDFS_BP_HADOOP_PROPERTIES_BP_TT = " Custom Hadoop and HDFS configuration properties.\n\nThe bridge uses a default configuration to access a Hadoop distribution. If you need to use a custom configuration, specify its parameter values here.\n\nFor further information about the properties required by Hadoop and its related systems such as HDFS and Hive, see the documentation of the Hadoop distribution you are using or see Apache's Hadoop documentation on http://hadoop.apache.org/docs and then select the version of the documentation you want. For demonstration purposes, the links to some properties are listed below: \nTypically, the HDFS-related properties can be found in the hdfs-default.xml file of your distribution, such as \nhttp://hadoop.apache.org/docs/r2.6.0/hadoop-project-dist/hadoop-hdfs/hdfs-default.xml.\n"
 */
public class MBI_HDFS extends TextLiteralsCollection {

	/**
	 * The one list shared by every instance. It is declared above the literals and the static
	 * block because Java runs static initializers in textual order. By the time the static block
	 * runs, this list exists and every literal field is already set.
	 */
	static final private ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Every key in the header listing is this prefix, an underscore and the symbolic name, for
	 * example "MBI_HDFS" + "_" + "BP_HADOOP_DRIVER_DIR_DEFAULT" gives
	 * "MBI_HDFS_BP_HADOOP_DRIVER_DIR_DEFAULT".
	 */
	static final private String PREFIX = "MBI_HDFS";
	
	/**
	 * Returns the shared static list itself, not a copy, so a change made through it is seen by
	 * every instance.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

	/**
	 * Static so the prefix can be read without an instance. getPrefix delegates here, so both
	 * paths always give the same value.
	 */
	public static String prefix() {
		return PREFIX;
	}

	@Override
	public String getPrefix() {
		return prefix();
	}

	/**
	 * Matches the last segment of this package name.
	 */
	@Override
	protected String getDocumentId() {
		return "MIRApacheHDFS";
	}
	
	/**
	 * Text literal whose string form is its parameterized text. Every instance declared in this
	 * class passes null parameters.
	 */
	static public class TextInstance extends ParameterizedTextLiteral {

		public TextInstance(String key, String symbolicName, String text, TextLiteralParameter[] parameters) {
			super(key, symbolicName, text, parameters);
		}
		
		/**
		 * Final so subclasses cannot change it. Printing or concatenating an instance yields the
		 * message text instead of the default Object form.
		 */
		@Override
		final public String toString() {
			return createParameterizedText();
		}
	}

	/**
	 * The only literal here whose key differs from its symbolic name. The header listing names it
	 * by the symbolic name.
	 */
	static final public TextInstance BRIDGE_SPEC_APACHEHDFS_IMPORT_DESCRIPTION = new TextInstance(
		"ApacheHDFSImportDescription",
		"BRIDGE_SPEC_APACHEHDFS_IMPORT_DESCRIPTION",
		" The bridge uses Apache Hadoop HDFS Java library (JARs) to access Hadoop file system.\n"+
"The library JAR files are located in the /java/Hadoop directory.\n"+
"One may specify a Configuration files directory and often that is sufficient, as the values for the other bridge parameters may be specified there.\n"+
"This bridge supports the following file formats:\n"+
" - Flat File (CSV)\n"+
" - Open Office Excel (XSLX)\n"+
" - COBOL Copybook\n"+
" - JSON (JavaScript Object Notation)\n"+
" - Apache Avro\n"+
" - Apache Parquet\n"+
" - Apache ORC\n"+
" - W3C XML\n"+
" \n as well as the compressed versions of the above formats:\n"+
" - ZIP (as a compression format, not as archive format)\n"+
" - BZIP\n"+
" - GZIP\n"+
" - LZ4\n"+
" - Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n"+
" \nPlease refer to the individual parameter's tool tips for more detailed examples.\n\n",
	 null);
	/**
	 * Each default is declared just above the option that takes it. Static finals are set in
	 * textual order, so an option declared before its default would need a qualified forward
	 * reference and would receive null.
	 */
	static final public TextInstance BP_HADOOP_DRIVER_DIR_DEFAULT = new TextInstance(
		"BP_HADOOP_DRIVER_DIR_DEFAULT",
		"BP_HADOOP_DRIVER_DIR_DEFAULT",
		"Hadoop/hdfs/usr/lib/hadoop/client",
	 null);
	static final public BridgeOptionLiteral BP_HADOOP_DRIVER_DIR = new BridgeOptionLiteral(
		"BP_HADOOP_DRIVER_DIR",
		"BP_HADOOP_DRIVER_DIR",
		"Hadoop client location",
		"Hadoop client location",
		"Directory",
		 "Directory containing JAR files neccessary to access HDFS (typically available under /usr/lib/hadoop/client).\n",
	 	null, BP_HADOOP_DRIVER_DIR_DEFAULT);
	/**
	 * The default shows the shape of the URI, with the bracketed parts to be replaced.
	 */
	static final public TextInstance BP_HADOOP_HADOOP_SERVER_DEFAULT = new TextInstance(
		"BP_HADOOP_HADOOP_SERVER_DEFAULT",
		"BP_HADOOP_HADOOP_SERVER_DEFAULT",
		"[web]hdfs://[server host]:[port]",
	 null);
	static final public BridgeOptionLiteral BP_HADOOP_HADOOP_SERVER = new BridgeOptionLiteral(
		"BP_HADOOP_HADOOP_SERVER",
		"BP_HADOOP_HADOOP_SERVER",
		"NameNode URI",
		"NameNode URI",
		"String",
		 " URI of the Hadoop NameNode, like hdfs://host::8020\n"+
"To access the NameNode through the WebHDFS REST interface specify 'webhdfs' protocol, like like webhdfs://host::8020\n",
	 	null, BP_HADOOP_HADOOP_SERVER_DEFAULT);
	/**
	 * The default text is empty. Options with no default at all pass null as the last argument
	 * instead of a literal.
	 */
	static final public TextInstance BP_HDFS_CONFIG_DIR_DEFAULT = new TextInstance(
		"BP_HDFS_CONFIG_DIR_DEFAULT",
		"BP_HDFS_CONFIG_DIR_DEFAULT",
		"",
	 null);
	static final public BridgeOptionLiteral BP_HDFS_CONFIG_DIR = new BridgeOptionLiteral(
		"BP_HDFS_CONFIG_DIR",
		"BP_HDFS_CONFIG_DIR",
		"Configuration files directory",
		"Configuration files directory",
		"Directory",
		 " Directory containing core-site.xml and hdfs-site.xml for your environment.\n"+
"\n"+
" It is  an optional parameter that allows you to reuse configuration files you have and avoid specifying Hadoop connection and Kerberos security details manually using other parameters.\n"+
" \n"+
"When you would like to specify the details manually you should leave this parameter value empty. If you specify the directory value and it does not have the configuration files the bridge exits with the error.\n"+
"\n"+
"You can override the parameters available in the configuration files using the bridge parameters.\n"+
"For example, you can override the fs.default.name file parameter using the NameNode URI bridge parameter.\n"+
"\n",
	 	null, BP_HDFS_CONFIG_DIR_DEFAULT);
	static final public TextInstance BP_KERBEROS_KEYTAB_FILE_DEFAULT = new TextInstance(
		"BP_KERBEROS_KEYTAB_FILE_DEFAULT",
		"BP_KERBEROS_KEYTAB_FILE_DEFAULT",
		"",
	 null);
	static final public BridgeOptionLiteral BP_KERBEROS_KEYTAB_FILE = new BridgeOptionLiteral(
		"BP_KERBEROS_KEYTAB_FILE",
		"BP_KERBEROS_KEYTAB_FILE",
		"Keytab file",
		"Keytab file",
		"String",
		 "Full path to the Kerberos keytab file. The file is necessary to log into a Kerberos-enabled Hadoop system. It contains pairs of Kerberos principals and encrypted keys.  You need to enter the Principal using the Principal user parameter.\n"+
"\n"+
"The user that runs the bridge is not necessarily the one the Principal designates but must have the right to read the keytab file being used.  For example, the user name you are using to run the bridge is UserA and the principal to be used is UserB; in this situation,  ensure that UserA has the right to read the keytab file to be used.\n ",
	 	null, BP_KERBEROS_KEYTAB_FILE_DEFAULT);
	/**
	 * No default literal, so the last argument is null. The same holds for BP_KERBEROS_USER_PROXY
	 * and BP_ENCRYPT_KEY.
	 */
	static final public BridgeOptionLiteral BP_KERBEROS_USER = new BridgeOptionLiteral(
		"BP_KERBEROS_USER",
		"BP_KERBEROS_USER",
		"Principal",
		"Principal",
		"String",
		 "User principal name. See the “Keytab file” parameter documentation for details.",
	 	null, null);
	static final public BridgeOptionLiteral BP_KERBEROS_USER_PROXY = new BridgeOptionLiteral(
		"BP_KERBEROS_USER_PROXY",
		"BP_KERBEROS_USER_PROXY",
		"Username",
		"Username",
		"String",
		 "User authentication name of HDFS. Sometimes referred to as proxy name.\n"+
"The parameter is only used for Kerberos authentication.\n"+
"It does not impact the user which runs the bridge.\n",
	 	null, null);
	static final public BridgeOptionLiteral BP_ENCRYPT_KEY = new BridgeOptionLiteral(
		"BP_ENCRYPT_KEY",
		"BP_ENCRYPT_KEY",
		"HDFS encryption key provider (KMS)",
		"HDFS encryption key provider (KMS)",
		"String",
		 " The location of the KMS proxy. For example, kms://http@localhost:16000/kms.\n"+
"Specify the HDFS encryption key provider only when the HDFS transparent encryption has been enabled in your cluster. Leave the value empty otherwise.\n"+
"For further information about the HDFS transparent encryption and its KMS proxy, see Transparent Encryption in HDFS at https://hadoop.apache.org/docs/current/hadoop-project-dist/hadoop-hdfs/TransparentEncryption.html.\n\n",
	 	null, null);
	/**
	 * The default names a single directory.
	 */
	static final public TextInstance BP_HDFS_ROOT_FOLDER_DEFAULT = new TextInstance(
		"BP_HDFS_ROOT_FOLDER_DEFAULT",
		"BP_HDFS_ROOT_FOLDER_DEFAULT",
		"user/cloudera",
	 null);
	/**
	 * Several directories go in one string, separated by commas.
	 */
	static final public BridgeOptionLiteral BP_HDFS_ROOT_FOLDER = new BridgeOptionLiteral(
		"BP_HDFS_ROOT_FOLDER",
		"BP_HDFS_ROOT_FOLDER",
		"Root directories",
		"Root directories",
		"String",
		 "A comma separated list of the root directories to import. \n"+
"Example:\n"+
"user/d1,user/d2 - import files from the 'db1' and 'd2' root directories.\n",
	 	null, BP_HDFS_ROOT_FOLDER_DEFAULT);
	static final public TextInstance BP_HADOOP_PROPERTIES_DEFAULT = new TextInstance(
		"BP_HADOOP_PROPERTIES_DEFAULT",
		"BP_HADOOP_PROPERTIES_DEFAULT",
		"",
	 null);
	static final public BridgeOptionLiteral BP_HADOOP_PROPERTIES = new BridgeOptionLiteral(
		"BP_HADOOP_PROPERTIES",
		"BP_HADOOP_PROPERTIES",
		"Hadoop properties",
		"Hadoop properties",
		"String",
		 " Custom Hadoop and HDFS configuration properties.\n"+
"\n"+
"The bridge uses a default configuration to access a Hadoop distribution. If you need to use a custom configuration, specify its parameter values here.\n"+
"\n"+
"For further information about the properties required by Hadoop and its related systems such as HDFS and Hive, see the documentation of the Hadoop distribution you are using or see Apache's Hadoop documentation on http://hadoop.apache.org/docs and then select the version of the documentation you want. For demonstration purposes, the links to some properties are listed below: \n"+
"Typically, the HDFS-related properties can be found in the hdfs-default.xml file of your distribution, such as \n"+
"http://hadoop.apache.org/docs/r2.6.0/hadoop-project-dist/hadoop-hdfs/hdfs-default.xml.\n",
	 	null, BP_HADOOP_PROPERTIES_DEFAULT);
	
	static {
		// The list follows declaration order, with each default ahead of the option that uses it.
		// A new literal must be added here as well as declared, or listAllTextLiterals will not
		// return it.
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHDFS_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_HADOOP_DRIVER_DIR_DEFAULT);
		// bridge option literals are not TextLiteral instances, so they go in through the raw list
		((ArrayList) ALL_LITERALS).add(BP_HADOOP_DRIVER_DIR);
		ALL_LITERALS.add(BP_HADOOP_HADOOP_SERVER_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_HADOOP_HADOOP_SERVER);
		ALL_LITERALS.add(BP_HDFS_CONFIG_DIR_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_HDFS_CONFIG_DIR);
		ALL_LITERALS.add(BP_KERBEROS_KEYTAB_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_KERBEROS_KEYTAB_FILE);
		((ArrayList) ALL_LITERALS).add(BP_KERBEROS_USER);
		((ArrayList) ALL_LITERALS).add(BP_KERBEROS_USER_PROXY);
		((ArrayList) ALL_LITERALS).add(BP_ENCRYPT_KEY);
		ALL_LITERALS.add(BP_HDFS_ROOT_FOLDER_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_HDFS_ROOT_FOLDER);
		ALL_LITERALS.add(BP_HADOOP_PROPERTIES_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_HADOOP_PROPERTIES);
		// Runs last, on an instance that is not kept, so anything it reads through
		// listAllTextLiterals sees every literal. Being in the static initializer, it runs once
		// when the class is initialized.
		new MBI_HDFS().loadLocalizations();
	}
}
