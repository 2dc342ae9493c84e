/*
 * Defines the text literals of the glossary export bridge: a bridge description, an empty default,
 * five bridge options and two status messages, each held as a static constant. The static
 * initializer then collects all nine into ALL_LITERALS, which listAllTextLiterals hands to the
 * TextLiteralsCollection base class, and calls loadLocalizations. The nested classes wrap literals
 * by shape: TextInstance renders plain text, MessageInstance renders messages with no parameter,
 * and MessageInstance_String renders messages with one string parameter. Both message kinds build
 * LogEvents tagged with a global code that carries the MBE_GLCVT_ prefix.
 */
package MITI.messages.MIRMetaIntegrationGlossary;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

@SuppressWarnings("all")
public class MBE_GLCVT extends TextLiteralsCollection {
   
   // ------------------------------------------------
   // Constants
   // ------------------------------------------------
   private static final ArrayList<TextLiteral> ALL_LITERALS;
   
   /**
    * Read through prefix() and getPrefix(). The global codes built in the nested message classes
    * use their own "MBE_GLCVT_" literal rather than this field, so changing PREFIX alone leaves
    * those codes as they are.
    */
   private static final String PREFIX = "MBE_GLCVT";
   
   @Override
   public String getPrefix() {
      // Delegates to the static prefix(), so the instance and static forms always return the same
      // value.
      return  MBE_GLCVT.prefix();
   }
   
   @Override
   protected String getDocumentId() {
      return "MIRMetaIntegrationGlossaryExport";
   }
   
   @Override
   protected ArrayList<TextLiteral> listAllTextLiterals() {
      // Returns the shared static list itself rather than a copy, so anything a caller adds or
      // removes changes the registered literals for every user of this class.
      return MBE_GLCVT.ALL_LITERALS;
   }
   
   /**
    * Plain text literal with no parameter values to fill in, such as the bridge description and
    * the empty file default.
    */
   public static class TextInstance extends ParameterizedTextLiteral
   {
      public TextInstance(String id, String key, String description, TextLiteralParameter[] parameters) {
         super(id, key, description, parameters);
      }
      
      /**
       * Renders with an empty argument array, so the text comes out with no parameter values
       * supplied.
       */
      @Override
      public final String toString() { return createParameterizedText(new String[0]); }
   }
   
   public static class MessageInstance extends MessageLiteral {
      public MessageInstance(String id, String key, String message, TextLiteralParameter[] parameters, String category, PossibleCause[] possibleCauses)
      { super(id, key, message, parameters, category, possibleCauses); }

 	   @Override
	   public String getGlobalCode() {
		   // Prepends "MBE_GLCVT_" to whatever code the superclass gives, which keeps this
		   // collection's codes apart from those of other collections.
		   return "MBE_GLCVT_"+super.getGlobalCode();
	   }
      
      @Override
      public final String toString() {
         return createParameterizedText(new String[0]);
      }
      
      public final LogEvent generateLogEvent(Throwable t) {
         // The event carries the rendered text, the literal's level and the prefixed global code.
         // No parameter array is set here, because this message kind has none.
         LogEvent e = new LogEvent(createParameterizedText(new String[0]), getLevel(), getGlobalCode(), null);
         // A stack trace is attached only when a throwable is passed; the log(MIRLogger) and log()
         // overloads pass null, so their events never carry one.
         if (t != null)
            e.setStackTrace(t);
         return e;
      }
      
      public final void log(MIRLogger l) {
         // Every log overload funnels into log(MIRLogger, Throwable), so generateLogEvent is the
         // one place where events are built.
         log(l, null);
      }
      
      public final void log(MIRLogger l, Throwable t) {
         l.log(generateLogEvent(t));
      }
      
      public final void log() {
         // With no logger given, the one returned by MIRLogger.getLogger() is used.
         log(MIRLogger.getLogger());
      }
      
      public final void log(Throwable t) {
         log(MIRLogger.getLogger(), t);
      }
      
