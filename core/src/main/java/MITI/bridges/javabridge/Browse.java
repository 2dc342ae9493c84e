package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;

/**
 * Lists what the source holds below the node.
 */
public interface Browse {
	MIRDirectoryStructureModel browse(String node, BridgeOptions options) throws MIRException;
}
