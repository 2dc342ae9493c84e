/*
 * Declares the localizable texts, bridge option literals and status messages for an import bridge
 * that reads metadata from Google BigQuery. Each literal is a static constant, and the static
 * block at the end adds them to a shared list that the base collection reads through
 * listAllTextLiterals. Static initializers run in textual order, so every constant is built before
 * the block adds it and before loadLocalizations runs. Message codes are given a global form by
 * joining PREFIX to the base code.
 */
package MITI.messages.MIRGoogleBigQuery;

import MITI.server.services.common.LogEvent;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;

import java.util.ArrayList;

public class MBI_GOOG_BQ extends MITI.util.text.TextLiteralsCollection
{
   /**
    * Holds every literal in the order the static block adds them. listAllTextLiterals hands out
    * this same list, so any later add or remove changes what the base collection sees.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
   /**
    * PREFIX is a compile-time constant, so it has its value before any other static field is
    * initialized; both prefix methods and MessageInstance.getGlobalCode read it.
    */
   private static final String PREFIX = "MBI_GOOG_BQ";

   /**
    * Gives the prefix without needing an instance, unlike getPrefix, which returns the same value.
    */
   public static String prefix()
   {
      return PREFIX;
   }

   @Override
   public String getPrefix()
   {
      return PREFIX;
   }

   @Override
   protected String getDocumentId()
   {
      return "MIRGoogleBigQueryImport";
   }

   // --------------------------- text ---------------------------

   public static class TextInstance extends ParameterizedTextLiteral
   {
      /**
       * Every instance in this class passes null for parameters, so the text has no placeholders
       * to fill.
       */
      public TextInstance(String tag, String before, String after, TextLiteralParameter[] parameters)
      {
         super(tag, before, after, parameters);
      }

      @Override
      public final String toString()
      {
         // Renders the text with an empty argument array, so no parameter values are supplied.
         return createParameterizedText(new String[] {});
      }
   }

   public static final TextInstance BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT_DESCRIPTION = new TextInstance("GoogleBigQueryImportDescription", "BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT_DESCRIPTION", " IMPORTING FROM GOOGLE BIGQUERY USING Google's Client APIs for Java.\n\n"
         + "This bridge establishes a connection to Google's BigQuery servers in order to extract the physical metadata. \n It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n"
         + " \n" + "This bridge uses Oauth 2.0 protocol for accessing Google's BigQuery service. Currently, it supports authorization using the 'service accounts'.\n"
         + "Please refer to the documentation provided with the link below to create a new service account.  This will provide you with the client ID and the key file that is required to run the bridge. https://developers.google.com/bigquery/docs/authorization#service-accounts-server     \n", null);

   public static final BridgeOptionLiteral BP_BQ_DRIVER_DIR = new BridgeOptionLiteral("BP_BQ_DRIVER_DIR", "BP_BQ_DRIVER_DIR", "Google Client jars directory", "Google Client jars directory", "Directory",
         "Enter the directory containing the google client jar files.\n" + "The bridge uses these jar files to connect to Google servers.\n"
               + "These jar files are typically available at: https://cloud.google.com/bigquery/docs/reference/libraries#client-libraries-install-java.\n\n",
         null, null);

   public static final BridgeOptionLiteral BP_BQ_SERVICE_CLIENT_ID = new BridgeOptionLiteral("BP_BQ_SERVICE_CLIENT_ID", "BP_BQ_SERVICE_CLIENT_ID", "Service Client Id", "Service Client Id", "String",
         " The client ID for the service account created for the bridge. It is usually of the form xyzz@@developer.gserviceaccount.com \n\n", null, null);

   /**
    * Must be declared above BP_KEY_FILE, which takes it as its last argument; a static field
    * placed after it would still be null when BP_KEY_FILE is built.
    */
   public static final TextInstance BP_KEY_FILE_DEFAULT = new TextInstance("BP_KEY_FILE_DEFAULT", "BP_KEY_FILE_DEFAULT", "", null);

   public static final BridgeOptionLiteral BP_KEY_FILE = new BridgeOptionLiteral("BP_KEY_FILE", "BP_KEY_FILE", "Private Key File", "Private Key File", "File",
         "The private key file for the service account created for the bridge.\n" + "This file should be in the PKCS #12 format (Public Key Cryptography Standard #12).\n   ", null, BP_KEY_FILE_DEFAULT);

   public static final BridgeOptionLiteral BP_PROJECT_ID = new BridgeOptionLiteral("BP_PROJECT_ID", "BP_PROJECT_ID", "Project Id", "Project Id", "Repository_Subset",
         "The fully qualified project id. Usually this is of the form: mydomain.com:myProject.", null, null);

