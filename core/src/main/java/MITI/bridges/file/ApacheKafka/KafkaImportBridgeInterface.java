package MITI.bridges.file.ApacheKafka;

import MITI.MIRException;
import MITI.bridges.file.common.mimb.ImportBridgeInterfaceCommon;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRApacheKafka.MBI_KAFKA;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the Apache Kafka import bridge (ApacheKafkaImport): its parameters, and the runs of
 * {@link KafkaImportBridge}, which imports as a multi-model.
 */
public class KafkaImportBridgeInterface extends ImportBridgeInterfaceCommon {

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_KAFKA.PRM_BOOTSTRAP_SERVERS, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_KAFKA.PRM_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_KAFKA.PRM_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_KAFKA.PRM_KEYSTORE_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_KAFKA.PRM_TOPICS_PATTERN, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_KAFKA.PRM_NUMBER_OF_MSSGS, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_KAFKA.PRM_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_APACHEKAFKA_IMPORT, MBI_KAFKA.prefix(), getClass());
	}

	@Override
	protected String getBridgeClassName() {
		return KafkaImportBridge.class.getName();
	}

	@Override
	protected File getMIRMixManagerModelFile(File mimFile) {
		return MIRMixManager.getModelFile(mimFile);
	}

	/**
	 * The bridge's classes are those of the program, with the COBOL copybook library when it is
	 * installed: the files of the COBOL copybook format are read only then.
	 */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		ClassPath classPath = new ClassPath();
		appendCobolDependencies(classPath, environment, logger);
		return classPath;
	}
}
