/*
 * Defines the import bridge's user-visible text in one registry: the product description, the
 * connection and import options with their defaults and enumerated choices, and the numbered log
 * messages. Each option default is declared as its own literal just above the option that uses it,
 * and each enumeration lists its choice literals in a fixed order mirrored by integer position
 * constants. The nested message classes differ only in how many arguments, and of which types,
 * they take; each one builds its text, log event and bracketed message from the same template. The
 * static block registers every literal in a shared list, then loads localizations, all once when
 * the class is first initialized.
 */
package MITI.messages.MIRMicroStrategy;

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
 * Holds every literal as a static constant; it plugs into the shared collection base by overriding
 * getPrefix, getDocumentId and listAllTextLiterals below, so the base class gets the prefix, the
 * document id and the full literal list from these methods.
 */
public class MBI_MSTR extends TextLiteralsCollection {
  /**
   * Filled only by the static block at the end of the class, and returned as-is by
   * listAllTextLiterals, so every caller sees this same list object. It is declared before all
   * constants so Java initializes it before the static block runs; moving it below that block
   * would make the adds fail on a null list.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
  /**
   * A compile-time constant, so code in other classes that reads it gets the text copied in at
   * compile time. The message classes below write the same text out as a literal in getGlobalCode;
   * both must be changed together or log codes and the prefix will disagree.
   */
  private static final String PREFIX = "MBI_MSTR";

  /**
   * Static form of getPrefix, for callers that have no instance; both return the same constant.
   */
  public static String prefix() {
    return PREFIX;
  }

  public String getPrefix() {
    return PREFIX;
  }

  /**
   * Returns a fixed document id that is independent of PREFIX; changing one does not change the
   * other.
   */
  protected String getDocumentId() {
    return "MIRMicroStrategyImport";
  }

  ////////////////////////////////////////////////////
  // Implementation for Text Literal Instances
  ////////////////////////////////////////////////////

  public static class TextInstance extends ParameterizedTextLiteral {
    /**
     * Every instance in this class passes null for the parameter list, since none of their texts
     * carry placeholders.
     */
    public TextInstance(String title, String key, String defaultTextValue, TextLiteralParameter[] parameters) {
      super(title, key, defaultTextValue, parameters);
    }
    
    /**
     * Passes an empty argument array because these texts take no arguments; it is final, so
     * subclasses cannot change how the plain text is produced.
     */
    public final String toString() {
      return createParameterizedText(new String[0]);
    }
  }

  /**
   * Unlike the option defaults below, its title differs from its key, so code that looks literals
   * up by title and code that looks them up by key use different strings for it. It takes no
   * parameters, so toString returns the text as stored.
   */
  public static final TextInstance MICROSTRATEGY70IMPORT_DESCRIPTION = new TextInstance(
    "MicroStrategyImportDescription",
    "MICROSTRATEGY70IMPORT_DESCRIPTION",
    "The bridge relies on the MicroStrategy Intelligence Server COM/OLE API to import metadata.  Therefore, a supported version of MicroStrategy must be properly installed (and able to open the metadata to be imported) on the same computer where the bridge is executed.\n" +
      "\n" +
      "Please note, MicroStrategy database corruption may be a problem for the proper function of this bridge.   Such corruption may be reported in the MicroStrategy log file: C:\\Program Files\\Common Files\\MicroStrategy\\Log\\DSSErrors.log.  MicroStrategy support is aware of this issue and provides a ScanMD program which may be used to cleanup these errors.   Be sure to always run the ScanMD program before using this bridge.\n" +
      "\n" +
      "METAMODEL INFORMATION\n" +
      "\n" +
      "Prompts:\n" +
      "The bridge metamodel has support for (data) Prompts as subtypes of Classifier and Feature.  Data prompts are the kind of prompts that specify a piece of data from a table or dimension.   MicroStrategy also support metadata prompts, which, for example, allow choosing a measure or a filter to include in a report.  The bridge metamodel then models prompts as Classifier and Feature, and thus does not completely represent the lineage for metadata prompts that depend on objects that are not Classifiers or Features.\n" +
      "\n" +
      "Documents:\n" +
      "MicroStrategy Documents can embed Reports or use objects in their Dataset. Relationships between Documents and their Reports are captured with connection and lineage links.\n" +
      "\n" +
      "Database Connections:\n" +
      "This bridge does not import database connection or user information.\n" +
      "\n" +
      "Dimensions:\n" +
      "This bridge imports MicroStrategy logical tables as Dimensions.  MicroStrategy logical tables do not necessarily represent physical tables.  Instead, MicroStrategy allow one to reverse engineer and rename a logical table.  In addition, multiple logical tables can represent the same physical table.  Finally, logical tables carry measures and levels that are dimensional notions.\n" +
      "\n" +
      "Reports:\n" +
      "The bridge does not differentiate between user created reports and reports that are created automatically by MicroStrategy with a new project.   They are treated the same, and thus reports that you may not be expecting will be imported.\n" +
      "\n" +
      "KNOWN LIMITATIONS:\n" +
      "The following relationships are not captured:\n" +
      "- Between HTML Documents and the Reports they embed\n" +
      "- Between Reports and the Intelligent Cube they use\n" +
      "\n" +
      "Derived Elements are not supported.\n" +
      "\n" +
      "SUPPORT \n" +
      "When reporting issues with the bridge, it is generally necessary for the support staff to reproduce the behavior and thus you must provide the original MicroStrategy metadata.  The MicroStrategy Intelligence Server uses a relational database to store the projects' metadata.  Use your RDBMS utilities to create a database backup.  Please provide the database backup file and the MicroStrategy username/password used to login.\n" +
      "\n" +
      "Be sure to always run the ScanMD program (referred to above) before creating this backup file.\n" +
      "\n" +
      "How to configure user security for successful harvesting:\n" +
      "In the MicroStrategy Developer desktop tool:\n" +
      "1. connect to the Project Source as Administrator or as another login that can manage security\n" +
      "2. define a User, under Administration / User Manager / Everyone\n" +
      "3. define a SecurityRole, under Administration / Configuration Managers / Security Roles\n" +
      "4. associate the User to the SecurityRole as a member\n" +
      "5. right-click on the Project or User, and grant access to the Project for the User and the SecurityRole\n" +
      "6. check the following privileges (permissions) on the User (for old 7.x versions) or on the SecurityRole (for newer 9.x, 10.x versions):\n" +
      "  - Use server cache\n" +
      "  - Use Developer\n" +
      "  - View SQL\n" +
      "  - Administer Caches\n" +
      "  - Load and Unload project\n" +
      "\n" +
      "Note that the privilege below allows bypassing security checks for each object.\n" +
      "- Bypass all object security access checks\n" +
      "This avoids having to set permissions on every object in the MicroStrategy project that you wish to import, which would be required otherwise.\n",
    null
  );

  /**
   * Default value for the project source option; it must be declared above that option, because
   * Java rejects a static initializer that reads a field declared later by its simple name.
   */
  public static final TextInstance BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT = new TextInstance(
    "BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT",
    "BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT",
    "MicroStrategy Tutorial (Direct)",
    null
  );

  /**
   * Across the options here, the arguments run: key, key again, label, label again, a type tag,
   * help text, then the enumeration of allowed choices (null for free-form values) and finally the
   * default literal. The type tag here is "Repository_Model", and there is no enumeration.
   */
  public static final BridgeOptionLiteral BP_LOGIN_PROJECT_SOURCE_NAME = new BridgeOptionLiteral(
    "BP_LOGIN_PROJECT_SOURCE_NAME",
    "BP_LOGIN_PROJECT_SOURCE_NAME",
    "Project Source",
    "Project Source",
    "Repository_Model",
    "Enter the name of the MicroStrategy Project Source to connect to.  A Project Source is a connection to a repository that is located on a local or remote Intelligence Server which holds connectivity to a data warehouse and contains a number of metadata Projects that operate on this data warehouse.  The list of Project Sources that are accessible from this computer is stored in the Windows registry at:\n" +
      "HKEY_LOCAL_MACHINE\\SOFTWARE\\MicroStrategy\\Data Sources\n" +
      "or\n" +
      "HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\MicroStrategy\\Data Sources\n" +
      "\n" +
      "To connect to a remote Intelligence Server that has not yet been registered on the local computer, when a Project Source pointing to this Intelligence Server is not yet defined, create this Project Source first in MicroStrategy.",
    null,
    BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT
  );

  /**
   * Default project name; like every default in this class, it is a TextInstance declared right
   * before the option that refers to it.
   */
  public static final TextInstance BP_LOGIN_PROJECT_NAME_DEFAULT = new TextInstance(
    "BP_LOGIN_PROJECT_NAME_DEFAULT",
    "BP_LOGIN_PROJECT_NAME_DEFAULT",
    "MicroStrategy Tutorial",
    null
  );

