/*
 * Defines the search area's catalogue of log and error messages as typed static constants. Each
 * constant is built from an id, a name, a template text with numbered placeholders, parameter
 * descriptors, a severity level and a null cause array. Six nested MessageLiteral subclasses
 * differ only in how many String values their methods accept: zero, one, two, three, four or six.
 * Each turns the values into text through createParameterizedText, wraps that text in a LogEvent
 * with the level, the "SEARCH_"-prefixed global code, the raw values and an optional stack trace,
 * and hands it to a MIRLogger. A static block runs once at class load, registers every constant in
 * a shared list and then has a throwaway instance call loadLocalizations.
 */
package MITI.messages.MIRSearch;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * The class declares no instance fields, so any instance answers prefix, document id and literal
 * list from the same static data; the constants are reached statically, as in
 * SEARCH.INDEXING_MODEL.log(name).
 */
public class SEARCH extends TextLiteralsCollection
   {
////////////////////////////////
// Static Attributes          //
////////////////////////////////
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
   /**
    * Compile-time constant read by prefix(), getPrefix() and the getGlobalCode override in every
    * nested class, so changing it renames every code this file produces; a base code X becomes
    * "SEARCH_X".
    */
   private static final String                 PREFIX       = "SEARCH";
   
////////////////////////////////////////////////
// SEARCH Specific Members                    //
////////////////////////////////////////////////
   public static String prefix()
      {
      // Static accessor so callers can get the prefix without an instance; it reads the same
      // constant as getPrefix, so the two cannot disagree.
      return PREFIX;
      }

   public String getPrefix()
      {
      // Instance form of prefix(), used where the collection is handled through its base type
      // rather than by class name.
      return PREFIX;
      }

   protected String getDocumentId()
      {
      // The document id is a separate fixed value from PREFIX ("MIRSearch" versus "SEARCH"), so
      // code keyed on one must not assume it equals the other.
      return "MIRSearch";
      }

////////////////////////////////////////
// Typed MessageInstance Class        //
////////////////////////////////////////
   public static class MessageInstance_String extends MessageLiteral
      {

      /**
       * Type for templates with exactly one placeholder, {0}; every method takes one String, so
       * the value array built here always has length one. The constructor only forwards its six
       * arguments to MessageLiteral and stores nothing itself.
       */
      public MessageInstance_String(String id, 
                                    String name,
                                    String text,
                                    TextLiteralParameter[] parameters,
                                    String level,
                                    PossibleCause[] causes)
         {
         super(id, name, text, parameters, level, causes);
         }

      /**
       * An overload taking a value, not an override of Object.toString(); it returns the filled
       * text without the bracketed code that getMessage adds.
       */
      public final String toString(String value)
         {
         return createParameterizedText(new String[] { value });
         }

      /**
       * Builds the event in three steps: format the text, create the LogEvent with level and
       * prefixed code (fourth argument null), then attach the raw value and, when present, the
       * throwable. Keeping the raw value beside the formatted text lets a consumer read the
       * parameter without parsing the message.
       */
      public final LogEvent generateLogEvent(Throwable ex, String value)
        {
        // A fresh array is built on each call, so callers never share or reuse a value array
        // between messages.
        String message = createParameterizedText(new String[] { value });
        // getGlobalCode() dispatches to the override below, so the event's code already carries
        // the "SEARCH_" prefix.
        LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
        // A second array separate from the one used for formatting; both hold the same single
        // value.
        logEvent.setParameters(new String[] { value });
        // A null throwable is the normal case for the log(value) and log(logger, value) overloads,
        // which pass null explicitly; the stack trace is attached only when an exception was
        // supplied.
        if (ex != null)
           {
           logEvent.setStackTrace(ex);
           }
        
        return logEvent;
        }

      /**
       * Every other log overload in this class ends here, so a change to how events are emitted
       * only needs to be made once.
       */
      public final void log(MIRLogger logger, Throwable ex, String value)
        {        
        logger.log(this.generateLogEvent(ex, value));
        }

      /**
       * Uses the default logger from MIRLogger.getLogger() and no exception; equivalent to
       * log(MIRLogger.getLogger(), null, value).
       */
      public final void log(String value)
        {
        log(MIRLogger.getLogger(), null, value);
        }

      /**
       * Lets a caller pick a specific logger while still passing no exception.
       */
      public final void log(MIRLogger logger, String value)
        {
        log(logger, null, value);
        }

      /**
       * Default logger plus an exception, so the event carries a stack trace; for example, log(e,
       * "orders") on a one-value message.
       */
      public final void log(Throwable ex, String value)
        {        
        log(MIRLogger.getLogger(), ex, value);
        }
      
      /**
       * Returns the code in square brackets, one space, then the filled text, so a code X and text
       * T give "[SEARCH_X] T"; unlike toString(value), the code leads the line.
       */
      public final String getMessage(String value)
         {
         return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] { value });
         }
         
      /**
       * Each nested class repeats this override because each extends MessageLiteral directly
       * rather than a shared subclass; all six prepend PREFIX and an underscore to the inherited
       * code.
       */
      @Override
      public String getGlobalCode()
         {
         return PREFIX + "_" + super.getGlobalCode();
         }
      }

   /**
    * Id "1", one String parameter with id "0" matching the {0} in the text, level WARNING; the
    * word under test is the single value, as in INVALID_WORD.log(word).
    */
   public static final MessageInstance_String INVALID_WORD = new MessageInstance_String(
                  "1",
                  "INVALID_WORD",
                  "{0} is not a valid word for search. If it is a part of the search string, add quotation marks around the search string.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "WARNING",
                  null);

