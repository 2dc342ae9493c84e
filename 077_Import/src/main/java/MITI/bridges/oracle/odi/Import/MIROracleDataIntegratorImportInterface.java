/*
 * Declares the options an ODI import bridge accepts and runs its import, test and browse actions
 * in a separate Java process through JavaBridgeExec. Each action first calls configureClassPath,
 * which builds the classpath from the SDK path option and the bridge Java directory, and stores
 * the bridge class name in bridgeClass. Only after that is the JavaBridgeExec created with that
 * class. Miscellaneous options are then applied, and an optional "-jre" argument may replace the
 * Java executable before the action call.
 */
package MITI.bridges.oracle.odi.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleDataIntegrator.MBI_ODI;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Map;

/**
 * Holds one piece of state between calls, bridgeClass, so an instance is set up again by
 * configureClassPath at the start of every action.
 */
public class MIROracleDataIntegratorImportInterface implements BridgeInterface {

	/**
	 * Stays null until configureClassPath has detected the ODI version; the JavaBridgeExec
	 * constructors read it right after that call.
	 */
	private String bridgeClass = null;

	public MIROracleDataIntegratorImportInterface() {
		super();
	}

	@Override
	public Parameters getParameters() throws MIRException {
		// The second argument of addParameter is true for every option except the master password,
		// the JavaScript file and the miscellaneous options.
		Parameters parameters = new Parameters();
		
		parameters.addParameter( 	MBI_ODI.BP_DRIVER_CLASS,
									true,
									null,
									Parameter.OpenMode.DEFAULT,
									false);
		
		parameters.addParameter( 	MBI_ODI.BP_ODISDK_PATH,
									true,
									null,
									Parameter.OpenMode.DEFAULT,
									false);

		parameters.addParameter( 	MBI_ODI.BP_URL_JDBC,
									true,
									null,
									Parameter.OpenMode.DEFAULT,
									false );
		
		parameters.addParameter( 	MBI_ODI.BP_USER_MASTER,
									true,
									null,
									Parameter.OpenMode.DEFAULT,
									false);
		parameters.addParameter( 	MBI_ODI.BP_PASSWORD_MASTER,
									false,
									null,
									Parameter.OpenMode.DEFAULT,
									false);

		parameters.addParameter( 	MBI_ODI.BP_SUPERVISOR_NAME,
									true,
									null,
									Parameter.OpenMode.DEFAULT,
									false );
		parameters.addParameter( 	MBI_ODI.BP_SUPERVISOR_PASSWORD,
									true,
									null,
									Parameter.OpenMode.DEFAULT,
									false );
		
		parameters.addParameter( 	MBI_ODI.BP_WORK_REPOSITORY,
									true,
									null,
									Parameter.OpenMode.DEFAULT,
									false);

		parameters.addParameter( 	MBI_ODI.BP_BROWSE_MODE,
									true,
									null,
									Parameter.OpenMode.DEFAULT,
									false);

		parameters.addParameter( 	MBI_ODI.BP_LOAD_PLANS,
									true,
									null,
									Parameter.OpenMode.DEFAULT,
									false );

		parameters.addParameter( 	MBI_ODI.BP_DEFAULT_CONTEXT,
									true,
									null,
									Parameter.OpenMode.DEFAULT,
									false);
		
		parameters.addParameter( 	MBI_ODI.BP_JAVASCRIPT_FILE,
									false,
									null,
									Parameter.OpenMode.DEFAULT,
									false );


		// This free-form option is read twice later: by configureMiscellaneousOptions and, for its
		// "-jre" entry, by configureJava.
		parameters.addParameter( MBI_ODI.BP_MISCELLANEOUS,
                false,
                null,
                Parameter.OpenMode.DEFAULT,
                false);


		return parameters;
	}

	@Override
	public boolean run( String bridgeId, File xmiFile, MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger log ) throws MIRException{
		
		// Must run before JavaBridgeExec is built, because it is what sets bridgeClass; it also
		// throws if any jar is missing.
		ClassPath classPath = configureClassPath(options, bridgeEnv, log);		
		JavaBridgeExec javaExec = new JavaBridgeExec(log, bridgeClass, classPath, bridgeEnv);
		javaExec.configureMiscellaneousOptions(options, MBI_ODI.BP_MISCELLANEOUS);
		// Runs after configureMiscellaneousOptions so a valid "-jre" path is the last setting of
		// the Java executable.
		configureJava(javaExec, options);
		javaExec.javaImport( 	MIRMixManager.getMultiModelFile(xmiFile), 					// XMI
								options, 									// Options,
								getSpecification(bridgeId));				// Specification
		

		// Failures surface as MIRException from the calls above rather than as a false result.
		return true;
    }
	
