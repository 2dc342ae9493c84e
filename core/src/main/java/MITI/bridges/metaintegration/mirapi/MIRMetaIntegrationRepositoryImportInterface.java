/*
 * Gives the MIMB front end the parameters and specification of the repository import. It runs the
 * import, test and browse by starting MIRMetaIntegrationRepositoryImport through JavaBridgeExec
 * with the empty class path of configureClassPath. Unlike the export interface, run checks nothing
 * first: it passes the model file that MIRMixManager names in the given directory straight to
 * javaImport.
 */
package MITI.bridges.metaintegration.mirapi;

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
import MITI.messages.MIRMetaIntegrationRepository.MBC_MIRAPI;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB interface of the import from a repository server: runs
 * MIRMetaIntegrationRepositoryImport, which needs no other jar than the program's.
 */
public class MIRMetaIntegrationRepositoryImportInterface implements BridgeInterface
{
	/**
	 * JavaBridgeExec gets the class by this string, so a rename of the import class has to be
	 * repeated here.
	 */
	private static final String BRIDGE_CLASS = "MITI.bridges.metaintegration.mirapi.MIRMetaIntegrationRepositoryImport";

	public Parameters getParameters() throws MIRException
	{
		Parameters parameters = new Parameters();
		// These are the first four parameters of the export interface; the URL, the user and the
		// content path are marked with true.
		parameters.addParameter(MBC_MIRAPI.BP_MIR_URL, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBC_MIRAPI.BP_MIR_USER, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBC_MIRAPI.BP_MIR_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH, true, null, Parameter.OpenMode.DEFAULT, true);
		return parameters;
	}

	public boolean run(String bridgeName, File directory, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		new JavaBridgeExec(logger, BRIDGE_CLASS, configureClassPath(options, environment, logger), environment)
				.javaImport(MIRMixManager.getModelFile(directory), options, getSpecification(bridgeName));
		// true is returned whenever javaImport returns, so a failure can only show up as an
		// exception.
		return true;
	}

	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// No jar is added, as the import class runs on the program's own classes.
		return new ClassPath();
	}

	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		new JavaBridgeExec(logger, BRIDGE_CLASS, configureClassPath(options, environment, logger), environment).javaTest(options);
		return true;
	}

	public boolean browse(String bridgeName, File directory, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		new JavaBridgeExec(logger, BRIDGE_CLASS, configureClassPath(options, environment, logger), environment)
				.javaBrowse(directory, options, getSpecification(bridgeName), node);
		return true;
	}

	public BridgeSpecification getSpecification(String bridgeName) throws MIRException
	{
		// The export interface builds its specification the same way, but with true as the second
		// argument.
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT, MBC_MIRAPI.prefix(), getClass());
	}
}
