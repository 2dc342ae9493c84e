/*
 * Supplies the Kafka import bridge's parameters, its specification and the name of the class that
 * runs it; these are the only members it overrides, so everything else comes from the file system
 * bridge interface it extends.
 */
package MITI.bridges.file.ApacheKafka;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRApacheKafka.MBI_KAFKA;

/**
 * The MIMB side of the Apache Kafka import bridge (ApacheKafkaImport): its parameters, and the runs of
 * {@link KafkaImportBridge}, which imports as a multi-model; its class path is that of the file
 * system bridge.
 */
public class KafkaImportBridgeInterface extends MITI.bridges.filesystem.ImportBridgeInterface {

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// Among these calls, only the bootstrap servers parameter passes true as the second
		// argument, and only the two password parameters pass true as the last.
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
		// The specification is built from the Kafka import's spec entry and message prefix;
		// getClass() passes a subclass's own type when a subclass is used.
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_APACHEKAFKA_IMPORT, MBI_KAFKA.prefix(), getClass());
	}

	@Override
	protected String getBridgeClassName() {
		return KafkaImportBridge.class.getName();
	}
}
