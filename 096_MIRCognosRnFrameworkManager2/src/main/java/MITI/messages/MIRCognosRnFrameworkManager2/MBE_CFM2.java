/*
 * Declares, as static constants, the bridge options, option values and log messages of an exporter
 * that writes a model for a target modeling tool, and gathers them in one shared list. Static
 * field initializers run top to bottom, so each default, value literal and enumeration is built
 * before the option that references it. The static block at the end appends these constants to
 * ALL_LITERALS in a fixed order and then loads localized texts through a temporary instance. Four
 * nested message classes, one for each argument count from zero to three, route every log overload
 * through generateLogEvent, which formats the text and tags it with the prefixed global code.
 */
package MITI.messages.MIRCognosRnFrameworkManager2;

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
 * Contains the messages of the Cognos Bridge exporting to a CognosRnFrameworkManager model.
 */
public class MBE_CFM2 extends TextLiteralsCollection
{
   /*
    * STATIC INTERNAL VARIABLES
    */
   
   /** the list of all TextLiteral for this Bridge */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
   
   /** Bridge Message Prefix */
   private static final String PREFIX = "MBE_CFM2";

   /**
    * Static accessor for the same PREFIX that getPrefix returns, so code without an instance can
    * read it. Every message class below also builds its global code from PREFIX, so changing this
    * one constant renames all message codes at once: a parent code X is reported as MBE_CFM2_X.
    */
   public static String prefix()
   {
     // Reads the shared constant directly; no instance state is involved, so the result is the
     // same for every caller.
     return PREFIX;
   }

   /**
    * Instance counterpart of prefix(). Both read the single PREFIX constant, so the static path
    * and the overridden path can never report different prefixes.
    */
   @Override
   public String getPrefix()
   {
	   return PREFIX;
   }
   
   /**
    * Returns a fixed identifier that differs from PREFIX. Neither value depends on instance state,
    * so every instance, including the temporary one created in the static block, reports the same
    * pair.
    */
   @Override
   protected String getDocumentId()
   {
      return "MIRCognosRnFrameworkManager2Export";
   }

   // Implements a TextInstance specific for this Resource Bundle.
   public static class TextInstance extends ParameterizedTextLiteral 
   {
      /**
       * Passes all four values to the parent unchanged. Every TextInstance in this document passes
       * null for markups and uses the same string for localizableTextId and id, except the bridge
       * description, whose two identifiers differ.
       */
      public TextInstance(String localizableTextId, String id, String text, TextLiteralParameter[] markups)
      {
         super(localizableTextId, id, text, markups);
      }
      /**
       * Final, so a subclass cannot change how these literals render when printed or concatenated
       * into a string.
       */
      @Override
      public final String toString()
      {
         // Formats with an empty argument array, so no value is supplied for any placeholder. None
         // of the texts given to TextInstance in this document contains a '{n}' marker, so nothing
         // in them is left waiting for a value.
         return this.createParameterizedText(new String[] {});
      }
	}
   
	/**
	 * Bridge description literal, the first entry the static block adds to ALL_LITERALS. Its
	 * localizable id and its id are different strings, unlike the option defaults below, where
	 * both are the same.
	 */
	public static final TextInstance BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT_DESCRIPTION
		= new TextInstance("CognosRnFrameworkManager2ExportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT_DESCRIPTION",
		    "This bridge converts a metadata model into an IBM Cognos Framework Manager model.", null);
	
