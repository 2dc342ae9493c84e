/*
 * Declares, as static literals, the user-facing texts of one import bridge: a long help text, its
 * options with their enumerated choices, and its numbered progress, warning and error messages.
 * All of them are collected in one shared list. Class initialization builds the literals in
 * textual order and the static block at the end appends each to ALL_LITERALS in that same order.
 * Only then does it call loadLocalizations on a new instance, so that call runs after the list is
 * complete. The three message classes differ only in how many string arguments they take. Each
 * formats its default text with those arguments, prefixes its code with PREFIX, and wraps the
 * result in a LogEvent that is passed to an MIRLogger.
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
 * Bridge Import <b>M</b>essag<b>ES</b> specified by the bridge specification are located here
 */
public class MBI_ER9 extends TextLiteralsCollection {
  
  /**
   * Shared registry of every literal in this class, filled only by the static block at the end. It
   * must stay declared before that block: static initializers run in textual order, and a later
   * declaration would leave the list null when the block adds to it.
   */
  private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
  
  /**
   * A compile-time constant, so it is inlined where used and is already set while the fields below
   * are being built. getGlobalCode prepends it to every message code, and both prefix() and
   * getPrefix() return it.
   */
  private final static String PREFIX="MBI_ER9";


  /// <summary>
  /// Retrieves the prefix for this locator class.
  /// </summary>
  /// <returns>
  /// The prefix for this locator class.
  /// </returns>
  public static String prefix() {
    return PREFIX;
  }
  
  /**
   * Instance form of the static prefix(), for code that holds this collection through its base
   * type. Both read the same constant, so they cannot disagree.
   */
  public String getPrefix() {
    return PREFIX;
  }
  
  /**
   * Returns a fixed identifier that is independent of PREFIX, so changing one does not change the
   * other.
   */
  protected String getDocumentId() {
    return "MIRCaErwin9XmlImport";
  }
  
  /**
   * Returns the registry itself rather than a copy. The result is exactly what the static block
   * added, and any change a caller makes to the list is seen by every other user of the class.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }
  
  /**
   * Text literal used without runtime arguments. Every TextInstance in this class is built with a
   * null parameter array, and its toString formats with an empty argument array.
   */
  public static class TextInstance extends ParameterizedTextLiteral {
    
    /**
     * Passes name, key, default text and parameter descriptors to the base class unchanged. Every
     * call in this class passes null descriptors.
     */
    public TextInstance(String name, String key, String defaultMessage, TextLiteralParameter[] parameters) {
      super(name, key, defaultMessage, parameters);
    }
    
    /**
     * Final, so subclasses cannot change how it renders. It hands createParameterizedText an empty
     * array, which fits the texts here because none of them contains a brace placeholder.
     */
    public final String toString() {
      return createParameterizedText(new String[0]);
    }
    
  }
  
  /**
   * The bridge's long help text, joined from many string pieces. The embedded "\n" pieces decide
   * where lines and blank lines fall, so editing or reordering pieces changes the layout. Doubled
   * backslashes in the path pieces are Java escapes that print as one backslash each. The
   * parameter array is null, so the text is rendered through TextInstance.toString with no
   * arguments. Pieces that end with a space followed by a piece without "\n" run on as one line.
   */
  public final static TextInstance BRIDGE_SPEC_CAERWIN9XML_IMPORT_DESCRIPTION= new TextInstance(
      "CaErwin9XmlImportDescription",
      "BRIDGE_SPEC_CAERWIN9XML_IMPORT_DESCRIPTION",
      "This bridge can import either the .erwin format files or .XML format files saved using erwin Data Modeler. \n"
        +"\nERWIN XML FORMAT: "
        +"\nYou can create the .xml version of a file (Save As... in erwin), select the 'XML Repository' format for the type of XML file that erwin creates. "
        +"\nHere are the steps to create this type of .XML file:"
        +"\n1. Open the .erwin file in erwin."
        +"\n2. Select File, then Save As..."
        +"\n3. Select 'XML Repository (*.xml)' for the 'Save as type' pulldown."
        +"\n4. Specify a path and name for the exported file."
        +"\n5. Click OK"
        +"\n\nERWIN NATIVE FORMAT (.erwin): "
        +"\nThe bridge requires the erwin Data Modeler COM/OLE API to be installed in order to parse .ERWIN format files. "
        +"\nErwin Data Modeler must be properly installed with a valid license on the machine executing this bridge. "
        +"\nIn order to test this, open an erwin model in Data Modeler and save it as 'XML Repository Format'. "
        +"\nStarting with Erwin Data Modeler 9.8 / 2018 R1, Erwin requires the user to re-confirm the license in the UI  "
        +"if the tool has not been used for more than 72 hours. "
        +"\nIn order to avoid this inconvenience, Erwin Data Modeler should be installed through the 'Offline Activation' email process  "
        +"which is available only on a node locked license."
        +"\n\nERWIN WINDOWS USER: "
        +"\nThe bridge must run on behalf of the Windows user that can run the erwin software. "
        +"\nIf the bridge is running as part of a Windows desktop application, then you must log on windows with that user. "
        +"\nIf the bridge is running as part of a Windows service, then go to the Windows services and click on the 'Properties' menu "
        +"of such service, go to the 'Log On' tab,  select 'This account' and specify the same user name and password used as "
        +"Windows session when using erwin, and restart the Windows service. "
        +"\n"
        +"\nERWIN WINDOWS COM API: "
        +"\n "
        +"The bridge uses the Erwin Windows COM API via simple scripts (ErwinApi.js and ErwinXml.js). "
        +"\nIf these scripts are not working properly, contact Erwin support to debug the issue (which may require re-installing erwin). "
        +"\nThe scripts can be tested as follows: "
        +"\n cscript.exe //E:jscript //Nologo .\\conf\\MIRModelBridgeTemplate\\ERwin\\ERwinApi.js -version 9 -GetVersion "
        +"\ncscript.exe //E:jscript //Nologo .\\conf\\MIRModelBridgeTemplate\\ERwin\\ERwinXml.js -version 9 -from eMovies.erwin -to eMovies.xml -log eMoviesLog.txt "
        +"\n"
        +"\nFREQUENTLY ASKED QUESTIONS\n"
        
        +"\nQ: What erwin version does this bridge support?"
        +"\nA: This import bridge supports the XML file version generated by erwin.\n"
        
        +"\nQ: How does the bridge import the ordering of attributes ?"
        +"\nA: The bridge imports the physical order preferably, if the information is present in the XML file, otherwise the logical order is used."
        +"\nTo view the physical column ordering in erwin 9: "
        +"\n- Switch to the model Physical View, "
        +"\n- In the 'Diagram' menu, select 'Diagrams', "
        +"\n- Click on the 'Table' tab"
        +"\n- Select 'Physical Order' from the 'Physical Display Level' pull-down."
        +"\nThis is the order erwin uses when generating SQL DDL, and MIMB will import this order, if it is available in the file."
        +"\nIf you wish to import the logical order, please derive a logical only model in erwin and import it."
        +"\n"
        
        +"\nWARNING ON POTENTIAL MISSING PHYSICAL NAMES"
        +"\n"
        +"\nThis issue is particularly relevant when you convert from erwin to ETL or BI (business intelligence) tools, or to the OMG CWM XMI standard.  "
        +"When you save a logical and physical model, the physical names of tables, columns, and keys might not always be saved into the XML file.  "
        +"When you use erwin to manage the automatic generation of physical names from logical names, only the generation rules are saved.  "
        +"This is not an issue for physical-only erwin models, which are often used to re-engineer existing databases."
        +"\n"
        +"\nThe main workaround for this issue is to select the 'AllFusion Repository Format' radio button (as described above) "
        +"when saving the .XML file.  Just import the produced XML file in the erwin 9 import bridge as usual."
        +"\n"
        +"\nAnother solution is to make sure all physical names are explicitly set, therefore not relying on any generation rules from the logical names."
        +"\n"
        +"\nAlternatively, you can derive a new physical model (to be saved as XML) from your existing logical and physical model.  "
        +"Select 'Derive New Model...' from the 'Tools' menu, and select 'New Model Type' as 'Physical'.\n"
        +"The next step of the wizard will then invoke all the generation rules to produce all the physical names. "
        +"\nThe new physical model can then be saved as XML. Note that the logical names of the tables are also available in this new XML file, "
        +"but unfortunately the logical names of attributes might still be missing."
        +"\n"
        +"\nNote that the bridge automatically parses the .ERWIN files using the correct XML generation function in erwin, so that the problem of missing physical names does not occur."
        +"\n"
        +"\nWARNING ON POTENTIAL MISSING DIMENSIONAL MODELING ROLES"
        +"\n"
        +"\nThis issue is particularly relevant when erwin is used for dimensional modeling to BI tools, or to the OMG CWM XMI standard.  "
        +"As for the physical name issue explained above, the dimensional modeling roles (Fact, Dimensional, or Outrigger) may not be available in "
        +"the XML file if they are automatically calculated by erwin."
        +"\n"
        +"\nOne solution, is to make sure all dimensional modeling roles are explicitly set (use the 'Table Editor', tab 'Dimensional'), "
        +"therefore not relying on automatic calculations by erwin based on usage."
        +"\n"
        +"\nWARNING ON POTENTIAL POPUP MESSAGES"
        +"\n"
        +"\nWhen importing .erwin models, there is a possibility that erwin may present a popup window that is unavailable for the bridge to respond to. "
        +"\nThe result is the bridge will hang during import. A possible workaround recommended by the vendor is to modify the registry as follows, to avoid popup messages: "
        +"\n* Edit the registry on the machine where the bridge is running, using Regedit.exe"
        +"\n* Look for the key:"
        +"\n  for version 9.0 to 9.6: HKEY_CURRENT_USER\\Software\\CA\\ERwin Data Modeler\\9.0\\Messages"
        +"\n  for version 9.7: HKEY_CURRENT_USER\\Software\\erwin\\Data Modeler\\9.7\\Messages"
        +"\n* Add data 'GDM-46=1;' to the value 'Message Status'"
        +"\n\n",
        
        null);

