/*
 * Bridge classes that build a single model from their options implement this.
 */
package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRStoreModel;

/**
 * Imports a single model.
 */
public interface ModelImport {
	MIRStoreModel run(BridgeOptions options) throws MIRException;
}