      public final String getMessage() {
         // Gives the bracketed global code followed by the rendered text, for example "[" + code +
         // "] Loading profiles..." for LOADING_PROFILES.
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
      }
   }
   

   
   /**
    * Same as MessageInstance, but every rendering, event and message takes one string value p1 for
    * the single declared parameter, as used by PROCESSING_MODEL.
    */
   public static class MessageInstance_String extends MessageLiteral {
      public MessageInstance_String(String id, String key, String message, TextLiteralParameter[] parameters, String category, PossibleCause[] possibleCauses)
      { super(id, key, message, parameters, category, possibleCauses); }

 	   @Override
	   public String getGlobalCode() {
		   return "MBE_GLCVT_"+super.getGlobalCode();
	   }
      
      public final String toString(String p1) {
         return createParameterizedText(new String[] {p1});
      }
      
      public final LogEvent generateLogEvent(Throwable t, String p1) {
         LogEvent e = new LogEvent(createParameterizedText(new String[] {p1}), getLevel(), getGlobalCode(), null);
         // Unlike the parameterless version, the raw value is also stored on the event, so a
         // consumer can read p1 without parsing the rendered text.
         e.setParameters(new String[] { p1 });
         if (t != null)
            e.setStackTrace(t);
         return e;
      }
      
      public final void log(MIRLogger l, String p1) {
         // The throwable comes before p1 in the three-argument overload; this two-argument form
         // passes null for it, so no stack trace is attached.
         log(l, null, p1);
      }
      
      public final void log(MIRLogger l, Throwable t, String p1) {
         l.log(generateLogEvent(t, p1));
      }
      
      public final void log(String p1) {
         log(MIRLogger.getLogger(), p1);
      }
      
      public final void log(Throwable t, String p1) {
         log(MIRLogger.getLogger(), t, p1);
      }
      