////////////////////////////////////////
// Typed MessageInstance Class        //
////////////////////////////////////////
   public static class MessageInstance extends MessageLiteral
      {

      /**
       * Type for templates with no placeholders; its constants pass a null parameter array, and
       * its methods take no values, so the text is produced from an empty array.
       */
      public MessageInstance(String id, 
                                    String name,
                                    String text,
                                    TextLiteralParameter[] parameters,
                                    String level,
                                    PossibleCause[] causes)
         {
         super(id, name, text, parameters, level, causes);
         }

      /**
       * Unlike the other classes, this one truly overrides Object.toString(), so string
       * concatenation or printing of such a constant yields the message text without the bracketed
       * code.
       */
      @Override
      public final String toString()
         {
         return createParameterizedText(new String[0]);
         }

      /**
       * Same steps as the valued classes except that setParameters is never called, because there
       * are no values to attach.
       */
      public final LogEvent generateLogEvent(Throwable ex)
        {
        // An empty array is passed rather than null, matching the zero-parameter template.
        String message = createParameterizedText(new String[0]);
        LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
        if (ex != null)
           {
           logEvent.setStackTrace(ex);
           }
        
        return logEvent;
        }

      /**
       * The one place where events from this class reach a logger; the three overloads below
       * delegate here.
       */
      public final void log(MIRLogger logger, Throwable ex)
        {        
        logger.log(this.generateLogEvent(ex));
        }

      /**
       * Default logger, no exception: the shortest call, as in SEARCH.CREATE_SEARCH_INDEX.log().
       */
      public final void log()
        {
        log(MIRLogger.getLogger(), null);
        }

      /**
       * Caller-chosen logger, no exception.
       */
      public final void log(MIRLogger logger)
        {
        log(logger, null);
        }

      /**
       * Default logger with the exception's stack trace attached.
       */
      public final void log(Throwable ex)
        {        
        log(MIRLogger.getLogger(), ex);
        }
      
      /**
       * The code in brackets followed by the fixed text, for example "[SEARCH_X] " followed by the
       * message.
       */
      public final String getMessage()
         {
         return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[0]);
         }
         
      /**
       * Keeps the "SEARCH_" prefix for zero-value messages too, so codes are prefixed uniformly
       * across all six classes.
       */
      @Override
      public String getGlobalCode()
         {
         return PREFIX + "_" + super.getGlobalCode();
         }
      }

   /**
    * Id "2", INFO level, null parameters, consistent with the zero-value methods of
    * MessageInstance.
    */
   public static final MessageInstance INIT_SEARCH_MEMORY = new MessageInstance(
                  "2",
                  "INIT_SEARCH_MEMORY",
                  "Initializing the search index in memory.",
                   null, 
                  "INFO",
                  null);

////////////////////////////////////////
// Typed MessageInstance Class        //
////////////////////////////////////////
   public static class MessageInstance_String_String extends MessageLiteral
      {

      /**
       * Type for two-placeholder templates; value0 and value1 are placed in that order, matching
       * parameter ids "0" and "1". Both are Strings, so a swapped pair still compiles, and order
       * must be checked by hand.
       */
      public MessageInstance_String_String(String id, 
                                    String name,
                                    String text,
                                    TextLiteralParameter[] parameters,
                                    String level,
                                    PossibleCause[] causes)
         {
         super(id, name, text, parameters, level, causes);
         }

      /**
       * Filled text for two values, without the code prefix.
       */
      public final String toString(String value0, String value1)
         {
         return createParameterizedText(new String[] { value0, value1 });
         }

      /**
       * As in the one-value class, with both raw values attached to the event in argument order.
       */
      public final LogEvent generateLogEvent(Throwable ex, String value0, String value1)
        {
        String message = createParameterizedText(new String[] { value0, value1 });
        LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
        // The attached parameter array keeps the same order as the formatting array, so index 0 in
        // the event is {0} in the text.
        logEvent.setParameters(new String[] { value0, value1 });
        if (ex != null)
           {
           logEvent.setStackTrace(ex);
           }
        
        return logEvent;
        }

      /**
       * Central two-value log method; the three overloads below reach it with the default logger
       * and/or a null exception.
       */
      public final void log(MIRLogger logger, Throwable ex, String value0, String value1)
        {        
        logger.log(this.generateLogEvent(ex, value0, value1));
        }

      /**
       * Default logger, no exception; for example, INIT_SEARCH_INDEX.log("12", "10").
       */
      public final void log(String value0, String value1)
        {
        log(MIRLogger.getLogger(), null, value0, value1);
        }

      /**
       * Caller-chosen logger, no exception.
       */
      public final void log(MIRLogger logger, String value0, String value1)
        {
        log(logger, null, value0, value1);
        }

      /**
       * Default logger with a stack trace, useful for the ERR_ messages that report a failure text
       * alongside the exception itself.
       */
      public final void log(Throwable ex, String value0, String value1)
        {        
        log(MIRLogger.getLogger(), ex, value0, value1);
        }
      
      /**
       * Bracketed prefixed code, a space, then the two-value text.
       */
      public final String getMessage(String value0, String value1)
         {
         return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] { value0, value1 });
         }
         
      /**
       * Same prefixing rule as the other nested classes.
       */
      @Override
      public String getGlobalCode()
         {
         return PREFIX + "_" + super.getGlobalCode();
         }
      }

   /**
    * Id "3", INFO; {0} is the total model count and {1} the indexed count. Counts are passed as
    * text, so a caller converts numbers first, for example log(String.valueOf(total),
    * String.valueOf(indexed)).
    */
   public static final MessageInstance_String_String INIT_SEARCH_INDEX = new MessageInstance_String_String(
                  "3",
                  "INIT_SEARCH_INDEX",
                  "Initializing the search index: Total models {0}. Total indexed models {1}.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "INFO",
                  null);
   /**
    * Id "4", INFO, one value: the unused model whose index is being deleted.
    */
   public static final MessageInstance_String DELETE_UNUSED_MODEL = new MessageInstance_String(
                  "4",
                  "DELETE_UNUSED_MODEL",
                  "Deleting index for unused model {0}.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "INFO",
                  null);
   /**
    * Id "5", INFO, one value: the model now being indexed.
    */
   public static final MessageInstance_String INDEXING_MODEL = new MessageInstance_String(
                  "5",
                  "INDEXING_MODEL",
                  "Indexing model {0}.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "INFO",
                  null);
   /**
    * Id "6", INFO, one value: the model whose index is being deleted; its text differs from
    * DELETE_UNUSED_MODEL only by the word "unused".
    */
   public static final MessageInstance_String DELETING_MODEL = new MessageInstance_String(
                  "6",
                  "DELETING_MODEL",
                  "Deleting index for model {0}.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "INFO",
                  null);
   /**
    * Id "7", ERROR; {0} is the model, {1} the error text. Using log(ex, model, ex.getMessage())
    * records both the message and the stack trace.
    */
   public static final MessageInstance_String_String ERR_ADD_MODEL_FAILED = new MessageInstance_String_String(
                  "7",
                  "ERR_ADD_MODEL_FAILED",
                  "Failed to index model '{0}'. Error message is: {1}",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "ERROR",
                  null);
   /**
    * Id "8", ERROR, same two-value layout as ERR_ADD_MODEL_FAILED but for index deletion.
    */
   public static final MessageInstance_String_String ERR_DELETE_MODEL_FAILED = new MessageInstance_String_String(
                  "8",
                  "ERR_DELETE_MODEL_FAILED",
                  "Failed to delete index for model '{0}'. Error message is: {1}",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "ERROR",
                  null);
   /**
    * Id "9", INFO; the single value is the elapsed time already expressed in seconds as text, for
    * example "4.2".
    */
   public static final MessageInstance_String INIT_SEARCH_INDEX_DONE = new MessageInstance_String(
                  "9",
                  "INIT_SEARCH_INDEX_DONE",
                  "The search index is initialized. Total time: {0} seconds.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "INFO",
                  null);

