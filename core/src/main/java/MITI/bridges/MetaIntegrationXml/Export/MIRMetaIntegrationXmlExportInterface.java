package MITI.bridges.MetaIntegrationXml.Export;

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
 * The MIMB side of the export of a model to its MIR XMI file (MetaIntegrationXml), or of a
 * multi-model to a directory of them (MetaIntegrationMultiModelXml): the intermediate step of the
 * bridge web application, which loads what is written.
 */
public class MIRMetaIntegrationXmlExportInterface implements BridgeInterface {

	/** The bridge id of the multi-model export (the server names it with the direction after it). */
	public static final String MULTI_MODEL_BRIDGE_ID = "MetaIntegrationMultiModelXml";

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		parameters.addParameter(MBC_MIRXML.BP_FILE, false, new String[] { "xml" }, Parameter.OpenMode.WRITE, false);
		parameters.addParameter(MBC_MIRXML.BP_DIRECTORY, false, null, Parameter.OpenMode.WRITE, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, true, bridgeId.startsWith(MULTI_MODEL_BRIDGE_ID)
				? MBLST.BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT : MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT, MBC_MIRXML.prefix(), getClass());
	}

	/** The bridge's classes are those of the program. */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		return new ClassPath();
	}

	/**
	 * Writes the model of the folder to the file given, or the files of the folder (its
	 * multi-model file and the model files beside it, or its single model file) to the directory
	 * given.
	 */
	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		try {
			if (bridgeId.startsWith(MULTI_MODEL_BRIDGE_ID)) {
				File directory = new File(options.getOptionValue(MBC_MIRXML.BP_DIRECTORY.getParameterId(), true));
				if (!MIRMixManager.getMultiModelFile(modelFolder).exists() && !MIRMixManager.getModelFile(modelFolder).exists())
					throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(MIRMixManager.getMultiModelFile(modelFolder).getPath()));
				directory.mkdirs();
				for (File file : modelFolder.listFiles())
					if (file.isFile())
						Files.copy(file.toPath(), new File(directory, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			} else {
				File file = new File(options.getOptionValue(MBC_MIRXML.BP_FILE.getParameterId(), true));
				File model = MIRMixManager.getModelFile(modelFolder);
				if (!model.exists())
					throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(model.getPath()));
				if (file.getAbsoluteFile().getParentFile() != null)
					file.getAbsoluteFile().getParentFile().mkdirs();
				Files.copy(model.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		}
		return true;
	}

	/** Nothing is read from outside: there is nothing to test. */
	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		return true;
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		return true;
	}
}
