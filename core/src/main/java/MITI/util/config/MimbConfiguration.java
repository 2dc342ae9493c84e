package MITI.util.config;

import java.io.File;

/**
 * The installation of the bridges: its home directory is given by the system property mimb.home,
 * else it is the working directory.
 */
public class MimbConfiguration {
	public static final String PROPERTY_HOME = "mimb.home";

	private MimbConfiguration() {
	}

	public static File getMimbHome() {
		return new File(System.getProperty(PROPERTY_HOME, "."));
	}
}