	private void configureJava(JavaBridgeExec javaExec, MimbOptions options) throws MIRException {
		// Parses the miscellaneous option text into a key/value map, from which only the "-jre"
		// key is used here.
		Map<?, ?> args = Exec.getMiscellaneousArguments(options.getOptionValue(MBI_ODI.BP_MISCELLANEOUS.getParameterId(), false));
		String jre = (String) args.get("-jre");
		// Without "-jre" the executable chosen by JavaBridgeExec is kept.
		if (jre == null) return;
		File file = new File(jre);
		// A "-jre" path that does not exist on disk is ignored without an error, leaving the
		// default executable.
		if ((file != null) && (file.exists()))
			javaExec.setJavaExe(file.getPath());
	}

	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger log) throws MIRException {
		ClassPath classPath = new ClassPath();
		
		String odiSdkPath = options.getOptionValue(MBI_ODI.BP_ODISDK_PATH.getParameterId(), true);
		
		ODIClassPathBuilder classPathBuilder = new ODIClassPathBuilder();
		
		File javaDir = bridgeEnv.getJavaDirectory();
		
		// The &= below is not short-circuiting, so every jar is looked up and logged even after
		// one is missing; the flag ends true only if the builder and all four jars succeed.
		boolean foundEntireClassPath = classPathBuilder.build(classPath, bridgeEnv.getJavaDirectory().getAbsolutePath(), odiSdkPath, log);
		foundEntireClassPath &= classPath.appendRelativeFilePath(javaDir, "MIRStatisticsUtil.jar", log, true);
        foundEntireClassPath &= classPath.appendRelativeFilePath(javaDir, "MIREtlBridgeLib.jar", log, true);
        foundEntireClassPath &= classPath.appendRelativeFilePath(javaDir, "MIRSummaryUtil.jar", log, true);
		foundEntireClassPath &= classPath.appendRelativeFilePath(javaDir, "MIRStitchingUtil.jar", log, true);
		
		// Any missing entry is logged with the generic "some jars not found" message and then
		// aborts the action.
		if (!foundEntireClassPath)
        {
        	BLIB.SOME_JARS_NOT_FOUND.log(log);   
            throw new MIRException("ODI class builder can't build class path");
        }
		
		// The builder must have recognised the SDK version; an unknown one stops here with an
		// IllegalStateException.
		if (classPathBuilder.getOdiVersion() == ODIClassPathBuilder.ODIVersion.UNKNOWN)
			throw new IllegalStateException();
		
		// ODI_11_1_1 selects the odi11 bridge class; every other known version selects the odi12
		// one.
		if (classPathBuilder.getOdiVersion() == ODIClassPathBuilder.ODIVersion.ODI_11_1_1)
			bridgeClass = "MITI.bridges.oracle.odi11.Import.MIROracleDataIntegratorImport";
		else
			bridgeClass = "MITI.bridges.oracle.odi12.Import.MIROracleDataIntegratorImport";
		
		return classPath;
	}

	@Override
	public boolean test( String bridgeId, MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger bridgeLog ) throws MIRException{
		
		ClassPath classPath = configureClassPath(options, bridgeEnv, bridgeLog);		
		JavaBridgeExec javaExec = new JavaBridgeExec(bridgeLog, bridgeClass, classPath, bridgeEnv);
		javaExec.configureMiscellaneousOptions(options, MBI_ODI.BP_MISCELLANEOUS);
		configureJava(javaExec, options);
		javaExec.javaTest(options);
				
		return true;
	}
	
	/**
	 * Same setup as run and test; the filter file and the caller's bridge class name are passed
	 * through to the child process.
	 */
	@Override
	public boolean browse( String bridgeId, File filterFile, String fullyQualifiedClassBridge, MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger bridgeLog ) throws MIRException{
		
		ClassPath classPath = configureClassPath(options, bridgeEnv, bridgeLog);
		JavaBridgeExec javaExec = new JavaBridgeExec(bridgeLog, bridgeClass, classPath, bridgeEnv);	
		javaExec.configureMiscellaneousOptions(options, MBI_ODI.BP_MISCELLANEOUS);
		configureJava(javaExec, options);
		javaExec.javaBrowse( filterFile, 										// filter
							options, 											// Options,
							getSpecification(bridgeId),							// Specification
							fullyQualifiedClassBridge);
		
		return true;
	}

	@Override
	public BridgeSpecification getSpecification( String bridgeId ) throws MIRException{
        return MIRModelBridges.buildSpecification(bridgeId, 
                false, 
                MBLST.BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT, 
                MBI_ODI.prefix(), 
                this.getClass());
	}
}
