package MITI.sf.common;

import MITI.util.VersionInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The environment a service provider runs in: its parameters, the values shared by all providers
 * of this server (a global value overrides a parameter of the same name), and the time of the
 * last request served.
 */
public abstract class ServiceProviderEnvironment {

	private static final Map<String, String> globalValues = new HashMap<String, String>();
	private static volatile long lastRequestTime = System.currentTimeMillis();

	public static String getGlobalValue(String name) {
		synchronized (globalValues) {
			return globalValues.get(name);
		}
	}

	public static void setGlobalValue(String name, String value) {
		synchronized (globalValues) {
			if (value == null)
				globalValues.remove(name);
			else
				globalValues.put(name, value);
		}
	}

	/** Notes that a request is being served now. */
	public static void updateLastRequestTime() {
		lastRequestTime = System.currentTimeMillis();
	}

	public static long getLastRequestTime() {
		return lastRequestTime;
	}

	/** The parameter's value: the global value of the name if one is set, else the environment's own; null when neither has one. */
	public String getParameter(String name) {
		String value = getGlobalValue(name);
		return value != null ? value : lookupParameter(name);
	}

	/** The environment's own value of the parameter, or null. */
	protected abstract String lookupParameter(String name);

	/**
	 * The build versions of the components of this server, as the version of each component's
	 * jar mapped to the component; a component of no known version is under the empty version.
	 */
	public Map<String, String> getVersionInfos() {
		Map<String, String> versions = new TreeMap<String, String>();
		VersionInfo info = VersionInfo.loadMitiJar(ServiceProviderEnvironment.class);
		String component = info.getComponent() != null ? info.getComponent() : ServiceProviderEnvironment.class.getPackage().getName();
		versions.put(info.getVersionString() != null ? info.getVersionString() : "", component);
		return versions;
	}
}
