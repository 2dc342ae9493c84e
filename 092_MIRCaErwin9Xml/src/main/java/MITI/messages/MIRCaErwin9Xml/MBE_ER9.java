/*
 * Holds the user-facing text of an erwin export bridge as static literal objects: the bridge
 * description, the options a user sets with their choices and defaults, and the numbered messages
 * the export logs. Each option's choices pair a TextLiteral with an int constant equal to its
 * position in the enumeration array built from them. Three nested message classes take zero, one
 * or two string arguments, and each turns its arguments into formatted text, a LogEvent, a logger
 * call or a bracketed message string. After all fields are built, the static block registers every
 * literal in one shared list and calls loadLocalizations on a new instance; listAllTextLiterals
 * hands back that list.
 */
package MITI.messages.MIRCaErwin9Xml;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Every public field below is static and final, so the literals exist once per class load. An
 * instance carries no state of its own; it only answers prefix, document id and literal-list
 * queries from the inherited TextLiteralsCollection contract.
 */
public class MBE_ER9
extends TextLiteralsCollection
{
    /**
     * Shared by every instance and filled once, by the static block at the end of the class. The
     * order of addition follows the order of declaration, with each enumeration's choices added
     * before the enumeration and its option. Nothing here removes entries, so the list's size
     * after class load stays fixed unless a caller changes the list it gets from
     * listAllTextLiterals.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * Static so callers can read the prefix without an instance. The nested message classes write
     * the same text plus an underscore directly in getGlobalCode rather than calling this, so a
     * change here has to be made there as well.
     */
    public static String prefix()
    {
        return "MBE_ER9";
    }

    /**
     * Delegates to the static prefix so the instance and static answers cannot drift apart.
     */
    public String getPrefix()
    {
        return prefix();
    }

    /**
     * A fixed id that differs from the prefix; it is returned as is, with no lookup.
     */
    protected String getDocumentId()
    {
        return "MIRCaErwin9XmlExport";
    }

/**
 * A literal whose text takes no arguments: it is used for the bridge description and for the empty
 * default values of string and file options.
 */
public static class TextInstance
extends ParameterizedTextLiteral
{
	
	/**
	 * Passes every argument to the base unchanged; every use in this class passes null for
	 * parameters, as these texts carry no placeholders.
	 */
	public TextInstance(String value, String key, String text, TextLiteralParameter[] parameters)
    {
        super(value, key, text, parameters);
    }
	
	/**
	 * Renders the text with an empty argument array, so no placeholder is filled. Being final, no
	 * subclass can change what printing one of these literals yields.
	 */
	@Override
    public final String toString()
    {
        return createParameterizedText(new String[0]);
    }
}

/**
 * The long help text for the bridge as a whole. Unlike most literals here, its value and key
 * differ. It is the first literal added to the shared list.
 */
public static final TextInstance BRIDGE_SPEC_CAERWIN9XML_EXPORT_DESCRIPTION = new TextInstance("CaErwin9XmlExportDescription", "BRIDGE_SPEC_CAERWIN9XML_EXPORT_DESCRIPTION", "The bridge generates an erwin XML file. \n\nERWIN NATIVE FORMAT (.erwin): \nThe bridge requires the erwin Data Modeler COM/OLE API to export erwin metadata files. \nErwin Data Modeler must be properly installed with a valid license on the machine executing this bridge.\nStarting with Erwin Data Modeler 9.8 / 2018 R1, Erwin requires the user to re-confirm the license in the UI  if the tool has not been used for more than 72 hours. \nIn order to avoid this inconvenience, Erwin Data Modeler should be installed through the 'Offline Activation' email process  which is available only on a node locked license.\n\nERWIN WINDOWS USER: \nThe bridge must run on behalf of the Windows user that can run the erwin software. \nIf the bridge is running as part of a Windows desktop application, then you must log on windows with that user. \nIf the bridge is running as part of a Windows service, then go to the Windows services and click on the 'Properties' menu of such service, go to the 'Log On' tab,  select 'This account' and specify the same user name and password used as Windows session when using erwin, and restart the Windows service. \n\nERWIN WINDOWS COM API: \n The bridge uses the Erwin Windows COM API via simple scripts (ErwinApi.js and ErwinXml.js). \nIf these scripts are not working properly, contact Erwin support to debug the issue (which may require re-installing erwin). \nThe scripts can be tested as follows: \n cscript.exe //E:jscript //Nologo .\\conf\\MIRModelBridgeTemplate\\ERwin\\ERwinApi.js -version 9 -GetVersion \ncscript.exe //E:jscript //Nologo .\\conf\\MIRModelBridgeTemplate\\ERwin\\ERwinXml.js -version 9 -from eMovies.xml -to eMovies.erwin -log eMoviesLog.txt \n\n", null);

/**
 * Empty-text default for the file option on the next line; it is a TextInstance so it can be
 * registered and printed like any other literal.
 */
public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);

/**
 * The output-file option, of type "File", with no enumeration (null) and BP_FILE_DEFAULT as
 * default. Its help text says the file name's extension chooses between XML and native output;
 * this class only stores that text and does no such check.
 */
public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "This bridge generates either an .XML or .erwin (native erwin) file. \n The bridge determines which format based upon the extension of the file name in this bridge parameter.\n \n In order to load the converted .XML model in erwin: \n \n 1. Choose 'Open' from the File menu. \n 2. In the 'List files of type' list box select XML Files (*.xml). \n 3. Locate the drive and the folder that contains the file you want to open. \n   - Double-click on the folders in the Folders list to switch to a different \n   - folder. If necessary, switch to a different drive by selecting a drive from the Drives list. \n 4. Locate the file you want to open. Type the name of the file in the 'File Name' text box or select it from the File Name list. \n 5. Click 'Open'. \n ", null, BP_FILE_DEFAULT);

