package MITI.bridges.bridgelib;

/**
 * Measures the time since it was started, in milliseconds.
 */
public class SimpleTimer {
	private long startTime = System.currentTimeMillis();

	public void start() {
		startTime = System.currentTimeMillis();
	}

	public long getElapsedTime() {
		return System.currentTimeMillis() - startTime;
	}
}
