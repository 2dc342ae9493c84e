package MITI.mimbagent;

import MITI.providers.license.LicenseServiceProvider;
import MITI.sf.common.ServiceProvider;

/** Serves the requests of the license service provider of the bridge agent. */
public class LicenseServlet extends ServiceProviderServlet {

	private static final long serialVersionUID = 1L;

	private final LicenseServiceProvider provider = new LicenseServiceProvider();

	@Override
	protected ServiceProvider getServiceProvider() {
		return provider;
	}
}