   public static final BridgeOptionLiteral BP_DATASET_ID = new BridgeOptionLiteral("BP_DATASET_ID", "BP_DATASET_ID", "Dataset", "Dataset", "Repository_Subset",
         "You can specify a list of datasets to import and skip.\n When the list is empty all available datasets are imported.\n" + "The list can have one or more dataset names separated by semicolons (e.g. dataset1; dataset2).\n"
               + "You can specify dataset name patterns using SQL LIKE expression syntax.\n" + "Patterns support inclusions and exclusions.\n\n" + "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get dataset names that:\n" + "- start with A or\n"
               + "- end with B or\n" + "- contain C or\n" + "- equal D\n\n" + "Note: when a pattern has special characters, like spaces, enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\n" + "To exclude a pattern, prefix it with \"NOT\". Here is an example of exclusion syntax:\n" + "\"A%; %B; NOT %C; \"\n", null, null);

   /**
    * Like BP_KEY_FILE_DEFAULT, this empty default has to come before BP_MISCELLANEOUS, which
    * references it.
    */
   public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);

   public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String",
         "Specify miscellaneous options identified with a -letter and value. \n\n" + "For example, -m 4G -f 100 -j -Dname=value -Xms1G \n\n" + "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
               + " -s import system objects that are skipped by default (e.g. -s) \n" + "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n"
               + "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n\n ", null, BP_MISCELLANEOUS_DEFAULT);

   // ##################### messages ##################
   public static class MessageInstance extends MessageLiteral
   {
      public MessageInstance(String code, String tag, String text, TextLiteralParameter[] parameters, String action, PossibleCause[] causes)
      {
         super(code, tag, text, parameters, action, causes);
      }

      @Override
      public String getGlobalCode()
      {
         // Qualifies the base code with the bridge prefix; for example, a base code of 1 becomes
         // MBI_GOOG_BQ_1.
         return PREFIX + "_" + super.getGlobalCode();
      }

      @Override
      public final String toString()
      {
         return createParameterizedText(new String[] {});
      }

      /**
       * Renders the text with no arguments and pairs it with the literal's level and global code.
       * The stack trace is attached only when t is not null, so callers may pass null for a plain
       * status event.
       */
      public final LogEvent generateLogEvent(Throwable t)
      {
         String text = createParameterizedText(new String[] {});
         LogEvent l = new LogEvent(text, getLevel(), getGlobalCode(), null);

         if (t != null)
         {
            l.setStackTrace(t);
         }

         return l;
      }

      public final void log(MITI.util.log.MIRLogger logger, Throwable t)
      {
         logger.log(generateLogEvent(t));
      }

      /**
       * Each shorter overload delegates to log(logger, t), filling in the default logger from
       * MIRLogger.getLogger() or a null throwable.
       */
      public final void log()
      {
         log(MITI.util.log.MIRLogger.getLogger(), null);
      }

      public final void log(MITI.util.log.MIRLogger logger)
      {
         log(logger, null);
      }

      public final void log(Throwable t)
      {
         log(MITI.util.log.MIRLogger.getLogger(), t);
      }

      /**
       * Prefixes the rendered text with the global code in square brackets; for
       * MSG_LOADING_DRIVERS, if the base code is 1, this is the bracketed code MBI_GOOG_BQ_1
       * followed by the message text.
       */
      public final String getMessage()
      {
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {});
      }
   }

   /**
    * Declared last among the static fields, so it is already built when the static block below
    * adds it.
    */
   public static final MessageInstance MSG_LOADING_DRIVERS = new MessageInstance("1", "MSG_LOADING_DRIVERS", "Loading drivers...", null, "STATUS", null);

   /**
    * Runs after all the static field initializers above it, so each literal added here is
    * non-null.
    */
   static
   {
      // option and message literals are not TextLiteral subtypes, so they go in through the raw list
      ALL_LITERALS.add(BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT_DESCRIPTION);
      ((ArrayList) ALL_LITERALS).add((Object) BP_BQ_DRIVER_DIR);
      ((ArrayList) ALL_LITERALS).add((Object) BP_BQ_SERVICE_CLIENT_ID);
      // TextInstance is a TextLiteral, so the typed add is enough here, with no cast.
      ALL_LITERALS.add(BP_KEY_FILE_DEFAULT);
      ((ArrayList) ALL_LITERALS).add((Object) BP_KEY_FILE);
      ((ArrayList) ALL_LITERALS).add((Object) BP_PROJECT_ID);
      ((ArrayList) ALL_LITERALS).add((Object) BP_DATASET_ID);
      ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
      ((ArrayList) ALL_LITERALS).add((Object) BP_MISCELLANEOUS);
      ((ArrayList) ALL_LITERALS).add((Object) MSG_LOADING_DRIVERS);

      // Called only after the list is fully filled, because the new instance reads its literals
      // through listAllTextLiterals. The class is still initializing at this point, but the
      // constructor call is allowed on the same thread.
      new MBI_GOOG_BQ().loadLocalizations();
   }

   /**
    * Returns the shared static list itself rather than a copy, so every instance exposes the same
    * literals.
    */
   protected ArrayList<TextLiteral> listAllTextLiterals()
   {
      return ALL_LITERALS;
   }
}
