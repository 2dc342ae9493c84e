package MITI.mimbagent;

import MITI.providers.mimb.MimbServiceProvider;
import MITI.sf.common.ServiceProvider;

import java.io.PrintWriter;

/** Serves the requests of the MIMB service provider (bridge lists, information and runs) of the bridge agent. */
public class MimbServlet extends ServiceProviderServlet {

	private static final long serialVersionUID = 1L;

	private final MimbServiceProvider provider = new MimbServiceProvider();

	@Override
	protected ServiceProvider getServiceProvider() {
		return provider;
	}

	/** The version, and the MIMB processes that are running. */
	@Override
	protected void printHtmlStatistics(PrintWriter writer) {
		super.printHtmlStatistics(writer);
		provider.printHtmlStatistics(writer);
	}
}
