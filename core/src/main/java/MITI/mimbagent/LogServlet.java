package MITI.mimbagent;

import MITI.providers.log.LogServiceProvider;
import MITI.sf.common.ServiceProvider;

/** Serves the requests of the log service provider (log files of the bridge runs) of the bridge agent. */
public class LogServlet extends ServiceProviderServlet {

	private static final long serialVersionUID = 1L;

	private final LogServiceProvider provider = new LogServiceProvider();

	@Override
	protected ServiceProvider getServiceProvider() {
		return provider;
	}
}