public static final TextLiteral BP_VERSION_AUTO_DETECT = new TextLiteral("Auto Detect", "BP_VERSION_AUTO_DETECT", "Auto Detect");

/**
 * Each int constant below equals the position of its TextLiteral in the array passed to
 * BP_VERSION_ENUM. For example 9.5.2 is the seventh element of that array, so
 * _BP_VERSION_ENUM_9_5_2 is 6. Inserting or reordering a choice means renumbering every constant
 * after it, or the two sides no longer match.
 */
public static final int _BP_VERSION_AUTO_DETECT = 0;

/**
 * Versions run from newest to oldest after Auto Detect; for each one the value and display text
 * are the same version string.
 */
public static final TextLiteral BP_VERSION_ENUM_2019 = new TextLiteral("2019", "BP_VERSION_ENUM_2019", "2019");

public static final int _BP_VERSION_ENUM_2019 = 1;

public static final TextLiteral BP_VERSION_ENUM_2018 = new TextLiteral("2018", "BP_VERSION_ENUM_2018", "2018");

public static final int _BP_VERSION_ENUM_2018 = 2;

/**
 * Value and text of each version literal are the plain version string, so "9.8" here is both what
 * is stored and what is shown.
 */
public static final TextLiteral BP_VERSION_ENUM_9_8 = new TextLiteral("9.8", "BP_VERSION_ENUM_9_8", "9.8");

public static final int _BP_VERSION_ENUM_9_8 = 3;

public static final TextLiteral BP_VERSION_ENUM_9_7 = new TextLiteral("9.7", "BP_VERSION_ENUM_9_7", "9.7");

public static final int _BP_VERSION_ENUM_9_7 = 4;

public static final TextLiteral BP_VERSION_ENUM_9_6 = new TextLiteral("9.6", "BP_VERSION_ENUM_9_6", "9.6");

public static final int _BP_VERSION_ENUM_9_6 = 5;

/**
 * Note that 9.5.2 sits before 9.5, keeping the newest-first order of the list.
 */
public static final TextLiteral BP_VERSION_ENUM_9_5_2 = new TextLiteral("9.5.2", "BP_VERSION_ENUM_9_5_2", "9.5.2");

public static final int _BP_VERSION_ENUM_9_5_2 = 6;

public static final TextLiteral BP_VERSION_ENUM_9_5 = new TextLiteral("9.5", "BP_VERSION_ENUM_9_5", "9.5");

public static final int _BP_VERSION_ENUM_9_5 = 7;

public static final TextLiteral BP_VERSION_ENUM_9_2 = new TextLiteral("9.2", "BP_VERSION_ENUM_9_2", "9.2");

public static final int _BP_VERSION_ENUM_9_2 = 8;

public static final TextLiteral BP_VERSION_ENUM_9_1 = new TextLiteral("9.1", "BP_VERSION_ENUM_9_1", "9.1");

public static final int _BP_VERSION_ENUM_9_1 = 9;

public static final TextLiteral BP_VERSION_ENUM_9_0 = new TextLiteral("9.0", "BP_VERSION_ENUM_9_0", "9.0");

/**
 * Last of the eleven version choices, so its constant, 10, is the highest index in the version
 * enumeration.
 */
public static final int _BP_VERSION_ENUM_9_0 = 10;

/**
 * The array order fixes the positions the int constants above refer to: 11 entries, indices 0 to
 * 10. The enumeration's own text is empty.
 */
public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral("BP_VERSION_ENUM", "BP_VERSION_ENUM", "", new TextLiteral[]{BP_VERSION_AUTO_DETECT, BP_VERSION_ENUM_2019, BP_VERSION_ENUM_2018, BP_VERSION_ENUM_9_8, BP_VERSION_ENUM_9_7, BP_VERSION_ENUM_9_6, BP_VERSION_ENUM_9_5_2, BP_VERSION_ENUM_9_5, BP_VERSION_ENUM_9_2, BP_VERSION_ENUM_9_1, BP_VERSION_ENUM_9_0});

/**
 * Enumerated option for the erwin version, with Auto Detect as default. Its help text
 * distinguishes native from XML output, but that rule is enforced elsewhere, not here.
 */
public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral("BP_VERSION", "BP_VERSION", "Version", "Version", "Enumerated", "Specify here the version of erwin to generate the data model for.\n\nWhen generating an erwin 9 binary file (*.erwin), this version of the software must be installed locally.\n\nWhen generating an erwin 9 xml file (*.xml), any version can be generated for use on the local or a remote computer.\n", BP_VERSION_ENUM, BP_VERSION_AUTO_DETECT);

public static final TextLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL = new TextLiteral("Logical & physical", "BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL", "Logical & physical");

/**
 * Kept equal to this choice's index in BP_DESIGN_LEVEL_ENUM, as with the version constants.
 */
public static final int _BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL = 0;

public static final TextLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY = new TextLiteral("Logical only", "BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY", "Logical only");

public static final int _BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY = 1;

/**
 * Index 2, the last design-level choice.
 */
public static final TextLiteral BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY = new TextLiteral("Physical only", "BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY", "Physical only");

public static final int _BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY = 2;

/**
 * Three choices, indices 0 to 2, in the same order as the int constants above.
 */
public static final BridgeOptionEnumerationLiteral BP_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral("BP_DESIGN_LEVEL_ENUM", "BP_DESIGN_LEVEL_ENUM", "", new TextLiteral[]{BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL, BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY, BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY});

/**
 * The default passed here, Logical & physical, agrees with the default named in the help text; a
 * change to one needs the same change to the other to keep the help accurate.
 */
public static final BridgeOptionLiteral BP_DESIGN_LEVEL = new BridgeOptionLiteral("BP_DESIGN_LEVEL", "BP_DESIGN_LEVEL", "Design level", "Design level", "Enumerated", "Specify here the design level of the data model to generate.\n\n'Logical only' : will generate a logical data model\n\n'Physical only' : will generate a physical data model\n\n'Logical & physical' : will generate a logical and physical data model\n\nThe default value for this option is 'Logical & physical'\n", BP_DESIGN_LEVEL_ENUM, BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL);