  /**
   * The type tag "Repository_Subset" differs from the source option's tag. The help text allows
   * several project names, and the schema-only option below uses only the first one.
   */
  public static final BridgeOptionLiteral BP_LOGIN_PROJECT_NAME = new BridgeOptionLiteral(
    "BP_LOGIN_PROJECT_NAME",
    "BP_LOGIN_PROJECT_NAME",
    "Project(s)",
    "Project(s)",
    "Repository_Subset",
    "Enter the name(s) of the Project or projects that you want to connect to in the selected Project Source.\n" +
      "",
    null,
    BP_LOGIN_PROJECT_NAME_DEFAULT
  );

  /**
   * Default login name; declared ahead of BP_LOGIN_USER for the same forward-reference reason as
   * the other defaults.
   */
  public static final TextInstance BP_LOGIN_USER_DEFAULT = new TextInstance(
    "BP_LOGIN_USER_DEFAULT",
    "BP_LOGIN_USER_DEFAULT",
    "Administrator",
    null
  );

  /**
   * A plain "String" option with no enumeration, so any text is accepted as the user name; the
   * default comes from the instance just above.
   */
  public static final BridgeOptionLiteral BP_LOGIN_USER = new BridgeOptionLiteral(
    "BP_LOGIN_USER",
    "BP_LOGIN_USER",
    "Login user",
    "Login user",
    "String",
    "Enter the user name used to connect to the Project Source.\n" +
      "\n" +
      "This import bridge is warrantied to be read only and will never affect the Repository contents. It is therefore safe to attempt the initial metadata harvesting  as 'Administrator' in order to ensure that the entire Repository content is extracted without any access permission issue. Eventually, the administrator can set up a 'read only' user.\n" +
      "\n" +
      "Refer to the tool documentation on permissions and security for more details.\n" +
      "",
    null,
    BP_LOGIN_USER_DEFAULT
  );

  /**
   * Default for the password option; it carries no parameters, and toString returns its stored
   * text.
   */
  public static final TextInstance BP_LOGIN_PASSWORD_DEFAULT = new TextInstance(
    "BP_LOGIN_PASSWORD_DEFAULT",
    "BP_LOGIN_PASSWORD_DEFAULT",
    "",
    null
  );

  /**
   * Uses the "Password" type tag instead of "String" for the login secret, and has no enumeration.
   */
  public static final BridgeOptionLiteral BP_LOGIN_PASSWORD = new BridgeOptionLiteral(
    "BP_LOGIN_PASSWORD",
    "BP_LOGIN_PASSWORD",
    "Login password",
    "Login password",
    "Password",
    "Enter the password used to connect to the Project Source.\n",
    null,
    BP_LOGIN_PASSWORD_DEFAULT
  );

  /**
   * First choice of the language enumeration. Its title, key suffix and displayed text follow the
   * same pattern for every language below.
   */
  public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_CHINESE_CHINA = new TextLiteral(
    "Chinese (Simplified)",
    "BP_DEFAULT_LANGUAGE_ENUM_CHINESE_CHINA",
    "Chinese (Simplified)"
  );
  /**
   * Position constant: it equals the index of the matching literal in the BP_DEFAULT_LANGUAGE_ENUM
   * array. Because it is a compile-time int constant, other classes get the value copied in, so
   * reordering the array without recompiling them leaves them pointing at the wrong choice.
   */
  public static final int _BP_DEFAULT_LANGUAGE_ENUM_CHINESE_CHINA = 0;

  public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_CHINESE_TAIWAN = new TextLiteral(
    "Chinese (Traditional)",
    "BP_DEFAULT_LANGUAGE_ENUM_CHINESE_TAIWAN",
    "Chinese (Traditional)"
  );
  public static final int _BP_DEFAULT_LANGUAGE_ENUM_CHINESE_TAIWAN = 1;

  public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_ENGLISH_UNITED_STATES = new TextLiteral(
    "English (United States)",
    "BP_DEFAULT_LANGUAGE_ENUM_ENGLISH_UNITED_STATES",
    "English (United States)"
  );
  /**
   * Index 2 in the language array, and the literal that BP_DEFAULT_LANGUAGE names as its default;
   * inserting a language before it shifts this position.
   */
  public static final int _BP_DEFAULT_LANGUAGE_ENUM_ENGLISH_UNITED_STATES = 2;

  public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_FRENCH_FRANCE = new TextLiteral(
    "French (France)",
    "BP_DEFAULT_LANGUAGE_ENUM_FRENCH_FRANCE",
    "French (France)"
  );
  public static final int _BP_DEFAULT_LANGUAGE_ENUM_FRENCH_FRANCE = 3;

  public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_GERMAN_GERMANY = new TextLiteral(
    "German (Germany)",
    "BP_DEFAULT_LANGUAGE_ENUM_GERMAN_GERMANY",
    "German (Germany)"
  );
  public static final int _BP_DEFAULT_LANGUAGE_ENUM_GERMAN_GERMANY = 4;

  public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_ITALIAN_ITALY = new TextLiteral(
    "Italian (Italy)",
    "BP_DEFAULT_LANGUAGE_ENUM_ITALIAN_ITALY",
    "Italian (Italy)"
  );
  public static final int _BP_DEFAULT_LANGUAGE_ENUM_ITALIAN_ITALY = 5;

  public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_JAPANESE = new TextLiteral(
    "Japanese",
    "BP_DEFAULT_LANGUAGE_ENUM_JAPANESE",
    "Japanese"
  );
  public static final int _BP_DEFAULT_LANGUAGE_ENUM_JAPANESE = 6;

  public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_KOREAN = new TextLiteral(
    "Korean",
    "BP_DEFAULT_LANGUAGE_ENUM_KOREAN",
    "Korean"
  );
  public static final int _BP_DEFAULT_LANGUAGE_ENUM_KOREAN = 7;

  public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_PORTUGUESE_BRAZIL = new TextLiteral(
    "Portuguese (Brazil)",
    "BP_DEFAULT_LANGUAGE_ENUM_PORTUGUESE_BRAZIL",
    "Portuguese (Brazil)"
  );
  public static final int _BP_DEFAULT_LANGUAGE_ENUM_PORTUGUESE_BRAZIL = 8;

  public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_SPANISH_SPAIN = new TextLiteral(
    "Spanish (Spain)",
    "BP_DEFAULT_LANGUAGE_ENUM_SPANISH_SPAIN",
    "Spanish (Spain)"
  );
  public static final int _BP_DEFAULT_LANGUAGE_ENUM_SPANISH_SPAIN = 9;

  public static final TextLiteral BP_DEFAULT_LANGUAGE_ENUM_SWEDISH_SWEDEN = new TextLiteral(
    "Swedish (Sweden)",
    "BP_DEFAULT_LANGUAGE_ENUM_SWEDISH_SWEDEN",
    "Swedish (Sweden)"
  );
  /**
   * The last language, at index 10, so the enumeration holds eleven choices numbered 0 to 10 with
   * no gaps.
   */
  public static final int _BP_DEFAULT_LANGUAGE_ENUM_SWEDISH_SWEDEN = 10;

  /**
   * The array order is the contract for the position constants above: entry i must be the literal
   * whose constant is i. For example, index 3 is the French literal, matching
   * _BP_DEFAULT_LANGUAGE_ENUM_FRENCH_FRANCE = 3. The third argument is the empty string here, as
   * in every enumeration in this class.
   */
  public static final BridgeOptionEnumerationLiteral BP_DEFAULT_LANGUAGE_ENUM = new BridgeOptionEnumerationLiteral(
    "BP_DEFAULT_LANGUAGE_ENUM",
    "BP_DEFAULT_LANGUAGE_ENUM",
    "",
    new TextLiteral[] {
      BP_DEFAULT_LANGUAGE_ENUM_CHINESE_CHINA,
      BP_DEFAULT_LANGUAGE_ENUM_CHINESE_TAIWAN,
      BP_DEFAULT_LANGUAGE_ENUM_ENGLISH_UNITED_STATES,
      BP_DEFAULT_LANGUAGE_ENUM_FRENCH_FRANCE,
      BP_DEFAULT_LANGUAGE_ENUM_GERMAN_GERMANY,
      BP_DEFAULT_LANGUAGE_ENUM_ITALIAN_ITALY,
      BP_DEFAULT_LANGUAGE_ENUM_JAPANESE,
      BP_DEFAULT_LANGUAGE_ENUM_KOREAN,
      BP_DEFAULT_LANGUAGE_ENUM_PORTUGUESE_BRAZIL,
      BP_DEFAULT_LANGUAGE_ENUM_SPANISH_SPAIN,
      BP_DEFAULT_LANGUAGE_ENUM_SWEDISH_SWEDEN
    }
  );

  /**
   * Tagged "Enumerated" and given both the enumeration and a default that is one of its members,
   * the English choice at position 2; a default outside the enumeration's array would not be one
   * of the listed choices.
   */
  public static final BridgeOptionLiteral BP_DEFAULT_LANGUAGE = new BridgeOptionLiteral(
    "BP_DEFAULT_LANGUAGE",
    "BP_DEFAULT_LANGUAGE",
    "Default Language",
    "Default Language",
    "Enumerated",
    "Specify the language you would like to use.\n" +
      "Only MicroStrategy versions 9.x support multiple languages.",
    BP_DEFAULT_LANGUAGE_ENUM,
    BP_DEFAULT_LANGUAGE_ENUM_ENGLISH_UNITED_STATES
  );

