/*
 * Declares the parameter list of the Impala import bridge and, at launch, chooses which Java
 * bridge class runs. createJavaBridge first builds the class path, then reads the Impala URL. A
 * URL containing ":hive2:" is copied into the Hive URL option and run by HiveImportBridge; any
 * other URL is run by ImpalaImportBridge. In both cases the miscellaneous options are attached
 * last. getSpecification builds the bridge description from the Impala specification text and the
 * Hive message prefix, and getBridgeClassName always reports the Hive bridge class.
 */
package MITI.bridges.impala.Import.service;

import MITI.MIRException;
import MITI.bridges.hive.Import.service.HiveImportBridge;
import MITI.bridges.hive.Import.service.HiveImportBridgeInterfaceAbstract;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

/**
 * This ImportBridge obtains a complete database schema for Impala-based
 * implementation.
 *
 */
public class ImpalaImportBridgeInterface extends HiveImportBridgeInterfaceAbstract
{

  // --------------------------------------------------------------------------------
  // --------------------------------------------------------------------------------
  // --------------------------------------------------------------------------------
  // Interface definition
  public Parameters getParameters()
  {
    // Parameters are added in a fixed order, grouped as connection, credentials, filters, SerDe
    // jars, Kerberos, threads and miscellaneous.
    Parameters parameters = new Parameters();

    // Only the driver directory and the Impala URL are passed true. ImpalaImportBridge reads these
    // same two values with its required flag set.
    parameters.addParameter(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR, true, null, Parameter.OpenMode.DEFAULT, false);
    parameters.addParameter(MBI_APCHHIVE.BP_CLOUDERA_IMPALA_URL, true, null, Parameter.OpenMode.DEFAULT, false);

    parameters.addParameter(MBI_APCHHIVE.BP_HIVE_USER, false, null, Parameter.OpenMode.DEFAULT, false);
    parameters.addParameter(MBI_APCHHIVE.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);

    parameters.addParameter(MBI_APCHHIVE.BP_HIVE_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
    parameters.addParameter(MBI_APCHHIVE.BP_HIVE_TABLE, false, null, Parameter.OpenMode.DEFAULT, false);

    parameters.addParameter(MBI_APCHHIVE.BP_HIVE_SERDE_JARS, false, null, Parameter.OpenMode.DEFAULT, false);
    
    parameters.addParameter(MBI_APCHHIVE.BP_KERBEROS_CONFIG_FILE, false, null, Parameter.OpenMode.DEFAULT, false);
    parameters.addParameter(MBI_APCHHIVE.BP_KERBEROS_KEYTAB_FILE, false, null, Parameter.OpenMode.DEFAULT, false);
    parameters.addParameter(MBI_APCHHIVE.BP_KERBEROS_USER_PROXY, false, null, Parameter.OpenMode.DEFAULT, false);
    
    parameters.addParameter(BLIB.BP_WORKER_THREADS, false, null, Parameter.OpenMode.DEFAULT, false);
    // Whatever is given here is later attached to the bridge run by configureMiscellaneousOptions.
    parameters.addParameter(MBI_APCHHIVE.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
    
    return parameters;
  }

  // --------------------------------------------------------------------------------
  // --------------------------------------------------------------------------------
  @Override
  protected JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException
  {
    JavaBridgeExec javaBridge;

    ClassPath classPath = configureClassPath(options, env, logger);
    
    // The Impala URL is read with the flag true, and the result is searched with contains below.
    String dbUrl =  options.getOptionValue(MBI_APCHHIVE.BP_CLOUDERA_IMPALA_URL.getText(), true);
    // verifying if it's hive or impala
    // impala mode (default)
    if ( dbUrl.contains(":hive2:") ) {
		options.getOption(MBI_APCHHIVE.BP_HIVE_URL.getText()).setValue(dbUrl);
		javaBridge = new JavaBridgeExec(logger, HiveImportBridge.class.getTypeName(), classPath, env);

    } else {
    	javaBridge = new JavaBridgeExec(logger, ImpalaImportBridge.class.getTypeName(), classPath, env);
    }
    // if options are available, add them here
    javaBridge.configureMiscellaneousOptions(options, MBI_APCHHIVE.BP_MISCELLANEOUS);
    return  javaBridge;

  }
  
  
  // --------------------------------------------------------------------------------
  // --------------------------------------------------------------------------------
  @Override
  public BridgeSpecification getSpecification(String qualifiedName) throws MIRException 
  {
    // The specification text is the Cloudera Impala one, while the message prefix comes from the
    // Hive message collection.
    return MIRModelBridges.buildSpecification(qualifiedName, false ,
    		                                  MBLST.BRIDGE_SPEC_CLOUDERAIMPALA_IMPORT, MBI_APCHHIVE.prefix(), this.getClass());
  }
  @Override
  protected String getBridgeClassName(MimbOptions options) {
	  // This returns the Hive bridge class name whatever the options contain, unlike the URL-based
	  // choice in createJavaBridge.
	  return HiveImportBridge.class.getTypeName();
  }
}