/**
 * First of 35 target-database choices, index 0, and the default of BP_TARGET_DATABASE.
 */
public static final TextLiteral BP_TARGET_DATABASE_ENUM_AUTO_DETECT = new TextLiteral("Auto Detect", "BP_TARGET_DATABASE_ENUM_AUTO_DETECT", "Auto Detect");

/**
 * Each int constant in this group matches its literal's position in BP_TARGET_DATABASE_ENUM. For
 * example SQL Server 2016 is 24, and SQL Azure, right after it in the array, is 25.
 */
public static final int _BP_TARGET_DATABASE_ENUM_AUTO_DETECT = 0;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X_7_X = new TextLiteral("DB2 for i 5.x/6.x/7.x", "BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X_7_X", "DB2 for i 5.x/6.x/7.x");

public static final int _BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X_7_X = 1;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1 = new TextLiteral("DB2 for LUW 9.1", "BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1", "DB2 for LUW 9.1");

public static final int _BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1 = 2;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5 = new TextLiteral("DB2 for LUW 9.5", "BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5", "DB2 for LUW 9.5");

public static final int _BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5 = 3;

/**
 * This key and the z/OS keys below mix letter case, unlike the rest; they are used as written.
 */
public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7 = new TextLiteral("DB2 for LUW 9.7", "BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7", "DB2 for LUW 9.7");

public static final int _BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7 = 4;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1 = new TextLiteral("DB2 for z/OS 8.1", "BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1", "DB2 for z/OS 8.1");

public static final int _BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1 = 5;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1 = new TextLiteral("DB2 for z/OS 9.1", "BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1", "DB2 for z/OS 9.1");

public static final int _BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1 = 6;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_zOS_12 = new TextLiteral("DB2 for z/OS 12", "BP_TARGET_DATABASE_ENUM_DB2_zOS_12", "DB2 for z/OS 12");

public static final int _BP_TARGET_DATABASE_ENUM_DB2_zOS_12 = 7;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_HIVE_2_1_X = new TextLiteral("Hive 2.1.x", "BP_TARGET_DATABASE_ENUM_HIVE_2_1_X", "Hive 2.1.x");

public static final int _BP_TARGET_DATABASE_ENUM_HIVE_2_1_X = 8;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_INFORMIX_9_X = new TextLiteral("Informix 9.x", "BP_TARGET_DATABASE_ENUM_INFORMIX_9_X", "Informix 9.x");

public static final int _BP_TARGET_DATABASE_ENUM_INFORMIX_9_X = 9;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_MYSQL_5_X = new TextLiteral("MySQL 5.x", "BP_TARGET_DATABASE_ENUM_MYSQL_5_X", "MySQL 5.x");

public static final int _BP_TARGET_DATABASE_ENUM_MYSQL_5_X = 10;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_NETEZZA_7_2 = new TextLiteral("Netezza 7.2", "BP_TARGET_DATABASE_ENUM_NETEZZA_7_2", "Netezza 7.2");

public static final int _BP_TARGET_DATABASE_ENUM_NETEZZA_7_2 = 11;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0 = new TextLiteral("ODBC/Generic 2.0", "BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0", "ODBC/Generic 2.0");

public static final int _BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0 = 12;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0 = new TextLiteral("ODBC/Generic 3.0", "BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0", "ODBC/Generic 3.0");

public static final int _BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0 = 13;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_ORACLE_10_X = new TextLiteral("Oracle 10.x", "BP_TARGET_DATABASE_ENUM_ORACLE_10_X", "Oracle 10.x");

public static final int _BP_TARGET_DATABASE_ENUM_ORACLE_10_X = 14;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_ORACLE_11_X = new TextLiteral("Oracle 11.x", "BP_TARGET_DATABASE_ENUM_ORACLE_11_X", "Oracle 11.x");

public static final int _BP_TARGET_DATABASE_ENUM_ORACLE_11_X = 15;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_POSTGRESQL_9_6 = new TextLiteral("PostgreSQL 9.6", "BP_TARGET_DATABASE_ENUM_POSTGRESQL_9_6", "PostgreSQL 9.6");

public static final int _BP_TARGET_DATABASE_ENUM_POSTGRESQL_9_6 = 16;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_PROGRESS_9_X = new TextLiteral("Progress 9.x", "BP_TARGET_DATABASE_ENUM_PROGRESS_9_X", "Progress 9.x");

public static final int _BP_TARGET_DATABASE_ENUM_PROGRESS_9_X = 17;

/**
 * Some choices carry no version number in either value or text.
 */
public static final TextLiteral BP_TARGET_DATABASE_ENUM_SAS = new TextLiteral("SAS", "BP_TARGET_DATABASE_ENUM_SAS", "SAS");

