/*
 * Extends MimbServer with caches of a server's bridge list and its bridge information, the latter
 * kept separately for import and export. getBridgeSpecs and getBridgeInfo first drop every cache
 * when the UTC day has changed since the timestamp. They then return a cached response, or fetch
 * one through a newly built driver and store it. Changing the URL also clears the caches, so
 * responses from the old address are not reused.
 */
package MITI.server.services.integrationserver.impl;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.MimbServer;
import MITI.server.services.integrationserver.remoterequest.ListenerMimbClient;
import MITI.sf.client.axis.AbstractMimbClient;
import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponse;
import MITI.sf.client.mimb.MimbDriver;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.DateUtil;
import MITI.util.rest.RestUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.xml.parsers.ParserConfigurationException;

public class MimbServerImpl extends MimbServer {
	private Calendar ts;
	private GetBridgeSpecsResponse bridgeListCache = null;
	/**
	 * Both maps are keyed by bridge id and safe for concurrent readers and writers; like any
	 * ConcurrentSkipListMap, they reject null keys and null values.
	 */
	private Map<String, GetBridgeInformationResponse> importBridgeInfoCache = new ConcurrentSkipListMap<String, GetBridgeInformationResponse>();
	private Map<String, GetBridgeInformationResponse> exportBridgeInfoCache = new ConcurrentSkipListMap<String, GetBridgeInformationResponse>();

	/**
	 * Constructor
	 *
	 * @param id
	 */
	protected MimbServerImpl(ObjectIdentifier id) {
		super(id);
		this.ts = DateUtil.getUtcCalendar();
	}

	/**
	 * Copy Constructor
	 *
	 * @param  mimbServerImpl  Server object
	 */
	protected MimbServerImpl(MimbServerImpl mimbServerImpl) {
		super(mimbServerImpl);
		// Only the timestamp is copied; the copy starts with no cached specs or bridge info.
		this.ts = mimbServerImpl.ts;
	}

	/**
	 * @see MITI.server.services.integrationserver.MimbServer#setUrl(String url)
	 */
	@Override
	public void setUrl(String url) {
		// An unchanged URL keeps the caches; a different one resets them and the timestamp.
		if(!getUrl().equals(url)) {
			super.setUrl(url);
			clear();
		}
	}

	/**
	 * @see MITI.server.services.integrationserver.MimbServer#getConfiguration()
	 */
	public String getConfiguration() {
		// The configuration text is just the compression flag, "true" or "false".
		return String.valueOf(isCompress());
	}

	/**
	 * @return GetBridgeSpecsResponse
	 * @throws ServiceException
	 */
	public GetBridgeSpecsResponse getBridgeSpecs() throws ServiceException {
		if(isExpired()) {
			clear();
		}
		try {
			// The field is read once into a local, so a clear between the null check and the
			// return cannot make this return null.
			GetBridgeSpecsResponse rc = this.bridgeListCache;
			if(rc == null) {
				rc = getDriver().getBridgeSpecs();
				this.bridgeListCache = rc;
			}
			return rc;
		} catch(RemoteException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	/**
	 * @return GetBridgeInformationResponse
	 * @throws ServiceException
	 */
	public GetBridgeInformationResponse getBridgeInfo(String bridgeId, boolean isImport) throws ServiceException {
		if(isExpired()) {
			clear();
		}
		try {
			Map<String, GetBridgeInformationResponse> bridgeInfoCache = (isImport ? importBridgeInfoCache : exportBridgeInfoCache);

			GetBridgeInformationResponse rc = bridgeInfoCache.get(bridgeId);
			if(rc == null) {
				rc = ((MimbDriver) getDriver()).getBridgeInfo(bridgeId, isImport ? DirectionType.IMPORT : DirectionType.EXPORT);
				// If another thread stored a response for the same bridge first, putIfAbsent keeps
				// that one, but this call still returns the response it fetched.
				bridgeInfoCache.putIfAbsent(bridgeId, rc);
			}
			return rc;
		} catch(IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	/**
	 * Resets the timestamp and drops all cached bridge data.
	 */
	private void clear() {
		this.ts = DateUtil.getUtcCalendar();
		this.bridgeListCache = null;
		this.importBridgeInfoCache.clear();
		this.exportBridgeInfoCache.clear();
	}

	/**
	 * Returns true, when the current UTC day (year or day of year) differs from the day of the cache timestamp.
	 *
	 * @return boolean
	 */
	private boolean isExpired() {
        Calendar now = DateUtil.getUtcCalendar();
        // Expiry follows the calendar day, not 24 hours. Example: a timestamp at 23:59 UTC on day
        // 100 expires at 00:00 on day 101, a minute later. Comparing the year too handles the move
        // from the last day of a year to day 1.
        boolean rc = !(now.get(Calendar.YEAR) == ts.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == ts.get(Calendar.DAY_OF_YEAR));
        return rc;
    }

	/**
	 * @see MimbServer#getDriver()
	 */
	public RemoteMimbDriver getDriver() throws ServiceException {
		try {
			AbstractMimbClient mimbClient = null;
			boolean isLocal = false;
			if(getType() == MimbServer.MimbServerType.AGENT) {
				// For AGENT servers, the first 11 characters of the URL are dropped and the rest
				// goes to ListenerMimbClient; other types use the full URL and ask RestUtil
				// whether it is local.
				mimbClient = new ListenerMimbClient(getUrl().substring(11));
			} else {
				mimbClient = new MimbClient(getUrl());
				isLocal = RestUtil.isLocal(new URL(getUrl()));
			}
			// A new client and driver are built on every call, so a URL or compression change
			// takes effect at the next call.
			return new RemoteMimbDriver(mimbClient, isLocal, isCompress(), "Example Harvest Console", null);
		} catch(MalformedURLException e) {
			throw new ServiceException(e.getMessage(), e);
		} catch(IOException e) {
			throw new ServiceException(e.getMessage(), e);
		} catch (ParserConfigurationException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}
}
