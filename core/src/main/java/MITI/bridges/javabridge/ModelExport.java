package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * Exports a model to the tool the options name.
 */
public interface ModelExport {
	void run(MIRStoreModel model, BridgeOptions options, MIRMixManager mixManager) throws MIRException;
}
