package MITI.mimbagent;

import MITI.providers.config.ConfigServiceProvider;
import MITI.sf.common.ServiceProvider;

/** Serves the requests of the configuration service provider of the bridge agent. */
public class ConfigurationServlet extends ServiceProviderServlet {

	private static final long serialVersionUID = 1L;

	private final ConfigServiceProvider provider = new ConfigServiceProvider();

	@Override
	protected ServiceProvider getServiceProvider() {
		return provider;
	}
}
