/*
 * Describes the Tableau Server import to MIMB and hands its runs to MIRTableauServerImport.
 * getParameters declares server, site, username and password, and getSpecification builds the
 * description from the Tableau message prefix. run and test each build a fresh JavaBridgeExec
 * naming MIRTableauServerImport, with the class path from configureClassPath. browse does nothing
 * and returns false.
 */
package MITI.bridges.Tableau.Import.server;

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
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the Tableau Server import bridge (TableauServerImport): its
 * parameters, and the runs of {@link MIRTableauServerImport}, a multi-model bridge that needs
 * nothing beyond the program's classes.
 */
public class MIRTableauServerImportInterface implements BridgeInterface
{
	@Override
	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		// Server and username are added with the flag true, site and password with false, matching
		// the two options MIRTableauServerImport reads with getValue(..., true).
		parameters.addParameter(MBI_TABLEAU.BP_SERVER, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TABLEAU.BP_SITE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TABLEAU.BP_USERNAME, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TABLEAU.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_TABLEAUSERVER_IMPORT, MBI_TABLEAU.prefix(), getClass());
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
	{
		return new ClassPath();
	}

	private JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
	{
		// Goes through configureClassPath, so what it returns is what the exec loads from.
		return new JavaBridgeExec(logger, MIRTableauServerImport.class.getName(), configureClassPath(options, environment, logger), environment);
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// The server bridge returns a directory of many models, so the target is the folder's
		// multi-model file, unlike the single model file of the file import.
		createJavaBridge(options, environment, logger).javaImport(MIRMixManager.getMultiModelFile(modelFolder), options, getSpecification(bridgeId));
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		createJavaBridge(options, environment, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException
	{
		// No browsing: always false.
		return false;
	}
}
