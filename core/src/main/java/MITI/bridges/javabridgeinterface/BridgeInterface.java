package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of a Java bridge: its parameters and specification, and the operations that run
 * the bridge class (through a {@link JavaBridgeExec}) with the class path it needs. The first
 * argument of each operation is the bridge id, which selects its specification.
 */
public interface BridgeInterface {

	Parameters getParameters() throws MIRException;

	BridgeSpecification getSpecification(String bridgeId) throws MIRException;

	ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	/** Imports into, or exports from, the model files of the given folder. */
	boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	/** Writes the browsed structure below the given node into the model files of the folder. */
	boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;
}