  /**
   * Stand-alone literal passed as the last argument of BP_FILE, so it has to be declared before
   * BP_FILE. It is also added to ALL_LITERALS on its own.
   */
  public final static TextInstance BP_FILE_DEFAULT= new TextInstance(
      "BP_FILE_DEFAULT",
      "BP_FILE_DEFAULT",
      "",
      null);
  /**
   * File-typed option. Where the enumerated options pass an enumeration and one of its choices,
   * this one passes null and BP_FILE_DEFAULT. Its description text is a single concatenated string
   * whose "\n" pieces lay out the numbered steps.
   */
  public final static BridgeOptionLiteral BP_FILE= new BridgeOptionLiteral(
      "BP_FILE",
      "BP_FILE",
      "File",
      "File",
      "File",
      "When creating the .xml version of a file (Save As... in erwin), "
        +"it is recommended that one select the 'XML Repository Format' radio button for the type of XML file that erwin creates.  "
        +"Please see warnings in the overall bridge tool tip about using the standard XML format that erwin provides. "
        +"\nHere are the steps to create this type of .XML file:"
        +"\n"
        +"\n1. Open the .erwin file in erwin."
        +"\n2. Select File, then Save As..."
        +"\n3. Select 'XML Repository (*.xml)' for the 'Save as type' pulldown."
        +"\n4. Specify a path and name for the exported file."
        +"\n5. Click OK"
        +"\n"
        +"\nThe bridge will use the generated XML or ERWIN file as input.  "
        +" Remember that erwin must be installed on the same machine that the bridge runs  on in order for the ERWIN format to be parsed.",
        null,
        BP_FILE_DEFAULT);
  /**
   * First of the four choices for BP_IMPORT_UDPS. Each choice is a TextLiteral paired with an int
   * constant equal to its position, 0 to 3, in the array given to BP_IMPORT_UDPS_ENUM.
   */
  public final static TextLiteral BP_IMPORT_UDPS_ENUM_AS_METADATA= new TextLiteral(
      "As metadata", 
      "BP_IMPORT_UDPS_ENUM_AS_METADATA",
      "As metadata");
  /**
   * Equals the index of the choice above in the BP_IMPORT_UDPS_ENUM array. If that array is
   * reordered, these four constants must be renumbered to match.
   */
  public static final int _BP_IMPORT_UDPS_ENUM_AS_METADATA= 0;
  public final static TextLiteral BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES= new TextLiteral(
      "As metadata, migrate default values", 
      "BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES",
      "As metadata, migrate default values");
  /**
   * Index 1 in the BP_IMPORT_UDPS_ENUM array, the second element listed there.
   */
  public static final int _BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES= 1;
  public final static TextLiteral BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES= new TextLiteral(
      "In description, migrate default values", 
      "BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES",
      "In description, migrate default values");
  /**
   * Index 2 in the same array.
   */
  public static final int _BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES= 2;
  public final static TextLiteral BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES= new TextLiteral(
      "Both, migrate default values", 
      "BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES",
      "Both, migrate default values");
  /**
   * Index 3, the last of the four. A fifth choice appended to the array would need the value 4.
   */
  public static final int _BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES= 3;
  /**
   * Groups the four UDP choices. The element order fixes the indexes that the int constants above
   * name. The elements are already initialized here because they are declared earlier in the
   * class.
   */
  public final static BridgeOptionEnumerationLiteral BP_IMPORT_UDPS_ENUM = new BridgeOptionEnumerationLiteral(
      "BP_IMPORT_UDPS_ENUM",
      "BP_IMPORT_UDPS_ENUM",
      "",
      new TextLiteral[] {
          BP_IMPORT_UDPS_ENUM_AS_METADATA,
          BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES,
          BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES,
          BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES
      });
  /**
   * Enumerated option whose choices come from BP_IMPORT_UDPS_ENUM. Its last argument,
   * BP_IMPORT_UDPS_ENUM_AS_METADATA, is the choice the description calls the default behavior, so
   * the argument and the text must be edited together.
   */
  public final static BridgeOptionLiteral BP_IMPORT_UDPS= new BridgeOptionLiteral(
      "BP_IMPORT_UDPS",
      "BP_IMPORT_UDPS",
      "Import UDPs",
      "Import UDPs",
      "Enumerated",
      "A User Defined Property (UDP) is usually defined with a property definition object that has a default value. "
        +"The objects the property applies to may also specify an explicit value for this property, or no value at all in which case "
        +"the default value of the property definition applies.\n"
        +"\nThis option allows you to control how property definitions and values are imported:\n"
        +"\n- By default, the bridge imports the property definition as a Property Type.\n"
        +"\n- 'As metadata' - Import an explicit value as Property Value, implicit values are not imported, "
        +"the default value is kept on the Property Type only. This is the default behavior.\n"
        +"\n- 'As metadata, migrate default values' - Import explicit and implicit values as Property Value objects.\n"
        +"\n- 'In description, migrate default values' - Append the property name and value, even if implicit, "
        +"to the object's description and/or comment (depending upon the design level). "
        +"This allows you to export the UDP values to another tool which does not support the notion of UDP.\n"
        +"\n- 'Both, migrate default values' - Import the UDP value, even if implicit, both as metadata and in the object's "
        +"description and/or comment (depending upon the design level).\n",
        BP_IMPORT_UDPS_ENUM,
        BP_IMPORT_UDPS_ENUM_AS_METADATA);
  /**
   * First of two choices for the relationship name option. It sits at index 0 of
   * BP_IMPORT_RELATIONSHIP_NAME_ENUM, as the constant below records.
   */
  public final static TextLiteral BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_RELATIONSHIP_NAME= new TextLiteral(
      "From relationship name", 
      "BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_RELATIONSHIP_NAME",
      "From relationship name");
  /**
   * Position of the choice above in the BP_IMPORT_RELATIONSHIP_NAME_ENUM array.
   */
  public static final int _BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_RELATIONSHIP_NAME= 0;
  public final static TextLiteral BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME= new TextLiteral(
      "From derived name", 
      "BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME",
      "From derived name");
  /**
   * Index 1, the second and last element of that array.
   */
  public static final int _BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME= 1;
  /**
   * Two-element enumeration. Its element order must stay in step with the constants 0 and 1
   * declared with each choice.
   */
  public final static BridgeOptionEnumerationLiteral BP_IMPORT_RELATIONSHIP_NAME_ENUM = new BridgeOptionEnumerationLiteral(
      "BP_IMPORT_RELATIONSHIP_NAME_ENUM",
      "BP_IMPORT_RELATIONSHIP_NAME_ENUM",
      "",
      new TextLiteral[] {
          BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_RELATIONSHIP_NAME,
          BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME
      });
  /**
   * Enumerated option whose last argument is the choice at index 0, the one its description names
   * as the default.
   */
  public final static BridgeOptionLiteral BP_IMPORT_RELATIONSHIP_NAME= new BridgeOptionLiteral(
      "BP_IMPORT_RELATIONSHIP_NAME",
      "BP_IMPORT_RELATIONSHIP_NAME",
      "Import relationship name",
      "Import relationship name",
      "Enumerated",
      "Specifies how to import the relationship names from erwin\n"
        +"\n'From relationship name' - from the name property. This is the default.\n"
        +"\n'From derived name' - from the verb phrase derived name.\n"
        +"",
      BP_IMPORT_RELATIONSHIP_NAME_ENUM,
      BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_RELATIONSHIP_NAME);
  /**
   * Boolean option that reuses the shared MBCM boolean enumeration instead of declaring its own
   * choices. Those MBCM literals are not added to ALL_LITERALS here. Its last argument is the
   * false value.
   */
  public final static BridgeOptionLiteral BP_MOVE_ENTITIES_TO_SUBJECT_AREAS= new BridgeOptionLiteral(
      "BP_MOVE_ENTITIES_TO_SUBJECT_AREAS",
      "BP_MOVE_ENTITIES_TO_SUBJECT_AREAS",
      "Move entities to subject areas",
      "Move entities to subject areas",
      "Boolean",
      "erwin entities belong under the model and may be assigned to one or more subject areas. "
        +"This parameter is useful if the erwin modeler wished to use subject areas as conventional (UML) design packages with their own namespace "
        +"where any entity may belong to ONLY one subject area. "
        +"\nSpecifically, if entities belong to only one subject area, they will be placed in the corresponding package. Other entities are placed under the model.  "
        +"Additionally, this option assumes that all entities are defined within a user defined subject area.",
        MBCM.BOOLEAN_ENUM,
        MBCM.BOOLEAN_ENUM_VALUE_FALSE);
  /**
   * First column-order choice, index 0 in BP_IMPORT_COLUMN_ORDER_ENUM.
   */
  public final static TextLiteral BP_IMPORT_COLUMN_ORDER_ENUM_COLUMN= new TextLiteral(
      "Column order", 
      "BP_IMPORT_COLUMN_ORDER_ENUM_COLUMN",
      "Column order");
  /**
   * Position of the column-order choice above in its enumeration array.
   */
  public static final int _BP_IMPORT_COLUMN_ORDER_ENUM_COLUMN= 0;
  /**
   * Second column-order choice. It is also the literal passed last to BP_IMPORT_COLUMN_ORDER.
   */
  public final static TextLiteral BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL= new TextLiteral(
      "Physical order", 
      "BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL",
      "Physical order");
  /**
   * Index 1, matching the choice's place as the second element of BP_IMPORT_COLUMN_ORDER_ENUM.
   */
  public static final int _BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL= 1;
  /**
   * Two-element enumeration whose order fixes the 0 and 1 values declared with its choices.
   */
  public final static BridgeOptionEnumerationLiteral BP_IMPORT_COLUMN_ORDER_ENUM = new BridgeOptionEnumerationLiteral("BP_IMPORT_COLUMN_ORDER_ENUM",
      "BP_IMPORT_COLUMN_ORDER_ENUM",
      "",
      new TextLiteral[] {
          BP_IMPORT_COLUMN_ORDER_ENUM_COLUMN,
          BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL
      });
  /**
   * Enumerated option. Its last argument is the physical-order choice, index 1, which matches the
   * description's statement of the default value. The two should change together.
   */
  public final static BridgeOptionLiteral BP_IMPORT_COLUMN_ORDER= new BridgeOptionLiteral(
      "BP_IMPORT_COLUMN_ORDER",
      "BP_IMPORT_COLUMN_ORDER",
      "Import column order from",
      "Import column order from",
      "Enumerated",
      "Specifies how to import the position of columns in tables"
        +"\n'Column order' - Order of the columns displayed in the erwin physical view."
        +"\n'Physical order' - Order of the columns in the database, as generated in SQL DDL.  This is the default value."
        +"\n"
        +"\nTo view the columns physical order in erwin, edit the current subject area 'Stored Display Settings',  "
        +"then click on tab 'Physical', group 'Display Level', then on the 'Physical Order' radio button.",
        BP_IMPORT_COLUMN_ORDER_ENUM,
        BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL);
  /**
   * Boolean option like BP_MOVE_ENTITIES_TO_SUBJECT_AREAS, but its last argument is the MBCM true
   * value, matching the default the description states. The DUPLICATE_NAMES message quotes this
   * option's label, so renaming the label means editing that message as well.
   */
  public final static BridgeOptionLiteral BP_IMPORT_OWNER_SCHEMAS= new BridgeOptionLiteral(
      "BP_IMPORT_OWNER_SCHEMAS",
      "BP_IMPORT_OWNER_SCHEMAS",
      "Import owner schemas",
      "Import owner schemas",
      "Boolean",
      "Specifies if owner schemas should be imported.\n"
        +"\n'True' - The owner schema for Tables, Views and other database objects is imported.  This is the default value.\n"
        +"\n'False' - The owner schema for Tables, Views and other database objects is ignored.  This option may be useful for models "
        +"where physical names are not unique, "
        +" to indicate the model should be treated as a logical model (not ready for SQL DDL generation) "
        +" while physical information is still maintained the model.",
        MBCM.BOOLEAN_ENUM,
        MBCM.BOOLEAN_ENUM_VALUE_TRUE);
  /**
   * First of three diagram choices, index 0 in BP_IMPORT_DIAGRAMS_ENUM.
   */
  public final static TextLiteral BP_IMPORT_DIAGRAMS_ENUM_NONE= new TextLiteral(
      "None", 
      "BP_IMPORT_DIAGRAMS_ENUM_NONE",
      "None");
  /**
   * Position of the choice above in the diagram enumeration array.
   */
  public static final int _BP_IMPORT_DIAGRAMS_ENUM_NONE= 0;
  /**
   * Second diagram choice. It is also the literal passed last to BP_IMPORT_DIAGRAMS.
   */
  public final static TextLiteral BP_IMPORT_DIAGRAMS_ENUM_CURRENT_VIEW= new TextLiteral(
      "Current view", 
      "BP_IMPORT_DIAGRAMS_ENUM_CURRENT_VIEW",
      "Current view");
  /**
   * Index 1, the middle element of the three-element diagram array.
   */
  public static final int _BP_IMPORT_DIAGRAMS_ENUM_CURRENT_VIEW= 1;
  /**
   * Third diagram choice, the last element of the array.
   */
  public final static TextLiteral BP_IMPORT_DIAGRAMS_ENUM_ALL= new TextLiteral(
      "All", 
      "BP_IMPORT_DIAGRAMS_ENUM_ALL",
      "All");
  /**
   * Index 2. A fourth diagram choice would take 3.
   */
  public static final int _BP_IMPORT_DIAGRAMS_ENUM_ALL= 2;
  /**
   * Three-element enumeration. Its order must stay in step with the constants 0, 1 and 2.
   */
  public final static BridgeOptionEnumerationLiteral BP_IMPORT_DIAGRAMS_ENUM = new BridgeOptionEnumerationLiteral(
      "BP_IMPORT_DIAGRAMS_ENUM",
      "BP_IMPORT_DIAGRAMS_ENUM",
      "",
      new TextLiteral[] {
          BP_IMPORT_DIAGRAMS_ENUM_NONE,
          BP_IMPORT_DIAGRAMS_ENUM_CURRENT_VIEW,
          BP_IMPORT_DIAGRAMS_ENUM_ALL
      });
  /**
   * Enumerated option whose last argument is the middle choice, index 1, the one its description
   * names as the default value.
   */
  public final static BridgeOptionLiteral BP_IMPORT_DIAGRAMS= new BridgeOptionLiteral(
      "BP_IMPORT_DIAGRAMS",
      "BP_IMPORT_DIAGRAMS",
      "Import diagrams",
      "Import diagrams",
      "Enumerated",
      "Specifies if diagrams should be imported.\n"
        +"\n'None' - Diagrams are not imported.\n"
        +"\n'Current view' - Only the current view of the diagrams are imported. This is the default value.\n"
        +"\n'All' - Diagrams are imported twice: once for the logical view and once for the physical view.",
        BP_IMPORT_DIAGRAMS_ENUM,
        BP_IMPORT_DIAGRAMS_ENUM_CURRENT_VIEW);
  /**
   * Stand-alone literal passed last to BP_MISCELLANEOUS, so it has to be declared before that
   * option. Like BP_FILE_DEFAULT, it is registered on its own.
   */
  public final static TextInstance BP_MISCELLANEOUS_DEFAULT= new TextInstance(
      "BP_MISCELLANEOUS_DEFAULT",
      "BP_MISCELLANEOUS_DEFAULT",
      "",
      null);
  /**
   * String-typed option with no enumeration, so null goes where the enumerated options pass their
   * choices. The escaped quotes in the description print as plain double quotes.
   */
  public final static BridgeOptionLiteral BP_MISCELLANEOUS= new BridgeOptionLiteral(
      "BP_MISCELLANEOUS",
      "BP_MISCELLANEOUS",
      "Miscellaneous",
      "Miscellaneous",
      "String",
      "Specify miscellaneous options identified with a -letter and value. "
        +"\n\nFor example, -m 4G "
        +"\n\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\")."
        +"\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M )."
        +"\n -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G)."
        +"\n ",
        null,
        BP_MISCELLANEOUS_DEFAULT);

