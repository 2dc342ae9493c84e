package MITI.comparison.complete;

import java.io.File;

/**
 * The program the complete compare of two model versions runs in a process of its own (arguments
 * -s source model file, -d destination model file, -p options file). The model comparison engine
 * it would start is not part of this build: it tells so and ends with a failure code, which the
 * comparison service reports as a failed compare.
 */
public class CompareModels {
	/** The exit code of a compare that could not run. */
	public static final int NOT_AVAILABLE = 2;

	private CompareModels() {
	}

	/**
	 * The class path the compare runs with: the one of this process, which holds this class.
	 */
	public static String getClassPath(File homeDirectory) {
		return System.getProperty("java.class.path");
	}

	public static void main(String[] args) {
		System.err.println("The model comparison engine is not available in this build.");
		System.exit(NOT_AVAILABLE);
	}
}
