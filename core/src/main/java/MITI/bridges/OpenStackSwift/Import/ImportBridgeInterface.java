package MITI.bridges.OpenStackSwift.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIROpenStackSwift.MBI_SWIFTFS;

/**
 * The MIMB side of the OpenStack Swift import bridge (OpenStackSwiftImport): its parameters, and the runs of
 * {@link ImportBridge}, which imports as a multi-model; its class path is that of the file
 * system bridge.
 */
public class ImportBridgeInterface extends MITI.bridges.filesystem.ImportBridgeInterface {

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_SWIFTFS.BP_USER, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SWIFTFS.BP_PASSWORD, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_SWIFTFS.BP_CONTAINER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_FILEMCOM.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_OPENSTACKSWIFT_IMPORT, MBI_SWIFTFS.prefix(), getClass());
	}

	@Override
	protected String getBridgeClassName() {
		return ImportBridge.class.getName();
	}
}