      public final String getMessage( String p1) {
         // For PROCESSING_MODEL, p1 is the value supplied for the '{0}' parameter in "Processing
         // model '{0}' ...", and the bracketed global code is placed in front.
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {p1});
      }
   }
   
   
   /**
    * Defines the description of Bridge MetaIntegrationGlossary Export
    */
   public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT_DESCRIPTION = new TextInstance("MetaIntegrationGlossaryExportDescription", "BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT_DESCRIPTION", "This bridge generates a business glossary representation in comma separated value (CSV) format of the input model.\n" +
   		"\n" +
   		"The business glossary model is composed of Terms organized in Category folders.\n" +
   		"The generated file also contains information about the object(s) in the source model, for which a glossary term was created. \n" +
   		"The generated file can be edited in a text editor, or in a spreadsheet application before being loaded into a business glossary management tool. \n", null);
   
   /**
    * Empty string.
    */
   public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
   
   /**
    * Output file
    */
   public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "Specify the output file where to save the generated glossary.", null, MBE_GLCVT.BP_FILE_DEFAULT);

   /**
    * When is a physical object (Table or Column) relevant enough to be considered as a term? By default we discount physical object.		
    */
   public static final BridgeOptionLiteral BP_SKIP_PHYSICAL_OBJECTS = new BridgeOptionLiteral("BP_SKIP_PHYSICAL_OBJECTS", "BP_SKIP_PHYSICAL_OBJECTS", "Skip physical relational objects", "Skip physical relational objects", "Boolean", "Specify whether to ignore physical relational objects (Tables, Columns) when generating Terms.\n\n   'True' - Physical relational objects are ignored. (Default)\n   'False' - Physical relational objects are considered when generating Terms.\n", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
   
   /**
    * When is a physical object (Table or Column) relevant enough to be considered as a term? By default we discount physical object with empty descriptions.		
    */
   public static final BridgeOptionLiteral BP_SKIP_PHYSICAL_OBJECTS_NO_DESCRIPTION = new BridgeOptionLiteral("BP_SKIP_PHYSICAL_OBJECTS_NO_DESCRIPTION", "BP_SKIP_PHYSICAL_OBJECTS_NO_DESCRIPTION", "Skip physical relational objects with no description", "Skip physical relational objects with no description", "Boolean", "Specify whether to ignore physical relational objects (Tables, Columns) with no description when generating Terms.\n\n   'True' - Physical relational objects with no description are ignored. (Default)\n   'False' - Physical relational objects with no description are considered when generating Terms.\n", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
   
   /**
    * How to compare the name & path of two given objects from two models that are said to be the same
    * and which therefore should map to the same term in the glossary.	
    */
   public static final BridgeOptionLiteral BP_CASE_SENSITIVE = new BridgeOptionLiteral("BP_CASE_SENSITIVE", "BP_CASE_SENSITIVE", "Case sensitive", "Case sensitive", "Boolean", "Specify whether to use case sensitive comparison when generating Terms.\nIf several objects in different models have the same name and path, it makes sense to generate a single Term for them.\nThe unification of such shared Terms is based on name and path comparison, in case sensitive or insensitive fashion.\nThe case sensitive criteria is also applied when comparing object(s) descriptions, to compute the term description.\n\n   'True' - Compare in case sensitive fashion. (Default)\n   'False' - Compare in case insensitive fashion.\n", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
   
   /**
    * How to pick up Identically named terms across models and merge them into a single glossary term.		
    */
   public static final BridgeOptionLiteral BP_MERGE_TERMS = new BridgeOptionLiteral("BP_MERGE_TERMS", "BP_MERGE_TERMS", "Merge identically named terms", "Merge identically named terms", "Boolean", "Specify whether to merge identically named terms across models.\n\n   'True' - Identically named terms across models are merged into a single glossary term. (Default)\n   'False' - Identically named terms across models are not merged, multiple terms are generated in the glossary.\n", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
   
   /**
    * Processing model '{0}' ...
    */
   public static final MessageInstance_String PROCESSING_MODEL = new MessageInstance_String("1", "PROCESSING_MODEL", "Processing model '{0}' ...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
   
   /**
    * Loading profiles...
    */
   public static final MessageInstance LOADING_PROFILES = new MessageInstance("2", "LOADING_PROFILES", "Loading profiles...", null, "STATUS", null);
   
   // ------------------------------------------------
   // Static Initializer
   // ------------------------------------------------
   static {
      // Runs after all the constant initializers above, because they come earlier in the text, so
      // every literal added here is already constructed and non-null.
      ALL_LITERALS = new ArrayList<TextLiteral>();
      // A new constant must also be added here, otherwise it is left out of the list returned by
      // listAllTextLiterals and never reaches the localization load that follows.
      ALL_LITERALS.add(MBE_GLCVT.BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT_DESCRIPTION);
      ALL_LITERALS.add(MBE_GLCVT.BP_FILE_DEFAULT);
      // BP_FILE takes BP_FILE_DEFAULT as its default, which works only because BP_FILE_DEFAULT is
      // declared earlier and so is already set when BP_FILE is built.
      ALL_LITERALS.add(MBE_GLCVT.BP_FILE);
      ALL_LITERALS.add(MBE_GLCVT.BP_SKIP_PHYSICAL_OBJECTS);
      ALL_LITERALS.add(MBE_GLCVT.BP_SKIP_PHYSICAL_OBJECTS_NO_DESCRIPTION);
      ALL_LITERALS.add(MBE_GLCVT.BP_CASE_SENSITIVE);
      ALL_LITERALS.add(MBE_GLCVT.BP_MERGE_TERMS);
      ALL_LITERALS.add(MBE_GLCVT.PROCESSING_MODEL);
      // This is the last of the nine entries; loadLocalizations is called on a throwaway instance
      // only after the list is complete.
      ALL_LITERALS.add(MBE_GLCVT.LOADING_PROFILES);
      // Load localizations
      new MBE_GLCVT().loadLocalizations();
   }
   
   /**
    * Static access to the prefix, used by getPrefix() and usable without an instance.
    */
   public static String prefix() { return PREFIX; }
}