    /**
     * First of the two design-level choices, at position 0.
     */
    public static final TextLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL = new TextLiteral(
      "Physical",
      "BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL",
      "Physical"
    );
    /**
     * Compile-time constant matching index 0 of BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM, which is
     * also the option's default.
     */
    public static final int _BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL = 0;

    public static final TextLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = new TextLiteral(
      "Logical and physical",
      "BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL",
      "Logical and physical"
    );
    /**
     * Index 1 of the design-level array; it must move with the literal if the array is reordered.
     */
    public static final int _BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = 1;

    /**
     * Holds two choices in the order physical (0), then logical and physical (1), the same order
     * as the position constants.
     */
    public static final BridgeOptionEnumerationLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral(
      "BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM",
      "BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM",
      "",
      new TextLiteral[] {
        BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL,
        BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL
      }
    );

    /**
     * Defaults to the physical choice at position 0, matching the help text, which marks
     * 'Physical' as the default.
     */
    public static final BridgeOptionLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL = new BridgeOptionLiteral(
      "BP_DATA_MODEL_TABLES_DESIGN_LEVEL",
      "BP_DATA_MODEL_TABLES_DESIGN_LEVEL",
      "Data model Tables design level",
      "Data model Tables design level",
      "Enumerated",
      "This option controls the design level of the imported tables. It is particularly relevant when exporting metadata to a target tool which supports two views of the model: a logical view and a physical view. Some Data Modeling tools support this concept, where you can decide if a table appears both as a physical table and as a logical entity. Some Business Intelligence tools also support this concept, where you can decide if a table appears both in the physical model and in the business view of the model.\n" +
        "\n" +
        "'Logical and physical' - Tables will appear in both in the logical view and in the physical view of the model.\n" +
        "'Physical' - Tables will appear only in the physical view of the model (default).\n",
      BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM,
      BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL
    );

  /**
   * Position 0 of the version enumeration and the default of BP_VERSION.
   */
  public static final TextLiteral BP_VERSION_ENUM_AUTO_DETECT = new TextLiteral(
    "Auto detect",
    "BP_VERSION_ENUM_AUTO_DETECT",
    "Auto detect"
  );
  public static final int _BP_VERSION_ENUM_AUTO_DETECT = 0;

  /**
   * The title is a single version string while the displayed text names a version range, so the
   * text users see and the title used for lookup are not the same string.
   */
  public static final TextLiteral BP_VERSION_ENUM_10_5_0 = new TextLiteral(
    "10.5.0",
    "BP_VERSION_ENUM_10_5_0",
    "10.5 to 10.x"
  );
  /**
   * Index 1 in the version array; the position constants run 0 to 6 in the same order as the array
   * entries.
   */
  public static final int _BP_VERSION_ENUM_10_5_0 = 1;

  public static final TextLiteral BP_VERSION_ENUM_9_0_0 = new TextLiteral(
    "9.0.0",
    "BP_VERSION_ENUM_9_0_0",
    "9.x to 10.4"
  );
  public static final int _BP_VERSION_ENUM_9_0_0 = 2;

  public static final TextLiteral BP_VERSION_ENUM_8_0_0 = new TextLiteral(
    "8.0.0",
    "BP_VERSION_ENUM_8_0_0",
    "8.0.0 to 8.1.2"
  );
  public static final int _BP_VERSION_ENUM_8_0_0 = 3;

  public static final TextLiteral BP_VERSION_ENUM_7_5_2 = new TextLiteral(
    "7.5.2",
    "BP_VERSION_ENUM_7_5_2",
    "7.5.2"
  );
  public static final int _BP_VERSION_ENUM_7_5_2 = 4;

  public static final TextLiteral BP_VERSION_ENUM_7_5_0 = new TextLiteral(
    "7.5.0",
    "BP_VERSION_ENUM_7_5_0",
    "7.5.0"
  );
  public static final int _BP_VERSION_ENUM_7_5_0 = 5;

  public static final TextLiteral BP_VERSION_ENUM_7_0 = new TextLiteral(
    "7.0",
    "BP_VERSION_ENUM_7_0",
    "7.0"
  );
  public static final int _BP_VERSION_ENUM_7_0 = 6;

  /**
   * Ordered with the auto-detect choice first and then from newest to oldest release; each entry's
   * index equals its position constant, for example index 4 holds BP_VERSION_ENUM_7_5_2 and
   * _BP_VERSION_ENUM_7_5_2 is 4.
   */
  public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral(
    "BP_VERSION_ENUM",
    "BP_VERSION_ENUM",
    "",
    new TextLiteral[] {
      BP_VERSION_ENUM_AUTO_DETECT,
      BP_VERSION_ENUM_10_5_0,
      BP_VERSION_ENUM_9_0_0,
      BP_VERSION_ENUM_8_0_0,
      BP_VERSION_ENUM_7_5_2,
      BP_VERSION_ENUM_7_5_0,
      BP_VERSION_ENUM_7_0
    }
  );

  /**
   * Defaults to auto detection, so the version is chosen only when the user picks an explicit
   * entry; the messages on unknown or mismatched client versions below belong to this choice.
   */
  public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral(
    "BP_VERSION",
    "BP_VERSION",
    "Version",
    "Version",
    "Enumerated",
    "Select the version of MicroStrategy.",
    BP_VERSION_ENUM,
    BP_VERSION_ENUM_AUTO_DETECT
  );

  /**
   * Reuses the shared boolean enumeration from the model-bridge messages class instead of
   * declaring its own, and defaults to its false value. Per the help text, true narrows the import
   * to the first listed project.
   */
  public static final BridgeOptionLiteral BP_IMPORT_SCHEMA_ONLY = new BridgeOptionLiteral(
      "BP_IMPORT_SCHEMA_ONLY",
      "BP_IMPORT_SCHEMA_ONLY",
      "Import schema only",
      "Import schema only",
      "Boolean",
      "Select this option to only import the selected project's schema, and skip reports, documents.\n" +
		"Setting this parameter to 'True' is useful to convert the project to a data modeling tool, because these tools do not consume reports.\n" +
		"'True' - Only the selected project's schema is imported. Only the first project in the list given by the 'Project(s)' parameter is considered.\n" +
		"'False' - The schema for the selected projects are imported, as well as their reports and documents (default).",
      MBCM.BOOLEAN_ENUM,
      MBCM.BOOLEAN_ENUM_VALUE_FALSE
    );

  /**
   * Boolean option that defaults to true, so joins are imported unless the user turns this off; it
   * uses the same shared boolean enumeration.
   */
  public static final BridgeOptionLiteral BP_IMPORT_JOINS = new BridgeOptionLiteral(
	      "BP_IMPORT_JOINS",
          "BP_IMPORT_JOINS",
          "Import joins",
          "Import joins",
          "Boolean",
          "Specify whether joins should be imported.\n" +
            "\n" +
            "   'True' - The joins are imported. (Default)\n" +
            "   'False' - The joins are not imported.\n",
         MBCM.BOOLEAN_ENUM,
         MBCM.BOOLEAN_ENUM_VALUE_TRUE
    );

    /**
     * Also a boolean defaulting to true; together with BP_IMPORT_JOINS it is one of only two
     * options whose default is the true value.
     */
    public static final BridgeOptionLiteral BP_IMPORT_HIERARCHIES = new BridgeOptionLiteral(
	      "BP_IMPORT_HIERARCHIES",
          "BP_IMPORT_HIERARCHIES",
          "Import hierarchies",
          "Import hierarchies",
          "Boolean",
          "Specify whether hierarchies should be imported.\n" +
            "\n" +
            "   'True' - The hierarchies are imported. (Default)\n" +
            "   'False' - The hierarchies are not imported.\n",
         MBCM.BOOLEAN_ENUM,
         MBCM.BOOLEAN_ENUM_VALUE_TRUE
    );

  /**
   * Default for the repository-browse option, declared first for the forward-reference reason.
   */
  public static final TextInstance BP_BROWSE_MICROSTRATEGY_REPOSITORY_DEFAULT = new TextInstance(
      "BP_BROWSE_MICROSTRATEGY_REPOSITORY_DEFAULT",
      "BP_BROWSE_MICROSTRATEGY_REPOSITORY_DEFAULT",
      "",
      null
  );

  /**
   * Its first argument is not the same as its key, unlike the other options, which repeat the key;
   * code that matches options on the first argument must use the longer string.
   */
  public static final BridgeOptionLiteral BP_BROWSE_MICROSTRATEGY_REPOSITORY = new BridgeOptionLiteral(
      "BP_BROWSE_MICROSTRATEGY_REPOSITORY_NAME",
      "BP_BROWSE_MICROSTRATEGY_REPOSITORY",
      "Browse Repository",
      "Browse Repository",
      "Repository_Model",
      "",
      null,
      BP_BROWSE_MICROSTRATEGY_REPOSITORY_DEFAULT
  );