public static final int _BP_TARGET_DATABASE_ENUM_SAS = 18;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000 = new TextLiteral("SQL Server 2000", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000", "SQL Server 2000");

public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000 = 19;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005 = new TextLiteral("SQL Server 2005", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005", "SQL Server 2005");

public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005 = 20;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008 = new TextLiteral("SQL Server 2008", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008", "SQL Server 2008");

public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008 = 21;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012 = new TextLiteral("SQL Server 2012", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012", "SQL Server 2012");

public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012 = 22;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2014 = new TextLiteral("SQL Server 2014", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2014", "SQL Server 2014");

public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2014 = 23;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2016 = new TextLiteral("SQL Server 2016", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2016", "SQL Server 2016");

public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2016 = 24;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_AZURE = new TextLiteral("SQL Azure", "BP_TARGET_DATABASE_ENUM_SQL_AZURE", "SQL Azure");

public static final int _BP_TARGET_DATABASE_ENUM_SQL_AZURE = 25;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_12_5 = new TextLiteral("Sybase 12.5", "BP_TARGET_DATABASE_ENUM_SYBASE_12_5", "Sybase 12.5");

public static final int _BP_TARGET_DATABASE_ENUM_SYBASE_12_5 = 26;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_15 = new TextLiteral("Sybase 15", "BP_TARGET_DATABASE_ENUM_SYBASE_15", "Sybase 15");

public static final int _BP_TARGET_DATABASE_ENUM_SYBASE_15 = 27;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X = new TextLiteral("Sybase IQ 12.x", "BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X", "Sybase IQ 12.x");

public static final int _BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X = 28;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_IQ_15_X = new TextLiteral("Sybase IQ 15.x", "BP_TARGET_DATABASE_ENUM_SYBASE_IQ_15_X", "Sybase IQ 15.x");

public static final int _BP_TARGET_DATABASE_ENUM_SYBASE_IQ_15_X = 29;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_2_6 = new TextLiteral("Teradata 2.6", "BP_TARGET_DATABASE_ENUM_TERADATA_2_6", "Teradata 2.6");

public static final int _BP_TARGET_DATABASE_ENUM_TERADATA_2_6 = 30;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_12 = new TextLiteral("Teradata 12", "BP_TARGET_DATABASE_ENUM_TERADATA_12", "Teradata 12");

public static final int _BP_TARGET_DATABASE_ENUM_TERADATA_12 = 31;

public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_13 = new TextLiteral("Teradata 13", "BP_TARGET_DATABASE_ENUM_TERADATA_13", "Teradata 13");

public static final int _BP_TARGET_DATABASE_ENUM_TERADATA_13 = 32;

/**
 * The key differs from the display text here ("1410" against "14.10"); the display text is what
 * the value field holds.
 */
public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_1410 = new TextLiteral("Teradata 14.10", "BP_TARGET_DATABASE_ENUM_TERADATA_1410", "Teradata 14.10");

public static final int _BP_TARGET_DATABASE_ENUM_TERADATA_1410 = 33;

/**
 * Last choice, index 34, the highest in the target-database enumeration.
 */
public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_15 = new TextLiteral("Teradata 15", "BP_TARGET_DATABASE_ENUM_TERADATA_15", "Teradata 15");

public static final int _BP_TARGET_DATABASE_ENUM_TERADATA_15 = 34;

/**
 * 35 entries, indices 0 to 34, in the same order as the int constants above; adding a database
 * means adding both a literal and a constant with the right index, then the registration line in
 * the static block.
 */
public static final BridgeOptionEnumerationLiteral BP_TARGET_DATABASE_ENUM = new BridgeOptionEnumerationLiteral("BP_TARGET_DATABASE_ENUM", "BP_TARGET_DATABASE_ENUM", "", new TextLiteral[]{BP_TARGET_DATABASE_ENUM_AUTO_DETECT, BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X_7_X, BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1, BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5, BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7, BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1, BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1, BP_TARGET_DATABASE_ENUM_DB2_zOS_12, BP_TARGET_DATABASE_ENUM_HIVE_2_1_X, BP_TARGET_DATABASE_ENUM_INFORMIX_9_X, BP_TARGET_DATABASE_ENUM_MYSQL_5_X, BP_TARGET_DATABASE_ENUM_NETEZZA_7_2, BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0, BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0, BP_TARGET_DATABASE_ENUM_ORACLE_10_X, BP_TARGET_DATABASE_ENUM_ORACLE_11_X, BP_TARGET_DATABASE_ENUM_POSTGRESQL_9_6, BP_TARGET_DATABASE_ENUM_PROGRESS_9_X, BP_TARGET_DATABASE_ENUM_SAS, BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000, BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005, BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008, BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012, BP_TARGET_DATABASE_ENUM_SQL_SERVER_2014, BP_TARGET_DATABASE_ENUM_SQL_SERVER_2016, BP_TARGET_DATABASE_ENUM_SQL_AZURE, BP_TARGET_DATABASE_ENUM_SYBASE_12_5, BP_TARGET_DATABASE_ENUM_SYBASE_15, BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X, BP_TARGET_DATABASE_ENUM_SYBASE_IQ_15_X, BP_TARGET_DATABASE_ENUM_TERADATA_2_6, BP_TARGET_DATABASE_ENUM_TERADATA_12, BP_TARGET_DATABASE_ENUM_TERADATA_13, BP_TARGET_DATABASE_ENUM_TERADATA_1410, BP_TARGET_DATABASE_ENUM_TERADATA_15});

/**
 * Enumerated option whose default is Auto Detect; the help text says auto-detection works from the
 * source model.
 */
public static final BridgeOptionLiteral BP_TARGET_DATABASE = new BridgeOptionLiteral("BP_TARGET_DATABASE", "BP_TARGET_DATABASE", "Target database", "Target database", "Enumerated", "Specify the target database. 'Auto Detect' means that the bridge will try to auto-detect the target database from the originating model.\n", BP_TARGET_DATABASE_ENUM, BP_TARGET_DATABASE_ENUM_AUTO_DETECT);

/**
 * A Boolean option reuses the shared true/false enumeration from MBCM rather than defining its own
 * choices; its default is false, so dimensional properties stay off unless asked for.
 */
public static final BridgeOptionLiteral BP_EXPORT_DIMENSIONAL_PROPERTIES = new BridgeOptionLiteral("BP_EXPORT_DIMENSIONAL_PROPERTIES", "BP_EXPORT_DIMENSIONAL_PROPERTIES", "Export dimensional properties", "Export dimensional properties", "Boolean", "This option enables the dimensional modeling features of erwin for this model and exports the dimensional role (Fact, Dimension, Outrigger) and dimensional type (fixed vs slowly changing) of the tables.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);

/**
 * Empty-text default for the indentation option on the next line.
 */
public static final TextInstance BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT = new TextInstance("BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT", "BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT", "", null);

/**
 * A free-text option of type "String", so it takes no enumeration (null). The empty default
 * matches the help text's statement that no indentation is the default.
 */
public static final BridgeOptionLiteral BP_XML_INDENTATION__PRETTY_PRINTING_ = new BridgeOptionLiteral("BP_XML_INDENTATION__PRETTY_PRINTING_", "BP_XML_INDENTATION__PRETTY_PRINTING_", "XML Indentation (pretty printing)", "XML Indentation (pretty printing)", "String", "This option controls the pretty printing of the XML, for the purpose of opening the generated file in a text editor.\n\nFor example, specify here a tabulation character, or some space characters.\n\nBy default, there is no indentation which leads to a more compact file.\n", null, BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT);

/**
 * Another Boolean built on MBCM's shared enumeration, this time defaulting to true.
 */
public static final BridgeOptionLiteral BP_VALIDATE_XML = new BridgeOptionLiteral("BP_VALIDATE_XML", "BP_VALIDATE_XML", "Validate XML", "Validate XML", "Boolean", "Specify here if the generated xml file should be validated against the erwin XML Schema before it is converted to the *.erwin binary format.\n This parameter is only used when generating a *.erwin binary file. \n When generating an erwin xml file only, no validation is performed. \n This parameter should be set to 'True' for most common usages.\n ", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);

/**
 * Message taking one string argument. All of its overloads end in createParameterizedText with a
 * one-element array, so the argument fills parameter {0} of the template.
 */
public static class MessageInstance_String 
extends MessageLiteral 
{
	/**
	 * Passes its arguments straight to MessageLiteral: the code, key, template, parameter
	 * descriptors, level name and possible causes, where every message here passes null for
	 * causes.
	 */
	public MessageInstance_String(String code, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
	{
		super(code, key, text, parameters, level, causes);
	}	

	/**
	 * Prefixes whatever the base class returns with "MBE_ER9_", so codes from this class keep
	 * their own namespace apart from other message sets that may use the same short codes.
	 */
	@Override
	public String getGlobalCode()
	{
		return "MBE_ER9_" + super.getGlobalCode();
	}
	
    /**
     * Overloads toString with a parameter instead of overriding it, so a plain toString() call on
     * this type runs the inherited method, not this one.
     */
    public final String toString(String value)
    {
        return createParameterizedText(new String [] {value});
    }
    
    /**
     * Builds the formatted text, then a LogEvent with this message's level and global code,
     * passing null as the fourth argument. The raw argument is also stored on the event by
     * setParameters, next to the text. A stack trace is attached only when e is not null.
     */
    public final LogEvent generateLogEvent(Throwable e, String value)
    {
        String text = createParameterizedText(new String [] {value});
        LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
        event.setParameters(new String [] {value});
        if (e != null)
            event.setStackTrace(e);
        return event;
    }
    
    /**
     * All log overloads of this class end here, so changes to how an event is built belong in
     * generateLogEvent.
     */
    public final void log(MIRLogger logger, Throwable e, String value)
    {
        logger.log(generateLogEvent(e, value));
    }
    
    /**
     * Uses the logger from MIRLogger.getLogger() and no exception.
     */
    public final void log(String value)
    {
        log(MIRLogger.getLogger(), null, value);
    }
    
    /**
     * Same as the full overload with no exception attached.
     */
    public final void log(MIRLogger logger, String value)
    {
        log(logger, null, value);
    }
    
    /**
     * Attaches e as the stack trace but uses the logger from MIRLogger.getLogger().
     */
    public final void log(Throwable e, String value)
    {
        log(MIRLogger.getLogger(), e, value);
    }
    
    /**
     * Returns the text rather than logging it: the global code in square brackets, one space, then
     * the formatted text. It goes through no logger.
     */
    public final String getMessage(String value)
    {
        return "[" + getGlobalCode() + "] " + createParameterizedText(new String [] {value});
    }
     
}

/**
 * FATAL message with one String parameter named "0", which maps to {0} in the template; the caller
 * passes the output file's name.
 */
public static final MessageInstance_String ERW9_E_UNABLE_TO_OPEN_OUTPUT_FILE = new MessageInstance_String("1", "ERW9_E_UNABLE_TO_OPEN_OUTPUT_FILE", "Unable to open or create the output file '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);

public static final MessageInstance_String ERW9_E_ERROR_LOG_FILE2 = new MessageInstance_String("2", "ERW9_E_ERROR_LOG_FILE2", "For details see {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

/**
 * Message with no arguments, so every method renders with an empty array and no placeholder is
 * filled.
 */
public static class MessageInstance 
extends MessageLiteral 
{
	public MessageInstance(String code, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
	{
		super(code, key, text, parameters, level, causes);
	}	

	/**
	 * Same "MBE_ER9_" prefixing as the one-argument class, written out again here rather than
	 * shared.
	 */
	@Override
	public String getGlobalCode()
	{
		return "MBE_ER9_" + super.getGlobalCode();
	}
	
    /**
     * Unlike the one-argument class, this one truly overrides Object.toString(), so printing the
     * message shows its text.
     */
    @Override
    public final String toString()
    {
        return createParameterizedText(new String[0]);
    }
    
    /**
     * Same as the one-argument version except that setParameters is not called, since there are no
     * arguments to store.
     */
    public final LogEvent generateLogEvent(Throwable e)
    {
        String text = createParameterizedText(new String[0]);
        LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
        if (e != null)
            event.setStackTrace(e);
        return event;
    }
    
    /**
     * All log overloads below funnel here.
     */
    public final void log(MIRLogger logger, Throwable e)
    {
        logger.log(generateLogEvent(e));
    }
    
    /**
     * Logs with the logger from MIRLogger.getLogger() and no exception.
     */
    public final void log()
    {
        log(MIRLogger.getLogger(), null);
    }
    
    public final void log(MIRLogger logger)
    {
        log(logger, null);
    }
    
    /**
     * Attaches e as the stack trace and uses the logger from MIRLogger.getLogger().
     */
    public final void log(Throwable e)
    {
        log(MIRLogger.getLogger(), e);
    }
    
    /**
     * Same bracketed format as the other message classes: "[" + global code + "] " + text.
     */
    public final String getMessage()
    {
        return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
    }
     
}

/**
 * The STATUS messages with null parameters use the no-argument class, whose methods take no
 * values.
 */
public static final MessageInstance ERW9_E_EXPORTING_CLASS = new MessageInstance("4", "ERW9_E_EXPORTING_CLASS", "Exporting Entities ...", null, "STATUS", null);

public static final MessageInstance ERW9_E_EXPORTING_TYPE = new MessageInstance("5", "ERW9_E_EXPORTING_TYPE", "Exporting Types ...", null, "STATUS", null);

public static final MessageInstance ERW9_E_EXPORTING_DIAGRAM = new MessageInstance("6", "ERW9_E_EXPORTING_DIAGRAM", "Exporting Diagrams ...", null, "STATUS", null);

public static final MessageInstance ERW9_E_EXPORTING_ASSOCIATION = new MessageInstance("7", "ERW9_E_EXPORTING_ASSOCIATION", "Exporting Associations...", null, "STATUS", null);

public static final MessageInstance ERW9_E_EXPORTING_GENERALIZATION = new MessageInstance("8", "ERW9_E_EXPORTING_GENERALIZATION", "Exporting Generalizations ...", null, "STATUS", null);

public static final MessageInstance ERW9_E_EXPORTING_UDP = new MessageInstance("9", "ERW9_E_EXPORTING_UDP", "Exporting User Defined Properties ...", null, "STATUS", null);

public static final MessageInstance ERW9_E_EXPORTING_STORED_PROCEDURE = new MessageInstance("10", "ERW9_E_EXPORTING_STORED_PROCEDURE", "Exporting Stored Procedures ...", null, "STATUS", null);

/**
 * One-argument STATUS message; the caller's string fills {0}, the target database in use.
 */
public static final MessageInstance_String ERW9_E_TARGET_DATABASE_DETECTED = new MessageInstance_String("12", "ERW9_E_TARGET_DATABASE_DETECTED", "Using '{0}' as target database", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);

public static final MessageInstance_String ERW9_E_DESIGN_LEVEL = new MessageInstance_String("13", "ERW9_E_DESIGN_LEVEL", "Exporting {0} information", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);

public static final MessageInstance_String ERW9_E_TRANSFORM_LEVEL = new MessageInstance_String("14", "ERW9_E_TRANSFORM_LEVEL", "Transform {0} during export", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);

/**
 * WARNING in the one-argument class: the argument is the name of the association being skipped.
 */
public static final MessageInstance_String ERW9_E_NON_BINARY_ASSOCIATION = new MessageInstance_String("15", "ERW9_E_NON_BINARY_ASSOCIATION", "Non binary Association not supported: skipping Association '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

public static final MessageInstance_String ERW9_E_TOO_MANY_SUPERTYPES = new MessageInstance_String("16", "ERW9_E_TOO_MANY_SUPERTYPES", "Generalization with multiple supertypes not supported: skipping Generalization '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

public static final MessageInstance ERW9_E_EXPORTING_VIEW = new MessageInstance("18", "ERW9_E_EXPORTING_VIEW", "Exporting Views...", null, "STATUS", null);

/**
 * INFO level; the argument fills the schema name in the template.
 */
public static final MessageInstance_String ERW9_E_VALIDATING_XML = new MessageInstance_String("19", "ERW9_E_VALIDATING_XML", "Validating the XML file with schema '{0}'...", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "INFO", null);

public static final MessageInstance ERW9_E_GENERATED_XML_VALID = new MessageInstance("20", "ERW9_E_GENERATED_XML_VALID", "The XML file is valid", null, "INFO", null);

public static final MessageInstance ERW9_E_GENERATED_XML_NOT_VALID = new MessageInstance("21", "ERW9_E_GENERATED_XML_NOT_VALID", "The XML file is not valid", null, "ERROR", null);

/**
 * Two-argument variant: value fills {0} and value2 fills {1}, in that order, in every method
 * below.
 */
public static class MessageInstance_String_String 
extends MessageLiteral 
{
	/**
	 * Passes its arguments to MessageLiteral unchanged, like the other two message classes.
	 */
	public MessageInstance_String_String(String code, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
	{
		super(code, key, text, parameters, level, causes);
	}	

	/**
	 * The same prefixing as in the other two classes.
	 */
	@Override
	public String getGlobalCode()
	{
		return "MBE_ER9_" + super.getGlobalCode();
	}
	
    /**
     * Overloads toString with two parameters, so as in the one-argument class the inherited
     * toString() still applies to plain calls.
     */
    public final String toString(String value, String value2)
    {
        return createParameterizedText(new String [] {value, value2});
    }
    
    /**
     * Stores both raw arguments on the event in the same order as they fill the template; the
     * stack trace is attached only when e is not null.
     */
    public final LogEvent generateLogEvent(Throwable e, String value, String value2)
    {
        String text = createParameterizedText(new String [] {value, value2});
        LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
        event.setParameters(new String [] {value, value2});
        if (e != null)
            event.setStackTrace(e);
        return event;
    }
    
    /**
     * All log overloads of this class end here.
     */
    public final void log(MIRLogger logger, Throwable e, String value, String value2)
    {
        logger.log(generateLogEvent(e, value, value2));
    }
    
    /**
     * Logs with the logger from MIRLogger.getLogger() and no exception.
     */
    public final void log(String value, String value2)
    {
        log(MIRLogger.getLogger(), null, value, value2);
    }
    
    public final void log(MIRLogger logger, String value, String value2)
    {
        log(logger, null, value, value2);
    }
    
    /**
     * Attaches e as the stack trace and uses the logger from MIRLogger.getLogger().
     */
    public final void log(Throwable e, String value, String value2)
    {
        log(MIRLogger.getLogger(), e, value, value2);
    }
    
    /**
     * Bracketed global code, a space, then the text with both arguments filled in.
     */
    public final String getMessage(String value, String value2)
    {
        return "[" + getGlobalCode() + "] " + createParameterizedText(new String [] {value, value2});
    }
     
}

/**
 * FATAL, two parameters: {0} takes an error code and {1} a message, both as strings.
 */
public static final MessageInstance_String_String ERW9_E_UNABLE_TO_START_CONVERTER = new MessageInstance_String_String("22", "ERW9_E_UNABLE_TO_START_CONVERTER", "Unable to save the model in erwin format. Error code={0}. Message: {1}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "FATAL", null);

public static final MessageInstance ERW9_E_LOADING_XML = new MessageInstance("23", "ERW9_E_LOADING_XML", "Converting XML to erwin format...", null, "STATUS", null);

public static final MessageInstance ERW9_E_ERROR_WHEN_LOADING_XML = new MessageInstance("24", "ERW9_E_ERROR_WHEN_LOADING_XML", "An error occured when saving as erwin format", null, "FATAL", null);

public static final MessageInstance ERW9_E_ERROR_LOG_FILE = new MessageInstance("25", "ERW9_E_ERROR_LOG_FILE", "An error log has been created.", null, "WARNING", null);

/**
 * Its key starts with ERW_ rather than ERW9_, but getGlobalCode still prefixes "MBE_ER9_", since
 * the prefix comes from the class and not from the key.
 */
public static final MessageInstance_String_String ERW_E_LOOP_FOUND = new MessageInstance_String_String("26", "ERW_E_LOOP_FOUND", "A foreign key loop is detected between tables '{0}' and '{1}' and the export result may not be able to be properly opened", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);

public static final MessageInstance_String_String ERW_E_LOOP_GENERALIZATION = new MessageInstance_String_String("27", "ERW_E_LOOP_GENERALIZATION", "A loop in the Generalization '{0}' with child Entity '{1}' has been detected, and the export result may not be able to be properly opened", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);

/**
 * {0} is the database name that was not understood and {1} the one used instead.
 */
public static final MessageInstance_String_String ERW9_E_SET_DEFAULT_TARGET_DB = new MessageInstance_String_String("28", "ERW9_E_SET_DEFAULT_TARGET_DB", "Could not understand database '{0}'. Setting target database to '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);

public static final MessageInstance ERW9_INITIALIZED_LOGICAL_TYPES = new MessageInstance("29", "ERW9_INITIALIZED_LOGICAL_TYPES", "Initialized logical datatypes", null, "STATUS", null);

public static final MessageInstance_String ERW9_E_AUTODETECTED_DATABASE = new MessageInstance_String("30", "ERW9_E_AUTODETECTED_DATABASE", "Auto-detected database '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);

public static final MessageInstance_String ERW9_E_DATABASE_NOT_SUPPORTED = new MessageInstance_String("31", "ERW9_E_DATABASE_NOT_SUPPORTED", "Database '{0}' is not supported by selected tool version. Please pick another database or select another tool version", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);

public static final MessageInstance_String STARTED_ERWIN = new MessageInstance_String("33", "STARTED_ERWIN", "Found erwin Data Modeler API version {0}, exporting to this format.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);

/**
 * WARNING: the argument is the version that is assumed when none is detected.
 */
public static final MessageInstance_String CANNOT_DETECT_ERWIN_VERSION = new MessageInstance_String("34", "CANNOT_DETECT_ERWIN_VERSION", "Could not detect erwin version. erwin may not be installed correctly. Assuming version '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

public static final MessageInstance CANNOT_DETECT_ERWIN_INSTALLATION = new MessageInstance("35", "CANNOT_DETECT_ERWIN_INSTALLATION", "Could not detect erwin installation.", null, "ERROR", null);

/**
 * The template is only "{0}", so the whole message text is the caller's argument, logged at ERROR
 * level under this message's code.
 */
public static final MessageInstance_String BUFFERED_ERROR = new MessageInstance_String("36", "BUFFERED_ERROR", "{0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);

public static final MessageInstance DETECTING_INSTALLATION = new MessageInstance("37", "DETECTING_INSTALLATION", "Detecting erwin Data Modeler installation...", null, "STATUS", null);

/**
 * The argument fills the bit width in the text.
 */
public static final MessageInstance_String FOUND_INSTALLATION = new MessageInstance_String("38", "FOUND_INSTALLATION", "Found {0} bit version of erwin Data Modeler.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);

// Option and message literals are added through the raw list type
static
{
// Java runs static initializers in textual order, so by this point every field above has been
// constructed and none of these adds puts null in the list. Moving this block above the field
// declarations would break that.
ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN9XML_EXPORT_DESCRIPTION);

// A default literal is registered just before the option that uses it.
ALL_LITERALS.add(BP_FILE_DEFAULT);
((ArrayList) ALL_LITERALS).add(BP_FILE);

// The choices are added in the same order as the enumeration array, before the enumeration and its
// option.
ALL_LITERALS.add(BP_VERSION_AUTO_DETECT);
ALL_LITERALS.add(BP_VERSION_ENUM_2019);
ALL_LITERALS.add(BP_VERSION_ENUM_2018);
ALL_LITERALS.add(BP_VERSION_ENUM_9_8);
ALL_LITERALS.add(BP_VERSION_ENUM_9_7);
ALL_LITERALS.add(BP_VERSION_ENUM_9_6);
ALL_LITERALS.add(BP_VERSION_ENUM_9_5_2);
ALL_LITERALS.add(BP_VERSION_ENUM_9_5);
ALL_LITERALS.add(BP_VERSION_ENUM_9_2);
ALL_LITERALS.add(BP_VERSION_ENUM_9_1);
ALL_LITERALS.add(BP_VERSION_ENUM_9_0);
((ArrayList) ALL_LITERALS).add(BP_VERSION_ENUM);
((ArrayList) ALL_LITERALS).add(BP_VERSION);

// Same pattern as the version group: choices first, in array order.
ALL_LITERALS.add(BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL);
ALL_LITERALS.add(BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY);
ALL_LITERALS.add(BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY);
((ArrayList) ALL_LITERALS).add(BP_DESIGN_LEVEL_ENUM);
((ArrayList) ALL_LITERALS).add(BP_DESIGN_LEVEL);

// All 35 target-database choices, in array order; a new choice needs a line here as well as its
// field and array entry.
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_AUTO_DETECT);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X_7_X);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_zOS_12);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_HIVE_2_1_X);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_INFORMIX_9_X);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_MYSQL_5_X);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_NETEZZA_7_2);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_ORACLE_10_X);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_ORACLE_11_X);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_POSTGRESQL_9_6);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_PROGRESS_9_X);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SAS);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_SERVER_2014);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_SERVER_2016);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_AZURE);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SYBASE_12_5);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SYBASE_15);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SYBASE_IQ_15_X);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_TERADATA_2_6);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_TERADATA_12);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_TERADATA_13);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_TERADATA_1410);
ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_TERADATA_15);
((ArrayList) ALL_LITERALS).add(BP_TARGET_DATABASE_ENUM);
((ArrayList) ALL_LITERALS).add(BP_TARGET_DATABASE);

