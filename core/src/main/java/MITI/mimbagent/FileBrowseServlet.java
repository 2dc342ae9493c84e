package MITI.mimbagent;

import MITI.providers.filebrowse.FileBrowseServiceProvider;
import MITI.sf.common.ServiceProvider;

/** Serves the requests of the file browse service provider of the bridge agent. */
public class FileBrowseServlet extends ServiceProviderServlet {

	private static final long serialVersionUID = 1L;

	private final FileBrowseServiceProvider provider = new FileBrowseServiceProvider();

	@Override
	protected ServiceProvider getServiceProvider() {
		return provider;
	}
}
