package MITI.sf.common;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry of the service providers that run in this server, by name: a provider registers
 * itself when its servlet starts, and the agent and the other providers find it by its name.
 */
public class Uddi {

	private static final Map<String, ServiceProvider> providers = new HashMap<String, ServiceProvider>();

	private Uddi() {
	}

	/** Registers the provider under its name; a provider of the same name is replaced. */
	public static void registerProvider(ServiceProvider provider) {
		synchronized (providers) {
			providers.put(provider.getName(), provider);
		}
	}

	/** The provider registered under the name, or null. */
	public static ServiceProvider getServiceProvider(String name) {
		synchronized (providers) {
			return providers.get(name);
		}
	}
}