  /**
   * Message class for texts with two string arguments. Each method builds a fresh array with
   * param1 at element 0 and param2 at element 1, matching the descriptors named 0 and 1 that each
   * instance declares.
   */
  public static class MessageInstance_String_String extends MessageLiteral {
    
    /**
     * Passes code, key, default text, parameter descriptors, severity name and causes to
     * MessageLiteral unchanged. Every instance of this class here passes null causes.
     */
    public MessageInstance_String_String(String code, String key, String defaultMessage, TextLiteralParameter[] parameters, String severity, PossibleCause[] causes) {
      super(code, key, defaultMessage, parameters, severity, causes);
    }
    
    /**
     * Unlike the formatting methods it is not final. It puts PREFIX and an underscore before
     * whatever the base returns: if the base returned 2, the result would be MBI_ER9_2. Both the
     * log event and getMessage use this prefixed form.
     */
    public String getGlobalCode() {
      return PREFIX+"_"+super.getGlobalCode();
    }
    
    /**
     * Returns only the formatted text, without the bracketed code that getMessage adds.
     */
    public final String toString(String param1,String param2) {
      return createParameterizedText(new String[] {param1,param2});
    }
    
    /**
     * Builds one event from the formatted text, the level from getLevel, the prefixed code, and
     * null as the last constructor argument. It also stores the raw arguments apart from the text.
     * A stack trace is attached only when t is non-null, so passing null gives an event without
     * one.
     */
    public final LogEvent generateLogEvent(Throwable t,String param1,String param2) {
      String finalMessageText= createParameterizedText(new String[] {param1,param2});
      LogEvent logEvent= new LogEvent(finalMessageText, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] {param1,param2});
      if (t != null) {
        logEvent.setStackTrace(t);
      }
      return logEvent;
    }
    
