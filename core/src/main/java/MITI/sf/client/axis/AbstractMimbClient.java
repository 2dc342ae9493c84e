package MITI.sf.client.axis;

import MITI.sf.client.axis.gen.Configuration;
import MITI.sf.client.axis.gen.FileAccess;
import MITI.sf.client.axis.gen.FileBrowse;
import MITI.sf.client.axis.gen.License;
import MITI.sf.client.axis.gen.Log;
import MITI.sf.client.axis.gen.MIMB;

import java.rmi.RemoteException;

/**
 * A client of a bridge agent: the clients of its services (configuration, file access, file
 * browse, log, license and MIMB) and the URL it is reached at.
 */
public abstract class AbstractMimbClient {

	private String mimbUrl;
	private Configuration configuration;
	private FileAccess fileAccess;
	private FileBrowse fileBrowse;
	private Log log;
	private License license;
	private MIMB mimb;

	/**
	 * Rethrows a failure of a call in its specific form: the fault, error response or connection
	 * failure that caused it (a connection failure as its java.rmi form), else the failure itself.
	 */
	public static void processRemoteException(RemoteException e) throws RemoteException {
		for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
			if (cause instanceof RemoteException)
				throw (RemoteException) cause;
			if (cause instanceof java.net.UnknownHostException)
				throw new java.rmi.UnknownHostException(cause.getMessage(), (Exception) cause);
			if (cause instanceof java.net.ConnectException)
				throw new java.rmi.ConnectException(cause.getMessage(), (Exception) cause);
		}
		throw e;
	}

	public String getMimbUrl() {
		return mimbUrl;
	}

	public void setMimbUrl(String mimbUrl) {
		this.mimbUrl = mimbUrl;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	public FileAccess getFileaccess() {
		return fileAccess;
	}

	public void setFileAccess(FileAccess fileAccess) {
		this.fileAccess = fileAccess;
	}

	public FileBrowse getFilebrowse() {
		return fileBrowse;
	}

	public void setFileBrowse(FileBrowse fileBrowse) {
		this.fileBrowse = fileBrowse;
	}

	public Log getLog() {
		return log;
	}

	public void setLog(Log log) {
		this.log = log;
	}

	public License getLicense() {
		return license;
	}

	public void setLicense(License license) {
		this.license = license;
	}

	public MIMB getMimb() {
		return mimb;
	}

	public void setMimb(MIMB mimb) {
		this.mimb = mimb;
	}
}
