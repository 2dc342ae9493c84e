package MITI.mimbagent;

import MITI.providers.dataquality.DataQualityServiceProvider;
import MITI.sf.common.ServiceProvider;

/** Serves the requests of the data quality service provider of the bridge agent. */
public class DataQualityServlet extends ServiceProviderServlet {

	private static final long serialVersionUID = 1L;

	private final DataQualityServiceProvider provider = new DataQualityServiceProvider();

	@Override
	protected ServiceProvider getServiceProvider() {
		return provider;
	}
}
