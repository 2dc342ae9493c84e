/*
 * Describes the Tableau file import to MIMB and hands its runs to MIRTableauImport. getParameters
 * declares one file parameter for Tableau workbook and data source files, and getSpecification
 * builds the bridge's description from the Tableau message prefix. run and test each build a fresh
 * JavaBridgeExec naming MIRTableauImport, with the class path from configureClassPath, and
 * delegate to it. browse does nothing and returns false.
 */
package MITI.bridges.Tableau.Import.file;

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
 * The MIMB side of the Tableau (File) import bridge (TableauImport): its File parameter, and the
 * runs of {@link MIRTableauImport}, a model bridge that needs nothing beyond the program's classes.
 */
public class MIRTableauImportInterface implements BridgeInterface
{
	@Override
	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		// The file parameter is flagged true and accepts the four extensions twb, twbx, tds and
		// tdsx, which cover both workbooks and data sources, packaged or not.
		parameters.addParameter(MBI_TABLEAU.BP_DATA_PATH, true, new String[] { "twb", "twbx", "tds", "tdsx" }, Parameter.OpenMode.DEFAULT, true);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_TABLEAU_IMPORT, MBI_TABLEAU.prefix(), getClass());
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
	{
		return new ClassPath();
	}

	private JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
	{
		// Goes through configureClassPath rather than building a ClassPath itself, so a change to
		// that method also changes what run and test load from.
		return new JavaBridgeExec(logger, MIRTableauImport.class.getName(), configureClassPath(options, environment, logger), environment);
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// The import writes a single model, so the target is the folder's model file and not its
		// multi-model file.
		createJavaBridge(options, environment, logger).javaImport(MIRMixManager.getModelFile(modelFolder), options, getSpecification(bridgeId));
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
		// No browsing: the answer is always false, whatever node is asked for.
		return false;
	}
}
