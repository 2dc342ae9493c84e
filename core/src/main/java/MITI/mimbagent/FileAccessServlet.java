package MITI.mimbagent;

import MITI.providers.fileaccess.FileAccessServiceProvider;
import MITI.sf.common.ServiceProvider;

/** Serves the requests of the file access service provider (temporary files) of the bridge agent. */
public class FileAccessServlet extends ServiceProviderServlet {

	private static final long serialVersionUID = 1L;

	private final FileAccessServiceProvider provider = new FileAccessServiceProvider();

	@Override
	protected ServiceProvider getServiceProvider() {
		return provider;
	}
}
