package MITI.web.mimb;

import MITI.server.services.log.Log;
import MITI.server.services.log.rest.LogRest;
import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.gen.DirectionType;

import MITI.sf.client.axis.gen.GetVersionRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

/**
 * The client of a bridge agent that a page of the bridge application runs its bridges with: the
 * direction of the bridges it runs (import or export), and whether the agent is the local one.
 */
public class MIMBDriver extends MimbClient {
	private final DirectionType direction;
	private boolean local = false;

	/**
	 * A driver of the agent at the url, which must answer.
	 */
	public MIMBDriver(DirectionType direction, String url) throws MalformedURLException, RemoteException {
		super(url);
		this.direction = direction;
		getLicense().getVersion(new GetVersionRequest());
	}

	public DirectionType getDirection() {
		return direction;
	}

	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}

	/**
	 * The log of the agent's bridge runs, read through its log service.
	 */
	public Log getLogClient() {
		try {
			return new LogRest(new URL(getMimbUrl() + "/log"));
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}
}