////////////////////////////////////////
// Typed MessageInstance Class        //
////////////////////////////////////////
   public static class MessageInstance_String_String_String extends MessageLiteral
      {

      /**
       * Type for three-placeholder templates; value0 to value2 fill {0} to {2} in order and are
       * attached to the event in the same order.
       */
      public MessageInstance_String_String_String(String id, 
                                    String name,
                                    String text,
                                    TextLiteralParameter[] parameters,
                                    String level,
                                    PossibleCause[] causes)
         {
         super(id, name, text, parameters, level, causes);
         }

      /**
       * Filled three-value text without the code prefix.
       */
      public final String toString(String value0, String value1, String value2)
         {
         return createParameterizedText(new String[] { value0, value1, value2 });
         }

      /**
       * Same build steps as the other valued classes, with a three-element parameter array.
       */
      public final LogEvent generateLogEvent(Throwable ex, String value0, String value1, String value2)
        {
        String message = createParameterizedText(new String[] { value0, value1, value2 });
        LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
        logEvent.setParameters(new String[] { value0, value1, value2 });
        if (ex != null)
           {
           logEvent.setStackTrace(ex);
           }
        
        return logEvent;
        }

      /**
       * Central three-value log method; the overloads below supply the default logger or a null
       * exception.
       */
      public final void log(MIRLogger logger, Throwable ex, String value0, String value1, String value2)
        {        
        logger.log(this.generateLogEvent(ex, value0, value1, value2));
        }

      /**
       * Default logger, no exception.
       */
      public final void log(String value0, String value1, String value2)
        {
        log(MIRLogger.getLogger(), null, value0, value1, value2);
        }

      /**
       * Caller-chosen logger, no exception.
       */
      public final void log(MIRLogger logger, String value0, String value1, String value2)
        {
        log(logger, null, value0, value1, value2);
        }

      /**
       * Default logger with the exception's stack trace.
       */
      public final void log(Throwable ex, String value0, String value1, String value2)
        {        
        log(MIRLogger.getLogger(), ex, value0, value1, value2);
        }
      
      /**
       * Bracketed prefixed code, a space, then the three-value text.
       */
      public final String getMessage(String value0, String value1, String value2)
         {
         return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] { value0, value1, value2 });
         }
         
      /**
       * Same "SEARCH_" prefixing as the other nested classes.
       */
      @Override
      public String getGlobalCode()
         {
         return PREFIX + "_" + super.getGlobalCode();
         }
      }

   /**
    * Id "10", INFO; {0} document, {1} its id, {2} the score explanation text, all passed as
    * Strings.
    */
   public static final MessageInstance_String_String_String EXPLAIN_SCORE = new MessageInstance_String_String_String(
                  "10",
                  "EXPLAIN_SCORE",
                  "Document '{0}' with id '{1}' explain score: {2}",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, 
                  "INFO",
                  null);
   /**
    * Id "11", WARNING, no values; pairs with the two ERR_ auto-complete messages that follow.
    */
   public static final MessageInstance SEARCH_TEXT_FOR_AUTO_COMPLETE_IGNORED = new MessageInstance(
                  "11",
                  "SEARCH_TEXT_FOR_AUTO_COMPLETE_IGNORED",
                  "Search text filter for auto complete is ignored.",
                   null, 
                  "WARNING",
                  null);
   /**
    * Id "12", ERROR, no values.
    */
   public static final MessageInstance ERR_PREFIX_FOR_AUTO_COMPLETE_NOT_SPECIFIED = new MessageInstance(
                  "12",
                  "ERR_PREFIX_FOR_AUTO_COMPLETE_NOT_SPECIFIED",
                  "Prefix for auto complete is not specified.",
                   null, 
                  "ERROR",
                  null);
   /**
    * Id "13", ERROR, no values.
    */
   public static final MessageInstance ERR_CONTEXT_FOR_AUTO_COMPLETE_NOT_SPECIFIED = new MessageInstance(
                  "13",
                  "ERR_CONTEXT_FOR_AUTO_COMPLETE_NOT_SPECIFIED",
                  "Context for auto complete is not specified.",
                   null, 
                  "ERROR",
                  null);