  /**
   * Default for BP_TODO_DIRECTORY, declared before it.
   */
  public static final TextInstance BP_TODO_DIRECTORY_DEFAULT = new TextInstance(
      "BP_TODO_DIRECTORY_DEFAULT",
      "BP_TODO_DIRECTORY_DEFAULT",
      "",
      null
  );

  /**
   * A free-form "String" option with empty help text and no enumeration.
   */
  public static final BridgeOptionLiteral BP_TODO_DIRECTORY = new BridgeOptionLiteral(
      "BP_TODO_DIRECTORY",
      "BP_TODO_DIRECTORY",
      "TODO directory",
      "TODO directory",
      "String",
      "",
      null,
      BP_TODO_DIRECTORY_DEFAULT
  );

  /**
   * The only option here passed null for both the enumeration and the default, so it has no
   * default literal. Its help text lists the flags it accepts, such as -m with a memory size and
   * -j, which must come last because everything after it is taken as Java options.
   */
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
      "BP_MISCELLANEOUS",
      "BP_MISCELLANEOUS",
      "Miscellaneous",
      "Miscellaneous",
      "String",
      "Specify miscellaneous options identified with a -letter and, if applicable, a value. \n" +
	      "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
	      "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" +
	      "-r to remove the report pages and their graphical structure.\n" +
	      "-sf to skip importing filters.\n" +
	      "-sp to skip importing prompts.\n" +
	      "-spv to skip importing creation, modification date and author for schema objects.\n",
      null,
      null
  );
  ////////////////////////////////////////////////////
  // Implementation for Message Instances
  ////////////////////////////////////////////////////

  public static class MessageInstance_String_String extends MessageLiteral {
    /**
     * Arguments run: the numeric code as text, a title, the message template with {0} and {1}
     * placeholders, the parameter descriptions, a severity name and the possible causes (null for
     * every message here).
     */
    public MessageInstance_String_String(String code, String title, String defaultTextValue, TextLiteralParameter[] parameters, String severity, PossibleCause[] causes) {
      super(code, title, defaultTextValue, parameters, severity, causes);
    }

    /**
     * Prefixes whatever the base class returns with the bridge prefix and an underscore; if the
     * base returns "8", the result is "MBI_MSTR_8". The prefix is written out here rather than
     * read from PREFIX, so the two must be kept equal by hand.
     */
    public String getGlobalCode() {
      return "MBI_MSTR" + "_" + super.getGlobalCode();
    }

    /**
     * Arguments go into the array in placeholder order, arg0 for {0} and arg1 for {1}; swapping
     * them swaps the substituted values in the text.
     */
    public final String toString(String arg0, String arg1) {
      return createParameterizedText(new String[] {arg0, arg1});
    }

    /**
     * Builds a complete log event without logging it: the filled-in text, this message's level and
     * prefixed global code, then the raw arguments and, when present, the exception's stack trace.
     */
    public final LogEvent generateLogEvent(Throwable throwable, String arg0, String arg1) {
      String message = createParameterizedText(new String[] {arg0, arg1});
      // Uses getGlobalCode rather than the bare code, so logged events carry the prefixed form
      // such as "MBI_MSTR_8"; the fourth constructor argument is always null here.
      LogEvent le = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);

      // Stores the unformatted arguments alongside the formatted text, so a consumer of the event
      // can read the values on their own.
      le.setParameters(new String[] {arg0, arg1});

      // The stack trace is attached only when an exception is supplied; every overload without a
      // throwable passes null and so produces an event without one.
      if (throwable != null) {
        le.setStackTrace(throwable);
      }

      return le;
    }

    /**
     * The one overload that does the work; the other three log methods fill in the default logger
     * and/or a null exception and call this. A null logger makes logger.log throw a
     * NullPointerException.
     */
    public final void log(MIRLogger logger, Throwable throwable, String arg0, String arg1) {
      logger.log(generateLogEvent(throwable, arg0, arg1));
    }

    /**
     * Uses the logger returned by MIRLogger.getLogger() and no exception; this is the usual call
     * for a plain two-argument message.
     */
    public final void log(String arg0, String arg1) {
      log(MIRLogger.getLogger(), null, arg0, arg1);
    }

    public final void log(MIRLogger logger, String arg0, String arg1) {
      log(logger, null, arg0, arg1);
    }

    public final void log(Throwable throwable, String arg0, String arg1) {
      log(MIRLogger.getLogger(), throwable, arg0, arg1);
    }

    /**
     * Wraps the global code in brackets before the text; for DETECTED_CLIENT_VERSION with base
     * code "37", arguments "9" and "X" give "[MBI_MSTR_37] Detected ... client version '9'
     * (Release 'X')".
     */
    public final String getMessage(String arg0, String arg1) {
      return("[" + getGlobalCode() + "] " + createParameterizedText(new String[] {arg0, arg1}));
    }
  }

  /**
   * DEBUG severity, so per-object progress lines are kept apart from the STATUS milestones below;
   * arg0 is the object kind and arg1 its name.
   */
  public static final MessageInstance_String_String MSTR_I_PROGRESS_INDICATOR = new MessageInstance_String_String(
      "1",
      "MSTR_I_PROGRESS_INDICATOR",
      "Importing object {0} with name \'{1}\'",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "DEBUG",
      null
  );

  /**
   * Same structure as the two-argument class, with a single placeholder {0}; each method builds a
   * one-element array from arg0.
   */
  public static class MessageInstance_String extends MessageLiteral {
    public MessageInstance_String(String code, String title, String defaultTextValue, TextLiteralParameter[] parameters, String severity, PossibleCause[] causes) {
      super(code, title, defaultTextValue, parameters, severity, causes);
    }

    public String getGlobalCode() {
      return "MBI_MSTR" + "_" + super.getGlobalCode();
    }

    public final String toString(String arg0) {
      return createParameterizedText(new String[] {arg0});
    }

    /**
     * Builds the one-argument event the same way: formatted text, level, prefixed code, the single
     * raw argument, and a stack trace only when an exception is given.
     */
    public final LogEvent generateLogEvent(Throwable throwable, String arg0) {
      String message = createParameterizedText(new String[] {arg0});
      LogEvent le = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);

      le.setParameters(new String[] {arg0});

      if (throwable != null) {
        le.setStackTrace(throwable);
      }

      return le;
    }

    public final void log(MIRLogger logger, Throwable throwable, String arg0) {
      logger.log(generateLogEvent(throwable, arg0));
    }

    /**
     * Logs through the default logger without an exception, delegating to the three-argument form.
     */
    public final void log(String arg0) {
      log(MIRLogger.getLogger(), null, arg0);
    }

    public final void log(MIRLogger logger, String arg0) {
      log(logger, null, arg0);
    }

    public final void log(Throwable throwable, String arg0) {
      log(MIRLogger.getLogger(), throwable, arg0);
    }

    /**
     * For MSTR_I_FOUND_PROJECT with argument "Sales" and base code "11", this returns
     * "[MBI_MSTR_11] Found Project 'Sales'".
     */
    public final String getMessage(String arg0) {
      return("[" + getGlobalCode() + "] " + createParameterizedText(new String[] {arg0}));
    }
  }

  /**
   * The code is the string "2"; the message classes build their global code on this value.
   */
  public static final MessageInstance_String MSTR_I_OBJECT_NOT_FOUND = new MessageInstance_String(
      "2",
      "MSTR_I_OBJECT_NOT_FOUND",
      "Object not found {0}",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "DEBUG",
      null
  );

  /**
   * One of the FATAL messages: it reports a failure to start the source tool's API, with arg0 the
   * error code and arg1 its message text.
   */
  public static final MessageInstance_String_String MSTR_I_CANNOT_START_MICROSTRATEGY = new MessageInstance_String_String(
      "4",
      "MSTR_I_CANNOT_START_MICROSTRATEGY",
      "Could not initialize MicroStrategy COM API. Error code={0}. Message: {1}",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "FATAL",
      null
  );

  /**
   * For messages with no placeholders; it still formats through an empty argument array so the
   * base class handles the template the same way as for the other classes.
   */
  public static class MessageInstance extends MessageLiteral {
    public MessageInstance(String code, String title, String defaultTextValue, TextLiteralParameter[] parameters, String severity, PossibleCause[] causes) {
      super(code, title, defaultTextValue, parameters, severity, causes);
    }

    public String getGlobalCode() {
      return "MBI_MSTR" + "_" + super.getGlobalCode();
    }

    public final String toString() {
      return createParameterizedText(new String[0]);
    }

    /**
     * Unlike the classes with arguments, it never calls setParameters, since there are no values
     * to attach.
     */
    public final LogEvent generateLogEvent(Throwable throwable) {
      String message = createParameterizedText(new String[0]);
      LogEvent le = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);

      if (throwable != null) {
        le.setStackTrace(throwable);
      }

      return le;
    }

    public final void log(MIRLogger logger, Throwable throwable) {
      logger.log(generateLogEvent(throwable));
    }

    /**
     * The shortest form: default logger, no exception; it goes through log(MIRLogger, Throwable)
     * like the other overloads.
     */
    public final void log() {
      log(MIRLogger.getLogger(), null);
    }

    public final void log(MIRLogger logger) {
      log(logger, null);
    }

    public final void log(Throwable throwable) {
      log(MIRLogger.getLogger(), throwable);
    }

    /**
     * Returns the bracketed global code followed by the plain text, for example "[MBI_MSTR_5]
     * Started ... API" if the base code is "5".
     */
    public final String getMessage() {
      return("[" + getGlobalCode() + "] " + createParameterizedText(new String[0]));
    }
  }

  /**
   * A STATUS milestone with no parameters, so it uses the argument-free class and is logged with
   * log().
   */
  public static final MessageInstance MSTR_I_STARTED_MICROSTRATEGY = new MessageInstance(
      "5",
      "MSTR_I_STARTED_MICROSTRATEGY",
      "Started MicroStrategy API",
      null,
      "STATUS",
      null
  );

  /**
   * Failing to find the project source is logged as ERROR, while failing to log in to it is FATAL;
   * the severity string decides the level that getLevel reports.
   */
  public static final MessageInstance_String MSTR_I_CANNOT_RETRIEVE_PROJECTSOURCE = new MessageInstance_String(
      "6",
      "MSTR_I_CANNOT_RETRIEVE_PROJECTSOURCE",
      "Could not find the Project Source \'{0}\'",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "ERROR",
      null
  );

  public static final MessageInstance_String MSTR_I_FOUND_PROJECTSOURCE = new MessageInstance_String(
      "7",
      "MSTR_I_FOUND_PROJECTSOURCE",
      "Found Project Source \'{0}\'",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "STATUS",
      null
  );

  /**
   * FATAL, with arg0 the project source name and arg1 the failure detail appended after the
   * sentence.
   */
  public static final MessageInstance_String_String MSTR_I_PROJECTSOURCE_LOGIN_FAILED = new MessageInstance_String_String(
      "8",
      "MSTR_I_PROJECTSOURCE_LOGIN_FAILED",
      "Failed to login to the Project Source \'{0}\'. {1}",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "FATAL",
      null
  );

  public static final MessageInstance_String MSTR_I_PROJECTSOURCE_LOGIN_SUCCESS = new MessageInstance_String(
      "9",
      "MSTR_I_PROJECTSOURCE_LOGIN_SUCCESS",
      "Login to the Project Source \'{0}\' successful",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "STATUS",
      null
  );

  /**
   * Takes the project first and the project source second, the reverse of how they are nested;
   * callers must pass the arguments in that order.
   */
  public static final MessageInstance_String_String MSTR_I_CANNOT_RETRIEVE_PROJECT = new MessageInstance_String_String(
      "10",
      "MSTR_I_CANNOT_RETRIEVE_PROJECT",
      "Could not find the Project \'{0}\' in the current Project Source \'{1}\'",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "FATAL",
      null
  );

  public static final MessageInstance_String MSTR_I_FOUND_PROJECT = new MessageInstance_String(
      "11",
      "MSTR_I_FOUND_PROJECT",
      "Found Project \'{0}\'",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "STATUS",
      null
  );

  /**
   * A failed project login is ERROR, one level below the FATAL project-source login failure above.
   */
  public static final MessageInstance_String_String MSTR_I_PROJECT_LOGIN_FAILED = new MessageInstance_String_String(
      "12",
      "MSTR_I_PROJECT_LOGIN_FAILED",
      "Failed to login to the Project \'{0}\'. {1}",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "ERROR",
      null
  );

  public static final MessageInstance_String MSTR_I_PROJECT_LOGIN_SUCCESS = new MessageInstance_String(
      "13",
      "MSTR_I_PROJECT_LOGIN_SUCCESS",
      "Login to the Project \'{0}\' successful",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "STATUS",
      null
  );

  /**
   * STATUS message naming the project; the argument-free messages that follow report progress
   * through the kinds of object being imported.
   */
  public static final MessageInstance_String MSTR_I_IMPORTING_PROJECT = new MessageInstance_String(
      "14",
      "MSTR_I_IMPORTING_PROJECT",
      "Importing Project \'{0}\'...",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "STATUS",
      null
  );

  public static final MessageInstance MSTR_I_IMPORTING_FOLDERS = new MessageInstance(
      "15",
      "MSTR_I_IMPORTING_FOLDERS",
      "Importing Folders...",
      null,
      "STATUS",
      null
  );

  public static final MessageInstance MSTR_I_IMPORTING_DBTABLES = new MessageInstance(
      "16",
      "MSTR_I_IMPORTING_DBTABLES",
      "Importing Warehouse Tables...",
      null,
      "STATUS",
      null
  );

  public static final MessageInstance MSTR_I_IMPORTING_LOGICALTABLES = new MessageInstance(
      "17",
      "MSTR_I_IMPORTING_LOGICALTABLES",
      "Importing Logical Tables...",
      null,
      "STATUS",
      null
  );

  public static final MessageInstance MSTR_I_IMPORTING_ATTRIBUTES = new MessageInstance(
      "18",
      "MSTR_I_IMPORTING_ATTRIBUTES",
      "Importing Attributes...",
      null,
      "STATUS",
      null
  );

  public static final MessageInstance MSTR_I_IMPORTING_HIERARCHIES = new MessageInstance(
      "19",
      "MSTR_I_IMPORTING_HIERARCHIES",
      "Importing Hierarchies...",
      null,
      "STATUS",
      null
  );

  public static final MessageInstance MSTR_I_IMPORTING_METRICS = new MessageInstance(
      "20",
      "MSTR_I_IMPORTING_METRICS",
      "Importing Metrics...",
      null,
      "STATUS",
      null
  );

  public static final MessageInstance MSTR_I_IMPORTING_FILTERS = new MessageInstance(
      "21",
      "MSTR_I_IMPORTING_FILTERS",
      "Importing Filters...",
      null,
      "STATUS",
      null
  );

  public static final MessageInstance MSTR_I_IMPORTING_FACTS = new MessageInstance(
      "22",
      "MSTR_I_IMPORTING_FACTS",
      "Importing Facts...",
      null,
      "STATUS",
      null
  );

  /**
   * The only "Importing ..." phase message given INFO rather than STATUS severity.
   */
  public static final MessageInstance MSTR_I_IMPORTING_JOINS = new MessageInstance(
      "23",
      "MSTR_I_IMPORTING_JOINS",
      "Importing Joins...",
      null,
      "INFO",
      null
  );

  public static final MessageInstance MSTR_I_IMPORTING_PROMPTS = new MessageInstance(
      "24",
      "MSTR_I_IMPORTING_PROMPTS",
      "Importing Prompts...",
      null,
      "STATUS",
      null
  );

  public static final MessageInstance MSTR_I_POST_PROCESSING = new MessageInstance(
      "25",
      "MSTR_I_POST_PROCESSING",
      "Post-processing the imported project...",
      null,
      "STATUS",
      null
  );

  /**
   * ERROR when a report cannot be loaded, while MSTR_I_ERROR_IMPORTING_REPORT below reports a
   * failed import as a WARNING; both take the object name and then the detail.
   */
  public static final MessageInstance_String_String MSTR_I_CANNOT_LOAD_REPORT = new MessageInstance_String_String(
      "26",
      "MSTR_I_CANNOT_LOAD_REPORT",
      "An error occurred while loading Report \'{0}\'. {1}",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "ERROR",
      null
  );

  /**
   * arg0 is the attribute and arg1 the attribute form; the template expects them in that order.
   */
  public static final MessageInstance_String_String MSTR_I_CORRUPTED_ATTRIBUTE = new MessageInstance_String_String(
      "27",
      "MSTR_I_CORRUPTED_ATTRIBUTE",
      "An error occurred while importing Attribute \'{0}\' and AttributeForm \'{1}\'",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "ERROR",
      null
  );

  public static final MessageInstance MSTR_I_IMPORTING_REPORTS = new MessageInstance(
      "28",
      "MSTR_I_IMPORTING_REPORTS",
      "Importing Reports...",
      null,
      "STATUS",
      null
  );

  /**
   * WARNING severity with a generic "importing '{0}'" template, so arg0 can name any object, not
   * only a report.
   */
  public static final MessageInstance_String_String MSTR_I_ERROR_IMPORTING_REPORT = new MessageInstance_String_String(
      "29",
      "MSTR_I_ERROR_IMPORTING_REPORT",
      "An error occurred while importing \'{0}\'. {1}",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "WARNING",
      null
  );

  public static final MessageInstance MSTR_I_IMPORTING_DOCUMENTS = new MessageInstance(
      "30",
      "MSTR_I_IMPORTING_DOCUMENTS",
      "Importing Documents...",
      null,
      "STATUS",
      null
  );

  /**
   * Three-placeholder variant, for messages that name an object kind, an object and a detail.
   */
  public static class MessageInstance_String_String_String extends MessageLiteral {
    public MessageInstance_String_String_String(String code, String title, String defaultTextValue, TextLiteralParameter[] parameters, String severity, PossibleCause[] causes) {
      super(code, title, defaultTextValue, parameters, severity, causes);
    }

    public String getGlobalCode() {
      return "MBI_MSTR" + "_" + super.getGlobalCode();
    }

    public final String toString(String arg0, String arg1, String arg2) {
      return createParameterizedText(new String[] {arg0, arg1, arg2});
    }

    /**
     * Same steps as the smaller variants, with a three-element array used for both the formatted
     * text and the stored parameters.
     */
    public final LogEvent generateLogEvent(Throwable throwable, String arg0, String arg1, String arg2) {
      String message = createParameterizedText(new String[] {arg0, arg1, arg2});
      LogEvent le = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);

      le.setParameters(new String[] {arg0, arg1, arg2});

      if (throwable != null) {
        le.setStackTrace(throwable);
      }

      return le;
    }

    public final void log(MIRLogger logger, Throwable throwable, String arg0, String arg1, String arg2) {
      logger.log(generateLogEvent(throwable, arg0, arg1, arg2));
    }

    public final void log(String arg0, String arg1, String arg2) {
      log(MIRLogger.getLogger(), null, arg0, arg1, arg2);
    }

    public final void log(MIRLogger logger, String arg0, String arg1, String arg2) {
      log(logger, null, arg0, arg1, arg2);
    }

    public final void log(Throwable throwable, String arg0, String arg1, String arg2) {
      log(MIRLogger.getLogger(), throwable, arg0, arg1, arg2);
    }

    public final String getMessage(String arg0, String arg1, String arg2) {
      return("[" + getGlobalCode() + "] " + createParameterizedText(new String[] {arg0, arg1, arg2}));
    }
  }

  /**
   * arg0 is the object kind, arg1 its name and arg2 the error detail, matching {0}, {1} and {2}.
   */
  public static final MessageInstance_String_String_String MSTR_I_ERROR_IMPORTING_OBJECT = new MessageInstance_String_String_String(
      "31",
      "MSTR_I_ERROR_IMPORTING_OBJECT",
      "An error occurred while importing the \'{0}\' object \'{1}\'. {2}",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", ""),
          new TextLiteralParameter("2", "String", "")
      },
      "ERROR",
      null
  );

  /**
   * The template is only "{0}", so the logged text is exactly the argument; the fixed code and
   * ERROR level are what set it apart from other output.
   */
  public static final MessageInstance_String GENERIC_ERROR = new MessageInstance_String(
      "32",
      "GENERIC_ERROR",
      "{0}",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "ERROR",
      null
  );

  /**
   * STATUS line reporting the server name as arg0 and the version text as arg1.
   */
  public static final MessageInstance_String_String MSTR_I_CONNECTED_TO_SERVER_VERSION = new MessageInstance_String_String(
      "33",
      "MSTR_I_CONNECTED_TO_SERVER_VERSION",
      "Connected to server \'{0}\' version \'{1}\'",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "STATUS",
      null
  );

  /**
   * WARNING that takes the hierarchy, the parent level and the child level, in that order,
   * matching the three placeholders.
   */
  public static final MessageInstance_String_String_String MSTR_I_HIERARCHY_LOOP_PARENT_TO_CHILD_LEVEL = new MessageInstance_String_String_String(
      "34",
      "MSTR_I_HIERARCHY_LOOP_PARENT_TO_CHILD_LEVEL",
      "Hierarchy \'{0}\' contains a loop between parent level \'{1}\' and child level \'{2}\'.",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", ""),
          new TextLiteralParameter("2", "String", "")
      },
      "WARNING",
      null
  );

  /**
   * Takes no arguments, so the text is fixed; it is logged at ERROR severity.
   */
  public static final MessageInstance COULD_NOT_DETECT_MSTR_INSTALLATION = new MessageInstance(
      "35",
      "COULD_NOT_DETECT_MSTR_INSTALLATION",
      "Could not detect MicroStrategy installation. Please verify the MicroStrategy client software is correctly installed.",
      null,
      "ERROR",
      null
  );

  /**
   * Only a WARNING: failing to detect the client version is less severe here than failing to
   * detect the installation at all.
   */
  public static final MessageInstance COULD_NOT_DETECT_CLIENT_VERSION = new MessageInstance(
      "36",
      "COULD_NOT_DETECT_CLIENT_VERSION",
      "Could not detect MicroStrategy client version.",
      null,
      "WARNING",
      null
  );

  /**
   * arg0 is the detected version and arg1 the release, both passed as strings.
   */
  public static final MessageInstance_String_String DETECTED_CLIENT_VERSION = new MessageInstance_String_String(
      "37",
      "DETECTED_CLIENT_VERSION",
      "Detected MicroStrategy client version \'{0}\' (Release \'{1}\')",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "STATUS",
      null
  );

  /**
   * arg0 is the bridge's version setting and arg1 the detected client version; a WARNING only.
   */
  public static final MessageInstance_String_String VERSION_MISMATCH = new MessageInstance_String_String(
      "38",
      "VERSION_MISMATCH",
      "Bridge version \'{0}\' may not work with MicroStrategy client version \'{1}\'.",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "WARNING",
      null
  );

  /**
   * ERROR, and its text asks the user to set the version explicitly, which means choosing an entry
   * other than auto detect in BP_VERSION.
   */
  public static final MessageInstance_String UNKNOWN_CLIENT_VERSION = new MessageInstance_String(
      "39",
      "UNKNOWN_CLIENT_VERSION",
      "MicroStrategy version \'{0}\' is not recognized by this bridge. Please specify the version explicitly.",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "ERROR",
      null
  );

  /**
   * Another argument-free STATUS phase message.
   */
  public static final MessageInstance MSTR_I_IMPORTING_CONSOLIDATIONS = new MessageInstance(
      "40",
      "MSTR_I_IMPORTING_CONSOLIDATIONS",
      "Importing Consolidations...",
      null,
      "STATUS",
      null
  );

  /**
   * The two string pieces are joined at compile time into one template with placeholders {0}
   * (object kind) and {1} (object name).
   */
  public static final MessageInstance_String_String MSTR_I_DEEPLY_NESTED_EXPRESSION = new MessageInstance_String_String(
      "41",
      "MSTR_I_DEEPLY_NESTED_EXPRESSION",
      "The {0} \'{1}\' has too deeply nested expression, "
          + "and the expression text could not be retrieved.",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "WARNING",
      null
  );

  /**
   * WARNING with no arguments; DEFAULT_CONNECTION below is the counterpart that names the instance
   * found.
   */
  public static final MessageInstance NO_DEFAULT_CONNECTION = new MessageInstance(
      "42",
      "NO_DEFAULT_CONNECTION",
      "Could not detect the project's default database instance.",
      null,
      "WARNING",
      null
  );

  /**
   * Logged at INFO with the detected instance name as its only argument.
   */
  public static final MessageInstance_String DEFAULT_CONNECTION = new MessageInstance_String(
      "43",
      "DEFAULT_CONNECTION",
      "Detected the project's default database instance \'{0}\'.",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "INFO",
      null
  );

  /**
   * arg0 is the instance ID as text, so numeric IDs must be converted by the caller.
   */
  public static final MessageInstance_String DATABASE_INSTANCE_NOT_FOUND = new MessageInstance_String(
      "44",
      "DATABASE_INSTANCE_NOT_FOUND",
      "Could not find database instance with ID \'{0}\'.",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "WARNING",
      null
  );

  /**
   * WARNING that takes the report name, then its type.
   */
  public static final MessageInstance_String_String REPORT_TYPE_NOT_SUPPORTED = new MessageInstance_String_String(
      "45",
      "REPORT_TYPE_NOT_SUPPORTED",
      "The report \'{0}\' of type \'{1}\' may not be supported.",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "WARNING",
      null
  );

  /**
   * DEBUG severity, so deleting an empty connection is reported only at debug level.
   */
  public static final MessageInstance_String DELETING_EMPTY_CONNECTION = new MessageInstance_String(
      "46",
      "DELETING_EMPTY_CONNECTION",
      "Deleting empty connection \'{0}\'",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "DEBUG",
      null
  );

  /**
   * ERROR scoped to one project: arg0 is the project and arg1 the detail.
   */
  public static final MessageInstance_String_String ERROR_IMPORTING_PROJECT = new MessageInstance_String_String(
      "47",
      "ERROR_IMPORTING_PROJECT",
      "An error occurred while importing Project \'{0}\'. {1}",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "ERROR",
      null
  );

  /**
   * arg0 is the table name and arg1 the full select statement, quoted inside the text.
   */
  public static final MessageInstance_String_String MSTR_CANNOT_CREATE_TABLE_FROM_SQL = new MessageInstance_String_String(
      "48",
      "MSTR_CANNOT_CREATE_TABLE_FROM_SQL",
      "Unable to find source table for SQL-based table \'{0}\'. Select statement: \'{1}\'",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "WARNING",
      null
  );

  /**
   * ERROR with the failure detail as the only argument.
   */
  public static final MessageInstance_String DATASOURCE_INIT_FAILED = new MessageInstance_String(
      "49",
      "DATASOURCE_INIT_FAILED",
      "DataSource initialization failed: \'{0}\'",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "ERROR",
      null
  );

  /**
   * DEBUG; the text states the primary instance is used, so this records a fallback rather than a
   * failure.
   */
  public static final MessageInstance_String MSTR_UNABLE_DETECT_REPORT_DB_INSTANCE = new MessageInstance_String(
      "50",
      "MSTR_UNABLE_DETECT_REPORT_DB_INSTANCE",
      "Unable to determine database instance for report \'{0}\'. Using primary.",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "DEBUG",
      null
  );

  /**
   * STATUS phase message without arguments.
   */
  public static final MessageInstance MSTR_I_IMPORTING_SHORTCUTS = new MessageInstance(
      "51",
      "MSTR_I_IMPORTING_SHORTCUTS",
      "Importing Shortcuts...",
      null,
      "STATUS",
      null
  );

  /**
   * DEBUG; the date is passed already formatted as text in arg1, since the class only accepts
   * strings.
   */
  public static final MessageInstance_String_String PROJECT_LAST_MODIFICATION_DATE = new MessageInstance_String_String(
      "52",
      "PROJECT_LAST_MODIFICATION_DATE",
      "The project \'{0}\' was last modified on {1}.",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "DEBUG",
      null
  );

  /**
   * WARNING carrying only the new name; the original name is not part of the message.
   */
  public static final MessageInstance_String REPLACING_SPECIAL_CHARACTER = new MessageInstance_String(
      "53",
      "REPLACING_SPECIAL_CHARACTER",
      "Replaced special characters, new name is \'{0}\'.",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "WARNING",
      null
  );

  /**
   * ERROR whose text states the report is skipped; arg0 is the report name.
   */
  public static final MessageInstance_String ERROR_GET_REPORT_TYPE = new MessageInstance_String(
      "54",
      "ERROR_GET_REPORT_TYPE",
      "Could not retrieve the report type for report \'{0}\'. Skipping it.",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "ERROR",
      null
  );

  /**
   * Same "{0}" pass-through template as GENERIC_ERROR, but with its own code and title, so the two
   * can be told apart in logs.
   */
  public static final MessageInstance_String EXCEPTION = new MessageInstance_String(
      "55",
      "EXCEPTION",
      "{0}",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "ERROR",
      null
  );

  /**
   * ERROR naming the project whose schema import failed; detail text is not part of this message.
   */
  public static final MessageInstance_String SCHEMA_IMPORT_ERROR = new MessageInstance_String(
      "56",
      "SCHEMA_IMPORT_ERROR",
      "An error occurred while importing schema for project \'{0}\'",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "ERROR",
      null
  );

  /**
   * WARNING whose single argument is appended after the fixed sentence.
   */
  public static final MessageInstance_String MSTR_I_ERROR_RUNNIG_TASK = new MessageInstance_String(
	  "58",
	  "MSTR_I_ERROR_RUNNIG_TASK",
	  "An error occurred while running task. {0}",
	  new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
	  "WARNING",
	  null
  );

  /**
   * STATUS without arguments.
   */
  public static final MessageInstance MSTR_I_RETRIVING_PROJECT_STRUCTURE = new MessageInstance(
  	  "59",
      "MSTR_I_RETRIVING_PROJECT_STRUCTURE",
      "Retrieving project structure...",
      null,
      "STATUS",
      null
  );

  /**
   * STATUS naming the project whose schema is being imported; MSTR_I_IMPORT_SCHEMA_SUCCESSFULLY
   * reports the matching success.
   */
  public static final MessageInstance_String MSTR_I_IMPORTING_SCHEMA = new MessageInstance_String(
  	  "60",
      "MSTR_I_IMPORTING_SCHEMA",
      "Importing Schema for project \'{0}\'...",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "STATUS",
      null
  );

  /**
   * Variant whose first argument is an int count and second a string; the count is converted to
   * text before any formatting.
   */
  public static class MessageInstance_int_String extends MessageLiteral {
    public MessageInstance_int_String(String code, String title, String defaultTextValue, TextLiteralParameter[] parameters, String severity, PossibleCause[] causes) {
      super(code, title, defaultTextValue, parameters, severity, causes);
    }

    public String getGlobalCode() {
      return "MBI_MSTR" + "_" + super.getGlobalCode();
    }

	/**
	 * String.valueOf turns the count into text, so 42 is substituted into {0} as "42".
	 */
	public final String toString(int arg0, String arg1) {
      return createParameterizedText(new String[] {String.valueOf(arg0), arg1});
    }

    public final LogEvent generateLogEvent(Throwable throwable, int arg0, String arg1) {
      String message = createParameterizedText(new String[] {String.valueOf(arg0), arg1});
      LogEvent le = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);

      // The stored parameters hold the string form of the count too, so the event holds only
      // strings.
      le.setParameters(new String[] {String.valueOf(arg0), arg1});

      if (throwable != null) {
        le.setStackTrace(throwable);
      }

      return le;
    }

    public final void log(MIRLogger logger, Throwable throwable, int arg0, String arg1) {
      logger.log(generateLogEvent(throwable, arg0, arg1));
    }

    public final void log(int arg0, String arg1) {
      log(MIRLogger.getLogger(), null, arg0, arg1);
    }

    public final void log(MIRLogger logger, int arg0, String arg1) {
      log(logger, null, arg0, arg1);
    }

    public final void log(Throwable throwable, int arg0, String arg1) {
      log(MIRLogger.getLogger(), throwable, arg0, arg1);
    }

    public final String getMessage(int arg0, String arg1) {
      return("[" + getGlobalCode() + "] " + createParameterizedText(new String[] {String.valueOf(arg0), arg1}));
    }
  }

  /**
   * Its parameter descriptions mark {0} as "int", matching the int first argument of this class;
   * arg1 is the project name.
   */
  public static final MessageInstance_int_String MSTR_I_IMPORTING_DOCUMENTS_TASK = new MessageInstance_int_String(
      "61",
      "MSTR_I_IMPORTING_DOCUMENTS_TASK",
      "Importing {0} Documents  for Project \'{1}\'...",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "int", ""),
          new TextLiteralParameter("1", "String", "")
	  },
      "STATUS",
      null
  );

  /**
   * Logs the report count before the report import starts; MSTR_I_IMPORTED_REPORT and
   * MSTR_I_FAILED_REPORT report counts afterwards.
   */
  public static final MessageInstance_int_String MSTR_I_IMPORTING_REPORTS_TASK = new MessageInstance_int_String(
      "62",
      "MSTR_I_IMPORTING_REPORTS_TASK",
      "Importing {0} Reports for Project \'{1}\'...",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "int", ""),
          new TextLiteralParameter("1", "String", "")
      },
      "STATUS",
      null
  );


  /**
   * STATUS with the number of reports imported for the named project.
   */
  public static final MessageInstance_int_String MSTR_I_IMPORTED_REPORT = new MessageInstance_int_String(
      "63",
      "MSTR_I_IMPORTED_REPORT",
      "Imported {0} Reports for Project \'{1}\'.",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "int", ""),
          new TextLiteralParameter("1", "String", "")
	  },
      "STATUS",
      null
  );

  /**
   * Document counterpart of MSTR_I_IMPORTED_REPORT, same argument order: count, then project.
   */
  public static final MessageInstance_int_String MSTR_I_IMPORTED_DOCUMENT = new MessageInstance_int_String(
      "64",
      "MSTR_I_IMPORTED_DOCUMENT",
      "Imported {0} Documents for Project \'{1}\'.",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "int", ""),
          new TextLiteralParameter("1", "String", "")
	  },
      "STATUS",
      null
  );

  /**
   * The failure count is logged at STATUS rather than ERROR, so it shows with the other summary
   * lines.
   */
  public static final MessageInstance_int_String MSTR_I_FAILED_REPORT = new MessageInstance_int_String(
      "65",
      "MSTR_I_FAILED_REPORT",
      "Failed {0} Reports for Project \'{1}\'.",
      new TextLiteralParameter[] {
          new TextLiteralParameter("0", "int", ""),
          new TextLiteralParameter("1", "String", "")
	  },
      "STATUS",
      null
  );

  /**
   * Document counterpart of MSTR_I_FAILED_REPORT, also STATUS.
   */
  public static final MessageInstance_int_String MSTR_I_FAILED_DOCUMENT = new MessageInstance_int_String(
	      "66",
	      "MSTR_I_FAILED_DOCUMENT",
	      "Failed {0} Documents for Project \'{1}\'.",
	      new TextLiteralParameter[] {
	          new TextLiteralParameter("0", "int", ""),
	          new TextLiteralParameter("1", "String", "")
		  },
	      "STATUS",
	      null
	  );

  /**
   * STATUS confirmation naming the project whose schema import completed.
   */
  public static final MessageInstance_String MSTR_I_IMPORT_SCHEMA_SUCCESSFULLY = new MessageInstance_String(
      "67",
      "MSTR_I_IMPORT_SCHEMA_SUCCESSFULLY",
      "Schema for project \'{0}\' imported successfully.",
      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
      "STATUS",
      null
  );

  /**
   * WARNING; its text states that content without a model is deleted, and arg0 is that content's
   * name.
   */
  public static final MessageInstance_String MSTR_I_CONTENT_WITHOUT_MODEL = new MessageInstance_String(
	      "68",
	      "MSTR_I_CONTENT_WITHOUT_MODEL",
	      "Content \'{0}\' does not have the model and is deleted. ",
	      new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
	      "WARNING",
	      null
	  );

  //////////////////////////////////////////////////
  // List all Text Literals
  ///////////////////////////////////////////////////

  static {
    // Java runs static initializers in textual order, so when this block starts every constant
    // above already exists and none of the adds puts in a null. After the last add the block
    // builds one throwaway instance and calls its loadLocalizations, so the list is complete
    // before localizations load. All this runs once, the first time the class is initialized.
    ALL_LITERALS.add(MICROSTRATEGY70IMPORT_DESCRIPTION);
    // Each default is registered just before its option, so the list order follows the declaration
    // order. The adds written through a raw ArrayList cast compile whatever the element's type, so
    // the declared generic type alone does not show what kinds of object the list holds.
    ALL_LITERALS.add(BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_LOGIN_PROJECT_SOURCE_NAME);
    ALL_LITERALS.add(BP_LOGIN_PROJECT_NAME_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_LOGIN_PROJECT_NAME);
    ALL_LITERALS.add(BP_LOGIN_USER_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_LOGIN_USER);
    ALL_LITERALS.add(BP_LOGIN_PASSWORD_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_LOGIN_PASSWORD);
    // Enumeration choices are added first, then the enumeration, then the option that uses it; the
    // same order is used for every enumerated option below.
    ALL_LITERALS.add(BP_DEFAULT_LANGUAGE_ENUM_CHINESE_CHINA);
    ALL_LITERALS.add(BP_DEFAULT_LANGUAGE_ENUM_CHINESE_TAIWAN);
    ALL_LITERALS.add(BP_DEFAULT_LANGUAGE_ENUM_ENGLISH_UNITED_STATES);
    ALL_LITERALS.add(BP_DEFAULT_LANGUAGE_ENUM_FRENCH_FRANCE);
    ALL_LITERALS.add(BP_DEFAULT_LANGUAGE_ENUM_GERMAN_GERMANY);
    ALL_LITERALS.add(BP_DEFAULT_LANGUAGE_ENUM_ITALIAN_ITALY);
    ALL_LITERALS.add(BP_DEFAULT_LANGUAGE_ENUM_JAPANESE);
    ALL_LITERALS.add(BP_DEFAULT_LANGUAGE_ENUM_KOREAN);
    ALL_LITERALS.add(BP_DEFAULT_LANGUAGE_ENUM_PORTUGUESE_BRAZIL);
    ALL_LITERALS.add(BP_DEFAULT_LANGUAGE_ENUM_SPANISH_SPAIN);
    ALL_LITERALS.add(BP_DEFAULT_LANGUAGE_ENUM_SWEDISH_SWEDEN);
    ((ArrayList) ALL_LITERALS).add(BP_DEFAULT_LANGUAGE_ENUM);
    ((ArrayList) ALL_LITERALS).add(BP_DEFAULT_LANGUAGE);

    // Design-level choices, then their enumeration and option, in the same order as their
    // declarations.
    ALL_LITERALS.add(BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL);
    ALL_LITERALS.add(BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL);
    ((ArrayList) ALL_LITERALS).add(BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM);
    ((ArrayList) ALL_LITERALS).add(BP_DATA_MODEL_TABLES_DESIGN_LEVEL);

    // All seven version choices go in before BP_VERSION_ENUM and BP_VERSION.
    ALL_LITERALS.add(BP_VERSION_ENUM_AUTO_DETECT);
    ALL_LITERALS.add(BP_VERSION_ENUM_10_5_0);
    ALL_LITERALS.add(BP_VERSION_ENUM_9_0_0);
    ALL_LITERALS.add(BP_VERSION_ENUM_8_0_0);
    ALL_LITERALS.add(BP_VERSION_ENUM_7_5_2);
    ALL_LITERALS.add(BP_VERSION_ENUM_7_5_0);
    ALL_LITERALS.add(BP_VERSION_ENUM_7_0);
    ((ArrayList) ALL_LITERALS).add(BP_VERSION_ENUM);
    ((ArrayList) ALL_LITERALS).add(BP_VERSION);
    
    ((ArrayList) ALL_LITERALS).add(BP_IMPORT_SCHEMA_ONLY);
    ((ArrayList) ALL_LITERALS).add(BP_IMPORT_JOINS);
    ((ArrayList) ALL_LITERALS).add(BP_IMPORT_HIERARCHIES);
    ALL_LITERALS.add(BP_BROWSE_MICROSTRATEGY_REPOSITORY_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_BROWSE_MICROSTRATEGY_REPOSITORY);
    // After this default and its option come the options without defaults, then all the message
    // literals in code order, each through the raw cast.
    ALL_LITERALS.add(BP_TODO_DIRECTORY_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_TODO_DIRECTORY);
    ((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_PROGRESS_INDICATOR);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_OBJECT_NOT_FOUND);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_CANNOT_START_MICROSTRATEGY);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_STARTED_MICROSTRATEGY);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_CANNOT_RETRIEVE_PROJECTSOURCE);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_FOUND_PROJECTSOURCE);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_PROJECTSOURCE_LOGIN_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_PROJECTSOURCE_LOGIN_SUCCESS);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_CANNOT_RETRIEVE_PROJECT);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_FOUND_PROJECT);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_PROJECT_LOGIN_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_PROJECT_LOGIN_SUCCESS);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_PROJECT);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_FOLDERS);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_DBTABLES);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_LOGICALTABLES);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_ATTRIBUTES);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_HIERARCHIES);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_METRICS);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_FILTERS);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_FACTS);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_JOINS);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_PROMPTS);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_POST_PROCESSING);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_CANNOT_LOAD_REPORT);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_CORRUPTED_ATTRIBUTE);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_REPORTS);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_ERROR_IMPORTING_REPORT);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_DOCUMENTS);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_ERROR_IMPORTING_OBJECT);
    ((ArrayList) ALL_LITERALS).add(GENERIC_ERROR);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_CONNECTED_TO_SERVER_VERSION);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_HIERARCHY_LOOP_PARENT_TO_CHILD_LEVEL);
    ((ArrayList) ALL_LITERALS).add(COULD_NOT_DETECT_MSTR_INSTALLATION);
    ((ArrayList) ALL_LITERALS).add(COULD_NOT_DETECT_CLIENT_VERSION);
    ((ArrayList) ALL_LITERALS).add(DETECTED_CLIENT_VERSION);
    ((ArrayList) ALL_LITERALS).add(VERSION_MISMATCH);
    ((ArrayList) ALL_LITERALS).add(UNKNOWN_CLIENT_VERSION);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_CONSOLIDATIONS);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_DEEPLY_NESTED_EXPRESSION);
    ((ArrayList) ALL_LITERALS).add(NO_DEFAULT_CONNECTION);
    ((ArrayList) ALL_LITERALS).add(DEFAULT_CONNECTION);
    ((ArrayList) ALL_LITERALS).add(DATABASE_INSTANCE_NOT_FOUND);
    ((ArrayList) ALL_LITERALS).add(REPORT_TYPE_NOT_SUPPORTED);
    ((ArrayList) ALL_LITERALS).add(DELETING_EMPTY_CONNECTION);
    ((ArrayList) ALL_LITERALS).add(ERROR_IMPORTING_PROJECT);
    ((ArrayList) ALL_LITERALS).add(MSTR_CANNOT_CREATE_TABLE_FROM_SQL);
    ((ArrayList) ALL_LITERALS).add(DATASOURCE_INIT_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSTR_UNABLE_DETECT_REPORT_DB_INSTANCE);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_SHORTCUTS);
    ((ArrayList) ALL_LITERALS).add(PROJECT_LAST_MODIFICATION_DATE);
    ((ArrayList) ALL_LITERALS).add(REPLACING_SPECIAL_CHARACTER);
    ((ArrayList) ALL_LITERALS).add(ERROR_GET_REPORT_TYPE);
    ((ArrayList) ALL_LITERALS).add(EXCEPTION);
    ((ArrayList) ALL_LITERALS).add(SCHEMA_IMPORT_ERROR);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_ERROR_RUNNIG_TASK);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_RETRIVING_PROJECT_STRUCTURE);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_SCHEMA);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_DOCUMENTS_TASK);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTING_REPORTS_TASK);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTED_REPORT);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORTED_DOCUMENT);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_FAILED_REPORT);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_FAILED_DOCUMENT);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_IMPORT_SCHEMA_SUCCESSFULLY);
    ((ArrayList) ALL_LITERALS).add(MSTR_I_CONTENT_WITHOUT_MODEL);
    (new MBI_MSTR()).loadLocalizations();
  }

  /**
   * Returns the shared static list itself, not a copy, so anything added to or removed from the
   * result changes the registry seen by every instance.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }
}
