/*
 * Exposes the Excel mapping import to MIMB. It declares one required xlsx file parameter and
 * builds the bridge specification from the bridge id. The test and run calls each hand the options
 * to a new JavaBridgeExec that runs MIRMicrosoftExcelImport by class name with an empty class
 * path. Browse is always refused.
 */
package MITI.bridges.MicrosoftExcel.Import;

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
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCEL;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the Metadata Excel Format import (MicrosoftExcelImport): its file parameter,
 * and the runs of {@link MIRMicrosoftExcelImport}, which imports as a multi-model.
 */
public class MIRMicrosoftExcelImportInterface implements BridgeInterface {

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_EXCEL.BP_FILE, true, new String[] { "xlsx" }, Parameter.OpenMode.DEFAULT, true);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT, MBI_EXCEL.prefix(), getClass());
	}

	/** The bridge's classes are those of the program. */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		return new ClassPath();
	}

	/**
	 * A new executor is built for each call, so no state is kept between test and run; the import
	 * class is given by name and loaded under the class path configureClassPath returns.
	 */
	private JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		return new JavaBridgeExec(logger, MIRMicrosoftExcelImport.class.getName(), configureClassPath(options, environment, logger), environment);
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// The output is the folder's multi-model file, not its model file, because the import
		// saves each mapping's model to its own file beside it.
		createJavaBridge(options, environment, logger).javaImport(MIRMixManager.getMultiModelFile(modelFolder), options, getSpecification(bridgeId));
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Only the options are passed: checking the workbook needs no model folder.
		createJavaBridge(options, environment, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException {
		// Browse has no meaning for a file import, so it always fails with the
		// unsupported-operation message.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MicrosoftExcelImport", "browse"));
	}
}
