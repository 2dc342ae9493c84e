package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixCache;

/**
 * Exports the models of a multi-model (its directory structure, whose contents' models are read
 * through the cache of its file) to the tool the options name.
 */
public interface MultiModelExport {
	void run(MIRDirectoryStructureModel model, BridgeOptions options, MIRMixCache cache) throws MIRException;
}