((ArrayList) ALL_LITERALS).add(BP_EXPORT_DIMENSIONAL_PROPERTIES);

// The indentation default comes before its option, as with the file option.
ALL_LITERALS.add(BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT);
((ArrayList) ALL_LITERALS).add(BP_XML_INDENTATION__PRETTY_PRINTING_);

((ArrayList) ALL_LITERALS).add(BP_VALIDATE_XML);

((ArrayList) ALL_LITERALS).add(ERW9_E_UNABLE_TO_OPEN_OUTPUT_FILE);
((ArrayList) ALL_LITERALS).add(ERW9_E_ERROR_LOG_FILE2);
((ArrayList) ALL_LITERALS).add(ERW9_E_EXPORTING_CLASS);
((ArrayList) ALL_LITERALS).add(ERW9_E_EXPORTING_TYPE);
((ArrayList) ALL_LITERALS).add(ERW9_E_EXPORTING_DIAGRAM);
((ArrayList) ALL_LITERALS).add(ERW9_E_EXPORTING_ASSOCIATION);
((ArrayList) ALL_LITERALS).add(ERW9_E_EXPORTING_GENERALIZATION);
((ArrayList) ALL_LITERALS).add(ERW9_E_EXPORTING_UDP);
((ArrayList) ALL_LITERALS).add(ERW9_E_EXPORTING_STORED_PROCEDURE);
((ArrayList) ALL_LITERALS).add(ERW9_E_TARGET_DATABASE_DETECTED);
((ArrayList) ALL_LITERALS).add(ERW9_E_DESIGN_LEVEL);
((ArrayList) ALL_LITERALS).add(ERW9_E_TRANSFORM_LEVEL);
((ArrayList) ALL_LITERALS).add(ERW9_E_NON_BINARY_ASSOCIATION);
((ArrayList) ALL_LITERALS).add(ERW9_E_TOO_MANY_SUPERTYPES);
((ArrayList) ALL_LITERALS).add(ERW9_E_EXPORTING_VIEW);
((ArrayList) ALL_LITERALS).add(ERW9_E_VALIDATING_XML);
((ArrayList) ALL_LITERALS).add(ERW9_E_GENERATED_XML_VALID);
((ArrayList) ALL_LITERALS).add(ERW9_E_GENERATED_XML_NOT_VALID);
((ArrayList) ALL_LITERALS).add(ERW9_E_UNABLE_TO_START_CONVERTER);
((ArrayList) ALL_LITERALS).add(ERW9_E_LOADING_XML);
((ArrayList) ALL_LITERALS).add(ERW9_E_ERROR_WHEN_LOADING_XML);
((ArrayList) ALL_LITERALS).add(ERW9_E_ERROR_LOG_FILE);
((ArrayList) ALL_LITERALS).add(ERW_E_LOOP_FOUND);
((ArrayList) ALL_LITERALS).add(ERW_E_LOOP_GENERALIZATION);
((ArrayList) ALL_LITERALS).add(ERW9_E_SET_DEFAULT_TARGET_DB);
((ArrayList) ALL_LITERALS).add(ERW9_INITIALIZED_LOGICAL_TYPES);
((ArrayList) ALL_LITERALS).add(ERW9_E_AUTODETECTED_DATABASE);
((ArrayList) ALL_LITERALS).add(ERW9_E_DATABASE_NOT_SUPPORTED);
((ArrayList) ALL_LITERALS).add(STARTED_ERWIN);
((ArrayList) ALL_LITERALS).add(CANNOT_DETECT_ERWIN_VERSION);
((ArrayList) ALL_LITERALS).add(CANNOT_DETECT_ERWIN_INSTALLATION);
((ArrayList) ALL_LITERALS).add(BUFFERED_ERROR);
((ArrayList) ALL_LITERALS).add(DETECTING_INSTALLATION);
((ArrayList) ALL_LITERALS).add(FOUND_INSTALLATION);

// Runs only after every literal has been added, so anything it reads through listAllTextLiterals
// sees the complete list. The instance exists only for this call and is not kept.
new MBE_ER9().loadLocalizations();
}

/**
 * Returns the shared static list itself, not a copy, so every instance and caller sees, and could
 * change, the same list.
 */
protected ArrayList<TextLiteral> listAllTextLiterals()
{
    return ALL_LITERALS;
}
}