	// -------- BEGIN Bridge Options Variables
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null); //$NON-NLS-1$
	/**
	 * Free-text option: the slot that enumerated options fill with an enumeration is null here,
	 * and the last argument is BP_FILE_DEFAULT. That default has to be declared above this line,
	 * because Java rejects reading a static field by its simple name in an initializer placed
	 * before its declaration; the same ordering holds for every option and the default or
	 * enumeration it references below.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "The bridge uses the native XML file from IBM Cognos Framework Manager:\n\n1. Create a new project in IBM Cognos Framework Manager.\n\n2. Navigate to the project's directory and export in the 'model.xml' file.\n", null, BP_FILE_DEFAULT); //$NON-NLS-1$

	// --- Bridge Options: MBE_CFM2.BP_COGNOS_8_FM_VERSION  - BEGIN Enumerations
	public static final TextLiteral BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_10_2___XML_V60_3 = new TextLiteral("Cognos 10.2 - XML v60.3", "BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_10_2___XML_V60_3","IBM Cognos 10.2 - XML v60.3"); //$NON-NLS-1$
	/**
	 * Each int in this group equals the zero-based position of its literal in the array given to
	 * BP_COGNOS_8_FM_VERSION_ENUM, from 0 for the first entry to 9 for the last. Inserting,
	 * removing or reordering a literal in that array shifts the positions, so these ints must be
	 * renumbered together with it.
	 */
	public static final int _BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_10_2___XML_V60_3 = 0;
	public static final TextLiteral BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_10_1___XML_V60_2 = new TextLiteral("Cognos 10.1 - XML v60.2", "BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_10_1___XML_V60_2","IBM Cognos 10.1 - XML v60.2"); //$NON-NLS-1$
	public static final int _BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_10_1___XML_V60_2 = 1;
	public static final TextLiteral BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_5___XML_V60_2 = new TextLiteral("Cognos 8.5 - XML v60.2", "BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_5___XML_V60_2","IBM Cognos 8.5 - XML v60.2"); //$NON-NLS-1$
	public static final int _BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_5___XML_V60_2 = 2;
	public static final TextLiteral BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_4___XML_V60_1 = new TextLiteral("Cognos 8.4 - XML v60.1", "BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_4___XML_V60_1","IBM Cognos 8.4 - XML v60.1"); //$NON-NLS-1$
	public static final int _BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_4___XML_V60_1 = 3;
	public static final TextLiteral BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_3___XML_V60_0 = new TextLiteral("Cognos 8.3 - XML v60.0", "BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_3___XML_V60_0","IBM Cognos 8.3 - XML v60.0"); //$NON-NLS-1$
	public static final int _BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_3___XML_V60_0 = 4;
	/**
	 * The same release number appears at positions 4 and 5; the two literals differ only in the
	 * XML version shown in their labels, so each keeps its own index, its own id and its own add
	 * in the static block.
	 */
	public static final TextLiteral BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_3___XML_V59_0 = new TextLiteral("Cognos 8.3 - XML v59.0", "BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_3___XML_V59_0","IBM Cognos 8.3 - XML v59.0"); //$NON-NLS-1$
	public static final int _BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_3___XML_V59_0 = 5;
	public static final TextLiteral BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_2_RTM_FM_GUI_V8_2_2044_0___XML_V58_2 = new TextLiteral("Cognos 8.2 RTM FM GUI v8.2.2044.0 - XML v58.2", "BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_2_RTM_FM_GUI_V8_2_2044_0___XML_V58_2","IBM Cognos 8.2 RTM FM GUI v8.2.2044.0 - XML v58.2"); //$NON-NLS-1$
	public static final int _BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_2_RTM_FM_GUI_V8_2_2044_0___XML_V58_2 = 6;
	public static final TextLiteral BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_MR2_FM_GUI_V2_0_1884_0___XML_V58_1 = new TextLiteral("Cognos 8.1 MR2 FM GUI v2.0.1884.0 - XML v58.1", "BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_MR2_FM_GUI_V2_0_1884_0___XML_V58_1","IBM Cognos 8.1 MR2 FM GUI v2.0.1884.0 - XML v58.1"); //$NON-NLS-1$
	public static final int _BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_MR2_FM_GUI_V2_0_1884_0___XML_V58_1 = 7;
	public static final TextLiteral BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_MR1_FM_GUI_V2_0_1440_0___XML_V58_0 = new TextLiteral("Cognos 8.1 MR1 FM GUI v2.0.1440.0 - XML v58.0", "BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_MR1_FM_GUI_V2_0_1440_0___XML_V58_0","IBM Cognos 8.1 MR1 FM GUI v2.0.1440.0 - XML v58.0"); //$NON-NLS-1$
	public static final int _BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_MR1_FM_GUI_V2_0_1440_0___XML_V58_0 = 8;
	public static final TextLiteral BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_RTM_FM_GUI_V2_0_1124_0___XML_V57_0 = new TextLiteral("Cognos 8.1 RTM FM GUI v2.0.1124.0 - XML v57.0", "BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_RTM_FM_GUI_V2_0_1124_0___XML_V57_0","IBM Cognos 8.1 RTM FM GUI v2.0.1124.0 - XML v57.0"); //$NON-NLS-1$
	public static final int _BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_RTM_FM_GUI_V2_0_1124_0___XML_V57_0 = 9;
	/**
	 * The array order here fixes the positions that the _BP_COGNOS_8_FM_VERSION_* ints refer to;
	 * it follows the declaration order above, ten entries numbered 0 to 9. The third constructor
	 * argument is an empty string, as it is for every enumeration in this document.
	 */
	public static final BridgeOptionEnumerationLiteral BP_COGNOS_8_FM_VERSION_ENUM = new BridgeOptionEnumerationLiteral("BP_COGNOS_8_FM_VERSION_ENUM", "BP_COGNOS_8_FM_VERSION_ENUM", "", new TextLiteral []{BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_10_2___XML_V60_3,BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_10_1___XML_V60_2,BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_5___XML_V60_2,BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_4___XML_V60_1,BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_3___XML_V60_0,BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_3___XML_V59_0,BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_2_RTM_FM_GUI_V8_2_2044_0___XML_V58_2,BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_MR2_FM_GUI_V2_0_1884_0___XML_V58_1,BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_MR1_FM_GUI_V2_0_1440_0___XML_V58_0,BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_RTM_FM_GUI_V2_0_1124_0___XML_V57_0 }); //$NON-NLS-1$
	/**
	 * Passes the enumeration and then its first literal, position 0, as the last argument, the
	 * same slot that free-text options fill with their *_DEFAULT instance. The type label
	 * "Enumerated" is used by every option in this document that takes one of its own
	 * enumerations.
	 */
	public static final BridgeOptionLiteral BP_COGNOS_8_FM_VERSION = new BridgeOptionLiteral("BP_COGNOS_8_FM_VERSION", "BP_COGNOS_8_FM_VERSION", "IBM Cognos FM Version", "IBM Cognos FM Version", "Enumerated", "The version of IBM Cognos Framework Manager. ", BP_COGNOS_8_FM_VERSION_ENUM, BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_10_2___XML_V60_3); //$NON-NLS-1$

	// --- Bridge Options: MBE_CFM2.BP_LOGICAL_PHYSICAL_REPRESENTATION  - BEGIN Enumerations
	public static final TextLiteral BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_INTEGRATED = new TextLiteral("Integrated", "BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_INTEGRATED","Integrated"); //$NON-NLS-1$
	/**
	 * Positions in BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM are Integrated 0, Separated 1 and
	 * Separated (verbose) 2, matching the order of the array three lines below.
	 */
	public static final int _BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_INTEGRATED = 0;
	public static final TextLiteral BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_SEPARATED = new TextLiteral("Separated", "BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_SEPARATED","Separated"); //$NON-NLS-1$
	public static final int _BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_SEPARATED = 1;
	public static final TextLiteral BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_SEPARATED_VERBOSE = new TextLiteral("Separated (verbose)", "BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_SEPARATED_VERBOSE","Separated (verbose)"); //$NON-NLS-1$
	public static final int _BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_SEPARATED_VERBOSE = 2;
	public static final BridgeOptionEnumerationLiteral BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral("BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM", "BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM", "", new TextLiteral []{BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_INTEGRATED,BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_SEPARATED,BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_SEPARATED_VERBOSE }); //$NON-NLS-1$
	/**
	 * Unlike the version option, the last argument here is not the first entry: SEPARATED sits at
	 * position 1, so the int that corresponds to it is
	 * _BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_SEPARATED, which is 1.
	 */
	public static final BridgeOptionLiteral BP_LOGICAL_PHYSICAL_REPRESENTATION = new BridgeOptionLiteral("BP_LOGICAL_PHYSICAL_REPRESENTATION", "BP_LOGICAL_PHYSICAL_REPRESENTATION", "Logical/Physical representation", "Logical/Physical representation", "Enumerated", "The chosen representation of logical and physical information in IBM Cognos Framework Manager.\n\n'Integrated' - Logical and physical objects are represented as one object in IBM Cognos Framework Manager.\n\n'Separated' - Logical and physical objects are represented as two related objects in IBM Cognos Framework Manager.\n\n'Separated (verbose)' - Logical and physical objects are represented as two distinct objects in IBM Cognos Framework Manager.\n\nThe default is to create two objects to keep the verbosity of the model to a minimum. ", BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM, BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_SEPARATED); //$NON-NLS-1$

	// --- Bridge Options: MBE_CFM2.BP_DIMENSIONAL_LOGICAL_REPRESENTATION  - BEGIN Enumerations
	public static final TextLiteral BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM_INTEGRATED = new TextLiteral("Integrated", "BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM_INTEGRATED","Integrated"); //$NON-NLS-1$
	/**
	 * These literals share their labels with the logical/physical ones above but are separate
	 * objects with their own ids, and each option's enumeration holds only its own literals.
	 * INTEGRATED is 0 and SEPARATED is 1 in this two-entry group.
	 */
	public static final int _BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM_INTEGRATED = 0;
	public static final TextLiteral BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM_SEPARATED = new TextLiteral("Separated", "BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM_SEPARATED","Separated"); //$NON-NLS-1$
	public static final int _BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM_SEPARATED = 1;
	public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM", "BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM", "", new TextLiteral []{BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM_INTEGRATED,BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM_SEPARATED }); //$NON-NLS-1$
	/**
	 * The last argument is INTEGRATED, position 0 of this option's two-entry enumeration.
	 */
	public static final BridgeOptionLiteral BP_DIMENSIONAL_LOGICAL_REPRESENTATION = new BridgeOptionLiteral("BP_DIMENSIONAL_LOGICAL_REPRESENTATION", "BP_DIMENSIONAL_LOGICAL_REPRESENTATION", "Dimensional/Logical representation", "Dimensional/Logical representation", "Enumerated", "The chosen representation of dimensional information in IBM Cognos Framework Manager.\n\n'Integrated' - Dimensional objects are represented as one dimensional object in IBM Cognos Framework Manager.\n\n'Separated' - Dimensional objects are represented as one dimensional and one logical object in IBM Cognos Framework Manager.\n\nThe default is to create one dimensional object. ", BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM, BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM_INTEGRATED); //$NON-NLS-1$

	// --- Bridge Options: MBE_CFM2.BP_DIAGRAM_REPRESENTATION  - BEGIN Enumerations
	public static final TextLiteral BP_DIAGRAM_REPRESENTATION_ENUM_NONE = new TextLiteral("None", "BP_DIAGRAM_REPRESENTATION_ENUM_NONE","None"); //$NON-NLS-1$
	/**
	 * Positions in BP_DIAGRAM_REPRESENTATION_ENUM are None 0, As Namespaces 1, As Packages 2 and
	 * Both 3.
	 */
	public static final int _BP_DIAGRAM_REPRESENTATION_ENUM_NONE = 0;
	public static final TextLiteral BP_DIAGRAM_REPRESENTATION_ENUM_AS_NAMESPACES = new TextLiteral("As Namespaces", "BP_DIAGRAM_REPRESENTATION_ENUM_AS_NAMESPACES","As Namespaces"); //$NON-NLS-1$
	public static final int _BP_DIAGRAM_REPRESENTATION_ENUM_AS_NAMESPACES = 1;
	public static final TextLiteral BP_DIAGRAM_REPRESENTATION_ENUM_AS_PACKAGES = new TextLiteral("As Packages", "BP_DIAGRAM_REPRESENTATION_ENUM_AS_PACKAGES","As Packages"); //$NON-NLS-1$
	public static final int _BP_DIAGRAM_REPRESENTATION_ENUM_AS_PACKAGES = 2;
	public static final TextLiteral BP_DIAGRAM_REPRESENTATION_ENUM_BOTH = new TextLiteral("Both", "BP_DIAGRAM_REPRESENTATION_ENUM_BOTH","Both"); //$NON-NLS-1$
	public static final int _BP_DIAGRAM_REPRESENTATION_ENUM_BOTH = 3;
	public static final BridgeOptionEnumerationLiteral BP_DIAGRAM_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral("BP_DIAGRAM_REPRESENTATION_ENUM", "BP_DIAGRAM_REPRESENTATION_ENUM", "", new TextLiteral []{BP_DIAGRAM_REPRESENTATION_ENUM_NONE,BP_DIAGRAM_REPRESENTATION_ENUM_AS_NAMESPACES,BP_DIAGRAM_REPRESENTATION_ENUM_AS_PACKAGES,BP_DIAGRAM_REPRESENTATION_ENUM_BOTH }); //$NON-NLS-1$
	/**
	 * The last argument is BOTH, the final entry at position 3. The description text spans several
	 * paragraphs separated by blank lines through the embedded newline pairs.
	 */
	public static final BridgeOptionLiteral BP_DIAGRAM_REPRESENTATION = new BridgeOptionLiteral("BP_DIAGRAM_REPRESENTATION", "BP_DIAGRAM_REPRESENTATION", "Diagram representation", "Diagram representation", "Enumerated", "The chosen representation of Diagrams in IBM Cognos Framework Manager.\n\n'None' - Diagrams are ignored.\n\n'As Namespaces' - Diagrams are represented as Namespaces only to IBM Cognos Framework Manager.\n\n'As Packages' - Diagrams are represented as Packages only to IBM Cognos Framework Manager.\n\n'Both' - Diagrams are represented both as Namespaces and as Packages to IBM Cognos Framework Manager.\n\nThe default is to represent Diagrams as both Namespaces and Packages.\n\nThe recommended values are:\n'As Packages' - When migrating metadata from a business intelligence design tool\n\n'Both' - When migrating metadata from a data modeling tool\n", BP_DIAGRAM_REPRESENTATION_ENUM, BP_DIAGRAM_REPRESENTATION_ENUM_BOTH); //$NON-NLS-1$

	// --- Bridge Options: MBE_CFM2.BP_NAMESPACE_HIERARCHY  - BEGIN Enumerations
	public static final TextLiteral BP_NAMESPACE_HIERARCHY_ENUM_NONE = new TextLiteral("None", "BP_NAMESPACE_HIERARCHY_ENUM_NONE","None"); //$NON-NLS-1$
	/**
	 * Positions in BP_NAMESPACE_HIERARCHY_ENUM are None 0, Dimensional level only 1, Logical level
	 * only 2, Physical level only 3 and All 4.
	 */
	public static final int _BP_NAMESPACE_HIERARCHY_ENUM_NONE = 0;
	public static final TextLiteral BP_NAMESPACE_HIERARCHY_ENUM_DIMENSIONAL_LEVEL_ONLY = new TextLiteral("Dimensional level only", "BP_NAMESPACE_HIERARCHY_ENUM_DIMENSIONAL_LEVEL_ONLY","Dimensional level only"); //$NON-NLS-1$
	public static final int _BP_NAMESPACE_HIERARCHY_ENUM_DIMENSIONAL_LEVEL_ONLY = 1;
	public static final TextLiteral BP_NAMESPACE_HIERARCHY_ENUM_LOGICAL_LEVEL_ONLY = new TextLiteral("Logical level only", "BP_NAMESPACE_HIERARCHY_ENUM_LOGICAL_LEVEL_ONLY","Logical level only"); //$NON-NLS-1$
	public static final int _BP_NAMESPACE_HIERARCHY_ENUM_LOGICAL_LEVEL_ONLY = 2;
	public static final TextLiteral BP_NAMESPACE_HIERARCHY_ENUM_PHYSICAL_LEVEL_ONLY = new TextLiteral("Physical level only", "BP_NAMESPACE_HIERARCHY_ENUM_PHYSICAL_LEVEL_ONLY","Physical level only"); //$NON-NLS-1$
	public static final int _BP_NAMESPACE_HIERARCHY_ENUM_PHYSICAL_LEVEL_ONLY = 3;
	public static final TextLiteral BP_NAMESPACE_HIERARCHY_ENUM_ALL = new TextLiteral("All", "BP_NAMESPACE_HIERARCHY_ENUM_ALL","All"); //$NON-NLS-1$
	public static final int _BP_NAMESPACE_HIERARCHY_ENUM_ALL = 4;
	public static final BridgeOptionEnumerationLiteral BP_NAMESPACE_HIERARCHY_ENUM = new BridgeOptionEnumerationLiteral("BP_NAMESPACE_HIERARCHY_ENUM", "BP_NAMESPACE_HIERARCHY_ENUM", "", new TextLiteral []{BP_NAMESPACE_HIERARCHY_ENUM_NONE,BP_NAMESPACE_HIERARCHY_ENUM_DIMENSIONAL_LEVEL_ONLY,BP_NAMESPACE_HIERARCHY_ENUM_LOGICAL_LEVEL_ONLY,BP_NAMESPACE_HIERARCHY_ENUM_PHYSICAL_LEVEL_ONLY,BP_NAMESPACE_HIERARCHY_ENUM_ALL }); //$NON-NLS-1$
	/**
	 * The last argument is ALL, position 4, the final entry of the five.
	 */
	public static final BridgeOptionLiteral BP_NAMESPACE_HIERARCHY = new BridgeOptionLiteral("BP_NAMESPACE_HIERARCHY", "BP_NAMESPACE_HIERARCHY", "Namespace hierarchy", "Namespace hierarchy", "Enumerated", "Specify how Packages are represented in IBM Cognos Framework Manager. The CWM/UML (Common Warehouse Metadata/ Unified Modeling Language) notion of package is represented as namespace in IBM Cognos Framework Manager.\n\n'None' - The hierarchy of Packages is lost.\n\n'Dimensional level only' - The hierarchy of Packages is kept in the dimensional Namespace only.\n\n'Logical level only' - The hierarchy of Packages is kept in the logical Namespace only.\n\n'Physical level only' - The hierarchy of Packages is kept in the physical Namespace only.\n\n'All' - The hierarchy of Packages is kept in all the Namespaces.\n\nThe default is to keep the hierarchy of Packages in both the logical and the physical Namespaces. ", BP_NAMESPACE_HIERARCHY_ENUM, BP_NAMESPACE_HIERARCHY_ENUM_ALL); //$NON-NLS-1$

	// --- Bridge Options: MBE_CFM2.BP_LOGICAL_ONLY_CLASSES  - BEGIN Enumerations
	public static final TextLiteral BP_LOGICAL_ONLY_CLASSES_ENUM_IGNORE = new TextLiteral("Ignore", "BP_LOGICAL_ONLY_CLASSES_ENUM_IGNORE","Ignore"); //$NON-NLS-1$
	/**
	 * In this group Ignore is 0 and Show is 1.
	 */
	public static final int _BP_LOGICAL_ONLY_CLASSES_ENUM_IGNORE = 0;
	public static final TextLiteral BP_LOGICAL_ONLY_CLASSES_ENUM_SHOW = new TextLiteral("Show", "BP_LOGICAL_ONLY_CLASSES_ENUM_SHOW","Show"); //$NON-NLS-1$
	public static final int _BP_LOGICAL_ONLY_CLASSES_ENUM_SHOW = 1;
	public static final BridgeOptionEnumerationLiteral BP_LOGICAL_ONLY_CLASSES_ENUM = new BridgeOptionEnumerationLiteral("BP_LOGICAL_ONLY_CLASSES_ENUM", "BP_LOGICAL_ONLY_CLASSES_ENUM", "", new TextLiteral []{BP_LOGICAL_ONLY_CLASSES_ENUM_IGNORE,BP_LOGICAL_ONLY_CLASSES_ENUM_SHOW }); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_LOGICAL_ONLY_CLASSES = new BridgeOptionLiteral("BP_LOGICAL_ONLY_CLASSES", "BP_LOGICAL_ONLY_CLASSES", "Logical only classes", "Logical only classes", "Enumerated", "Specify whether the logical only Classes should be represented in IBM Cognos Framework Manager.\n\n'Ignore' -  Logical only Classes are ignored.\n\n'Show' - Logical only Classes are shown along with all their Attributes.\n\nThe default is to show the logical only Classes. ", BP_LOGICAL_ONLY_CLASSES_ENUM, BP_LOGICAL_ONLY_CLASSES_ENUM_SHOW); //$NON-NLS-1$

	// --- Bridge Options: MBE_CFM2.BP_LOGICAL_ONLY_ATTRIBUTES  - BEGIN Enumerations
	public static final TextLiteral BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_DROP = new TextLiteral("Drop", "BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_DROP","Drop"); //$NON-NLS-1$
	/**
	 * Here Drop is 0, Ignore 1 and Show 2, so the label "Ignore" is 0 for the classes option but 1
	 * for this one; an int from one option's group must only be compared with constants of the
	 * same group.
	 */
	public static final int _BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_DROP = 0;
	public static final TextLiteral BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_IGNORE = new TextLiteral("Ignore", "BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_IGNORE","Ignore"); //$NON-NLS-1$
	public static final int _BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_IGNORE = 1;
	public static final TextLiteral BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_SHOW = new TextLiteral("Show", "BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_SHOW","Show"); //$NON-NLS-1$
	public static final int _BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_SHOW = 2;
	public static final BridgeOptionEnumerationLiteral BP_LOGICAL_ONLY_ATTRIBUTES_ENUM = new BridgeOptionEnumerationLiteral("BP_LOGICAL_ONLY_ATTRIBUTES_ENUM", "BP_LOGICAL_ONLY_ATTRIBUTES_ENUM", "", new TextLiteral []{BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_DROP,BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_IGNORE,BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_SHOW }); //$NON-NLS-1$
	/**
	 * The last argument is SHOW, position 2, the final entry of the three.
	 */
	public static final BridgeOptionLiteral BP_LOGICAL_ONLY_ATTRIBUTES = new BridgeOptionLiteral("BP_LOGICAL_ONLY_ATTRIBUTES", "BP_LOGICAL_ONLY_ATTRIBUTES", "Logical only attributes", "Logical only attributes", "Enumerated", "Specify whether the logical only Attributes should be represented in IBM Cognos Framework Manager.  Note that this option does not affect logical only Attributes in a logical only Class (see option 'Logical only classes').\n\n'Drop' - Logical information of a Class is not shown if it contains a logical only Attribute.\n\n'Ignore' - Logical only Attributes are ignored.\n\n'Show' - Logical only Attributes are shown.\n\nThe default is to show the logical only Attributes. ", BP_LOGICAL_ONLY_ATTRIBUTES_ENUM, BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_SHOW); //$NON-NLS-1$
	
	// --- Bridge Options: MBE_CFM2.BP_UNREFERENCED_DIMENSION_ATTRIBUTES  - BEGIN Enumerations
	public static final TextLiteral BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_SHOW_ALL = new TextLiteral("Show all", "BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_SHOW_ALL","Show all"); //$NON-NLS-1$
	/**
	 * Positions in BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM are Show all 0, Show join 1, Ignore
	 * join 2 and Ignore all 3.
	 */
	public static final int _BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_SHOW_ALL = 0;
	public static final TextLiteral BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_SHOW_JOIN = new TextLiteral("Show join", "BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_SHOW_JOIN","Show join"); //$NON-NLS-1$
	public static final int _BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_SHOW_JOIN = 1;
	public static final TextLiteral BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_IGNORE_JOIN = new TextLiteral("Ignore join", "BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_IGNORE_JOIN","Ignore join"); //$NON-NLS-1$
	public static final int _BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_IGNORE_JOIN = 2;
	public static final TextLiteral BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_IGNORE_ALL = new TextLiteral("Ignore all", "BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_IGNORE_ALL","Ignore all"); //$NON-NLS-1$
	public static final int _BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_IGNORE_ALL = 3;
	public static final BridgeOptionEnumerationLiteral BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM = new BridgeOptionEnumerationLiteral("BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM", "BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM", "", new TextLiteral []{BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_SHOW_ALL,BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_SHOW_JOIN,BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_IGNORE_JOIN,BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_IGNORE_ALL }); //$NON-NLS-1$
	/**
	 * The last argument is SHOW_ALL, position 0 of the four.
	 */
	public static final BridgeOptionLiteral BP_UNREFERENCED_DIMENSION_ATTRIBUTES = new BridgeOptionLiteral("BP_UNREFERENCED_DIMENSION_ATTRIBUTES", "BP_UNREFERENCED_DIMENSION_ATTRIBUTES", "Unreferenced dimension attributes", "Unreferenced dimension attributes", "Enumerated", "Specify how to represent unreferenced dimension attributes (i.e. the ones that do not participate in a level and are not referenced by any other dimension attribute).\n\n The option allows to discriminate against the unreferenced dimension attributes that participate in a join as the joins are all represented in the physical layer and not in the dimensional layer.\n\n'Show all' - All unreferenced dimension attributes are shown.\n\n'Show join' - Only unreferenced dimension attributes partitipating in a join are shown.\n\n'Ignore join' - Only unreferenced dimension attributes partitipating in a join are ignored.\n\n'Ignore all' - All unreferenced dimension attributes are ignored.\n\nThe default is to show all unreferenced dimension attributes. ", BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM, BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_SHOW_ALL); //$NON-NLS-1$

	// --- Bridge Options: MBE_CFM2.BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION  - BEGIN Enumerations
	public static final TextLiteral BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM_DIMENSION = new TextLiteral("Dimension", "BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM_DIMENSION","Dimension"); //$NON-NLS-1$
	/**
	 * DIMENSION is 0 and MODEL_QUERY is 1 in this two-entry group.
	 */
	public static final int _BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM_DIMENSION = 0;
	public static final TextLiteral BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM_MODEL_QUERY = new TextLiteral("ModelQuery", "BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM_MODEL_QUERY","ModelQuery"); //$NON-NLS-1$
	public static final int _BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM_MODEL_QUERY = 1;
	public static final BridgeOptionEnumerationLiteral BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM = new BridgeOptionEnumerationLiteral("BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM", "BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM", "", new TextLiteral []{BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM_DIMENSION,BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM_MODEL_QUERY }); //$NON-NLS-1$
	/**
	 * The last argument is DIMENSION, position 0.
	 */
	public static final BridgeOptionLiteral BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION = new BridgeOptionLiteral("BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION", "BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION", "Dimensions without dimensional information representation", "Dimensions without dimensional information representation", "Enumerated", "Specify how to represent dimensions that do not contain any dimensional information (hierarchy or level) in IBM Cognos Framework Manager.\n\n'Dimension' - Create a dimension and a default hierarchy and level.\n\n'ModelQuery' - Create a modelQuery.\n\nThe default is to create a dimension in IBM Cognos Framework Manager. ", BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM, BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM_DIMENSION); //$NON-NLS-1$

	/**
	 * Boolean option: it reuses the shared MBCM.BOOLEAN_ENUM instead of an enumeration of its own,
	 * so this document declares no int constants for it, and the static block adds only the
	 * option, not the shared enumeration or its values. The last argument is MBCM's true value.
	 */
	public static final BridgeOptionLiteral BP_CREATE_CUBES = new BridgeOptionLiteral("BP_CREATE_CUBES", "BP_CREATE_CUBES", "Create cubes", "Create cubes", "Boolean", "Specify whether the bridge should create cubes in IBM Cognos Framework Manager.  The cubes will be represented as a namespace containing all the necessary information from the fact dimension, the dimensions and the joins necessary to build it.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE); //$NON-NLS-1$
	/**
	 * Same shape as BP_CREATE_CUBES, with the type label "Boolean" and the shared enumeration, but
	 * with MBCM's false value as the last argument.
	 */
	public static final BridgeOptionLiteral BP_POPULATE_SCREENTIP = new BridgeOptionLiteral("BP_POPULATE_SCREENTIP", "BP_POPULATE_SCREENTIP", "Populate screentip", "Populate screentip", "Boolean", "Specify whether the bridge should duplicate the description field into the screenTip field.  This option allows to see the description field as a screentip in IBM Cognos Query Studio or IBM Cognos Report Studio.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE); //$NON-NLS-1$
	// Source CM Options
	public static final TextInstance BP_DATASOURCE_NAME_DEFAULT = new TextInstance("BP_DATASOURCE_NAME_DEFAULT", "BP_DATASOURCE_NAME_DEFAULT", "", null); //$NON-NLS-1$
	/**
	 * String-typed option with a null enumeration slot and BP_DATASOURCE_NAME_DEFAULT, declared on
	 * the line above, as its last argument.
	 */
	public static final BridgeOptionLiteral BP_DATASOURCE_NAME = new BridgeOptionLiteral("BP_DATASOURCE_NAME", "BP_DATASOURCE_NAME", "DataSource name", "DataSource name", "String", "The name of the dataSource in Content Manager.", null, BP_DATASOURCE_NAME_DEFAULT); //$NON-NLS-1$

	/**
	 * Declared before BP_DATASOURCE_DEFAULT_CATALOG_NAME for the same forward-reference reason as
	 * BP_FILE_DEFAULT.
	 */
	public static final TextInstance BP_DATASOURCE_DEFAULT_CATALOG_NAME_DEFAULT = new TextInstance("BP_DATASOURCE_DEFAULT_CATALOG_NAME_DEFAULT", "BP_DATASOURCE_DEFAULT_CATALOG_NAME_DEFAULT", "", null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_DATASOURCE_DEFAULT_CATALOG_NAME = new BridgeOptionLiteral("BP_DATASOURCE_DEFAULT_CATALOG_NAME", "BP_DATASOURCE_DEFAULT_CATALOG_NAME", "DataSource default catalog name", "DataSource default catalog name", "String", "The name of the default catalog for the specified dataSource in Content Manager.", null, BP_DATASOURCE_DEFAULT_CATALOG_NAME_DEFAULT); //$NON-NLS-1$

	public static final TextInstance BP_DATASOURCE_DEFAULT_SCHEMA_NAME_DEFAULT = new TextInstance("BP_DATASOURCE_DEFAULT_SCHEMA_NAME_DEFAULT", "BP_DATASOURCE_DEFAULT_SCHEMA_NAME_DEFAULT", "", null); //$NON-NLS-1$
	/**
	 * Third string option of this group; like the other two, its default instance is added in the
	 * static block immediately before the option itself.
	 */
	public static final BridgeOptionLiteral BP_DATASOURCE_DEFAULT_SCHEMA_NAME = new BridgeOptionLiteral("BP_DATASOURCE_DEFAULT_SCHEMA_NAME", "BP_DATASOURCE_DEFAULT_SCHEMA_NAME", "DataSource default schema name", "DataSource default schema name", "String", "The name of the default schema for the specified dataSource in Content Manager.", null, BP_DATASOURCE_DEFAULT_SCHEMA_NAME_DEFAULT); //$NON-NLS-1$

	// --- Bridge Options: MBE_CFM2.BP_TARGET_DATABASE  - BEGIN Enumerations
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_AUTO_DETECT = new TextLiteral("Auto Detect", "BP_TARGET_DATABASE_ENUM_AUTO_DETECT","Auto Detect"); //$NON-NLS-1$
	/**
	 * Twenty-one values numbered 0 to 20 in declaration order, with AUTO_DETECT at 0. Each short
	 * code is kept the same in the literal's label, id suffix and display text.
	 */
	public static final int _BP_TARGET_DATABASE_ENUM_AUTO_DETECT = 0;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_CT = new TextLiteral("CT", "BP_TARGET_DATABASE_ENUM_CT","CT"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_CT = 1;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_D2 = new TextLiteral("D2", "BP_TARGET_DATABASE_ENUM_D2","D2"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_D2 = 2;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB = new TextLiteral("DB", "BP_TARGET_DATABASE_ENUM_DB","DB"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_DB = 3;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_IB = new TextLiteral("IB", "BP_TARGET_DATABASE_ENUM_IB","IB"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_IB = 4;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_IF = new TextLiteral("IF", "BP_TARGET_DATABASE_ENUM_IF","IF"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_IF = 5;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_IG = new TextLiteral("IG", "BP_TARGET_DATABASE_ENUM_IG","IG"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_IG = 6;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_MS = new TextLiteral("MS", "BP_TARGET_DATABASE_ENUM_MS","MS"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_MS = 7;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_OL = new TextLiteral("OL", "BP_TARGET_DATABASE_ENUM_OL","OL"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_OL = 8;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_O6 = new TextLiteral("O6", "BP_TARGET_DATABASE_ENUM_O6","O6"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_O6 = 9;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_OD = new TextLiteral("OD", "BP_TARGET_DATABASE_ENUM_OD","OD"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_OD = 10;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_OR = new TextLiteral("OR", "BP_TARGET_DATABASE_ENUM_OR","OR"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_OR = 11;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_RB = new TextLiteral("RB", "BP_TARGET_DATABASE_ENUM_RB","RB"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_RB = 12;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SB = new TextLiteral("SB", "BP_TARGET_DATABASE_ENUM_SB","SB"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_SB = 13;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_S4 = new TextLiteral("S4", "BP_TARGET_DATABASE_ENUM_S4","S4"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_S4 = 14;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SD = new TextLiteral("SD", "BP_TARGET_DATABASE_ENUM_SD","SD"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_SD = 15;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SS = new TextLiteral("SS", "BP_TARGET_DATABASE_ENUM_SS","SS"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_SS = 16;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ST = new TextLiteral("ST", "BP_TARGET_DATABASE_ENUM_ST","ST"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_ST = 17;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SY = new TextLiteral("SY", "BP_TARGET_DATABASE_ENUM_SY","SY"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_SY = 18;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TD = new TextLiteral("TD", "BP_TARGET_DATABASE_ENUM_TD","TD"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_TD = 19;
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DMS = new TextLiteral("DMS", "BP_TARGET_DATABASE_ENUM_DMS","DMS"); //$NON-NLS-1$
	public static final int _BP_TARGET_DATABASE_ENUM_DMS = 20;
	/**
	 * The array order matches the _BP_TARGET_DATABASE_* ints, with DMS last at position 20; a
	 * literal appended after it would take position 21.
	 */
	public static final BridgeOptionEnumerationLiteral BP_TARGET_DATABASE_ENUM = new BridgeOptionEnumerationLiteral("BP_TARGET_DATABASE_ENUM", "BP_TARGET_DATABASE_ENUM", "", new TextLiteral []{BP_TARGET_DATABASE_ENUM_AUTO_DETECT,BP_TARGET_DATABASE_ENUM_CT,BP_TARGET_DATABASE_ENUM_D2,BP_TARGET_DATABASE_ENUM_DB,BP_TARGET_DATABASE_ENUM_IB,BP_TARGET_DATABASE_ENUM_IF,BP_TARGET_DATABASE_ENUM_IG,BP_TARGET_DATABASE_ENUM_MS,BP_TARGET_DATABASE_ENUM_OL,BP_TARGET_DATABASE_ENUM_O6,BP_TARGET_DATABASE_ENUM_OD,BP_TARGET_DATABASE_ENUM_OR,BP_TARGET_DATABASE_ENUM_RB,BP_TARGET_DATABASE_ENUM_SB,BP_TARGET_DATABASE_ENUM_S4,BP_TARGET_DATABASE_ENUM_SD,BP_TARGET_DATABASE_ENUM_SS,BP_TARGET_DATABASE_ENUM_ST,BP_TARGET_DATABASE_ENUM_SY,BP_TARGET_DATABASE_ENUM_TD,BP_TARGET_DATABASE_ENUM_DMS }); //$NON-NLS-1$
	/**
	 * The last argument is AUTO_DETECT, position 0 of the enumeration.
	 */
	public static final BridgeOptionLiteral BP_TARGET_DATABASE = new BridgeOptionLiteral("BP_TARGET_DATABASE", "BP_TARGET_DATABASE", "Target DataBase", "Target DataBase", "Enumerated", "Specify the target database type. 'Auto Detect' means that the bridge will try to auto-detect the target database from the source model.", BP_TARGET_DATABASE_ENUM, BP_TARGET_DATABASE_ENUM_AUTO_DETECT); //$NON-NLS-1$

	// --- Bridge Options: MBE_CFM2.BP_MODEL_LOCALE  - BEGIN Enumerations
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_CS = new TextLiteral("cs", "BP_MODEL_LOCALE_ENUM_CS","cs"); //$NON-NLS-1$
	/**
	 * Ninety-four values numbered 0 to 93, one for each lowercase language tag or language-region
	 * tag, sorted alphabetically by tag. Each int must match its literal's position in
	 * BP_MODEL_LOCALE_ENUM.
	 */
	public static final int _BP_MODEL_LOCALE_ENUM_CS = 0;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_CS_CZ = new TextLiteral("cs-cz", "BP_MODEL_LOCALE_ENUM_CS_CZ","cs-cz"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_CS_CZ = 1;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_DA = new TextLiteral("da", "BP_MODEL_LOCALE_ENUM_DA","da"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_DA = 2;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_DA_DK = new TextLiteral("da-dk", "BP_MODEL_LOCALE_ENUM_DA_DK","da-dk"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_DA_DK = 3;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_DE = new TextLiteral("de", "BP_MODEL_LOCALE_ENUM_DE","de"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_DE = 4;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_DE_AT = new TextLiteral("de-at", "BP_MODEL_LOCALE_ENUM_DE_AT","de-at"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_DE_AT = 5;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_DE_CH = new TextLiteral("de-ch", "BP_MODEL_LOCALE_ENUM_DE_CH","de-ch"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_DE_CH = 6;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_DE_DE = new TextLiteral("de-de", "BP_MODEL_LOCALE_ENUM_DE_DE","de-de"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_DE_DE = 7;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_DE_LU = new TextLiteral("de-lu", "BP_MODEL_LOCALE_ENUM_DE_LU","de-lu"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_DE_LU = 8;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EL = new TextLiteral("el", "BP_MODEL_LOCALE_ENUM_EL","el"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EL = 9;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EL_GR = new TextLiteral("el-gr", "BP_MODEL_LOCALE_ENUM_EL_GR","el-gr"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EL_GR = 10;
	/**
	 * en is position 11, directly after the two el entries at 9 and 10; the en region tags that
	 * follow occupy 12 to 25.
	 */
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN = new TextLiteral("en", "BP_MODEL_LOCALE_ENUM_EN","en"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN = 11;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_AU = new TextLiteral("en-au", "BP_MODEL_LOCALE_ENUM_EN_AU","en-au"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_AU = 12;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_BE = new TextLiteral("en-be", "BP_MODEL_LOCALE_ENUM_EN_BE","en-be"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_BE = 13;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_BW = new TextLiteral("en-bw", "BP_MODEL_LOCALE_ENUM_EN_BW","en-bw"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_BW = 14;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_CA = new TextLiteral("en-ca", "BP_MODEL_LOCALE_ENUM_EN_CA","en-ca"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_CA = 15;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_GB = new TextLiteral("en-gb", "BP_MODEL_LOCALE_ENUM_EN_GB","en-gb"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_GB = 16;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_HK = new TextLiteral("en-hk", "BP_MODEL_LOCALE_ENUM_EN_HK","en-hk"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_HK = 17;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_IE = new TextLiteral("en-ie", "BP_MODEL_LOCALE_ENUM_EN_IE","en-ie"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_IE = 18;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_IN = new TextLiteral("en-in", "BP_MODEL_LOCALE_ENUM_EN_IN","en-in"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_IN = 19;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_NZ = new TextLiteral("en-nz", "BP_MODEL_LOCALE_ENUM_EN_NZ","en-nz"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_NZ = 20;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_PH = new TextLiteral("en-ph", "BP_MODEL_LOCALE_ENUM_EN_PH","en-ph"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_PH = 21;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_SG = new TextLiteral("en-sg", "BP_MODEL_LOCALE_ENUM_EN_SG","en-sg"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_SG = 22;
	/**
	 * en-us sits at position 23; this is the literal that BP_MODEL_LOCALE passes as its last
	 * argument.
	 */
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_US = new TextLiteral("en-us", "BP_MODEL_LOCALE_ENUM_EN_US","en-us"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_US = 23;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_ZA = new TextLiteral("en-za", "BP_MODEL_LOCALE_ENUM_EN_ZA","en-za"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_ZA = 24;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_EN_ZW = new TextLiteral("en-zw", "BP_MODEL_LOCALE_ENUM_EN_ZW","en-zw"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_EN_ZW = 25;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES = new TextLiteral("es", "BP_MODEL_LOCALE_ENUM_ES","es"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES = 26;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_AR = new TextLiteral("es-ar", "BP_MODEL_LOCALE_ENUM_ES_AR","es-ar"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_AR = 27;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_BO = new TextLiteral("es-bo", "BP_MODEL_LOCALE_ENUM_ES_BO","es-bo"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_BO = 28;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_CL = new TextLiteral("es-cl", "BP_MODEL_LOCALE_ENUM_ES_CL","es-cl"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_CL = 29;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_CO = new TextLiteral("es-co", "BP_MODEL_LOCALE_ENUM_ES_CO","es-co"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_CO = 30;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_CR = new TextLiteral("es-cr", "BP_MODEL_LOCALE_ENUM_ES_CR","es-cr"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_CR = 31;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_DO = new TextLiteral("es-do", "BP_MODEL_LOCALE_ENUM_ES_DO","es-do"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_DO = 32;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_EC = new TextLiteral("es-ec", "BP_MODEL_LOCALE_ENUM_ES_EC","es-ec"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_EC = 33;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_ES = new TextLiteral("es-es", "BP_MODEL_LOCALE_ENUM_ES_ES","es-es"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_ES = 34;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_GT = new TextLiteral("es-gt", "BP_MODEL_LOCALE_ENUM_ES_GT","es-gt"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_GT = 35;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_HN = new TextLiteral("es-hn", "BP_MODEL_LOCALE_ENUM_ES_HN","es-hn"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_HN = 36;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_MX = new TextLiteral("es-mx", "BP_MODEL_LOCALE_ENUM_ES_MX","es-mx"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_MX = 37;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_NI = new TextLiteral("es-ni", "BP_MODEL_LOCALE_ENUM_ES_NI","es-ni"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_NI = 38;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_PA = new TextLiteral("es-pa", "BP_MODEL_LOCALE_ENUM_ES_PA","es-pa"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_PA = 39;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_PE = new TextLiteral("es-pe", "BP_MODEL_LOCALE_ENUM_ES_PE","es-pe"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_PE = 40;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_PR = new TextLiteral("es-pr", "BP_MODEL_LOCALE_ENUM_ES_PR","es-pr"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_PR = 41;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_PY = new TextLiteral("es-py", "BP_MODEL_LOCALE_ENUM_ES_PY","es-py"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_PY = 42;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_SV = new TextLiteral("es-sv", "BP_MODEL_LOCALE_ENUM_ES_SV","es-sv"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_SV = 43;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_US = new TextLiteral("es-us", "BP_MODEL_LOCALE_ENUM_ES_US","es-us"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_US = 44;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_UY = new TextLiteral("es-uy", "BP_MODEL_LOCALE_ENUM_ES_UY","es-uy"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_UY = 45;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ES_VE = new TextLiteral("es-ve", "BP_MODEL_LOCALE_ENUM_ES_VE","es-ve"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ES_VE = 46;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_FI = new TextLiteral("fi", "BP_MODEL_LOCALE_ENUM_FI","fi"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_FI = 47;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_FI_FI = new TextLiteral("fi-fi", "BP_MODEL_LOCALE_ENUM_FI_FI","fi-fi"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_FI_FI = 48;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_FR = new TextLiteral("fr", "BP_MODEL_LOCALE_ENUM_FR","fr"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_FR = 49;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_FR_BE = new TextLiteral("fr-be", "BP_MODEL_LOCALE_ENUM_FR_BE","fr-be"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_FR_BE = 50;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_FR_CA = new TextLiteral("fr-ca", "BP_MODEL_LOCALE_ENUM_FR_CA","fr-ca"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_FR_CA = 51;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_FR_CH = new TextLiteral("fr-ch", "BP_MODEL_LOCALE_ENUM_FR_CH","fr-ch"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_FR_CH = 52;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_FR_FR = new TextLiteral("fr-fr", "BP_MODEL_LOCALE_ENUM_FR_FR","fr-fr"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_FR_FR = 53;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_FR_LU = new TextLiteral("fr-lu", "BP_MODEL_LOCALE_ENUM_FR_LU","fr-lu"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_FR_LU = 54;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_HI = new TextLiteral("hi", "BP_MODEL_LOCALE_ENUM_HI","hi"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_HI = 55;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_HI_IN = new TextLiteral("hi-in", "BP_MODEL_LOCALE_ENUM_HI_IN","hi-in"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_HI_IN = 56;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_HU = new TextLiteral("hu", "BP_MODEL_LOCALE_ENUM_HU","hu"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_HU = 57;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_HU_HU = new TextLiteral("hu-hu", "BP_MODEL_LOCALE_ENUM_HU_HU","hu-hu"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_HU_HU = 58;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_IT = new TextLiteral("it", "BP_MODEL_LOCALE_ENUM_IT","it"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_IT = 59;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_IT_CH = new TextLiteral("it-ch", "BP_MODEL_LOCALE_ENUM_IT_CH","it-ch"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_IT_CH = 60;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_IT_IT = new TextLiteral("it-it", "BP_MODEL_LOCALE_ENUM_IT_IT","it-it"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_IT_IT = 61;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_JA = new TextLiteral("ja", "BP_MODEL_LOCALE_ENUM_JA","ja"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_JA = 62;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_JA_JP = new TextLiteral("ja-jp", "BP_MODEL_LOCALE_ENUM_JA_JP","ja-jp"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_JA_JP = 63;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_KO = new TextLiteral("ko", "BP_MODEL_LOCALE_ENUM_KO","ko"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_KO = 64;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_KO_KR = new TextLiteral("ko-kr", "BP_MODEL_LOCALE_ENUM_KO_KR","ko-kr"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_KO_KR = 65;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_NL = new TextLiteral("nl", "BP_MODEL_LOCALE_ENUM_NL","nl"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_NL = 66;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_NL_BE = new TextLiteral("nl-be", "BP_MODEL_LOCALE_ENUM_NL_BE","nl-be"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_NL_BE = 67;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_NL_NL = new TextLiteral("nl-nl", "BP_MODEL_LOCALE_ENUM_NL_NL","nl-nl"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_NL_NL = 68;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_NO = new TextLiteral("no", "BP_MODEL_LOCALE_ENUM_NO","no"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_NO = 69;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_NO_NO = new TextLiteral("no-no", "BP_MODEL_LOCALE_ENUM_NO_NO","no-no"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_NO_NO = 70;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_PL = new TextLiteral("pl", "BP_MODEL_LOCALE_ENUM_PL","pl"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_PL = 71;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_PL_PL = new TextLiteral("pl-pl", "BP_MODEL_LOCALE_ENUM_PL_PL","pl-pl"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_PL_PL = 72;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_PT = new TextLiteral("pt", "BP_MODEL_LOCALE_ENUM_PT","pt"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_PT = 73;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_PT_BR = new TextLiteral("pt-br", "BP_MODEL_LOCALE_ENUM_PT_BR","pt-br"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_PT_BR = 74;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_PT_PT = new TextLiteral("pt-pt", "BP_MODEL_LOCALE_ENUM_PT_PT","pt-pt"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_PT_PT = 75;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_RO = new TextLiteral("ro", "BP_MODEL_LOCALE_ENUM_RO","ro"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_RO = 76;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_RO_RO = new TextLiteral("ro-ro", "BP_MODEL_LOCALE_ENUM_RO_RO","ro-ro"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_RO_RO = 77;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_RU = new TextLiteral("ru", "BP_MODEL_LOCALE_ENUM_RU","ru"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_RU = 78;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_RU_RU = new TextLiteral("ru-ru", "BP_MODEL_LOCALE_ENUM_RU_RU","ru-ru"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_RU_RU = 79;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_RU_UA = new TextLiteral("ru-ua", "BP_MODEL_LOCALE_ENUM_RU_UA","ru-ua"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_RU_UA = 80;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_SK = new TextLiteral("sk", "BP_MODEL_LOCALE_ENUM_SK","sk"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_SK = 81;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_SK_SK = new TextLiteral("sk-sk", "BP_MODEL_LOCALE_ENUM_SK_SK","sk-sk"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_SK_SK = 82;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_SV = new TextLiteral("sv", "BP_MODEL_LOCALE_ENUM_SV","sv"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_SV = 83;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_SV_FI = new TextLiteral("sv-fi", "BP_MODEL_LOCALE_ENUM_SV_FI","sv-fi"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_SV_FI = 84;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_SV_SE = new TextLiteral("sv-se", "BP_MODEL_LOCALE_ENUM_SV_SE","sv-se"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_SV_SE = 85;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_TR = new TextLiteral("tr", "BP_MODEL_LOCALE_ENUM_TR","tr"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_TR = 86;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_TR_TR = new TextLiteral("tr-tr", "BP_MODEL_LOCALE_ENUM_TR_TR","tr-tr"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_TR_TR = 87;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ZH = new TextLiteral("zh", "BP_MODEL_LOCALE_ENUM_ZH","zh"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ZH = 88;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ZH_CN = new TextLiteral("zh-cn", "BP_MODEL_LOCALE_ENUM_ZH_CN","zh-cn"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ZH_CN = 89;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ZH_HK = new TextLiteral("zh-hk", "BP_MODEL_LOCALE_ENUM_ZH_HK","zh-hk"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ZH_HK = 90;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ZH_MO = new TextLiteral("zh-mo", "BP_MODEL_LOCALE_ENUM_ZH_MO","zh-mo"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ZH_MO = 91;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ZH_SG = new TextLiteral("zh-sg", "BP_MODEL_LOCALE_ENUM_ZH_SG","zh-sg"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ZH_SG = 92;
	public static final TextLiteral BP_MODEL_LOCALE_ENUM_ZH_TW = new TextLiteral("zh-tw", "BP_MODEL_LOCALE_ENUM_ZH_TW","zh-tw"); //$NON-NLS-1$
	public static final int _BP_MODEL_LOCALE_ENUM_ZH_TW = 93;
	/**
	 * Same order as the declarations above: cs at 0, en-us at 23, zh-tw at 93. Adding a tag in
	 * alphabetical order shifts every later index by one, so all ints from that point on must be
	 * renumbered.
	 */
	public static final BridgeOptionEnumerationLiteral BP_MODEL_LOCALE_ENUM = new BridgeOptionEnumerationLiteral("BP_MODEL_LOCALE_ENUM", "BP_MODEL_LOCALE_ENUM", "", new TextLiteral []{BP_MODEL_LOCALE_ENUM_CS,BP_MODEL_LOCALE_ENUM_CS_CZ,BP_MODEL_LOCALE_ENUM_DA,BP_MODEL_LOCALE_ENUM_DA_DK,BP_MODEL_LOCALE_ENUM_DE,BP_MODEL_LOCALE_ENUM_DE_AT,BP_MODEL_LOCALE_ENUM_DE_CH,BP_MODEL_LOCALE_ENUM_DE_DE,BP_MODEL_LOCALE_ENUM_DE_LU,BP_MODEL_LOCALE_ENUM_EL,BP_MODEL_LOCALE_ENUM_EL_GR,BP_MODEL_LOCALE_ENUM_EN,BP_MODEL_LOCALE_ENUM_EN_AU,BP_MODEL_LOCALE_ENUM_EN_BE,BP_MODEL_LOCALE_ENUM_EN_BW,BP_MODEL_LOCALE_ENUM_EN_CA,BP_MODEL_LOCALE_ENUM_EN_GB,BP_MODEL_LOCALE_ENUM_EN_HK,BP_MODEL_LOCALE_ENUM_EN_IE,BP_MODEL_LOCALE_ENUM_EN_IN,BP_MODEL_LOCALE_ENUM_EN_NZ,BP_MODEL_LOCALE_ENUM_EN_PH,BP_MODEL_LOCALE_ENUM_EN_SG,BP_MODEL_LOCALE_ENUM_EN_US,BP_MODEL_LOCALE_ENUM_EN_ZA,BP_MODEL_LOCALE_ENUM_EN_ZW,BP_MODEL_LOCALE_ENUM_ES,BP_MODEL_LOCALE_ENUM_ES_AR,BP_MODEL_LOCALE_ENUM_ES_BO,BP_MODEL_LOCALE_ENUM_ES_CL,BP_MODEL_LOCALE_ENUM_ES_CO,BP_MODEL_LOCALE_ENUM_ES_CR,BP_MODEL_LOCALE_ENUM_ES_DO,BP_MODEL_LOCALE_ENUM_ES_EC,BP_MODEL_LOCALE_ENUM_ES_ES,BP_MODEL_LOCALE_ENUM_ES_GT,BP_MODEL_LOCALE_ENUM_ES_HN,BP_MODEL_LOCALE_ENUM_ES_MX,BP_MODEL_LOCALE_ENUM_ES_NI,BP_MODEL_LOCALE_ENUM_ES_PA,BP_MODEL_LOCALE_ENUM_ES_PE,BP_MODEL_LOCALE_ENUM_ES_PR,BP_MODEL_LOCALE_ENUM_ES_PY,BP_MODEL_LOCALE_ENUM_ES_SV,BP_MODEL_LOCALE_ENUM_ES_US,BP_MODEL_LOCALE_ENUM_ES_UY,BP_MODEL_LOCALE_ENUM_ES_VE,BP_MODEL_LOCALE_ENUM_FI,BP_MODEL_LOCALE_ENUM_FI_FI,BP_MODEL_LOCALE_ENUM_FR,BP_MODEL_LOCALE_ENUM_FR_BE,BP_MODEL_LOCALE_ENUM_FR_CA,BP_MODEL_LOCALE_ENUM_FR_CH,BP_MODEL_LOCALE_ENUM_FR_FR,BP_MODEL_LOCALE_ENUM_FR_LU,BP_MODEL_LOCALE_ENUM_HI,BP_MODEL_LOCALE_ENUM_HI_IN,BP_MODEL_LOCALE_ENUM_HU,BP_MODEL_LOCALE_ENUM_HU_HU,BP_MODEL_LOCALE_ENUM_IT,BP_MODEL_LOCALE_ENUM_IT_CH,BP_MODEL_LOCALE_ENUM_IT_IT,BP_MODEL_LOCALE_ENUM_JA,BP_MODEL_LOCALE_ENUM_JA_JP,BP_MODEL_LOCALE_ENUM_KO,BP_MODEL_LOCALE_ENUM_KO_KR,BP_MODEL_LOCALE_ENUM_NL,BP_MODEL_LOCALE_ENUM_NL_BE,BP_MODEL_LOCALE_ENUM_NL_NL,BP_MODEL_LOCALE_ENUM_NO,BP_MODEL_LOCALE_ENUM_NO_NO,BP_MODEL_LOCALE_ENUM_PL,BP_MODEL_LOCALE_ENUM_PL_PL,BP_MODEL_LOCALE_ENUM_PT,BP_MODEL_LOCALE_ENUM_PT_BR,BP_MODEL_LOCALE_ENUM_PT_PT,BP_MODEL_LOCALE_ENUM_RO,BP_MODEL_LOCALE_ENUM_RO_RO,BP_MODEL_LOCALE_ENUM_RU,BP_MODEL_LOCALE_ENUM_RU_RU,BP_MODEL_LOCALE_ENUM_RU_UA,BP_MODEL_LOCALE_ENUM_SK,BP_MODEL_LOCALE_ENUM_SK_SK,BP_MODEL_LOCALE_ENUM_SV,BP_MODEL_LOCALE_ENUM_SV_FI,BP_MODEL_LOCALE_ENUM_SV_SE,BP_MODEL_LOCALE_ENUM_TR,BP_MODEL_LOCALE_ENUM_TR_TR,BP_MODEL_LOCALE_ENUM_ZH,BP_MODEL_LOCALE_ENUM_ZH_CN,BP_MODEL_LOCALE_ENUM_ZH_HK,BP_MODEL_LOCALE_ENUM_ZH_MO,BP_MODEL_LOCALE_ENUM_ZH_SG,BP_MODEL_LOCALE_ENUM_ZH_TW }); //$NON-NLS-1$
	/**
	 * The last argument is EN_US at position 23, not the first entry of the list.
	 */
	public static final BridgeOptionLiteral BP_MODEL_LOCALE = new BridgeOptionLiteral("BP_MODEL_LOCALE", "BP_MODEL_LOCALE", "Model locale", "Model locale", "Enumerated", "The locale that should be used to generate the model.", BP_MODEL_LOCALE_ENUM, BP_MODEL_LOCALE_ENUM_EN_US); //$NON-NLS-1$

	/**
	 * Unlike the empty-text defaults above, this one carries the text "Logical Model", the name
	 * that the option's description names as its default; rendering it through
	 * TextInstance.toString supplies no arguments.
	 */
	public static final TextInstance BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_LOGICAL_INFORMATION_DEFAULT = new TextInstance("BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_LOGICAL_INFORMATION_DEFAULT", "BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_LOGICAL_INFORMATION_DEFAULT", "Logical Model", null); //$NON-NLS-1$
	/**
	 * String option whose last argument is the non-empty default instance declared directly above.
	 */
	public static final BridgeOptionLiteral BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_LOGICAL_INFORMATION = new BridgeOptionLiteral("BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_LOGICAL_INFORMATION", "BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_LOGICAL_INFORMATION", "Name of the namespace containing the logical information", "Name of the namespace containing the logical information", "String", "Type in the desired name for the namespace that will contain the logical information.\n\nThe default name is 'Logical Model'. ", null, BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_LOGICAL_INFORMATION_DEFAULT); //$NON-NLS-1$

	/**
	 * Default text "Physical Model" for the physical namespace option on the next line.
	 */
	public static final TextInstance BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_PHYSICAL_INFORMATION_DEFAULT = new TextInstance("BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_PHYSICAL_INFORMATION_DEFAULT", "BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_PHYSICAL_INFORMATION_DEFAULT", "Physical Model", null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_PHYSICAL_INFORMATION = new BridgeOptionLiteral("BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_PHYSICAL_INFORMATION", "BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_PHYSICAL_INFORMATION", "Name of the namespace containing the physical information", "Name of the namespace containing the physical information", "String", "Type in the desired name for the namespace that will contain the physical information.\n\nThe default name is 'Physical Model'. ", null, BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_PHYSICAL_INFORMATION_DEFAULT); //$NON-NLS-1$
	
	/**
	 * Default text "Subject Area", following the same pattern as the logical and physical
	 * namespace defaults.
	 */
	public static final TextInstance BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_SUBJECT_AREAS_DEFAULT = new TextInstance("BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_SUBJECT_AREAS_DEFAULT", "BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_SUBJECT_AREAS_DEFAULT", "Subject Area", null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_SUBJECT_AREAS = new BridgeOptionLiteral("BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_SUBJECT_AREAS", "BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_SUBJECT_AREAS", "Name of the namespace containing the subject areas", "Name of the namespace containing the subject areas", "String", "Type in the desired name for the namespace that will contain the subject areas.\n\nThe default name is 'Subject Area'. ", null, BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_SUBJECT_AREAS_DEFAULT); //$NON-NLS-1$

	/**
	 * Default text "Dimensional Model" for the dimensional namespace option.
	 */
	public static final TextInstance BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_DIMENSIONAL_INFORMATION_DEFAULT = new TextInstance("BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_DIMENSIONAL_INFORMATION_DEFAULT", "BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_DIMENSIONAL_INFORMATION_DEFAULT", "Dimensional Model", null); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_DIMENSIONAL_INFORMATION = new BridgeOptionLiteral("BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_DIMENSIONAL_INFORMATION", "BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_DIMENSIONAL_INFORMATION", "Name of the namespace containing the dimensional information", "Name of the namespace containing the dimensional information", "String", "Type in the desired name for the namespace that will contain the dimensional information.\n\nThe default name is 'Dimensional Model'. ", null, BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_DIMENSIONAL_INFORMATION_DEFAULT); //$NON-NLS-1$

	// --- Bridge Options: MBE_CFM2.BP_LOGICAL_ATTRIBUTE_ORDER - BEGIN Enumerations
	public static final TextLiteral BP_LOGICAL_ATTRIBUTE_ORDER_ENUM_LOGICAL_ORDER = new TextLiteral("logical attribute order", "BP_LOGICAL_ATTRIBUTE_ORDER_ENUM_LOGICAL_ORDER","logical attribute order"); //$NON-NLS-1$
	/**
	 * LOGICAL_ORDER is 0 and PHYSICAL_ORDER is 1 in BP_LOGICAL_ATTRIBUTE_ORDER_ENUM.
	 */
	public static final int _BP_LOGICAL_ATTRIBUTE_ORDER_ENUM_LOGICAL_ORDER = 0;
	public static final TextLiteral BP_LOGICAL_ATTRIBUTE_ORDER_ENUM_PHYSICAL_ORDER = new TextLiteral("physical column order", "BP_LOGICAL_ATTRIBUTE_ORDER_ENUM_PHYSICAL_ORDER","physical column order"); //$NON-NLS-1$
	public static final int _BP_LOGICAL_ATTRIBUTE_ORDER_ENUM_PHYSICAL_ORDER = 1;
	public static final BridgeOptionEnumerationLiteral BP_LOGICAL_ATTRIBUTE_ORDER_ENUM = new BridgeOptionEnumerationLiteral("BP_LOGICAL_ATTRIBUTE_ORDER_ENUM", "BP_LOGICAL_ATTRIBUTE_ORDER_ENUM", "", new TextLiteral []{BP_LOGICAL_ATTRIBUTE_ORDER_ENUM_LOGICAL_ORDER, BP_LOGICAL_ATTRIBUTE_ORDER_ENUM_PHYSICAL_ORDER});
	/**
	 * The last argument is LOGICAL_ORDER, position 0; the description lists both values on
	 * separate lines.
	 */
	public static final BridgeOptionLiteral BP_LOGICAL_ATTRIBUTE_ORDER = new BridgeOptionLiteral("BP_LOGICAL_ATTRIBUTE_ORDER", "BP_LOGICAL_ATTRIBUTE_ORDER", "Logical Attribute Order", "Logical Attribute Order", "Enumerated", "Determines the order of the logical attributes:\nlogical attribute order: matching the entity's attribute order of the source logical data model if available. This is the default value.\nphysical column order: matching the table's column order of the created DB query items", BP_LOGICAL_ATTRIBUTE_ORDER_ENUM, BP_LOGICAL_ATTRIBUTE_ORDER_ENUM_LOGICAL_ORDER);
	// -------- END Bridge Options
	
	// -------- COG_E_UNABLE_TO_OPEN_OUTPUT_FILE
	public static class MessageInstance_String extends MessageLiteral {
        /**
         * Message that takes one string argument. The constructor forwards id, code, text,
         * parameter descriptors, level and possible causes unchanged; every message in this
         * document passes null for possible causes.
         */
        public MessageInstance_String(String id, String code, String text, TextLiteralParameter[] parameters,
    			String level, PossibleCause[] possibleCauses) {
    		super(id, code, text, parameters,
            level, possibleCauses);

    	}

        /**
         * Prepends PREFIX and an underscore to the parent's code, so a parent code X is reported
         * as MBE_CFM2_X. The LogEvents and getMessage strings built below all use this prefixed
         * form.
         */
        @Override
        public String getGlobalCode()
        {
     	   return PREFIX + "_" + super.getGlobalCode();
        }
     	 	
        /**
         * An overload, not an override of Object.toString: it wraps the single argument in a
         * one-element array so that it is the value for the text's {0} marker.
         */
        public final String toString(String arg0) {
        	return this.createParameterizedText(new String[] {arg0});
        }
        /**
         * Builds the event in three steps: format the text with arg0, create the LogEvent from
         * that text, this message's level and the prefixed code, then attach the raw argument and,
         * when one is given, the exception.
         */
        public final LogEvent generateLogEvent(Throwable exception, String arg0) {
        	String thisString = this.createParameterizedText(new String[] {arg0});
			// The fourth LogEvent argument is null in every such constructor call in this
			// document.
			LogEvent logEvent = new LogEvent(thisString, this.getLevel(), this.getGlobalCode(),null);
			// Keeps the unformatted argument next to the formatted text, so a consumer of the
			// event can read the value itself instead of parsing it out of the message.
			logEvent.setParameters(new String[] {arg0});
			// log(String) and log(MIRLogger, String) pass a null exception; this check skips
			// setStackTrace in that case, so such events carry no stack trace.
			if (exception != null)
			{
				logEvent.setStackTrace(exception);
			}
			return logEvent;
        }
        /**
         * Every other log overload of this class ends here; it leaves all building to
         * generateLogEvent and only hands the finished event to the given logger.
         */
        public final void log(MIRLogger targetLogger, Throwable exception, String arg0 ) {
        	targetLogger.log(generateLogEvent(exception, arg0));
        }
        /**
         * Uses the logger from MIRLogger.getLogger() and no exception, the shortest way to log
         * this message.
         */
        public final void log(String arg0) {
        	log(MIRLogger.getLogger(), null, arg0);
        }
        /**
         * Sends to the given logger without an exception, through the same central overload.
         */
        public final void log(MIRLogger targetLogger, String arg0) {
        	log(targetLogger, null, arg0);
        }
        /**
         * Keeps the default logger but attaches the exception's stack trace to the event.
         */
        public final void log(Throwable exception, String arg0) {
        	log(MIRLogger.getLogger(), exception, arg0);
        }
        /**
         * Returns the prefixed code in brackets, a space, then the formatted text; for
         * COG_E_UNABLE_TO_OPEN_OUTPUT_FILE the result starts with "[MBE_CFM2_" and the parent
         * code, followed by "] " and the text formatted with the file name.
         */
        public final String getMessage(String arg0) {
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {arg0}); //$NON-NLS-1$
        }
     }
	/**
	 * Level FATAL, the only FATAL message in this document. Its single descriptor is named "0",
	 * matching the {0} marker in the text, and the one-argument class fixes every call to exactly
	 * one string.
	 */
	public static final MessageInstance_String COG_E_UNABLE_TO_OPEN_OUTPUT_FILE
		 = new MessageInstance_String(
            "1",  //$NON-NLS-1$
            "COG_E_UNABLE_TO_OPEN_OUTPUT_FILE", //$NON-NLS-1$
            "Unable to open or create output file '{0}'", //$NON-NLS-1$
            new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "FATAL", //$NON-NLS-1$
            null);


	/**
	 * Message with no arguments. Unlike the string variants, it overrides toString() itself and
	 * never calls setParameters, since it has no values to record.
	 */
	public static class MessageInstance extends MessageLiteral {
        public MessageInstance(String id, String code, String text, TextLiteralParameter[] parameters,
    			String level, PossibleCause[] possibleCauses) {
    		super(id, code, text, parameters,
            level, possibleCauses);

    	}

        /**
         * Same prefixing as the other message classes: a parent code X becomes MBE_CFM2_X.
         */
        @Override
        public String getGlobalCode()
        {
     	   return PREFIX + "_" + super.getGlobalCode();
        }
     	 	
        /**
         * Overrides Object.toString and formats with an empty array, so the text is used without
         * substitution, as with "Processing ..." of COG_E_EXPORTING.
         */
        @Override
        public final String toString() {
        	return this.createParameterizedText(new String[] {});
        }
        /**
         * Builds the event from the argument-free text, this message's level and the prefixed
         * code; a stack trace is attached only when an exception is passed.
         */
        public final LogEvent generateLogEvent(Throwable exception) {
        	String thisString = this.createParameterizedText(new String[] {});
			// Same LogEvent construction as in the argument-taking classes, differing only in the
			// empty argument array used for formatting.
			LogEvent logEvent = new LogEvent(thisString, this.getLevel(), this.getGlobalCode(),null);
			if (exception != null)
			{
				logEvent.setStackTrace(exception);
			}
			return logEvent;
        }
        /**
         * Central path for this class: log(), log(MIRLogger) and log(Throwable) fill in the
         * default logger or a null exception and come here.
         */
        public final void log(MIRLogger targetLogger, Throwable exception ) {
        	targetLogger.log(generateLogEvent(exception));
        }
        /**
         * Default logger and no exception; this is the call form that fits a plain status message
         * such as COG_E_EXPORTING.
         */
        public final void log() {
        	log(MIRLogger.getLogger(), null);
        }
        public final void log(MIRLogger targetLogger) {
        	log(targetLogger, null);
        }
        public final void log(Throwable exception) {
        	log(MIRLogger.getLogger(), exception);
        }
        /**
         * Same "[code] text" form as the string variants, with no substitution.
         */
        public final String getMessage() {
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {}); //$NON-NLS-1$
        }
    }
	
	// -------- COG_E_EXPORTING
	public static final MessageInstance COG_E_EXPORTING
		 = new MessageInstance(
            "3", //$NON-NLS-1$
            "COG_E_EXPORTING", //$NON-NLS-1$
            "Processing ...", //$NON-NLS-1$
            null,
            "STATUS", //$NON-NLS-1$
            null);

	// ----------
	
	// -------- COG_E_TOO_MANY_SUPERTYPES
	public static final MessageInstance_String COG_E_TOO_MANY_SUPERTYPES
		 = new MessageInstance_String(
            "5",  //$NON-NLS-1$
            "COG_E_TOO_MANY_SUPERTYPES", //$NON-NLS-1$
            "Generalization with multiple supertypes not supported ... Skipping Generalization '{0}'...", //$NON-NLS-1$
            new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", //$NON-NLS-1$
            null);

	// ----------
	
	// -------- COG_E_EMPTY_DB_NAME
	public static final MessageInstance_String COG_E_EMPTY_DB_NAME
		 = new MessageInstance_String(
			"7", //$NON-NLS-1$
			"COG_E_EMPTY_DB_NAME", //$NON-NLS-1$
			"No database name was provided. Using '{0}' as target database name.", //$NON-NLS-1$
			new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
			"WARNING", //$NON-NLS-1$
			null);

	// ----------
	
	// -------- COG_E_TARGET_DATABASE_DETECTED
	public static final MessageInstance_String COG_E_TARGET_DATABASE_DETECTED
		 = new MessageInstance_String(
            "8", //$NON-NLS-1$
            "COG_E_TARGET_DATABASE_DETECTED", //$NON-NLS-1$
            "Using '{0}' as target database type.", //$NON-NLS-1$
            new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
            "STATUS", //$NON-NLS-1$
            null);

	// ----------

	// -------- COG_E_MULTIPLE_CATALOGS_DETECTED
	public static final MessageInstance COG_E_MULTIPLE_CATALOGS_DETECTED
		 = new MessageInstance(
			"9", //$NON-NLS-1$
			"COG_E_MULTIPLE_CATALOGS_DETECTED", //$NON-NLS-1$
			"This bridge does not support multiple connections. The source model has multiple connections.", //$NON-NLS-1$
			null,
			"WARNING", //$NON-NLS-1$
			null);

	// ----------

   // -------- COG_E_MISSING_DEFAULT_HIERARCHY
   public static class MessageInstance_String_String extends MessageLiteral {
            /**
             * Message with two string arguments; the constructor forwards all six values
             * unchanged.
             */
            public MessageInstance_String_String(String id, String code, String text, TextLiteralParameter[] parameters,
                   String level, PossibleCause[] possibleCauses) {
                   super(id, code, text, parameters,
                   level, possibleCauses);

           }

           /**
            * Prefixes the parent code with PREFIX and an underscore, as in the other classes.
            */
           @Override
           public String getGlobalCode()
           {
                return PREFIX + "_" + super.getGlobalCode();
           }
                
           /**
            * arg0 goes to position 0 and arg1 to position 1 of the array, matching the {0} and {1}
            * markers; passing them in the other order swaps them in the text.
            */
           public final String toString(String arg0, String arg1) {
                  return this.createParameterizedText(new String[] {arg0, arg1});
           }
           /**
            * Same steps as the one-argument version, with both raw arguments recorded in call
            * order through setParameters.
            */
           public final LogEvent generateLogEvent(Throwable exception, String arg0, String arg1) {
                  String thisString = this.createParameterizedText(new String[] {arg0, arg1});
                  LogEvent logEvent = new LogEvent(thisString, this.getLevel(), this.getGlobalCode(),null);
                  logEvent.setParameters(new String[] {arg0, arg1});
                  if (exception != null)
                  {
                        logEvent.setStackTrace(exception);
                  }
                  return logEvent;
           }
           /**
            * All two-argument log overloads funnel into this method.
            */
           public final void log(MIRLogger targetLogger, Throwable exception, String arg0, String arg1 ) {
                  targetLogger.log(generateLogEvent(exception, arg0, arg1));
           }
           /**
            * Default logger, no exception, both values passed through in order.
            */
           public final void log(String arg0, String arg1) {
                  log(MIRLogger.getLogger(), null, arg0, arg1);
           }
           public final void log(MIRLogger targetLogger, String arg0, String arg1) {
                  log(targetLogger, null, arg0, arg1);
           }
           public final void log(Throwable exception, String arg0, String arg1) {
                  log(MIRLogger.getLogger(), exception, arg0, arg1);
           }
           /**
            * Bracketed prefixed code followed by the text with both arguments filled in.
            */
           public final String getMessage(String arg0, String arg1) {
                  return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {arg0, arg1}); //$NON-NLS-1$
           }
	}
	
       /**
        * Two descriptors, "0" and "1", for the dimension and the hierarchy used instead. For
        * example, log("Time", "Calendar") builds the array {"Time", "Calendar"}, so "Time" is the
        * value for {0} and "Calendar" for {1}, and the event is logged at level WARNING through
        * the default logger.
        */
       public static final MessageInstance_String_String COG_E_MISSING_DEFAULT_HIERARCHY
               = new MessageInstance_String_String(
                     "10",  //$NON-NLS-1$
                     "COG_E_MISSING_DEFAULT_HIERARCHY", //$NON-NLS-1$
                     "No default hierarchy found for dimension '{0}': using '{1}'", //$NON-NLS-1$
                     new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),
                     new TextLiteralParameter("1", "String", "")}, "WARNING", //$NON-NLS-1$
                     null);

       // -------- COG_E_TOO_MANY_LEVEL_KEY_ATTRIBUTES
       public static final MessageInstance_String_String COG_E_TOO_MANY_LEVEL_KEY_ATTRIBUTES
               = new MessageInstance_String_String(
            "11",  //$NON-NLS-1$
            "COG_E_TOO_MANY_LEVEL_KEY_ATTRIBUTES", //$NON-NLS-1$
            "Too many level attributes in the key of level '{0}'. Using '{1}' as business key.", //$NON-NLS-1$
            new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")}, "WARNING", //$NON-NLS-1$
            null);

       // -------- COG_E_LEVEL_CAPTION_NOT_STRING
       public static class MessageInstance_String_String_String extends MessageLiteral {
               /**
                * Message with three string arguments; the constructor forwards the six values
                * unchanged. COG_E_LEVEL_CAPTION_NOT_STRING is the only constant in this document
                * built from this class.
                */
               public MessageInstance_String_String_String(String id, String code, String text, TextLiteralParameter[] parameters,
                      String level, PossibleCause[] possibleCauses) {
                      super(id, code, text, parameters,
                      level, possibleCauses);

              }

              /**
               * Prefixes the parent code with PREFIX and an underscore.
               */
              @Override
              public String getGlobalCode()
              {
                   return PREFIX + "_" + super.getGlobalCode();
              }
                   
              /**
               * The three arguments map by position to the {0}, {1} and {2} markers.
               */
              public final String toString(String arg0, String arg1, String arg2) {
                     return this.createParameterizedText(new String[] {arg0, arg1, arg2});
              }
              /**
               * Same build steps as the two-argument class, recording all three raw arguments in
               * call order.
               */
              public final LogEvent generateLogEvent(Throwable exception, String arg0, String arg1, String arg2) {
                     String thisString = this.createParameterizedText(new String[] {arg0, arg1, arg2});
                     LogEvent logEvent = new LogEvent(thisString, this.getLevel(), this.getGlobalCode(),null);
                     logEvent.setParameters(new String[] {arg0, arg1, arg2});
                     if (exception != null)
                     {
                           logEvent.setStackTrace(exception);
                     }
                     return logEvent;
              }
              /**
               * Central log path for all three-argument overloads.
               */
              public final void log(MIRLogger targetLogger, Throwable exception, String arg0, String arg1, String arg2 ) {
                     targetLogger.log(generateLogEvent(exception, arg0, arg1, arg2));
              }
              public final void log(String arg0, String arg1, String arg2) {
                     log(MIRLogger.getLogger(), null, arg0, arg1, arg2);
              }
              public final void log(MIRLogger targetLogger, String arg0, String arg1, String arg2) {
                     log(targetLogger, null, arg0, arg1, arg2);
              }
              public final void log(Throwable exception, String arg0, String arg1, String arg2) {
                     log(MIRLogger.getLogger(), exception, arg0, arg1, arg2);
              }
              /**
               * Bracketed prefixed code followed by the text with three values substituted.
               */
              public final String getMessage(String arg0, String arg1, String arg2) {
                     return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {arg0, arg1, arg2}); //$NON-NLS-1$
              }
       }
       /**
        * Three descriptors named "0" to "2" for the existing caption, the level and the new
        * caption, and callers must pass them in that order: toString("Amount", "Year", "Year
        * Caption") puts "Amount" at {0}, "Year" at {1} and "Year Caption" at {2}.
        */
       public static final MessageInstance_String_String_String COG_E_LEVEL_CAPTION_NOT_STRING
               = new MessageInstance_String_String_String(
            "12",  //$NON-NLS-1$
            "COG_E_LEVEL_CAPTION_NOT_STRING", //$NON-NLS-1$
            "Member caption '{0}' of the level '{1}' is not of type string. Creating a new member caption '{2}'", //$NON-NLS-1$
            new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "WARNING", //$NON-NLS-1$
            null);

	
	/**
	 * Runs once, when the class is initialized. It is the last static initializer in the class,
	 * and static initializers run in textual order, so every constant above is already built when
	 * it is added here. Within each option group it adds the value literals or default first, then
	 * the enumeration, then the option itself.
	 */
	static 
	{
		// BEGIN Bridge Specification
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT_DESCRIPTION);
		// A plain add works because BP_FILE_DEFAULT is a TextInstance and therefore a TextLiteral;
		// the raw ArrayList cast on the next line turns off the compile-time element-type check
		// for the BP_FILE add.
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_FILE);
		
		// Cognos 8 FM Version
		ALL_LITERALS.add(BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_10_2___XML_V60_3);
   		// Version literals are added in the same order as in BP_COGNOS_8_FM_VERSION_ENUM,
   		// continuing from position 0 on the line above.
   		ALL_LITERALS.add(BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_10_1___XML_V60_2);
		ALL_LITERALS.add(BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_5___XML_V60_2);
		ALL_LITERALS.add(BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_4___XML_V60_1);
		ALL_LITERALS.add(BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_3___XML_V60_0);
		ALL_LITERALS.add(BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_3___XML_V59_0);
		ALL_LITERALS.add(BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_2_RTM_FM_GUI_V8_2_2044_0___XML_V58_2);
		ALL_LITERALS.add(BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_MR2_FM_GUI_V2_0_1884_0___XML_V58_1);
		ALL_LITERALS.add(BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_MR1_FM_GUI_V2_0_1440_0___XML_V58_0);
		ALL_LITERALS.add(BP_COGNOS_8_FM_VERSION_ENUM_COGNOS_8_1_RTM_FM_GUI_V2_0_1124_0___XML_V57_0);
		((ArrayList) ALL_LITERALS).add(BP_COGNOS_8_FM_VERSION_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_COGNOS_8_FM_VERSION);

		// Logical/physical representation
		ALL_LITERALS.add(BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_INTEGRATED);
		// Logical/physical values follow enumeration order, positions 1 and 2 after Integrated.
		ALL_LITERALS.add(BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_SEPARATED);
		ALL_LITERALS.add(BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM_SEPARATED_VERBOSE);
		((ArrayList) ALL_LITERALS).add(BP_LOGICAL_PHYSICAL_REPRESENTATION_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_LOGICAL_PHYSICAL_REPRESENTATION);

		// Dimensional/logical representation
		ALL_LITERALS.add(BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM_INTEGRATED);
		// Last value of the dimensional group; its enumeration and option follow through the
		// raw-cast adds.
		ALL_LITERALS.add(BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM_SEPARATED);
		((ArrayList) ALL_LITERALS).add(BP_DIMENSIONAL_LOGICAL_REPRESENTATION_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_DIMENSIONAL_LOGICAL_REPRESENTATION);

		// Diagram representation
		ALL_LITERALS.add(BP_DIAGRAM_REPRESENTATION_ENUM_NONE);
		// Diagram values follow enumeration order, As Namespaces through Both.
		ALL_LITERALS.add(BP_DIAGRAM_REPRESENTATION_ENUM_AS_NAMESPACES);
		ALL_LITERALS.add(BP_DIAGRAM_REPRESENTATION_ENUM_AS_PACKAGES);
		ALL_LITERALS.add(BP_DIAGRAM_REPRESENTATION_ENUM_BOTH);
		((ArrayList) ALL_LITERALS).add(BP_DIAGRAM_REPRESENTATION_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_DIAGRAM_REPRESENTATION);

		// Namespace Hierarchy
		ALL_LITERALS.add(BP_NAMESPACE_HIERARCHY_ENUM_NONE);
		// Namespace hierarchy values follow enumeration order, positions 1 to 4 after None.
		ALL_LITERALS.add(BP_NAMESPACE_HIERARCHY_ENUM_DIMENSIONAL_LEVEL_ONLY);
		ALL_LITERALS.add(BP_NAMESPACE_HIERARCHY_ENUM_LOGICAL_LEVEL_ONLY);
		ALL_LITERALS.add(BP_NAMESPACE_HIERARCHY_ENUM_PHYSICAL_LEVEL_ONLY);
		ALL_LITERALS.add(BP_NAMESPACE_HIERARCHY_ENUM_ALL);
		((ArrayList) ALL_LITERALS).add(BP_NAMESPACE_HIERARCHY_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_NAMESPACE_HIERARCHY);

		// Logical only classes
		ALL_LITERALS.add(BP_LOGICAL_ONLY_CLASSES_ENUM_IGNORE);
		ALL_LITERALS.add(BP_LOGICAL_ONLY_CLASSES_ENUM_SHOW);
		((ArrayList) ALL_LITERALS).add(BP_LOGICAL_ONLY_CLASSES_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_LOGICAL_ONLY_CLASSES);

		// Logical only attributes
		ALL_LITERALS.add(BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_DROP);
		// Drop is added first, on the line above, then Ignore and Show, in the same order as the
		// attributes enumeration.
		ALL_LITERALS.add(BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_IGNORE);
		ALL_LITERALS.add(BP_LOGICAL_ONLY_ATTRIBUTES_ENUM_SHOW);
		((ArrayList) ALL_LITERALS).add(BP_LOGICAL_ONLY_ATTRIBUTES_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_LOGICAL_ONLY_ATTRIBUTES);

		// Unreferenced dimension attributes
		ALL_LITERALS.add(BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_SHOW_ALL);
		// Unreferenced-attribute values follow enumeration order, positions 1 to 3.
		ALL_LITERALS.add(BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_SHOW_JOIN);
		ALL_LITERALS.add(BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_IGNORE_JOIN);
		ALL_LITERALS.add(BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM_IGNORE_ALL);
		((ArrayList) ALL_LITERALS).add(BP_UNREFERENCED_DIMENSION_ATTRIBUTES_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_UNREFERENCED_DIMENSION_ATTRIBUTES);

		// Dimensions without dimensional information
		ALL_LITERALS.add(BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM_DIMENSION);
		// Last value of the group, position 1; only the enumeration and the option remain to be
		// added for it.
		ALL_LITERALS.add(BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM_MODEL_QUERY);
		((ArrayList) ALL_LITERALS).add(BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_DIMENSION_WITHOUT_DIMENSIONAL_INFORMATION);
		
		// Create cubes
		((ArrayList) ALL_LITERALS).add(BP_CREATE_CUBES);

		// Populate screentip
		((ArrayList) ALL_LITERALS).add(BP_POPULATE_SCREENTIP);
		
		// Source CM Options
		ALL_LITERALS.add(BP_DATASOURCE_NAME_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_DATASOURCE_NAME);
		// Each data-source default is added directly before its option, as with BP_FILE.
		ALL_LITERALS.add(BP_DATASOURCE_DEFAULT_CATALOG_NAME_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_DATASOURCE_DEFAULT_CATALOG_NAME);
		ALL_LITERALS.add(BP_DATASOURCE_DEFAULT_SCHEMA_NAME_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_DATASOURCE_DEFAULT_SCHEMA_NAME);
		
		// Target DataBase
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_AUTO_DETECT);
		// The 21 target-database literals are added in enumeration order, CT at position 1 through
		// DMS at 20.
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_CT);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_D2);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_IB);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_IF);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_IG);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_MS);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_OL);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_O6);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_OD);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_OR);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_RB);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SB);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_S4);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SD);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SS);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_ST);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SY);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_TD);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DMS);
		((ArrayList) ALL_LITERALS).add(BP_TARGET_DATABASE_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_TARGET_DATABASE);

		// Locale
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_CS);
		// The locale block adds all 94 literals in enumeration order. A new locale needs three
		// edits kept in step: its literal and int, its place in BP_MODEL_LOCALE_ENUM, and its add
		// in this block.
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_CS_CZ);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_DA);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_DA_DK);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_DE);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_DE_AT);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_DE_CH);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_DE_DE);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_DE_LU);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EL);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EL_GR);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_AU);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_BE);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_BW);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_CA);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_GB);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_HK);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_IE);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_IN);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_NZ);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_PH);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_SG);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_US);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_ZA);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_EN_ZW);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_AR);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_BO);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_CL);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_CO);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_CR);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_DO);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_EC);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_ES);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_GT);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_HN);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_MX);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_NI);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_PA);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_PE);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_PR);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_PY);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_SV);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_US);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_UY);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ES_VE);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_FI);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_FI_FI);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_FR);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_FR_BE);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_FR_CA);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_FR_CH);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_FR_FR);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_FR_LU);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_HI);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_HI_IN);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_HU);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_HU_HU);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_IT);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_IT_CH);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_IT_IT);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_JA);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_JA_JP);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_KO);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_KO_KR);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_NL);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_NL_BE);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_NL_NL);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_NO);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_NO_NO);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_PL);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_PL_PL);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_PT);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_PT_BR);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_PT_PT);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_RO);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_RO_RO);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_RU);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_RU_RU);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_RU_UA);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_SK);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_SK_SK);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_SV);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_SV_FI);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_SV_SE);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_TR);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_TR_TR);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ZH);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ZH_CN);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ZH_HK);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ZH_MO);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ZH_SG);
		ALL_LITERALS.add(BP_MODEL_LOCALE_ENUM_ZH_TW);
		((ArrayList) ALL_LITERALS).add(BP_MODEL_LOCALE_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_MODEL_LOCALE);

		// Names of the namespace
		ALL_LITERALS.add(BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_LOGICAL_INFORMATION_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_LOGICAL_INFORMATION);
		// Each namespace-name default precedes its option, as for the data-source options above.
		ALL_LITERALS.add(BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_PHYSICAL_INFORMATION_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_PHYSICAL_INFORMATION);
		ALL_LITERALS.add(BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_SUBJECT_AREAS_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_SUBJECT_AREAS);
		ALL_LITERALS.add(BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_DIMENSIONAL_INFORMATION_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_NAME_OF_THE_NAMESPACE_CONTAINING_THE_DIMENSIONAL_INFORMATION);
		
		// Logical Attribute Order
		ALL_LITERALS.add(BP_LOGICAL_ATTRIBUTE_ORDER_ENUM_LOGICAL_ORDER);
		// Last value of the final option group; after it come the nine message constants and then
		// the localization load.
		ALL_LITERALS.add(BP_LOGICAL_ATTRIBUTE_ORDER_ENUM_PHYSICAL_ORDER);
		((ArrayList) ALL_LITERALS).add(BP_LOGICAL_ATTRIBUTE_ORDER_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_LOGICAL_ATTRIBUTE_ORDER);
		
		// END Bridge Specification

		// Messages
		((ArrayList) ALL_LITERALS).add(COG_E_UNABLE_TO_OPEN_OUTPUT_FILE);
		((ArrayList) ALL_LITERALS).add(COG_E_EXPORTING);
		((ArrayList) ALL_LITERALS).add(COG_E_TOO_MANY_SUPERTYPES);
		((ArrayList) ALL_LITERALS).add(COG_E_EMPTY_DB_NAME);
		((ArrayList) ALL_LITERALS).add(COG_E_TARGET_DATABASE_DETECTED);
		((ArrayList) ALL_LITERALS).add(COG_E_MULTIPLE_CATALOGS_DETECTED);
		((ArrayList) ALL_LITERALS).add(COG_E_MISSING_DEFAULT_HIERARCHY);
		((ArrayList) ALL_LITERALS).add(COG_E_TOO_MANY_LEVEL_KEY_ATTRIBUTES);
		((ArrayList) ALL_LITERALS).add(COG_E_LEVEL_CAPTION_NOT_STRING);
		
		// Load localized messages and descriptions.
		new MBE_CFM2().loadLocalizations();
	}
	
	/**
	 * Returns the static list itself, not a copy, so every instance shares it and a caller that
	 * modifies it changes it for all. The static block's final step creates an instance and calls
	 * loadLocalizations only after every add, so anything that reads the list through this method
	 * from there sees it complete.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {	
		return ALL_LITERALS;
	}

};
