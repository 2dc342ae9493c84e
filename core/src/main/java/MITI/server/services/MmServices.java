package MITI.server.services;

/**
 * Gives the one Services instance of the server, which the start-up code fills.
 */
public class MmServices {
	private static final Services SERVICES = new Services();

	private MmServices() {
	}

	public static Services getServices() {
		return SERVICES;
	}
}