////////////////////////////////////////
// Typed MessageInstance Class        //
////////////////////////////////////////
   public static class MessageInstance_String_String_String_String extends MessageLiteral
      {

      /**
       * Type for four-placeholder templates; value0 to value3 map to {0} to {3} and to the
       * attached parameters in the same order.
       */
      public MessageInstance_String_String_String_String(String id, 
                                    String name,
                                    String text,
                                    TextLiteralParameter[] parameters,
                                    String level,
                                    PossibleCause[] causes)
         {
         super(id, name, text, parameters, level, causes);
         }

      /**
       * Filled four-value text without the code prefix.
       */
      public final String toString(String value0, String value1, String value2, String value3)
         {
         return createParameterizedText(new String[] { value0, value1, value2, value3 });
         }

      /**
       * Same build steps with a four-element parameter array.
       */
      public final LogEvent generateLogEvent(Throwable ex, String value0, String value1, String value2, String value3)
        {
        String message = createParameterizedText(new String[] { value0, value1, value2, value3 });
        LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
        logEvent.setParameters(new String[] { value0, value1, value2, value3 });
        if (ex != null)
           {
           logEvent.setStackTrace(ex);
           }
        
        return logEvent;
        }

      /**
       * Central four-value log method; the overloads below reach it.
       */
      public final void log(MIRLogger logger, Throwable ex, String value0, String value1, String value2, String value3)
        {        
        logger.log(this.generateLogEvent(ex, value0, value1, value2, value3));
        }

      /**
       * Default logger, no exception.
       */
      public final void log(String value0, String value1, String value2, String value3)
        {
        log(MIRLogger.getLogger(), null, value0, value1, value2, value3);
        }

      /**
       * Caller-chosen logger, no exception.
       */
      public final void log(MIRLogger logger, String value0, String value1, String value2, String value3)
        {
        log(logger, null, value0, value1, value2, value3);
        }

      /**
       * Default logger with stack trace.
       */
      public final void log(Throwable ex, String value0, String value1, String value2, String value3)
        {        
        log(MIRLogger.getLogger(), ex, value0, value1, value2, value3);
        }
      
      /**
       * Bracketed prefixed code, a space, then the four-value text.
       */
      public final String getMessage(String value0, String value1, String value2, String value3)
         {
         return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] { value0, value1, value2, value3 });
         }
         
      /**
       * Same prefixing rule as the other nested classes.
       */
      @Override
      public String getGlobalCode()
         {
         return PREFIX + "_" + super.getGlobalCode();
         }
      }

   /**
    * Id "14", DEBUG; {0} elapsed milliseconds, {1} total hits, {2} retrieved count, {3} the query,
    * for example log("120", "35", "20", query).
    */
   public static final MessageInstance_String_String_String_String DBG_TIME_LIST_RES = new MessageInstance_String_String_String_String(
                  "14",
                  "DBG_TIME_LIST_RES",
                  "Search list results (Total: {0} ms, Total hits: {1}, Retrieved: {2}), Query: '{3}'",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "") }, 
                  "DEBUG",
                  null);
   /**
    * Id "15", DEBUG, the same four-value layout as DBG_TIME_LIST_RES for the top-results variant.
    */
   public static final MessageInstance_String_String_String_String DBG_TIME_LIST_TOP_RES = new MessageInstance_String_String_String_String(
                  "15",
                  "DBG_TIME_LIST_TOP_RES",
                  "Search list top results (Total: {0} ms, Total hits: {1}, Retrieved: {2}), Query: '{3}'",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "") }, 
                  "DEBUG",
                  null);
   /**
    * Id "16", INFO; one value in seconds.
    */
   public static final MessageInstance_String FORCE_MERGE_DELETES_TOTAL_TIME = new MessageInstance_String(
                  "16",
                  "FORCE_MERGE_DELETES_TOTAL_TIME",
                  "Merging of all segments that have deleted documents took: {0} seconds.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "INFO",
                  null);
   /**
    * Id "17", INFO; one value in milliseconds, a different unit from
    * FORCE_MERGE_DELETES_TOTAL_TIME, so callers must convert accordingly.
    */
   public static final MessageInstance_String AUTO_COMPLETE_TOTAL_TIME = new MessageInstance_String(
                  "17",
                  "AUTO_COMPLETE_TOTAL_TIME",
                  "Auto complete took: {0} milliseconds",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "INFO",
                  null);
   /**
    * Id "18", WARNING; {0} is the supported version and {1} the index version, in that order.
    */
   public static final MessageInstance_String_String INDEX_VERSION_NOT_CURRENT = new MessageInstance_String_String(
                  "18",
                  "INDEX_VERSION_NOT_CURRENT",
                  "Search index version is unknown or not up to date. Current supported version is {0}. Index version is {1}. Index will be rebuilt.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "19", INFO, no values.
    */
   public static final MessageInstance CREATE_SEARCH_INDEX = new MessageInstance(
                  "19",
                  "CREATE_SEARCH_INDEX",
                  "Search index is not found. Creating a new search index...",
                   null, 
                  "INFO",
                  null);
   /**
    * Id "20", WARNING; {0} query, {1} type, {2} category, {3} entity types, the last passed as one
    * preformatted String.
    */
   public static final MessageInstance_String_String_String_String WARN_SEMANTIC_SEARCH_TYPE_DOES_NOT_EXIST = new MessageInstance_String_String_String_String(
                  "20",
                  "WARN_SEMANTIC_SEARCH_TYPE_DOES_NOT_EXIST",
                  "'{0}' is not a valid semantic query: Type '{1}' does not exist  with the specified category '{2}' or entity types {3}. Search is switched to non-semantic search.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "21", WARNING; {0} query, {1} type, {2} the list of supported types as a single String.
    */
   public static final MessageInstance_String_String_String WARN_SEMANTIC_SEARCH_TYPE_IS_NOT_SUPPORTED = new MessageInstance_String_String_String(
                  "21",
                  "WARN_SEMANTIC_SEARCH_TYPE_IS_NOT_SUPPORTED",
                  "'{0}' is not a valid semantic query: Type '{1}' is not supported. Supported types: {2}. Search is switched to non-semantic search.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "22", WARNING; the same four-value layout as id "20", with a category in {1}.
    */
   public static final MessageInstance_String_String_String_String WARN_SEMANTIC_SEARCH_CATEGORY_DOES_NOT_EXIST = new MessageInstance_String_String_String_String(
                  "22",
                  "WARN_SEMANTIC_SEARCH_CATEGORY_DOES_NOT_EXIST",
                  "'{0}' is not a valid semantic query: Category '{1}' does not exist with the specified category '{2}' or entity types {3}. Search is switched to non-semantic search.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "23", WARNING; the same three-value layout as id "21", for categories.
    */
   public static final MessageInstance_String_String_String WARN_SEMANTIC_SEARCH_CATEGORY_IS_NOT_SUPPORTED = new MessageInstance_String_String_String(
                  "23",
                  "WARN_SEMANTIC_SEARCH_CATEGORY_IS_NOT_SUPPORTED",
                  "'{0}' is not a valid semantic query: Category '{1}' is not supported. Supported categories: {2}. Search is switched to non-semantic search.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "24", WARNING; {0} query, {1} label.
    */
   public static final MessageInstance_String_String WARN_SEMANTIC_SEARCH_LABEL_DOES_NOT_EXIST = new MessageInstance_String_String(
                  "24",
                  "WARN_SEMANTIC_SEARCH_LABEL_DOES_NOT_EXIST",
                  "'{0}' is not a valid semantic query: Label '{1}' does not exist. Search is switched to non-semantic search.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "25", WARNING; {0} query, {1} steward.
    */
   public static final MessageInstance_String_String WARN_SEMANTIC_SEARCH_STEWARD_DOES_NOT_EXIST = new MessageInstance_String_String(
                  "25",
                  "WARN_SEMANTIC_SEARCH_STEWARD_DOES_NOT_EXIST",
                  "'{0}' is not a valid semantic query: Steward '{1}' does not exist. Search is switched to non-semantic search.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "WARNING",
                  null);

////////////////////////////////////////
// Typed MessageInstance Class        //
////////////////////////////////////////
   public static class MessageInstance_String_String_String_String_String_String extends MessageLiteral
      {

      /**
       * Type for six-placeholder templates, used here by VALID_SEMANTIC_QUERY alone; no template
       * in this file has five placeholders, so there is no five-value class.
       */
      public MessageInstance_String_String_String_String_String_String(String id, 
                                    String name,
                                    String text,
                                    TextLiteralParameter[] parameters,
                                    String level,
                                    PossibleCause[] causes)
         {
         super(id, name, text, parameters, level, causes);
         }

      /**
       * Filled six-value text without the code prefix.
       */
      public final String toString(String value0, String value1, String value2, String value3, String value4, String value5)
         {
         return createParameterizedText(new String[] { value0, value1, value2, value3, value4, value5 });
         }

      /**
       * Same build steps with a six-element parameter array.
       */
      public final LogEvent generateLogEvent(Throwable ex, String value0, String value1, String value2, String value3, String value4, String value5)
        {
        String message = createParameterizedText(new String[] { value0, value1, value2, value3, value4, value5 });
        LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
        logEvent.setParameters(new String[] { value0, value1, value2, value3, value4, value5 });
        if (ex != null)
           {
           logEvent.setStackTrace(ex);
           }
        
        return logEvent;
        }

      /**
       * Central six-value log method; the overloads below reach it.
       */
      public final void log(MIRLogger logger, Throwable ex, String value0, String value1, String value2, String value3, String value4, String value5)
        {        
        logger.log(this.generateLogEvent(ex, value0, value1, value2, value3, value4, value5));
        }

      /**
       * Default logger, no exception.
       */
      public final void log(String value0, String value1, String value2, String value3, String value4, String value5)
        {
        log(MIRLogger.getLogger(), null, value0, value1, value2, value3, value4, value5);
        }

      /**
       * Caller-chosen logger, no exception.
       */
      public final void log(MIRLogger logger, String value0, String value1, String value2, String value3, String value4, String value5)
        {
        log(logger, null, value0, value1, value2, value3, value4, value5);
        }

      /**
       * Default logger with stack trace.
       */
      public final void log(Throwable ex, String value0, String value1, String value2, String value3, String value4, String value5)
        {        
        log(MIRLogger.getLogger(), ex, value0, value1, value2, value3, value4, value5);
        }
      
      /**
       * Bracketed prefixed code, a space, then the six-value text.
       */
      public final String getMessage(String value0, String value1, String value2, String value3, String value4, String value5)
         {
         return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] { value0, value1, value2, value3, value4, value5 });
         }
         
      /**
       * Same prefixing rule as the other nested classes.
       */
      @Override
      public String getGlobalCode()
         {
         return PREFIX + "_" + super.getGlobalCode();
         }
      }

   /**
    * Id "26", INFO; {0} query, {1} type, {2} label, {3} steward, {4} name filter, {5} child name
    * filter, all in argument order.
    */
   public static final MessageInstance_String_String_String_String_String_String VALID_SEMANTIC_QUERY = new MessageInstance_String_String_String_String_String_String(
                  "26",
                  "VALID_SEMANTIC_QUERY",
                  "'{0}' is a valid semantic query. Type is set to: '{1}'. Label is set to: '{2}'. Steward is set to: '{3}'. Name contains: '{4}'. Child name contains: '{5}'.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", ""), new TextLiteralParameter("4", "String", ""), new TextLiteralParameter("5", "String", "") }, 
                  "INFO",
                  null);
   /**
    * Id "27", ERROR; {0} supported version, {1} index version, the same order as
    * INDEX_VERSION_NOT_CURRENT.
    */
   public static final MessageInstance_String_String ERR_CURRENT_VERSION_OLDER_INDEX_VERSION = new MessageInstance_String_String(
                  "27",
                  "ERR_CURRENT_VERSION_OLDER_INDEX_VERSION",
                  "Initializing search index failed. Current supported version {0} is older than the index version {1}",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "ERROR",
                  null);
   /**
    * Id "28", INFO; one value, the log file.
    */
   public static final MessageInstance_String SEARCH_QUERIES_LOGGED = new MessageInstance_String(
                  "28",
                  "SEARCH_QUERIES_LOGGED",
                  "Search queries are logged in file {0}.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "INFO",
                  null);
   /**
    * Id "29", INFO; one value, the directory the text asks to be created.
    */
   public static final MessageInstance_String SEARCH_QUERIES_NOT_LOGGED = new MessageInstance_String(
                  "29",
                  "SEARCH_QUERIES_NOT_LOGGED",
                  "Search queries are not logged. Create a directory {0} and restart MM Web Application (Tomcat) Server if you want to log search queries.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "INFO",
                  null);
   /**
    * Id "30", WARNING; {0} directory, {1} error text.
    */
   public static final MessageInstance_String_String CANT_CREATE_LOG_FILE = new MessageInstance_String_String(
                  "30",
                  "CANT_CREATE_LOG_FILE",
                  "Create search query log file in directory {0} failed. Error message is: {1}. Search queries will not be logged.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "31", WARNING; one value, the reason text.
    */
   public static final MessageInstance_String CANT_LOG_SEARCH_QUERY = new MessageInstance_String(
                  "31",
                  "CANT_LOG_SEARCH_QUERY",
                  "Cannot log search query. Reason is: {0}.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "32", ERROR; {0} the MQL query, {1} the parse error text.
    */
   public static final MessageInstance_String_String ERR_MQL_PARSING = new MessageInstance_String_String(
                  "32",
                  "ERR_MQL_PARSING",
                  "Cannot parse MQL query '{0}': '{1}'.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "ERROR",
                  null);
   /**
    * Id "33", ERROR; one value, the MQL query.
    */
   public static final MessageInstance_String ERR_MQL_SYNTAX_ERROR = new MessageInstance_String(
                  "33",
                  "ERR_MQL_SYNTAX_ERROR",
                  "Syntax error occurred parsing MQL query '{0}'.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "ERROR",
                  null);
   /**
    * Id "34", WARNING; {0} filter, {1} expected form, {2} actual value.
    */
   public static final MessageInstance_String_String_String WARN_MQL_INVALID_FILTER_VALUE = new MessageInstance_String_String_String(
                  "34",
                  "WARN_MQL_INVALID_FILTER_VALUE",
                  "Filter '{0}' expects '{1}' got '{2}'.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "35", WARNING; {0} filter, {1} error text.
    */
   public static final MessageInstance_String_String WARN_MQL_PROCESS_FILTER = new MessageInstance_String_String(
                  "35",
                  "WARN_MQL_PROCESS_FILTER",
                  "An error occurred in processing filter '{0}' : '{1}'",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "36", WARNING; note the order here is value first ({0}) and filter second ({1}), the
    * reverse of the neighbouring filter messages.
    */
   public static final MessageInstance_String_String WARN_MQL_FILTER_VALUE_NOT_EXIST = new MessageInstance_String_String(
                  "36",
                  "WARN_MQL_FILTER_VALUE_NOT_EXIST",
                  "Value '{0}' of filter '{1}' does not exist.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "37", WARNING; {0} attribute name, {1} filter.
    */
   public static final MessageInstance_String_String WARN_MQL_ATTRIBUTE_NAME_NOT_EXIST = new MessageInstance_String_String(
                  "37",
                  "WARN_MQL_ATTRIBUTE_NAME_NOT_EXIST",
                  "'{0}' of filter '{1}' is not a valid attribute for the scope.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "38", ERROR, no values.
    */
   public static final MessageInstance ERR_MQL_INVALID_SELECT = new MessageInstance(
                  "38",
                  "ERR_MQL_INVALID_SELECT",
                  "The select list should have at least one valid attribute or custom attribute.",
                   null, 
                  "ERROR",
                  null);
   /**
    * Id "39", WARNING; one value, the rejected order-by text.
    */
   public static final MessageInstance_String WARN_MQL_ORDERBY_IGNORED = new MessageInstance_String(
                  "39",
                  "WARN_MQL_ORDERBY_IGNORED",
                  "The order by value '{0}' is not valid. Expect: 'relevance | name [asc|desc]'. No sort order will be enforced.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "40", WARNING; one value, the ignored steward filter.
    */
   public static final MessageInstance_String WARN_MQL_STEWARD_FILTER_IGNORED = new MessageInstance_String(
                  "40",
                  "WARN_MQL_STEWARD_FILTER_IGNORED",
                  "The steward filter '{0}' is ignored. A steward filter has to be either at the top level or ANDed with other filter(s). There can be only one steward filter in the query.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "41", WARNING; {0} filter kind, {1} filter text.
    */
   public static final MessageInstance_String_String WARN_ATTRIBUTE_FILTER_IGNORED = new MessageInstance_String_String(
                  "41",
                  "WARN_ATTRIBUTE_FILTER_IGNORED",
                  "'{0}' filter '{1}' cannot be resolved to any attribute type. Filter is ignored.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "42", ERROR; {0} select list, {1} reason text.
    */
   public static final MessageInstance_String_String ERR_MQL_INVALID_DISTINCT = new MessageInstance_String_String(
                  "42",
                  "ERR_MQL_INVALID_DISTINCT",
                  "Invalid select list '{0}': '{1}'.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "ERROR",
                  null);
   /**
    * Id "43", ERROR, no values.
    */
   public static final MessageInstance ERR_MQL_QUERY_NOT_DISTINCT = new MessageInstance(
                  "43",
                  "ERR_MQL_QUERY_NOT_DISTINCT",
                  "Get statistics is supported only for a MQL Query which has a distinct attribute in the select list.",
                   null, 
                  "ERROR",
                  null);
   /**
    * Id "44", ERROR; {0} exception text, {1} offending token.
    */
   public static final MessageInstance_String_String ERR_MQL_PARSER_EXCEPTION = new MessageInstance_String_String(
                  "44",
                  "ERR_MQL_PARSER_EXCEPTION",
                  "MQL Parser raised exception: '{0}'. Offending token: '{1}'.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "ERROR",
                  null);
   /**
    * Id "45", ERROR; one value, the commit error text.
    */
   public static final MessageInstance_String ERR_INDEX_WRITER_COMMIT_FAILED = new MessageInstance_String(
                  "45",
                  "ERR_INDEX_WRITER_COMMIT_FAILED",
                  "Index writer commit failed. Error message is: '{0}'",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "ERROR",
                  null);
   /**
    * Id "46", ERROR; one value, the error text from opening the reader.
    */
   public static final MessageInstance_String ERR_OPEN_INDEX_READER = new MessageInstance_String(
                  "46",
                  "ERR_OPEN_INDEX_READER",
                  "Failed to open an search index reader. Error message is: '{0}'",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "ERROR",
                  null);
   /**
    * Id "47", ERROR; one value, the error text from acquiring a searcher.
    */
   public static final MessageInstance_String ERR_ACQUIRE_INDEX_SEARCHER = new MessageInstance_String(
                  "47",
                  "ERR_ACQUIRE_INDEX_SEARCHER",
                  "Failed to acquire an search index searcher. Error message is: '{0}'",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "ERROR",
                  null);
   /**
    * Id "48", ERROR; one value, the error text from releasing a searcher.
    */
   public static final MessageInstance_String ERR_RELEASE_INDEX_SEARCHER = new MessageInstance_String(
                  "48",
                  "ERR_RELEASE_INDEX_SEARCHER",
                  "Failed to release an search index searcher. Error message is: '{0}'",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "ERROR",
                  null);
   /**
    * Id "49", WARNING; {0} user name, {1} steward filter.
    */
   public static final MessageInstance_String_String WARN_STEWARD_FILTER_VALUE_IS_NOT_STEWARD = new MessageInstance_String_String(
                  "49",
                  "WARN_STEWARD_FILTER_VALUE_IS_NOT_STEWARD",
                  "The user name '{0}' specified for the steward filter '{1}' is not a steward. Only steward can be used in a steward filter.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
                  "WARNING",
                  null);
   /**
    * Id "50", ERROR; one value, the exception text; it is the last constant, so a new one belongs
    * below it and in the static block.
    */
   public static final MessageInstance_String ERR_VALIDATING_MQL_QUERY_EXCEPTION = new MessageInstance_String(
                  "50",
                  "ERR_VALIDATING_MQL_QUERY_EXCEPTION",
                  "An exception was caught during parsing or validation of a MQL Query. Error message is: '{0}'.",
                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
                  "ERROR",
                  null);

////////////////////////////////////////
// Static Initialization              //
////////////////////////////////////////
   static
      {
      // Static initializers run in textual order, so ALL_LITERALS, declared first, exists here and
      // every constant above is already built. The adds follow ids "1" to "50", giving 50 entries.
      // The list does not check duplicates, and a constant missing from this block is left out of
      // the list.
      ALL_LITERALS.add(INVALID_WORD);
      ALL_LITERALS.add(INIT_SEARCH_MEMORY);
      ALL_LITERALS.add(INIT_SEARCH_INDEX);
      ALL_LITERALS.add(DELETE_UNUSED_MODEL);
      ALL_LITERALS.add(INDEXING_MODEL);
      ALL_LITERALS.add(DELETING_MODEL);
      ALL_LITERALS.add(ERR_ADD_MODEL_FAILED);
      ALL_LITERALS.add(ERR_DELETE_MODEL_FAILED);
      ALL_LITERALS.add(INIT_SEARCH_INDEX_DONE);
      ALL_LITERALS.add(EXPLAIN_SCORE);
      ALL_LITERALS.add(SEARCH_TEXT_FOR_AUTO_COMPLETE_IGNORED);
      ALL_LITERALS.add(ERR_PREFIX_FOR_AUTO_COMPLETE_NOT_SPECIFIED);
      ALL_LITERALS.add(ERR_CONTEXT_FOR_AUTO_COMPLETE_NOT_SPECIFIED);
      ALL_LITERALS.add(DBG_TIME_LIST_RES);
      ALL_LITERALS.add(DBG_TIME_LIST_TOP_RES);
      ALL_LITERALS.add(FORCE_MERGE_DELETES_TOTAL_TIME);
      ALL_LITERALS.add(AUTO_COMPLETE_TOTAL_TIME);
      ALL_LITERALS.add(INDEX_VERSION_NOT_CURRENT);
      ALL_LITERALS.add(CREATE_SEARCH_INDEX);
      ALL_LITERALS.add(WARN_SEMANTIC_SEARCH_TYPE_DOES_NOT_EXIST);
      ALL_LITERALS.add(WARN_SEMANTIC_SEARCH_TYPE_IS_NOT_SUPPORTED);
      ALL_LITERALS.add(WARN_SEMANTIC_SEARCH_CATEGORY_DOES_NOT_EXIST);
      ALL_LITERALS.add(WARN_SEMANTIC_SEARCH_CATEGORY_IS_NOT_SUPPORTED);
      ALL_LITERALS.add(WARN_SEMANTIC_SEARCH_LABEL_DOES_NOT_EXIST);
      ALL_LITERALS.add(WARN_SEMANTIC_SEARCH_STEWARD_DOES_NOT_EXIST);
      ALL_LITERALS.add(VALID_SEMANTIC_QUERY);
      ALL_LITERALS.add(ERR_CURRENT_VERSION_OLDER_INDEX_VERSION);
      ALL_LITERALS.add(SEARCH_QUERIES_LOGGED);
      ALL_LITERALS.add(SEARCH_QUERIES_NOT_LOGGED);
      ALL_LITERALS.add(CANT_CREATE_LOG_FILE);
      ALL_LITERALS.add(CANT_LOG_SEARCH_QUERY);
      ALL_LITERALS.add(ERR_MQL_PARSING);
      ALL_LITERALS.add(ERR_MQL_SYNTAX_ERROR);
      ALL_LITERALS.add(WARN_MQL_INVALID_FILTER_VALUE);
      ALL_LITERALS.add(WARN_MQL_PROCESS_FILTER);
      ALL_LITERALS.add(WARN_MQL_FILTER_VALUE_NOT_EXIST);
      ALL_LITERALS.add(WARN_MQL_ATTRIBUTE_NAME_NOT_EXIST);
      ALL_LITERALS.add(ERR_MQL_INVALID_SELECT);
      ALL_LITERALS.add(WARN_MQL_ORDERBY_IGNORED);
      ALL_LITERALS.add(WARN_MQL_STEWARD_FILTER_IGNORED);
      ALL_LITERALS.add(WARN_ATTRIBUTE_FILTER_IGNORED);
      ALL_LITERALS.add(ERR_MQL_INVALID_DISTINCT);
      ALL_LITERALS.add(ERR_MQL_QUERY_NOT_DISTINCT);
      ALL_LITERALS.add(ERR_MQL_PARSER_EXCEPTION);
      ALL_LITERALS.add(ERR_INDEX_WRITER_COMMIT_FAILED);
      ALL_LITERALS.add(ERR_OPEN_INDEX_READER);
      ALL_LITERALS.add(ERR_ACQUIRE_INDEX_SEARCHER);
      ALL_LITERALS.add(ERR_RELEASE_INDEX_SEARCHER);
      ALL_LITERALS.add(WARN_STEWARD_FILTER_VALUE_IS_NOT_STEWARD);
      ALL_LITERALS.add(ERR_VALIDATING_MQL_QUERY_EXCEPTION);

      // A throwaway instance is created only after all 50 adds, so listAllTextLiterals already
      // returns the full list when loadLocalizations runs; the instance is not kept afterwards.
      SEARCH temp = new SEARCH();
      temp.loadLocalizations();
      }
   
   /**
    * Returns the shared static list itself rather than a copy, so every caller sees the same 50
    * entries in id order.
    */
   protected ArrayList<TextLiteral> listAllTextLiterals()
      {
      return ALL_LITERALS;
      }
      
   }
