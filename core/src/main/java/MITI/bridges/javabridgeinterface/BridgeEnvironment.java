package MITI.bridges.javabridgeinterface;

import MITI.bridges.mimb.MIRSetup;

import java.io.File;

/**
 * Where a bridge runs: the installation's setup, its home and its java folder.
 */
public class BridgeEnvironment {
	private final MIRSetup setup;

	public BridgeEnvironment(MIRSetup setup) {
		this.setup = setup;
	}

	public MIRSetup getSetup() {
		return setup;
	}

	public File getHomeDirectory() {
		return setup.getHomeDirectory();
	}

	public File getJavaDirectory() {
		return setup.getJavaDirectory();
	}
}
