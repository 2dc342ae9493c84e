/*
 * Holds the localized texts and log messages of the WSDL import bridge. Each public static literal
 * is built from a key, a name, an English default text and its parameter list. The static block
 * that follows each literal adds it to the shared literals list, and the final block loads
 * localizations once the list is full. The three nested message classes differ only in how many
 * string values they take (none, one or two), which they format into text, log events and coded
 * messages.
 */
package MITI.messages.MIRW3cWsdl;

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

public class MBI_WSDL extends TextLiteralsCollection
{
   /**
    * Plain text literal with no message level; toString formats it with no values, so it fits
    * texts without placeholders such as the bridge description.
    */
   public static class TextInstance extends ParameterizedTextLiteral
   {
      public TextInstance(String localizationKey, String t_name, String predefinedValue, TextLiteralParameter[] params)
      {
         super(localizationKey, t_name, predefinedValue, params);
      }

      public final String toString()
      {
         // An empty values array, not null, is passed so the literal is formatted with no
         // arguments.
         return createParameterizedText(new String[0]);
      }
   
   }
   
   /**
    * Message taking no values, used by the literals whose parameter array is null, such as
    * PARSING_WSDL_FILE and POST_PROCESSING.
    */
   public static class MessageInstance extends MessageLiteral
   {
      public MessageInstance(String localizationKey, String textName, String predefinedValue, TextLiteralParameter[] params, String level, PossibleCause[] possibleCauses)
      {
         super(localizationKey, textName, predefinedValue, params, level, possibleCauses);
      }
      
      public String getGlobalCode()
      {
         // Prefixes whatever code the base class returns with "MBI_WSDL_", so codes in log events
         // and in getMessage carry this collection's prefix.
         return "MBI_WSDL_" + super.getGlobalCode();
      }
 
       public final String toString()
      {
         return createParameterizedText(new String[0]);
      }
   
       public final LogEvent generateLogEvent(Throwable t)
      {
         String formattedString = createParameterizedText(new String[0]);
         // The last LogEvent argument is left null; level and code come from the literal itself.
         LogEvent theRet = new LogEvent(formattedString, getLevel(), getGlobalCode(), null);
      
         // The stack trace is attached only when a throwable is given; the overloads without one
         // pass null.
         if (t != null)
            theRet.setStackTrace(t);
         return theRet;
      }
      
       public final void log(MIRLogger logger, Throwable t)
      {
         logger.log(generateLogEvent(t));
      }
      
       /**
        * Overloads without a logger use MIRLogger.getLogger(), and those without a throwable pass
        * null; all of them end in log(MIRLogger, Throwable).
        */
       public final void log()
      {
         log(MIRLogger.getLogger(), null);
      }
      
       public final void log(MIRLogger logger)
      {
         log(logger, null);
      }
      
       public final void log(Throwable t)
      {
         log(MIRLogger.getLogger(), t);
      }
      
       public final String getMessage()
      {
         // Result has the form "[code] text", with the prefixed global code in brackets before the
         // formatted message.
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
      }
      
   }
   
   /**
    * One-value message, used by the literals that declare a single parameter "0", such as
    * BAD_WSDL_DEFINITIONS_HEADER_ERROR and COULD_NOT_IMPORT_MODEL.
    */
   public static class MessageInstance_String extends MessageLiteral
   {
      public MessageInstance_String(String localizationKey, String textName, String predefinedValue, TextLiteralParameter[] params, String level, PossibleCause[] possibleCauses)
      {
         super(localizationKey, textName, predefinedValue, params, level, possibleCauses);
      }
      
      public String getGlobalCode()
      {
         return "MBI_WSDL_" + super.getGlobalCode();
      }
 
       public final String toString(String value0)
      {
         return createParameterizedText(new String[]{ value0 });
      }
   
       public final LogEvent generateLogEvent(Throwable t, String value0)
      {
         String formattedString = createParameterizedText(new String[]{ value0 });
         LogEvent theRet = new LogEvent(formattedString, getLevel(), getGlobalCode(), null);
         // Unlike the no-value class, the raw value is also stored on the event as its parameters,
         // next to the formatted text.
         String params[] = { value0 };
         theRet.setParameters(params);
      
         if (t != null)
            theRet.setStackTrace(t);
         return theRet;
      }
      
