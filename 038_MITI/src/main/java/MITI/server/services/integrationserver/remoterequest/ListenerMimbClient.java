/*
 * Builds a MIMB client whose service clients all target one server URL through a single shared
 * AbstractClient. It also keeps an extended-log client beside them.
 */
package MITI.server.services.integrationserver.remoterequest;

import MITI.sf.client.axis.AbstractMimbClient;

import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

public class ListenerMimbClient extends AbstractMimbClient {
	private AbstractClient restClient = null;
	private ExtendedLogClient extendedLogClient = null;
	
    public ListenerMimbClient(String mimbServerUrl) throws RemoteException, MalformedURLException, ParserConfigurationException{
    	setMimbUrl(mimbServerUrl);
    	// One AbstractClient is built here and handed to every service client below; if its
    	// constructor throws, no service client is created or registered.
    	restClient = new AbstractClient(mimbServerUrl);
        setConfiguration(new ConfigurationClient(mimbServerUrl, restClient));
        setFileAccess(new FileAccessClient(mimbServerUrl, restClient));
        setFileBrowse(new FileBrowseClient(mimbServerUrl, restClient));
        setLog(new LogClient(mimbServerUrl, restClient));
        setLicense(new LicenseClient(mimbServerUrl, restClient));
        setMimb(new MimbClient(mimbServerUrl, restClient));
        // Held only in this field rather than registered through a setter, so callers reach it
        // through getExtendedLogClient.
        extendedLogClient = new ExtendedLogClient(mimbServerUrl, restClient);
    }
    
    public ExtendedLogClient getExtendedLogClient() {
    	return extendedLogClient;
    }
}
