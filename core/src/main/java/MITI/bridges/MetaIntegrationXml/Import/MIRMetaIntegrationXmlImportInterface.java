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
 * The MIMB side of the import of a model from its MIR XMI file (MetaIntegrationXml), or of a
 * multi-model from a directory of them (MetaIntegrationMultiModelXml), the intermediate step of the
 * bridge web application: the file (or the directory's files) is the model the run gives.
 */
public class MIRMetaIntegrationXmlImportInterface implements BridgeInterface {

	/** The bridge id of the multi-model import (the server names it with the direction after it). */
	public static final String MULTI_MODEL_BRIDGE_ID = "MetaIntegrationMultiModelXml";

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		parameters.addParameter(MBC_MIRXML.BP_FILE, false, new String[] { "xml", "xmi" }, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_MIRXML.BP_DIRECTORY, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, false, bridgeId.startsWith(MULTI_MODEL_BRIDGE_ID)
				? MBLST.BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT : MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT, MBC_MIRXML.prefix(), getClass());
	}

	/** The bridge's classes are those of the program. */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		return new ClassPath();
	}

	/**
	 * Copies the model file given as the model of the folder, or the files of the directory given
	 * (its multi-model file and the model files beside it, or its single model file) into the
	 * folder.
	 */
	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		try {
			if (bridgeId.startsWith(MULTI_MODEL_BRIDGE_ID)) {
				for (File file : getDirectory(options).listFiles())
					if (file.isFile())
						Files.copy(file.toPath(), new File(modelFolder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			} else {
				Files.copy(getFile(options).toPath(), MIRMixManager.getModelFile(modelFolder).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		}
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		if (bridgeId.startsWith(MULTI_MODEL_BRIDGE_ID))
			getDirectory(options);
		else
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

	/** The model directory of the options; one without a multi-model or model file is refused. */
	private static File getDirectory(MimbOptions options) throws MIRException {
		File directory = new File(options.getOptionValue(MBC_MIRXML.BP_DIRECTORY.getParameterId(), true));
		if (!MIRMixManager.getMultiModelFile(directory).isFile() && !MIRMixManager.getModelFile(directory).isFile())
			throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(MIRMixManager.getMultiModelFile(directory).getPath()));
		return directory;
	}
}
