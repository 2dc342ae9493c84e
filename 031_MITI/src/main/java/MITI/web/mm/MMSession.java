/*
 * Extends the expiring session with per-user web state. It holds the services wrapper, whose
 * handle identifies the session, along with export options, an export file, a bridge cache and a
 * keyed cache for tab data. getSessionId reads through to the wrapper.
 */
package MITI.web.mm;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.DownloadFileStuff;
import MITI.web.common.MimbCache;
import MITI.web.common.models.BridgeParameterInfo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class MMSession extends MMHttpSession {
	private MMServices services;
	private List<BridgeParameterInfo> exportXmiOptions = null;
	private List<BridgeParameterInfo> _exportBridgeOptions = new ArrayList<BridgeParameterInfo>(1);
	private MimbCache mimbCache = null;
	private DownloadFileStuff exportFileStuff = null;
	/**
	 * Hashtable rejects null keys and values, so setTabCache with a null value throws. getTabCache
	 * guards against a null key itself.
	 */
	private Map<String, Object> cacheTabData = new Hashtable<String, Object>();

	public MMSession(MMServices mmServices) {
		this(mmServices, DEFAULT_INACTIVE_INVTERVAL);
	}

	public MMSession(MMServices mmServices, long inactiveInterval) {
		super(inactiveInterval);
		this.services = mmServices;
		// Each session gets its own cache. It is created once here and never replaced, since there
		// is no setter.
		mimbCache = new MimbCache();
	}

	public MMServices getServices() {
		return services;
	}

	public SessionHandle getSessionId() {
		// This delegates to the wrapper, so it throws a NullPointerException if the session was
		// built with null services.
		return services.getSessionId();
	}
	
	public DownloadFileStuff getExportFileStuff() {
		return exportFileStuff;
	}
	
	public void setExportFileStuff(DownloadFileStuff fileStuff) {
		this.exportFileStuff = fileStuff;
	}

	public List<BridgeParameterInfo> getExportXmiOptions() {
		return exportXmiOptions;
	}

	public void setExportXmiOptions(List<BridgeParameterInfo> exportXmiOptions) {
		this.exportXmiOptions = exportXmiOptions;
	}
	
	public MimbCache getMimbCache() {
		return mimbCache;
	}
	
	public void setExportBridgeOptions(List<BridgeParameterInfo> bridgeOptions) {
		this._exportBridgeOptions = bridgeOptions;
	}
	
	public List<BridgeParameterInfo> getExportBridgeOptions() {
		return _exportBridgeOptions;
	}

	public Object getTabCache(String key) {
		if (key == null)
			return null;
		return cacheTabData.get(key);
	}

	/**
	 * Any existing entry is removed before put, so the previous value returned here is always
	 * null.
	 */
	public Object setTabCache(String key, Object value) {
		if (getTabCache(key) != null)
			clearTabCache(key);
		return cacheTabData.put(key, value);
	}

	public void clearTabCache(String key) {
		// A null key throws here, because Hashtable.get does not accept null.
		if (cacheTabData.get(key) != null)
			cacheTabData.remove(key);
	}
}
