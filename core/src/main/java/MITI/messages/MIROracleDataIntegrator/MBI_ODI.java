/*
 * Holds the text of the Oracle Data Integrator import bridge: one description literal and thirteen
 * option literals. The options cover the master repository connection, the ODI login, the work
 * repository, scope, load plans, context, a script and miscellaneous settings. Every literal is a
 * static final field that the static block adds to ALL_LITERALS in declaration order, before
 * calling loadLocalizations on a new instance. listAllTextLiterals, getPrefix and getDocumentId
 * expose the list, the prefix and the document id.
 */
package MITI.messages.MIROracleDataIntegrator;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

// Description and options of the Oracle Data Integrator (ODI) import bridge

public class MBI_ODI extends TextLiteralsCollection {
   /**
    * Filled once by the static block. listAllTextLiterals returns this object itself, not a copy,
    * so a caller that changes the returned list changes the registry.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral> ();
   /**
    * Returned by both the static prefix() and the instance getPrefix(), so code with or without an
    * instance sees the same value.
    */
   private static final String PREFIX = "MBI_ODI";

   public static String prefix () { return PREFIX; }

   /**
    * The id ends in Import, unlike the package name MIROracleDataIntegrator, so it cannot be
    * derived from the package.
    */
   protected String getDocumentId () { return "MIROracleDataIntegratorImport"; }

   public String getPrefix () { return PREFIX; }

   /**
    * Its first argument, OracleDataIntegratorImportDescription, differs from the field name, while
    * each option below passes its field name twice.
    */
   public static final TextLiteral BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT_DESCRIPTION = new TextLiteral ("OracleDataIntegratorImportDescription", "BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT_DESCRIPTION", "This bridge imports the models of an Oracle Data Integrator (ODI) work repository through the ODI Java SDK: each model with its data stores and their columns.");
   /**
    * Every option in this class passes null as its last argument, where MPROC's annotation-file
    * option passes a default literal.
    */
   public static final BridgeOptionLiteral BP_DRIVER_CLASS = new BridgeOptionLiteral ("BP_DRIVER_CLASS", "BP_DRIVER_CLASS", "Master repository driver", "Master repository driver", "String", "The JDBC driver class of the master repository's database", null, null);
   public static final BridgeOptionLiteral BP_ODISDK_PATH = new BridgeOptionLiteral ("BP_ODISDK_PATH", "BP_ODISDK_PATH", "ODI SDK home", "ODI SDK home", "Directory", "The folder of the ODI SDK's jar files (or the folder holding them in lib)", null, null);
   public static final BridgeOptionLiteral BP_URL_JDBC = new BridgeOptionLiteral ("BP_URL_JDBC", "BP_URL_JDBC", "Master repository URL", "Master repository URL", "String", "The JDBC URL of the master repository's database", null, null);
   public static final BridgeOptionLiteral BP_USER_MASTER = new BridgeOptionLiteral ("BP_USER_MASTER", "BP_USER_MASTER", "Master repository user", "Master repository user", "String", "The user of the master repository's database", null, null);
   /**
    * There are two separate user and password pairs: this one and BP_USER_MASTER serve the master
    * repository database, while BP_SUPERVISOR_NAME and BP_SUPERVISOR_PASSWORD serve the ODI login.
    */
   public static final BridgeOptionLiteral BP_PASSWORD_MASTER = new BridgeOptionLiteral ("BP_PASSWORD_MASTER", "BP_PASSWORD_MASTER", "Master repository password", "Master repository password", "Password", "The password of the master repository's user", null, null);
   public static final BridgeOptionLiteral BP_SUPERVISOR_NAME = new BridgeOptionLiteral ("BP_SUPERVISOR_NAME", "BP_SUPERVISOR_NAME", "ODI user", "ODI user", "String", "The ODI user who logs in to the repositories", null, null);
   public static final BridgeOptionLiteral BP_SUPERVISOR_PASSWORD = new BridgeOptionLiteral ("BP_SUPERVISOR_PASSWORD", "BP_SUPERVISOR_PASSWORD", "ODI password", "ODI password", "Password", "The password of the ODI user", null, null);
   public static final BridgeOptionLiteral BP_WORK_REPOSITORY = new BridgeOptionLiteral ("BP_WORK_REPOSITORY", "BP_WORK_REPOSITORY", "Work repository", "Work repository", "String", "The name of the work repository to import", null, null);
   public static final BridgeOptionLiteral BP_BROWSE_MODE = new BridgeOptionLiteral ("BP_BROWSE_MODE", "BP_BROWSE_MODE", "Scope", "Scope", "String", "What of the repository is browsed", null, null);
   public static final BridgeOptionLiteral BP_LOAD_PLANS = new BridgeOptionLiteral ("BP_LOAD_PLANS", "BP_LOAD_PLANS", "Load plans", "Load plans", "String", "The load plans to import", null, null);
   public static final BridgeOptionLiteral BP_DEFAULT_CONTEXT = new BridgeOptionLiteral ("BP_DEFAULT_CONTEXT", "BP_DEFAULT_CONTEXT", "Context", "Context", "String", "The ODI context whose physical schemas the logical schemas resolve to", null, null);
   public static final BridgeOptionLiteral BP_JAVASCRIPT_FILE = new BridgeOptionLiteral ("BP_JAVASCRIPT_FILE", "BP_JAVASCRIPT_FILE", "JavaScript file", "JavaScript file", "File", "A script the bridge runs on the imported objects", null, null);
   public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral ("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Miscellaneous options: -m memory, -v variables, -j Java options, -jre the Java program", null, null);

   static {
      // Static initializers run in textual order, so each field above is already set when it is
      // added here; moving this block above the fields would add nulls.
      ALL_LITERALS.add (BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT_DESCRIPTION);
      ALL_LITERALS.add (BP_DRIVER_CLASS);
      ALL_LITERALS.add (BP_ODISDK_PATH);
      ALL_LITERALS.add (BP_URL_JDBC);
      ALL_LITERALS.add (BP_USER_MASTER);
      ALL_LITERALS.add (BP_PASSWORD_MASTER);
      ALL_LITERALS.add (BP_SUPERVISOR_NAME);
      ALL_LITERALS.add (BP_SUPERVISOR_PASSWORD);
      ALL_LITERALS.add (BP_WORK_REPOSITORY);
      ALL_LITERALS.add (BP_BROWSE_MODE);
      ALL_LITERALS.add (BP_LOAD_PLANS);
      ALL_LITERALS.add (BP_DEFAULT_CONTEXT);
      ALL_LITERALS.add (BP_JAVASCRIPT_FILE);
      ALL_LITERALS.add (BP_MISCELLANEOUS);
      // Called last, after all fourteen adds, so listAllTextLiterals on this instance already sees
      // the complete list. The instance itself is not kept.
      new MBI_ODI ().loadLocalizations ();
   }

   protected ArrayList<TextLiteral> listAllTextLiterals () { return ALL_LITERALS; }
}
