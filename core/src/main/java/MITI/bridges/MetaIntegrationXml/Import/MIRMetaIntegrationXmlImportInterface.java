package MITI.bridges.MetaIntegrationXml.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRMetaIntegrationXml.MBC_MIRXML;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The MIMB side of the import of a model from its MIR XMI file (MetaIntegrationXml), the
 * intermediate step of the bridge web application: the file is the model the run gives.
 */
public class MIRMetaIntegrationXmlImportInterface implements BridgeInterface {

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		parameters.addParameter(MBC_MIRXML.BP_FILE, true, new String[] { "xml", "xmi" }, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT, MBC_MIRXML.prefix(), getClass());
	}

	/** The bridge's classes are those of the program. */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		return new ClassPath();
	}

	/** Copies the model file given as the model of the folder. */
	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		File file = getFile(options);
		try {
			Files.copy(file.toPath(), MIRMixManager.getModelFile(modelFolder).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		}
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		getFile(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		return run(bridgeId, modelFolder, options, environment, logger);
	}

	/** The model file of the options; one that does not exist is refused. */
	private static File getFile(MimbOptions options) throws MIRException {
		File file = new File(options.getOptionValue(MBC_MIRXML.BP_FILE.getParameterId(), true));
		if (!file.isFile())
			throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(file.getPath()));
		return file;
	}
}
