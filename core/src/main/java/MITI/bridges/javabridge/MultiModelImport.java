package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * Imports a repository of models: the models are saved through the manager, and the structure
 * of the repository is returned.
 */
public interface MultiModelImport {
	MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException;
}