       public final void log(MIRLogger logger, Throwable t, String value0)
      {
         logger.log(generateLogEvent(t, value0));
      }
      
       public final void log(String value0)
      {
         log(MIRLogger.getLogger(), null, value0);
      }
      
       public final void log(MIRLogger logger, String value0)
      {
         log(logger, null, value0);
      }
      
       public final void log(Throwable t, String value0)
      {
         log(MIRLogger.getLogger(), t, value0);
      }
      
       public final String getMessage(String value0)
      {
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ value0 });
      }
      
   }
   
   /**
    * Two-value message for literals declaring parameters "0" and "1"; value0 and value1 are passed
    * in that order, so UNABLE_TO_OPEN_INPUT_FILE takes the file first and the error second,
    * matching its template.
    */
   public static class MessageInstance_String_String extends MessageLiteral
   {
      public MessageInstance_String_String(String localizationKey, String textName, String predefinedValue, TextLiteralParameter[] params, String level, PossibleCause[] possibleCauses)
      {
         super(localizationKey, textName, predefinedValue, params, level, possibleCauses);
      }
      
      public String getGlobalCode()
      {
         return "MBI_WSDL_" + super.getGlobalCode();
      }
 
       public final String toString(String value0, String value1)
      {
         return createParameterizedText(new String[]{ value0, value1 });
      }
   
       public final LogEvent generateLogEvent(Throwable t, String value0, String value1)
      {
         String formattedString = createParameterizedText(new String[]{ value0, value1 });
         LogEvent theRet = new LogEvent(formattedString, getLevel(), getGlobalCode(), null);
         // Both raw values are kept on the event in the same order as in the formatted text.
         String params[] = { value0, value1 };
         theRet.setParameters(params);
      
         if (t != null)
            theRet.setStackTrace(t);
         return theRet;
      }
      
       public final void log(MIRLogger logger, Throwable t, String value0, String value1)
      {
         logger.log(generateLogEvent(t, value0, value1));
      }
      
       public final void log(String value0, String value1)
      {
         log(MIRLogger.getLogger(), null, value0, value1);
      }
      
       public final void log(MIRLogger logger, String value0, String value1)
      {
         log(logger, null, value0, value1);
      }
      
       public final void log(Throwable t, String value0, String value1)
      {
         log(MIRLogger.getLogger(), t, value0, value1);
      }
      
       public final String getMessage(String value0, String value1)
      {
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ value0, value1 });
      }
      
   }
   
   protected String getDocumentId()
   {
      return "MIRW3cWsdlImport";
   }
   
   /**
    * Returns the shared static list itself, which holds every literal added by the static blocks
    * below.
    */
   protected ArrayList<TextLiteral> listAllTextLiterals()
   {
      return literals;
   }
   
   /**
    * Static form of getPrefix for callers without an instance; both return the same string, which
    * is also the start of the codes built by getGlobalCode.
    */
   public static String prefix()
   {
      return "MBI_WSDL";
   }
   
   public String getPrefix()
   {
      return "MBI_WSDL";
   }
   
   /**
    * Must stay declared before the literal fields, because static initializers run in textual
    * order; a list declared lower would still be null when the first add runs, and class loading
    * would fail with a NullPointerException.
    */
   private static final ArrayList<TextLiteral> literals = new ArrayList<TextLiteral>();
   
  
   /**
    * Built with null parameters, since the description text has no placeholders.
    */
   public static final TextInstance BRIDGE_SPEC_W3CWSDL_IMPORT_DESCRIPTION = new  TextInstance("W3cWsdlImportDescription", "BRIDGE_SPEC_W3CWSDL_IMPORT_DESCRIPTION", "This bridge loads WSDL file.\n\n" +
   "The bridge supports WSDL files built up from either a single XSD, or multiple XSD's.\n\n" +
   "The bridge does not support import of WSDL file generated as separate files.", null);
   static {literals.add(BRIDGE_SPEC_W3CWSDL_IMPORT_DESCRIPTION);}
   public static final TextInstance BP_FILE_DEFAULT = new  TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
   static {literals.add(BP_FILE_DEFAULT);}
   /**
    * The bridge's only input option, added by the import interface's getParameters;
    * BP_FILE_DEFAULT is handed in as its last argument.
    */
   public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE","File", "File", "File", "The bridge uses the WSDL file as input.", null, BP_FILE_DEFAULT);
   static {literals.add(BP_FILE);}
   /**
    * FATAL level; the two declared parameters match the two-value class and the {0} and {1}
    * placeholders.
    */
   public static final MessageInstance_String_String UNABLE_TO_OPEN_INPUT_FILE = new MessageInstance_String_String(
         "1",
         "UNABLE_TO_OPEN_INPUT_FILE",
         "Unable to open '{0}'. The error is: '{1}'",
            new TextLiteralParameter[]{
               new TextLiteralParameter("0", "String", "") ,
               new TextLiteralParameter("1", "String", "")
            }, "FATAL", null);
   static {literals.add(UNABLE_TO_OPEN_INPUT_FILE);}
   public static final MessageInstance_String BAD_WSDL_DEFINITIONS_HEADER_ERROR = new MessageInstance_String(
         "2",
         "BAD_WSDL_DEFINITIONS_HEADER_ERROR",
         "The XML document root element of the file '{0} should be 'definitions'.",
            new TextLiteralParameter[]{
               new TextLiteralParameter("0", "String", "")
            }, "FATAL", null);
   static {literals.add(BAD_WSDL_DEFINITIONS_HEADER_ERROR);}
   public static final MessageInstance PARSING_WSDL_FILE = new MessageInstance(
         "3",
         "PARSING_WSDL_FILE",
         "Parsing the WSDL file...",
            null, "STATUS", null);
   static {literals.add(PARSING_WSDL_FILE);}
   public static final MessageInstance_String COULD_NOT_IMPORT_MODEL = new MessageInstance_String(
         "4",
         "COULD_NOT_IMPORT_MODEL",
         "Could not import model {0}",
            new TextLiteralParameter[]{
               new TextLiteralParameter("0", "String", "")
            }, "WARNING", null);
   static {literals.add(COULD_NOT_IMPORT_MODEL);}
   /**
    * The template is only {0}, so the whole message is the single value the caller passes, logged
    * at INFO.
    */
   public static final MessageInstance_String PARSING_ISSUE = new MessageInstance_String(
         "5",
         "PARSING_ISSUE",
         "{0}",
            new TextLiteralParameter[]{
               new TextLiteralParameter("0", "String", "")
            }, "INFO", null);
   static {literals.add(PARSING_ISSUE);}
   public static final MessageInstance POST_PROCESSING = new MessageInstance(
         "6",
         "POST_PROCESSING",
         "Post-processing the imported model...",
            null, "STATUS", null);
   static {literals.add(POST_PROCESSING);}
   public static final MessageInstance COULD_NOT_FIND_SERVICE_ELEMENT = new MessageInstance(
         "7",
         "COULD_NOT_FIND_SERVICE_ELEMENT",
         "Could not find <service> element.",
            null, "WARNING", null);
   static {literals.add(COULD_NOT_FIND_SERVICE_ELEMENT);}
   /**
    * value0 is the type name and value1 the schema namespace, following the placeholder order in
    * the template.
    */
   public static final MessageInstance_String_String COULD_NOT_FIND_TYPE = new MessageInstance_String_String(
         "8",
         "COULD_NOT_FIND_TYPE",
         "Could not find the type {0} in schema namespace {1}.",
            new TextLiteralParameter[]{
               new TextLiteralParameter("0", "String", "") ,
               new TextLiteralParameter("1", "String", "")
            }, "WARNING", null);
   static {literals.add(COULD_NOT_FIND_TYPE);}
   // Load the localized texts once all literals are registered
   static {new MBI_WSDL().loadLocalizations();}
}
