package MITI.messages.MMConfiguration;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * <h3>Metadata Management (MM) Setup Configuration{@link MMCONF}</h3>
 */
public class MMCONF extends TextLiteralsCollection {

	/** Constant for the list of all text literal instances of this class. */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	/** The prefix associated to this class of literals. */
	private static final String PREFIX = "MMCONF";

	/** Returns the prefix associated to this class of literals. */
	public static String prefix() {
		// This returns the same constant as getPrefix. The static form serves callers that have no
		// instance, and the instance form serves the TextLiteralsCollection contract. Both, along
		// with getGlobalCode, must change together, and they do because all three read PREFIX.
		return PREFIX;
	}

	/** {@inheritDoc} */
	public String getPrefix() {
		// This is the instance-side view of the same PREFIX constant returned by prefix().
		return PREFIX;
	}

	/** {@inheritDoc} */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		// This returns the shared static list itself, not a copy. Every instance sees the same
		// list, and a change made through the returned reference affects all of them.
		return ALL_LITERALS;
	}

	/** {@inheritDoc} */
	protected String getDocumentId() {
		// This document id differs from PREFIX. It is a separate fixed name for this collection of
		// literals, returned unchanged for every instance.
		return "MMConfiguration";
	}

	/**
	 * A message instance that contains the associated literal, and some parameters.
	 */
	public static class MessageInstance extends MessageLiteral {
		/** Create an instance of a literal with its available parameters. */
		public MessageInstance(String id, String name, String text, TextLiteralParameter[] parameters, String level,
				PossibleCause[] causes) {
			// Arguments pass straight through to MessageLiteral. In this class, parameters and
			// causes are always null and level is always "INFO".
			super(id, name, text, parameters, level, causes);
		}

		/** Returns the code of this literal according to the internal standard for internationalization. */
		@Override
		public String getGlobalCode() {
			 // Every literal in this class has its base code prefixed with the class prefix and an
			 // underscore. If the base code were 17, this would return MMCONF_17. Changing PREFIX
			 // therefore changes the global code of every literal here, and also the text of
			 // getMessage and of every log event built below.
			 return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * Generate this literal log event using its text, level, global code. Associates a stack trace if specified.
		 */
		public final LogEvent generateLogEvent( Throwable stackTrace ) {
			// None of the literals in this class is built with parameters, since each passes null
			// for them. So an empty argument array is supplied rather than null. getMessage and
			// toString pass the same empty array, so the log text, the message text and toString
			// all carry the same body. Only getMessage adds the bracketed code.
			String javaDoc = createParameterizedText(new String[0]);
			// The level is the string given at construction, which is "INFO" for every literal in
			// this class. The code is the prefixed global code, so log events from this class can
			// be told apart by the MMCONF_ prefix.
			LogEvent event = new LogEvent(javaDoc, getLevel(), getGlobalCode(), null);
			// A stack trace is attached only when one is supplied. The overloads without a
			// throwable pass null, so their events never carry one.
			if (stackTrace != null) {
				event.setStackTrace(stackTrace);
			}
			// The event is returned to the caller, so a caller can route it somewhere other than
			// log(MIRLogger, Throwable). Each call builds a new event, and the stack trace is set
			// only on that event.
			return event;
		}

		/**
		 * Logs this text literal in the specified logger, associating the stack trace of the specified throwable if any.
		 */
		public final void log(MIRLogger logger,  Throwable stackTrace ) {
			// The logger is used without a null check, so a null logger throws a
			// NullPointerException here. The event is built before logging, which means a null
			// throwable is still accepted.
			logger.log(generateLogEvent(stackTrace));
		}

		/** Logs this text literal using its default log level in the default logger. */
		public final void log() {
			// The default logger is looked up again on every call, not cached, so each call goes
			// to whatever MIRLogger.getLogger returns at that moment.
			log(MIRLogger.getLogger(),  null );
		}

		/** Convenience method to log using this message literal with the specified logger. */
		public final void log(MIRLogger logger) {
			// This is the same as calling log(logger, null), so no stack trace is attached. The
			// logger must not be null.
			log(logger,  null );
		}

		/**
		 * Logs this text literal using its default log level in the default logger with a specified stack trace.
		 */
		public final void log(Throwable stackTrace) {
			// This has the same default-logger lookup as the no-argument overload, but passes the
			// throwable on so generateLogEvent can attach it when it is non-null.
			log(MIRLogger.getLogger(), stackTrace);
		}

		/**
		 * Returns the text of this literal prefixed with its global code, encapsulated in brackets.
		 *
		 * @return the description of this message.
		 */
		public final String getMessage() {
			// The result has the form "[" + global code + "] " + text. With a base code of 25 and
			// the text "Action successful.", it would read "[MMCONF_25] Action successful.". The
			// global code inside the brackets already carries the class prefix from getGlobalCode.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
		}

		/**
		 * Returns the text of this literal.
		 */
		@Override
		public final String toString()
		{
			// This returns the plain text with no bracketed code. That differs from getMessage, so
			// string concatenation of a literal never shows its global code. The method is final,
			// like the logging methods, so a subclass cannot change what text a literal produces.
			return createParameterizedText(new String[0]);
		}

	}

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_TITLE = new MessageInstance("1", "UI_TITLE", "Metadata Management (MM) Setup", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_PRODUCT_PANEL = new MessageInstance("2", "UI_PRODUCT_PANEL", "Product Edition", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_ORACLE_PRODUCT_PANEL_DESC = new MessageInstance("3", "UI_ORACLE_PRODUCT_PANEL_DESC", "The Oracle Metadata Management (OMM) solutions include two products:<br/>  - the Oracle Metadata Management for Oracle Business Intelligence (OMM4OBI)<br/>  - and the Oracle Enterprise Metadata Management (OEMM)<br/> <br/> Oracle Metadata Management for Oracle Business Intelligence is a software package for metadata management of Oracle environments. Oracle Metadata Management for Oracle Business Intelligence includes the following metadata management features:<br/>  - Metadata Harvesting from Oracle technologies<br/>  - Metadata Configuration and Stitching<br/>  - Metadata Browsing, Search and Reporting<br/>  - Metadata Collaboration (external URL, tagging, comments and review)<br/>  - Data Flow Lineage & Impact Analysis<br/>  - Metadata Explorer (simplified metadata user interface for business users)<br/> <br/> Oracle Enterprise Metadata Management is a software package for metadata management of multi-vendor environments and support for data governance. Oracle Enterprise Metadata Management includes all features of Oracle Metadata Management for Oracle Business Intelligence with the following extra metadata management features:  - Metadata Harvesting from multi-vendor technologies<br/>  - Metadata Version and Configuration Management (change management)<br/>  - Data Model Diagram Visualizer and Navigator<br/>  - Business Glossary for Data Governance<br/>  - Semantic Lineage and Impact Analysis<br/>  - Semantic Mapping Editor<br/>  - Data Flow Mapping Specifications Editor<br/> ", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_DATABASE_PANEL = new MessageInstance("4", "UI_DATABASE_PANEL", "Database Server", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_DATABASE_PANEL_DESC = new MessageInstance("5", "UI_DATABASE_PANEL_DESC", "This is to be used only if you wish to use the bundled PostgreSQL database.<br/> <br/> Enable Windows Service:<br/> <br/> This will create the 'MM Database Server' Windows Service, set it for automatic start, and actually start it. Note that if no database already exists in 'MM_HOME\\postgresql\\data\\', then a new database will be created.<br/> Unchecking that box will delete the 'MM Database Server' Windows Service, which is a good idea before uninstalling the MIMM software. Note that your existing database in 'MM_HOME\\postgresql\\data\\' will not be deleted as side effect.<br/> <br/> Port Number:<br/> <br/> This is set to 5432 which is the default of PostgreSQL, but can be changed to avoid conflicts with other servers.<br/> ", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_SERVER_PANEL = new MessageInstance("6", "UI_SERVER_PANEL", "Application Server", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_SERVER_PANEL_DESC = new MessageInstance("7", "UI_SERVER_PANEL_DESC", "This defines the major Application server configuration parameters:<br/> <br/>            Enable Windows Service:<br/> <br/> This will create the 'MIMM Application Server' Windows Service, set it for automatic start, and actually start it. Unchecking that box will delete the 'MIMM Application Server' Windows Service, which is a good idea before uninstalling the MIMM software.<br/> <br/> Metadata Harvesting Server Only:<br/> <br/> This allows to setup this application server as a metadata harvesting server only, rather than a full metadata management server. This is very useful in architecture deployments where the metadata management server is:<br/>  - deployed remotely on the cloud but needs to access metadata harvesting servers (agents) locally on premise, or<br/>  - deployed on Linux but needs to access metadata harvesting servers (agents) on a Windows machine where DM/DI/BI client tools are Windows only (e.g. COM based SDK).<br/>      <br/> Metadata Harvesting Browse Path:<br/> <br/> All metadata harvesting file and directory parameter references are relative to the server.  The reason is that the server must have access to these resources anytime another event (e.g., scheduled harvest)  is to occur.  When harvesting a model, then, the UI presents a set of paths that may be browsed in order to select these files and directories.  Setting the metadata harvesting browse path allows one to define which drives and network paths will be available in the UI.This controls the access to the file system for metadata harvesting. <br/> The default value is set to '*' which means any Windows drive (C: and any mounted remote drive R:) or any directory from root on Linux. It is strongly recommended to limit the access to a common shared data location, and avoid system area.<br/> <br/> Note for Windows based application servers:  When running as a service, the drive names (mapped) and paths may not be the same as what a user sees when logged in, and thus the '*' value will not be see all drives  you might expect when selecting drives using the UI.  Instead, one must explicitly list all the drives and network paths that one wants to be available to all users in the UI.  Also, it is not sufficient to simply  enter the mapped drive id (e.g., 'N:\\'), as that drive mapping is also generally not available to services.  Thus, one should specify the physical drives by letters, but must specify the network paths completely, e.g.,: <br/>\\\\network-drive\\shared\\ Data Directory:<br/> <br/> This is the location of all data files, including log files as well as the metadata harvesting caching. The data directory is located by default in the 'data' subdirectory of the application server home directory. It is recommended to separate the program data from the program files, this allows you to provide a new location for the data in a separate area (with regular backups if possible). Note that changing to a new location will not move the existing data from the previous location. Either the new location already had the data (from a previous install), or new data will be created.<br/> <br/> Max Memory:<br/> <br/> This defines the maximum memory used by Java (JRE) on the MIMM Application Server (Apache Tomcat). This is unrelated to the maximum memory used by java on bridges for Metadata Harvesting which is separately set by default with the M_JAVA_OPTIONS variable in %MIMM_HOME%\\conf\\conf.properties, and can be overridden within the Miscellaneous parameter of memory intensive import bridges (e.g. JDBC).<br/> <br/> Port Number<br/> <br/> This sets a custom start port number by default to avoid conflicts with other web application servers. Note that the MIMM Application Server uses 2 consecutive ports. However, this can be set back to 80 to avoid having to specify any port number in the URL.<br/> <br/> SSL<br/> <br/> This enables Secure Socket Layer (SSL) communication for web access (HTTPS). In order to support HTTPS, the MIMM Tomcat service must be configured to work with HTTPS for encryption of passwords and other content exchanged between the web client and the MIMM Application Server. In this case, you will need a certificate for the HTTPS protocol to work. Note: the MIMM software does not perform any error handling for validating a certificate associated with the MIMM Application Server, and most web browsers will report an error if the certificate is not provided by a valid certificate authority. Thus, your certificate should be a trusted certificate provided to you by a valid Certificate Authority.<br/>  - Certificate file - Mandatory - Can be a .pem (privacy enhanced electronic mail), .pfx (Windows personal information exchange) or a .jks (Java keystore)<br/>  - Root Certificate file - Optional (only required if the above cerfificate file was generated by an external company as a certificate authority)<br/>  - Key file - Optional (often it is the case that the certificate file also contains the key)<br/>  - SSL Key Password - Optional (required if the key is password protected)<br/> ", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_ENABLE_POSTGRESQL = new MessageInstance("8", "UI_ENABLE_POSTGRESQL", "Enable Database Server", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_PORT_NUMBER = new MessageInstance("9", "UI_PORT_NUMBER", "Port Number:", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_SELECT_PRODUCT_EDITION = new MessageInstance("10", "UI_SELECT_PRODUCT_EDITION", "Select product edition:", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_OEMM = new MessageInstance("11", "UI_OEMM", "Oracle Enterprise Metadata Management", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_OMM4OBI = new MessageInstance("12", "UI_OMM4OBI", "Oracle Metadata Management for Oracle Business Intelligence", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_WEB_APPLICATION_SERVER = new MessageInstance("13", "UI_WEB_APPLICATION_SERVER", "MM Web Application (Tomcat) Server:", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_SSL = new MessageInstance("14", "UI_SSL", "SSL", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_CERTIFICATE_FILE = new MessageInstance("15", "UI_CERTIFICATE_FILE", "Certificate File:", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_ROOT_CERTIFICATE_FILE = new MessageInstance("16", "UI_ROOT_CERTIFICATE_FILE", "Root Certificate file:", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_KEY_FILE = new MessageInstance("17", "UI_KEY_FILE", "Key file:", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_MAX_MEMORY = new MessageInstance("18", "UI_MAX_MEMORY", "Max memory:", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_MB = new MessageInstance("19", "UI_MB", "Mb", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_METADATA_HARVESTING_ONLY = new MessageInstance("20", "UI_METADATA_HARVESTING_ONLY", "Metadata Harvesting Server Only", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_ENABLE_WINDOWS_SERVICE = new MessageInstance("21", "UI_ENABLE_WINDOWS_SERVICE", "Enable Windows Service", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_CONFIGURE = new MessageInstance("22", "UI_CONFIGURE", "Configure", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_REPOSITORY_DATABASE_SERVER = new MessageInstance("23", "UI_REPOSITORY_DATABASE_SERVER", "MM Repository (bundled PostgreSQL) Database Server:", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_ACTION_FAILED = new MessageInstance("24", "UI_ACTION_FAILED", "Action failed! Do you want to open the log file?", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_ACTION_SUCCESSFUL = new MessageInstance("25", "UI_ACTION_SUCCESSFUL", "Action successful.", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_YES = new MessageInstance("26", "UI_YES", "Yes", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_CANCEL = new MessageInstance("27", "UI_CANCEL", "Cancel", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_HARVESTING_BROWSE_PATH = new MessageInstance("28", "UI_HARVESTING_BROWSE_PATH", "Metadata Harvesting Browse Path:", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_DATA_DIRECTORY = new MessageInstance("29", "UI_DATA_DIRECTORY", "Data Directory:", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_BROWSE = new MessageInstance("30", "UI_BROWSE", "Browse", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_ADD = new MessageInstance("31", "UI_ADD", "Add", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_REMOVE = new MessageInstance("32", "UI_REMOVE", "Remove", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_SSL_KEY_PASSWORD = new MessageInstance("33", "UI_SSL_KEY_PASSWORD", "SSL Key Password:", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_DB_SERVICE_ENABLED_NEW = new MessageInstance("34", "UI_DB_SERVICE_ENABLED_NEW", "Database service enabled with newly created database.", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_DB_SERVICE_ENABLED_EXIST = new MessageInstance("35", "UI_DB_SERVICE_ENABLED_EXIST", "Database service enabled using existing database.", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_ERWIN_PRODUCT_PANEL_DESC = new MessageInstance("36", "UI_ERWIN_PRODUCT_PANEL_DESC", "The erwin Metadata Management (EMM) solutions include two products:<br/>  - the erwin Web Portal (Standard Edition)<br/>  - and the erwin Web Portal for Data Governance<br/> <br/> The erwin Web Portal (standard edition) with all essential features for erwin data model publishing, analysis and reviews:<br/>  - Metadata harvesting (integration) from erwin Data Modeler Standard Edition<br/>  - Metadata harvesting (integration) from erwin Data Modeler Workgroup Edition<br/>                                      (synchronizes with the erwin Mart repository).<br/>  - Data Model Diagram Visualizer and Navigator<br/>  - Metadata (single) Configuration and Stitching<br/>  - Metadata Browsing, Search and Reporting<br/>  - Metadata Collaboration (external URL, tagging, comments and review)<br/>  - Data Flow Lineage & Impact Analysis<br/>  - Metadata Explorer (simplified metadata user interface for business users)<br/>  - Repository Security with User and Role Management (integration with Enterprise LDAP or SSO)<br/>  - Repository Customization by adding user defined properties / attributes)<br/>  - Repository Storage on PostgreSQL (bundled on Windows), Oracle or SQL Server<br/>         <br/> The erwin Web Portal for Data Governance product is an upgrade from the erwin Web Portal (standard edition) product<br/>  with the following additional features<br/>    > Universal Data Modeling Web Portal:<br/>      - With integration of third party data modeling tools - including IDERA ER/Studio Data Modeler,<br/>        IBM InfoSphere Data Modeler, Oracle SQL Developer Data Modeler, and SAP Sybase PowerDesigner.<br/>    > Live Data Store Metadata Harvesting (Data Cataloging):<br/>      - From RDBMS (Relational Databases) technologies - including IBM DB2 & Netezza, Microsoft SQL Server,<br/>        Oracle, Pivotal Greenplum, PostgreSQL, and Teradata.<br/>      - From HADOOP (Big Data) technologies - including Cloudera, Hortonworks, and MapR.<br/>      - From NO SQL technologies - MongoDB, Apache Cassandra (DataStax), and Apache CouchDB (MarkLogic).<br/>    - From DATA LAKE technologies - with high level data lake file/directory inventory<br/>      over the cloud (e.g. Amazon S3), on big data clusters (e.g. Hadoop distributions),<br/>        or file servers (POSIX/Windows/Linux file systems),<br/>        followed by low level metadata discovery from the database and file import<br/>        from Flat File Database (CSV or Excel), JSON (JavaScript Object Notation), Apache Avro, Parquet, and ORC files.<br/>        Apache Avro, and Apache Parquet.<br/>    > Change Management:<br/>      - Model Version Management - maintains multiple versions of metadata<br/>      - Repository Configuration Management - associates roles with different configurations<br/>        of metadata / model versions (e.g. Development vs. Production configurations,<br/>        or user group focused configurations)<br/>    > Web Metadata Authoring tools:<br/>      - Business Glossary \u2013 based on the ISO-11179 standard extended for better data modeling tool integration<br/>        with Term types like entities, attributes, relationships, domains, business rules.<br/>      - Semantic Mapper - to classify business terms or connect design layers from conceptual<br/>        to logical and physical data models.<br/>      - Data Documenter - data modeling of existing data stores like RDBMS and big data.<br/>      - Data Modeler - for data modeling requirements with full data modeling from scratch.<br/>      - Data Mapper - for data flow requirements with data mapping specifications.<br/>   ", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_EWP = new MessageInstance("37", "UI_EWP", "erwin Web Portal (standard edition)", null, "INFO", null);

	/** How the literal is seen in the product user interface. */
	public final static MessageInstance UI_EDG = new MessageInstance("38", "UI_EDG", "erwin Web Portal for Data Governance", null, "INFO", null);

	/**
	 * Loads the static values for this class of literals, and localizations of all of its text literal instances.
	 */
	
	static {
		// This block must stay below every constant it adds. Java runs static initializers in
		// textual order, and the compiler rejects reading a static constant by its simple name
		// before its declaration. ALL_LITERALS is declared first, so the list already exists here.
		// A new literal needs both a constant declaration above and an add call here. Without the
		// add, listAllTextLiterals never returns it. The adds follow the ids from 1 to 38, so
		// appending a new one at the end keeps that order.
		ALL_LITERALS.add(UI_TITLE);
		ALL_LITERALS.add(UI_PRODUCT_PANEL);
		ALL_LITERALS.add(UI_ORACLE_PRODUCT_PANEL_DESC);
		ALL_LITERALS.add(UI_DATABASE_PANEL);
		ALL_LITERALS.add(UI_DATABASE_PANEL_DESC);
		ALL_LITERALS.add(UI_SERVER_PANEL);
		ALL_LITERALS.add(UI_SERVER_PANEL_DESC);
		ALL_LITERALS.add(UI_ENABLE_POSTGRESQL);
		ALL_LITERALS.add(UI_PORT_NUMBER);
		ALL_LITERALS.add(UI_SELECT_PRODUCT_EDITION);
		ALL_LITERALS.add(UI_OEMM);
		ALL_LITERALS.add(UI_OMM4OBI);
		ALL_LITERALS.add(UI_WEB_APPLICATION_SERVER);
		ALL_LITERALS.add(UI_SSL);
		ALL_LITERALS.add(UI_CERTIFICATE_FILE);
		ALL_LITERALS.add(UI_ROOT_CERTIFICATE_FILE);
		ALL_LITERALS.add(UI_KEY_FILE);
		ALL_LITERALS.add(UI_MAX_MEMORY);
		ALL_LITERALS.add(UI_MB);
		ALL_LITERALS.add(UI_METADATA_HARVESTING_ONLY);
		ALL_LITERALS.add(UI_ENABLE_WINDOWS_SERVICE);
		ALL_LITERALS.add(UI_CONFIGURE);
		ALL_LITERALS.add(UI_REPOSITORY_DATABASE_SERVER);
		ALL_LITERALS.add(UI_ACTION_FAILED);
		ALL_LITERALS.add(UI_ACTION_SUCCESSFUL);
		ALL_LITERALS.add(UI_YES);
		ALL_LITERALS.add(UI_CANCEL);
		ALL_LITERALS.add(UI_HARVESTING_BROWSE_PATH);
		ALL_LITERALS.add(UI_DATA_DIRECTORY);
		ALL_LITERALS.add(UI_BROWSE);
		ALL_LITERALS.add(UI_ADD);
		ALL_LITERALS.add(UI_REMOVE);
		ALL_LITERALS.add(UI_SSL_KEY_PASSWORD);
		ALL_LITERALS.add(UI_DB_SERVICE_ENABLED_NEW);
		ALL_LITERALS.add(UI_DB_SERVICE_ENABLED_EXIST);
		ALL_LITERALS.add(UI_ERWIN_PRODUCT_PANEL_DESC);
		ALL_LITERALS.add(UI_EWP);
		ALL_LITERALS.add(UI_EDG);
		// This call comes after the last add, so anything reached through listAllTextLiterals
		// during it sees all 38 literals. An add placed below this line would not be in the list
		// yet while the call runs. It uses a throwaway instance because the instance methods
		// getPrefix, getDocumentId and listAllTextLiterals are the only hooks this class offers,
		// and all of them return shared static values.
		new MMCONF().loadLocalizations();
	}

}
