package MITI.bridges.javabridge;

import MITI.MIRException;

/**
 * Tests that the bridge can reach its source with the options.
 */
public interface ModelTest {
	boolean test(BridgeOptions options) throws MIRException;
}