    /**
     * The only overload that does the work: the other three log methods supply
     * MIRLogger.getLogger() or a null throwable and call here. The logger is dereferenced
     * directly, so a null logger throws a NullPointerException.
     */
    public final void log(MIRLogger logger, Throwable t,String param1,String param2) {
      logger.log(generateLogEvent(t,param1,param2));
    }
    
    /**
     * Default logger and no throwable, so the event carries no stack trace.
     */
    public final void log(String param1,String param2) {
      log(MIRLogger.getLogger(), null, param1,param2);
    }
    
    /**
     * Caller's logger with no throwable.
     */
    public final void log(MIRLogger logger, String param1,String param2) {
      log(logger, null, param1,param2);
    }
    
    /**
     * Default logger, with the throwable passed on for the stack trace.
     */
    public final void log(Throwable t, String param1,String param2) {
      log(MIRLogger.getLogger(), t, param1,param2);
    }
    
    /**
     * Produces an opening bracket, the prefixed code, a closing bracket and a space, followed by
     * the same text that toString(param1, param2) returns.
     */
    public final String getMessage(String param1,String param2) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {param1,param2});
    }
  }
  
  /**
   * Single-argument message class with the same shape as the two-argument one. Its arrays hold
   * just param1 at element 0, matching the one descriptor named 0.
   */
  public static class MessageInstance_String extends MessageLiteral {
    
    public MessageInstance_String(String code, String key, String defaultMessage, TextLiteralParameter[] parameters, String severity, PossibleCause[] causes) {
      super(code, key, defaultMessage, parameters, severity, causes);
    }
    
    /**
     * Same prefixing rule as the other message classes, so the codes from all three kinds share
     * the PREFIX namespace.
     */
    public String getGlobalCode() {
      return PREFIX+"_"+super.getGlobalCode();
    }
    
    /**
     * Formatted text only, without the bracketed code.
     */
    public final String toString(String param1) {
      return createParameterizedText(new String[] {param1});
    }
    
    /**
     * One-element variant of generateLogEvent. The raw argument is stored with setParameters, and
     * a stack trace is attached only for a non-null t.
     */
    public final LogEvent generateLogEvent(Throwable t,String param1) {
      String finalMessageText= createParameterizedText(new String[] {param1});
      LogEvent logEvent= new LogEvent(finalMessageText, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] {param1});
      if (t != null) {
        logEvent.setStackTrace(t);
      }
      return logEvent;
    }
    
    /**
     * All the other single-argument log overloads end up here. A null logger throws.
     */
    public final void log(MIRLogger logger, Throwable t,String param1) {
      logger.log(generateLogEvent(t,param1));
    }
    
    /**
     * Default logger, no throwable.
     */
    public final void log(String param1) {
      log(MIRLogger.getLogger(), null, param1);
    }
    
    /**
     * Caller's logger, no throwable.
     */
    public final void log(MIRLogger logger, String param1) {
      log(logger, null, param1);
    }
    
    /**
     * Default logger with a throwable.
     */
    public final void log(Throwable t, String param1) {
      log(MIRLogger.getLogger(), t, param1);
    }
    
    /**
     * Bracketed prefixed code, a space, then the one-argument text.
     */
    public final String getMessage(String param1) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {param1});
    }
  }
  
  /**
   * Code 2 with severity FATAL. The two descriptors, 0 and 1, match the {0} and {1} in the text,
   * and the holder is the two-argument class, so callers must supply both strings. The trailing
   * comma in the descriptor array is legal Java and adds no element.
   */
  public final static MessageInstance_String_String ERW9_I_UNABLE_TO_OPEN_INPUT_FILE= new MessageInstance_String_String("2","ERW9_I_UNABLE_TO_OPEN_INPUT_FILE",
      "Unable to open '{0}'. The error is: '{1}'",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String",""), 
  },"FATAL",
      null);
  
  /**
   * Argument-free message class. It formats with an empty array, and unlike the other two variants
   * its generateLogEvent never calls setParameters.
   */
  public static class MessageInstance extends MessageLiteral {
    
    /**
     * Same pass-through constructor as the other message classes. Instances of this class here
     * pass null parameter descriptors.
     */
    public MessageInstance(String code, String key, String defaultMessage, TextLiteralParameter[] parameters, String severity, PossibleCause[] causes) {
      super(code, key, defaultMessage, parameters, severity, causes);
    }
    
    /**
     * Prefixes the base code with PREFIX and an underscore, as the other message classes do.
     */
    public String getGlobalCode() {
      return PREFIX+"_"+super.getGlobalCode();
    }
    
    /**
     * Final, and formats with no arguments, which suits the argument-free texts declared with this
     * class.
     */
    public final String toString() {
      return createParameterizedText(new String[] {});
    }
    
    /**
     * Builds the event from the text, level and prefixed code. There is nothing to pass to
     * setParameters, and the stack trace is added only when t is non-null.
     */
    public final LogEvent generateLogEvent(Throwable t) {
      String finalMessageText= createParameterizedText(new String[] {});
      LogEvent logEvent= new LogEvent(finalMessageText, getLevel(), getGlobalCode(), null);
      if (t != null) {
        logEvent.setStackTrace(t);
      }
      return logEvent;
    }
    
    /**
     * Target of the other three overloads. The logger must be non-null because it is dereferenced
     * directly.
     */
    public final void log(MIRLogger logger, Throwable t) {
      logger.log(generateLogEvent(t));
    }
    
    /**
     * Default logger and no throwable, the shortest way to emit one of the status messages below.
     */
    public final void log() {
      log(MIRLogger.getLogger(), null);
    }
    
    /**
     * Caller's logger, no throwable.
     */
    public final void log(MIRLogger logger) {
      log(logger, null);
    }
    
    /**
     * Default logger with a throwable for the stack trace.
     */
    public final void log(Throwable t) {
      log(MIRLogger.getLogger(), t);
    }
    
    /**
     * Bracketed prefixed code, a space, then the argument-free text.
     */
    public final String getMessage() {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {});
    }
  }
  
  /**
   * One-argument FATAL message. Its single descriptor matches the {0} in the text.
   */
  public final static MessageInstance_String ERW9_I_XML_ERROR= new MessageInstance_String("3","ERW9_I_XML_ERROR",
      "An XML parsing error occurred '{0}'. This file may not be a valid erwin 9 XML file",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
  },"FATAL",
      null);
  /**
   * Code 4 with one argument. The single-quoted {0} holds the value the caller passes.
   */
  public final static MessageInstance_String ERW9_I_BAD_ERWIN9HEADER_ERROR= new MessageInstance_String("4","ERW9_I_BAD_ERWIN9HEADER_ERROR",
      "The file '{0}' may not be a valid erwin 9 XML file.",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
  },"FATAL",
      null);
  /**
   * Argument-free STATUS message. The null descriptors fit MessageInstance, which formats with no
   * arguments.
   */
  public final static MessageInstance ERW9_I_PARSING_FILE= new MessageInstance("5","ERW9_I_PARSING_FILE",
      "Parsing the XML file...",
      null
  ,"STATUS",
      null);
  
  /**
   * WARNING rather than FATAL, in line with the text's statement that processing continues.
   */
  public final static MessageInstance_String ERW9_I_UNKNOWN_FILE_VERSION= new MessageInstance_String("7","ERW9_I_UNKNOWN_FILE_VERSION",
      "erwin 9 XML File Format version '{0}' is not yet supported. Trying anyway...",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
  },"WARNING",
      null);
  /**
   * First of a run of argument-free STATUS messages with the consecutive codes 9 through 21. Each
   * is one step of progress text.
   */
  public final static MessageInstance ERW9_I_CREATING_PACKAGE= new MessageInstance("9","ERW9_I_CREATING_PACKAGE",
      "Importing model...",
      null
  ,"STATUS",
      null);
  /**
   * Code 10, STATUS, no arguments.
   */
  public final static MessageInstance ERW9_I_CREATING_DIAGRAMS= new MessageInstance("10","ERW9_I_CREATING_DIAGRAMS",
      "Importing subject areas and diagrams...",
      null
  ,"STATUS",
      null);
  /**
   * Code 11, STATUS, no arguments.
   */
  public final static MessageInstance ERW9_I_CREATING_ENTITIES= new MessageInstance("11","ERW9_I_CREATING_ENTITIES",
      "Importing entities, tables, views and synonyms...",
      null
  ,"STATUS",
      null);
  /**
   * Code 12, STATUS, no arguments.
   */
  public final static MessageInstance ERW9_I_CREATING_RELATIONSHIPS= new MessageInstance("12","ERW9_I_CREATING_RELATIONSHIPS",
      "Importing relationships...",
      null
  ,"STATUS",
      null);
  /**
   * Code 13, STATUS, no arguments.
   */
  public final static MessageInstance ERW9_I_CREATING_TYPES= new MessageInstance("13","ERW9_I_CREATING_TYPES",
      "Importing domains...",
      null
  ,"STATUS",
      null);
  /**
   * Code 14, STATUS, no arguments.
   */
  public final static MessageInstance ERW9_I_CREATING_ATTRIBUTES= new MessageInstance("14","ERW9_I_CREATING_ATTRIBUTES",
      "Importing attributes and columns...",
      null
  ,"STATUS",
      null);
  /**
   * Code 15, STATUS, no arguments.
   */
  public final static MessageInstance ERW9_I_CREATING_KEYS= new MessageInstance("15","ERW9_I_CREATING_KEYS",
      "Importing keys and indexes...",
      null
  ,"STATUS",
      null);
  /**
   * Code 16, STATUS, no arguments.
   */
  public final static MessageInstance ERW9_I_CREATING_SEQUENCES= new MessageInstance("16","ERW9_I_CREATING_SEQUENCES",
      "Importing sequences...",
      null
  ,"STATUS",
      null);
  /**
   * Code 17, STATUS, no arguments.
   */
  public final static MessageInstance ERW9_I_IMPORTING_GRAPHICAL_INFORMATION= new MessageInstance("17","ERW9_I_IMPORTING_GRAPHICAL_INFORMATION",
      "Importing graphical information...",
      null
  ,"STATUS",
      null);
  /**
   * Code 18, STATUS, no arguments.
   */
  public final static MessageInstance ERW9_I_CREATING_SCRIPTS= new MessageInstance("18","ERW9_I_CREATING_SCRIPTS",
      "Importing stored procedures and triggers...",
      null
  ,"STATUS",
      null);
  /**
   * Code 19, STATUS, no arguments.
   */
  public final static MessageInstance ERW9_I_CREATING_PROPERTYTYPES= new MessageInstance("19","ERW9_I_CREATING_PROPERTYTYPES",
      "Importing user defined properties...",
      null
  ,"STATUS",
      null);
  /**
   * Code 20, STATUS, no arguments.
   */
  public final static MessageInstance ERW9_I_CREATING_TRANSFORMATIONS= new MessageInstance("20","ERW9_I_CREATING_TRANSFORMATIONS",
      "Importing transformations...",
      null
  ,"STATUS",
      null);
  /**
   * Code 21 ends the consecutive STATUS run.
   */
  public final static MessageInstance ERW9_I_POST_PROCESSING= new MessageInstance("21","ERW9_I_POST_PROCESSING",
      "Post-processing the imported model...",
      null
  ,"STATUS",
      null);

  /**
   * Three-argument message class with the same shape as the others. Its arrays hold param1, param2
   * and param3 at elements 0, 1 and 2, matching the descriptors named 0, 1 and 2.
   */
  public static class MessageInstance_String_String_String extends MessageLiteral {
    
    public MessageInstance_String_String_String(String code, String key, String defaultMessage, TextLiteralParameter[] parameters, String severity, PossibleCause[] causes) {
      super(code, key, defaultMessage, parameters, severity, causes);
    }
    
    /**
     * Same PREFIX and underscore rule as the other message classes.
     */
    public String getGlobalCode() {
      return PREFIX+"_"+super.getGlobalCode();
    }
    
    /**
     * Formatted text only, without the bracketed code.
     */
    public final String toString(String param1,String param2,String param3) {
      return createParameterizedText(new String[] {param1,param2,param3});
    }
    
    /**
     * Three-element variant of generateLogEvent. It stores the raw arguments and attaches a stack
     * trace only for a non-null t.
     */
    public final LogEvent generateLogEvent(Throwable t,String param1,String param2,String param3) {
      String finalMessageText= createParameterizedText(new String[] {param1,param2,param3});
      LogEvent logEvent= new LogEvent(finalMessageText, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] {param1,param2,param3});
      if (t != null) {
        logEvent.setStackTrace(t);
      }
      return logEvent;
    }
    
    /**
     * All the other three-argument log overloads call this one. A null logger throws.
     */
    public final void log(MIRLogger logger, Throwable t,String param1,String param2,String param3) {
      logger.log(generateLogEvent(t,param1,param2,param3));
    }
    
    /**
     * Default logger, no throwable.
     */
    public final void log(String param1,String param2,String param3) {
      log(MIRLogger.getLogger(), null, param1,param2,param3);
    }
    
    /**
     * Caller's logger, no throwable.
     */
    public final void log(MIRLogger logger, String param1,String param2,String param3) {
      log(logger, null, param1,param2,param3);
    }
    
    /**
     * Default logger with a throwable.
     */
    public final void log(Throwable t, String param1,String param2,String param3) {
      log(MIRLogger.getLogger(), t, param1,param2,param3);
    }
    
    /**
     * Bracketed prefixed code, a space, then the three-argument text.
     */
    public final String getMessage(String param1,String param2,String param3) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {param1,param2,param3});
    }
  }

  /**
   * FATAL message with three descriptors for {0}, {1} and {2}. In the text, argument 1 is printed
   * as the type found and argument 2 as the type expected.
   */
  public final static MessageInstance_String_String_String ERW9_I_INVALID_OBJECT_TYPE= new MessageInstance_String_String_String("22","ERW9_I_INVALID_OBJECT_TYPE",
      "The object '{0}' is not of the expected type: '{1}' instead of '{2}'",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String",""), 
    new TextLiteralParameter("2","String",""), 
  },"FATAL",
      null);
  /**
   * One-argument WARNING. Code 24 is unique in this class, as every code here is; since
   * getGlobalCode only prefixes, two messages with one code would share a global code.
   */
  public final static MessageInstance_String ERW9_I_INVALID_ASSOCIATION= new MessageInstance_String("24","ERW9_I_INVALID_ASSOCIATION",
      "The association '{0}' has less than two association roles. Deleting it",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
  },"WARNING",
      null);
  /**
   * Two arguments printed side by side inside one pair of quotes, separated by a space: "Table"
   * and "T1" would show as 'Table T1'.
   */
  public final static MessageInstance_String_String ERW9_I_MISSING_TYPE= new MessageInstance_String_String("27","ERW9_I_MISSING_TYPE",
      "The '{0} {1}' has no type. Connecting it to the undefined base type",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String",""), 
  },"WARNING",
      null);

  /**
   * One-argument WARNING with code 30.
   */
  public final static MessageInstance_String ERW9_I_UNRECOGNIZED_CODE= new MessageInstance_String("30","ERW9_I_UNRECOGNIZED_CODE",
      "Unrecognized code '{0}' in a constraint rule",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
  },"WARNING",
      null);
  /**
   * Three-argument WARNING. The trailing dots are part of the text.
   */
  public final static MessageInstance_String_String_String ERW9_I_TOO_MANY_PROPERTY_VALUES= new MessageInstance_String_String_String("31","ERW9_I_TOO_MANY_PROPERTY_VALUES",
      "There is more than one value defined for UDP '{0}' on {1} '{2}'...",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String",""), 
    new TextLiteralParameter("2","String",""), 
  },"WARNING",
      null);
  /**
   * Two-argument WARNING. Argument 0 is the repeated value and argument 1 the rule that holds it.
   */
  public final static MessageInstance_String_String ERW9_I_INVALID_ENUMERATION= new MessageInstance_String_String("33","ERW9_I_INVALID_ENUMERATION",
      "The value '{0}' of validation rule '{1}' is not unique. Deleting it.",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String",""), 
  },"WARNING",
      null);
  /**
   * One-argument WARNING. The argument is the database name used in place of the undetected one.
   */
  public final static MessageInstance_String ERW9_I_UNKNOWN_DATABASE= new MessageInstance_String("34","ERW9_I_UNKNOWN_DATABASE",
      "Could not detect target database; using '{0}' instead",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
  },"WARNING",
      null);
  /**
   * Argument-free STATUS message, code 37.
   */
  public final static MessageInstance ERW9_I_SAVING_AS_XML= new MessageInstance("37","ERW9_I_SAVING_AS_XML",
      "Saving the model as XML...",
      null
  ,"STATUS",
      null);
  /**
   * Argument-free FATAL message, so it carries no detail of its own. A throwable passed to log
   * supplies the stack trace.
   */
  public final static MessageInstance ERW9_I_ERROR_WHEN_SAVING_AS_XML= new MessageInstance("38","ERW9_I_ERROR_WHEN_SAVING_AS_XML",
      "An error occured when saving as XML.",
      null
  ,"FATAL",
      null);
  /**
   * Two-argument WARNING. Argument 0 is the datatype and argument 1 the target database.
   */
  public final static MessageInstance_String_String ERW9_I_UNKNOWN_DATATYPE= new MessageInstance_String_String("39","ERW9_I_UNKNOWN_DATATYPE",
      "The datatype '{0}' is unknown for the target database '{1}'. Setting datatype to (undefined)",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String",""), 
  },"WARNING",
      null);
  /**
   * One-argument STATUS message, code 40.
   */
  public final static MessageInstance_String ERW9_I_DATABASE_DETECTED= new MessageInstance_String("40","ERW9_I_DATABASE_DETECTED",
      "Target database detected as '{0}'",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
  },"STATUS",
      null);
  /**
   * One-argument message with severity INFO rather than STATUS.
   */
  public final static MessageInstance_String ERW9_I_DETECTED_FILE_VERSION= new MessageInstance_String("41","ERW9_I_DETECTED_FILE_VERSION",
      "Detected erwin 9 XML File Format version '{0}'",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
  },"INFO",
      null);
  
  /**
   * Two-argument WARNING, code 42. Argument 0 is the default value and argument 1 the target
   * database.
   */
  public final static MessageInstance_String_String ERW9_I_INVALID_SERVER_DEFAULT= new MessageInstance_String_String("42","ERW9_I_INVALID_SERVER_DEFAULT",
      "Server built-in default value '{0}' is not valid for target database '{1}'. Skipping it.",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String",""), 
  },"WARNING",
      null);
  /**
   * One-argument WARNING, code 43.
   */
  public final static MessageInstance_String ERW9_I_UNKNOWN_LOGICAL_DATATYPE= new MessageInstance_String("43","ERW9_I_UNKNOWN_LOGICAL_DATATYPE",
      "The datatype '{0}' is not a valid logical datatype. Setting datatype to (undefined)",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
  },"WARNING",
      null);

  public final static MessageInstance ERW9_WAS_NOT_SAVED_IN_CA_REPOSITORY= new MessageInstance("44","ERW9_WAS_NOT_SAVED_IN_CA_REPOSITORY",
      "This file was not saved in the CA Repository XML format. Please see warning in the bridge tooltip. Trying anyway...",
      null
  ,"WARNING",
      null);
  
  /**
   * One-argument INFO message. The argument is the schema name shown in quotes.
   */
  public final static MessageInstance_String ERW9_I_VALIDATING_XML= new MessageInstance_String("45","ERW9_I_VALIDATING_XML",
      "Validating the XML file with schema '{0}'...",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
  },"INFO",
      null);
  /**
   * Argument-free INFO message, code 46.
   */
  public final static MessageInstance ERW9_I_GENERATED_XML_VALID= new MessageInstance("46","ERW9_I_GENERATED_XML_VALID",
      "The XML file is valid",
      null
  ,"INFO",
      null);
  /**
   * Argument-free message with ERROR severity, code 47.
   */
  public final static MessageInstance ERW9_I_GENERATED_XML_NOT_VALID= new MessageInstance("47","ERW9_I_GENERATED_XML_NOT_VALID",
      "The XML file is not valid",
      null
  ,"ERROR",
      null);  
  
  /**
   * Three-argument message with ERROR severity. Argument 0 names the attribute, argument 1 what it
   * is, and argument 2 what contains it.
   */
  public final static MessageInstance_String_String_String ERW9_E_INVALID_ATTRIBUTE= new MessageInstance_String_String_String("48","ERW9_E_INVALID_ATTRIBUTE",
      "The attribute '{0}' is invalid because it is a '{1}' in a '{2}'. It will be skipped.",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String",""), 
    new TextLiteralParameter("2","String",""), 
  },"ERROR",
      null);
  
  /**
   * Argument-free STATUS message, code 49.
   */
  public final static MessageInstance ERW9_INITIALIZED_LOGICAL_TYPES= new MessageInstance("49","ERW9_INITIALIZED_LOGICAL_TYPES",
      "Initialized logical datatypes",
          null
  ,"STATUS",
      null);
  /**
   * Two-argument WARNING. Unlike the entries above, its key has no ERW9 part, while its global
   * code still gets the class prefix.
   */
  public final static MessageInstance_String_String COULD_NOT_ADD_OBJECT_TO_SCHEMA= new MessageInstance_String_String("50","COULD_NOT_ADD_OBJECT_TO_SCHEMA",
      "Could not add '{0}' to owner schema '{1}' because it already contains an object with the same physical name.",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String",""), 
  },"WARNING",
      null);
  /**
   * Argument-free WARNING whose text names the 'Import owner schemas' option by the label
   * BP_IMPORT_OWNER_SCHEMAS declares. The first piece ends in several spaces before the
   * concatenation.
   */
  public final static MessageInstance DUPLICATE_NAMES= new MessageInstance("51","DUPLICATE_NAMES",
      "Duplicate physical names were found in this model, preventing the creation of a valid database schema.    "
        +"If this duplication is considered to be correct, you may import this model successfully by setting the bridge parameter named 'Import owner schemas' to 'False'.",
          null
  ,"WARNING",
      null);
  
  /**
   * Two-argument WARNING. Argument 0 is the object and argument 1 its current datatype.
   */
  public final static MessageInstance_String_String ERW9_I_DATATYPE_SHOULD_BE_STRING= new MessageInstance_String_String("52","ERW9_I_DATATYPE_SHOULD_BE_STRING",
      "The datatype for '{0}' should be string instead of '{1}'.",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String",""), 
  },"WARNING",
      null);

  /**
   * Argument-free STATUS message, code 53.
   */
  public final static MessageInstance ERW9_I_CREATING_DATA_SOURCES= new MessageInstance("53","ERW9_I_CREATING_DATA_SOURCES",
      "Importing data sources...",
      null
  ,"STATUS",
      null);
  
  /**
   * Two-argument FATAL message. Argument 0 is a size in megabytes and argument 1 is appended
   * directly after -Xmx and before m, so passing "350" and "4096" shows 350 MB and -Xmx4096m.
   */
  public final static MessageInstance_String_String OUT_OF_MEMORY= new MessageInstance_String_String("55","OUT_OF_MEMORY",
      "The Java Virtual Machine ran out of memory. For this erwin xml file of size {0} MB, "
        + "consider increasing the maximum memory setting to -Xmx{1}m",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String","")
  },"FATAL",
      null);

  /**
   * Two-argument WARNING. Its text places {1} before {0}, so the second argument prints first
   * although the descriptors are listed 0 then 1.
   */
  public final static MessageInstance_String_String WRN9_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY= new MessageInstance_String_String("56","WRN9_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY",
      "Could not find the directory '{1}' associated to Oracle External Table '{0}'.",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String","")
    },"WARNING",
      null);
  
  /**
   * Argument-free STATUS message, code 57.
   */
  public final static MessageInstance DETECTING_INSTALLATION= new MessageInstance("57","DETECTING_INSTALLATION",
      "Detecting erwin Data Modeler installation...",
          null
  ,"STATUS",
      null);
  /**
   * One-argument STATUS message. The argument is printed right before the word "bit", so callers
   * pass a bit width such as 64.
   */
  public final static MessageInstance_String FOUND_INSTALLATION= new MessageInstance_String("58","FOUND_INSTALLATION",
      "Found {0} bit version of erwin Data Modeler.",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    },"STATUS",
      null);
  /**
   * Argument-free message with ERROR severity, code 59.
   */
  public final static MessageInstance CANNOT_DETECT_ERWIN_INSTALLATION= new MessageInstance("59","CANNOT_DETECT_ERWIN_INSTALLATION",
      "Could not detect erwin installation.",
          null
  ,"ERROR",
      null);
  /**
   * Two-argument WARNING. Argument 0 is the attribute and argument 1 the foreign key it is removed
   * from.
   */
  public final static MessageInstance_String_String ERW9_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE= new MessageInstance_String_String("60","ERW9_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE",
      "Foreign Key Attribute '{0}' is not associated to Candidate Key Attribute. The Attribute is removed from Foreign Key '{1}'.",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String",""), 
  },"WARNING",
      null);
  
  /**
   * Two-argument WARNING, code 61, the highest code in this class. A new message needs a code not
   * used above.
   */
  public final static MessageInstance_String_String ERW9_ENTITY_IS_ALREADY_SUBTYPE_OF_GENERALIZATION= new MessageInstance_String_String("61","ERW9_ENTITY_IS_ALREADY_SUBTYPE_OF_GENERALIZATION",
      "The Entity '{0}' is already a subtype of the Generalization '{1}'. Skipping it.",
      new TextLiteralParameter[]{
    new TextLiteralParameter("0","String",""), 
    new TextLiteralParameter("1","String",""), 
  },"WARNING",
      null);
  
  
  static {
    // Registration starts here, in the same order as the declarations above. Every static literal
    // of the class, description, options, choices and messages alike, is added once.
    ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN9XML_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_FILE_DEFAULT);
    ALL_LITERALS.add(BP_FILE);
    ALL_LITERALS.add(BP_IMPORT_UDPS_ENUM_AS_METADATA);
    ALL_LITERALS.add(BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES);
    ALL_LITERALS.add(BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES);
    ALL_LITERALS.add(BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES);
    ALL_LITERALS.add(BP_IMPORT_UDPS_ENUM);
    ALL_LITERALS.add(BP_IMPORT_UDPS);
    ALL_LITERALS.add(BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_RELATIONSHIP_NAME);
    ALL_LITERALS.add(BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME);
    ALL_LITERALS.add(BP_IMPORT_RELATIONSHIP_NAME_ENUM);
    ALL_LITERALS.add(BP_IMPORT_RELATIONSHIP_NAME);
    ALL_LITERALS.add(BP_MOVE_ENTITIES_TO_SUBJECT_AREAS);
    ALL_LITERALS.add(BP_IMPORT_COLUMN_ORDER_ENUM_COLUMN);
    ALL_LITERALS.add(BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL);
    ALL_LITERALS.add(BP_IMPORT_COLUMN_ORDER_ENUM);
    ALL_LITERALS.add(BP_IMPORT_COLUMN_ORDER);
    ALL_LITERALS.add(BP_IMPORT_OWNER_SCHEMAS);
    ALL_LITERALS.add(BP_IMPORT_DIAGRAMS_ENUM_NONE);
    ALL_LITERALS.add(BP_IMPORT_DIAGRAMS_ENUM_CURRENT_VIEW);
    ALL_LITERALS.add(BP_IMPORT_DIAGRAMS_ENUM_ALL);
    ALL_LITERALS.add(BP_IMPORT_DIAGRAMS_ENUM);
    ALL_LITERALS.add(BP_IMPORT_DIAGRAMS);
    ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
    ALL_LITERALS.add(BP_MISCELLANEOUS);
    ALL_LITERALS.add(ERW9_I_UNABLE_TO_OPEN_INPUT_FILE);
    ALL_LITERALS.add(ERW9_I_XML_ERROR);
    ALL_LITERALS.add(ERW9_I_BAD_ERWIN9HEADER_ERROR);
    ALL_LITERALS.add(ERW9_I_PARSING_FILE);
    ALL_LITERALS.add(ERW9_I_UNKNOWN_FILE_VERSION);
    ALL_LITERALS.add(ERW9_I_CREATING_PACKAGE);
    ALL_LITERALS.add(ERW9_I_CREATING_DIAGRAMS);
    ALL_LITERALS.add(ERW9_I_CREATING_ENTITIES);
    ALL_LITERALS.add(ERW9_I_CREATING_RELATIONSHIPS);
    ALL_LITERALS.add(ERW9_I_CREATING_TYPES);        
    ALL_LITERALS.add(ERW9_I_CREATING_ATTRIBUTES);    
    ALL_LITERALS.add(ERW9_I_CREATING_KEYS);
    ALL_LITERALS.add(ERW9_I_CREATING_SEQUENCES);
    ALL_LITERALS.add(ERW9_I_IMPORTING_GRAPHICAL_INFORMATION);    
    ALL_LITERALS.add(ERW9_I_CREATING_SCRIPTS);
    ALL_LITERALS.add(ERW9_I_CREATING_PROPERTYTYPES);
    ALL_LITERALS.add(ERW9_I_CREATING_TRANSFORMATIONS);
    ALL_LITERALS.add(ERW9_I_POST_PROCESSING);
    ALL_LITERALS.add(ERW9_I_INVALID_OBJECT_TYPE);
    ALL_LITERALS.add(ERW9_I_INVALID_ASSOCIATION);
    ALL_LITERALS.add(ERW9_I_MISSING_TYPE);
    ALL_LITERALS.add(ERW9_I_UNRECOGNIZED_CODE);
    ALL_LITERALS.add(ERW9_I_TOO_MANY_PROPERTY_VALUES);
    ALL_LITERALS.add(ERW9_I_INVALID_ENUMERATION);
    ALL_LITERALS.add(ERW9_I_UNKNOWN_DATABASE);
    ALL_LITERALS.add(ERW9_I_SAVING_AS_XML);
    ALL_LITERALS.add(ERW9_I_ERROR_WHEN_SAVING_AS_XML);
    ALL_LITERALS.add(ERW9_I_UNKNOWN_DATATYPE);
    ALL_LITERALS.add(ERW9_I_DATABASE_DETECTED);
    ALL_LITERALS.add(ERW9_I_DETECTED_FILE_VERSION);
    ALL_LITERALS.add(ERW9_I_INVALID_SERVER_DEFAULT);
    ALL_LITERALS.add(ERW9_I_UNKNOWN_LOGICAL_DATATYPE);
    ALL_LITERALS.add(ERW9_WAS_NOT_SAVED_IN_CA_REPOSITORY);
    ALL_LITERALS.add(ERW9_I_VALIDATING_XML);
    ALL_LITERALS.add(ERW9_I_GENERATED_XML_VALID);
    ALL_LITERALS.add(ERW9_I_GENERATED_XML_NOT_VALID);
    ALL_LITERALS.add(ERW9_E_INVALID_ATTRIBUTE);
    ALL_LITERALS.add(ERW9_INITIALIZED_LOGICAL_TYPES);

    ALL_LITERALS.add(COULD_NOT_ADD_OBJECT_TO_SCHEMA);
    
    ALL_LITERALS.add(DUPLICATE_NAMES);
    
    ALL_LITERALS.add(ERW9_I_DATATYPE_SHOULD_BE_STRING);
    
    ALL_LITERALS.add(ERW9_I_CREATING_DATA_SOURCES);
    
    ALL_LITERALS.add(OUT_OF_MEMORY);
    
    ALL_LITERALS.add(WRN9_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY);
    
    ALL_LITERALS.add(DETECTING_INSTALLATION);
    ALL_LITERALS.add(FOUND_INSTALLATION);
    ALL_LITERALS.add(CANNOT_DETECT_ERWIN_INSTALLATION);
    ALL_LITERALS.add(ERW9_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE);
    // Last literal added. Any new literal also needs an add line here, before the
    // loadLocalizations call, or it is left out of ALL_LITERALS.
    ALL_LITERALS.add(ERW9_ENTITY_IS_ALREADY_SUBTYPE_OF_GENERALIZATION);
    
    // Runs last in class initialization, so the list returned by listAllTextLiterals is already
    // full when this call starts. The new instance is created while MBI_ER9 is still initializing,
    // which Java allows on the same thread, and every static field above is already assigned at
    // this point.
    new MBI_ER9().loadLocalizations();
  }
  
}
