/*
 * Holds the profile ids as int constants. The two root profiles come first, then the profiles of
 * each tool, with tools and their profiles in alphabetical order. Down the list the values rise by
 * one from 2 to 76, except META_INTEGRATION__PHYSICAL_DATA_MODEL at 305, and no two constants
 * share a value.
 */
package MITI.bridges.profiles;

/**
 * The ids of the metadata profiles the bridges and the repository tag models with. A name with
 * two underscores is a profile of a tool (TOOL__PROFILE); one without is a root profile.
 */
public class ProfileIds {

	/**
	 * The private constructor leaves the class with constants only; the class is never
	 * instantiated.
	 */
	private ProfileIds() {
	}

	/**
	 * 0 is a real profile id here, META_INTEGRATION, so 0 cannot stand for no profile; the value 1
	 * is not assigned.
	 */
	public static final int META_INTEGRATION = 0;
	public static final int REPOSITORY = 2;
	/**
	 * These are compile-time constants, so Java copies their values into the classes that use
	 * them. A changed value reaches those classes only once they are compiled again.
	 */
	public static final int APACHEKAFKA__CLUSTER = 3;
	public static final int ATLAS__DI_MODEL = 4;
	public static final int ATLAS__REPOSITORY = 5;
	public static final int CA_ERWIN_DATA_MODELER__MART = 6;
	public static final int CA_ERWIN_DATA_MODELER__MODEL = 7;
	public static final int CLOUDERANAVIGATOR__DI_MODEL = 8;
	public static final int CLOUDERANAVIGATOR__REPOSITORY = 9;
	public static final int DATA_MODELING__BUSINESS = 10;
	public static final int EMBARCADERO_ER_STUDIO__DIAGRAM = 11;
	public static final int EMBARCADERO_ER_STUDIO__FLAT_FILE_MODEL = 12;
	public static final int EMBARCADERO_ER_STUDIO__LOGICAL_MODEL = 13;
	public static final int EMBARCADERO_ER_STUDIO__PHYSICAL_MODEL = 14;
	public static final int EMBARCADERO_ER_STUDIO__REPOSITORY = 15;
	public static final int EMBARCADERO_ER_STUDIO__REPOSITORY_BROWSING = 16;
	public static final int FILE_SYSTEM__DIRECTORY = 17;
	public static final int FILE_SYSTEM__FILE = 18;
	public static final int GOOGLE_BIGQUERY__BROWSING = 19;
	public static final int GOOGLE_BIGQUERY__PROJECT = 20;
	/**
	 * META_INTEGRATION is both the root profile at 0 and the tool part of these seven profiles.
	 */
	public static final int META_INTEGRATION__CONFIGURATION = 21;
	public static final int META_INTEGRATION__DATASET_MODEL = 22;
	public static final int META_INTEGRATION__DATA_MAPPING = 23;
	public static final int META_INTEGRATION__GLOSSARY = 24;
	public static final int META_INTEGRATION__LOGICAL_DATA_MODEL = 25;
	/**
	 * This one value breaks the run: it is 305, between 25 and 27, and 26 is not assigned.
	 */
	public static final int META_INTEGRATION__PHYSICAL_DATA_MODEL = 305;
	public static final int META_INTEGRATION__SEMANTIC_MAPPING = 27;
	public static final int MICROSOFT_SQL_SERVER_ASRS__REPORTING_SERVICES = 28;
	public static final int MICROSOFT_SQL_SERVER_ASRS__REPOSITORY = 29;
	public static final int MICROSTRATEGY__DOCUMENT = 30;
	public static final int MICROSTRATEGY__HTML_DOCUMENT = 31;
	public static final int MICROSTRATEGY__INTELLIGENT_CUBE = 32;
	public static final int MICROSTRATEGY__PROJECT_SOURCE = 33;
	public static final int MICROSTRATEGY__REPORT = 34;
	public static final int MONGODB__BROWSING = 35;
	/**
	 * The tool part is whatever comes before the double underscore. OFSAA_DI__CONNECTION is tool
	 * OFSAA_DI with profile CONNECTION, while OFSAA__BI is tool OFSAA, so single underscores stay
	 * inside a name.
	 */
	public static final int OFSAA_DI__CLASSIFICATION_RULE = 36;
	public static final int OFSAA_DI__CONNECTION = 37;
	public static final int OFSAA_DI__DATA_MAPPING = 38;
	public static final int OFSAA_DI__DIH = 39;
	public static final int OFSAA_DI__REPOSITORY = 40;
	public static final int OFSAA__BI = 41;
	public static final int ORACLE_DATA_MODELER__DESIGN = 42;
	public static final int ORACLE_DATA_MODELER__LOGICAL_MODEL = 43;
	public static final int ORACLE_DATA_MODELER__RELATIONAL_MODEL = 44;
	public static final int RDBMS_RELATIONAL_DATABASE__BROWSING = 45;
	public static final int RDBMS_RELATIONAL_DATABASE__BUSINESS = 46;
	public static final int RDBMS_RELATIONAL_DATABASE__DATABASE = 47;
	public static final int RDBMS_RELATIONAL_DATABASE__SERVER = 48;
	public static final int SAP_BUSINESSOBJECTS__CRYSTALREPORT = 49;
	public static final int SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE = 50;
	public static final int SAP_BUSINESSOBJECTS__REPOSITORY = 51;
	public static final int SAP_BUSINESSOBJECTS__WEBINTELLIGENCE = 52;
	/**
	 * The tool part and the profile part can be the same name, as here.
	 */
	public static final int SAP_ERP_CENTRAL_COMPONENT__SAP_ERP_CENTRAL_COMPONENT = 53;
	public static final int SQLSCRIPT__SQLSCRIPT = 54;
	public static final int SYBASE_POWERDESIGNER__CONCEPTUAL_DATA_MODEL = 55;
	public static final int SYBASE_POWERDESIGNER__LOGICAL_DATA_MODEL = 56;
	public static final int SYBASE_POWERDESIGNER__PHYSICAL_DATA_MODEL = 57;
	public static final int TABLEAU__TABLEAUDIRECTORY = 58;
	public static final int TABLEAU__WORKBOOK = 59;
	/**
	 * TALEND has the most profiles, fourteen, numbered 60 to 73.
	 */
	public static final int TALEND__AMAZON_S3 = 60;
	public static final int TALEND__DB_CONNECTION = 61;
	public static final int TALEND__FILE_DELIMITED = 62;
	public static final int TALEND__FILE_EXCEL = 63;
	public static final int TALEND__FILE_POSITIONAL = 64;
	public static final int TALEND__HDFS = 65;
	public static final int TALEND__KAFKA_CONNECTION = 66;
	public static final int TALEND__LOCAL_FILE_SYSTEM = 67;
	public static final int TALEND__NOSQL_CONNECTION = 68;
	public static final int TALEND__RUNTIME_JOB = 69;
	public static final int TALEND__SALESFORCE = 70;
	public static final int TALEND__SAP_CONNECTION = 71;
	public static final int TALEND__SNOWFLAKE_CONNECTION = 72;
	public static final int TALEND__TALEND_MDM = 73;
	public static final int TIBCO_SPOTFIRE__CONNECTION = 74;
	public static final int TIBCO_SPOTFIRE__DOCUMENT = 75;
	public static final int TIBCO_SPOTFIRE__SERVER = 76;
}
