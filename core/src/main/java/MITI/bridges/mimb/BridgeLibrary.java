package MITI.bridges.mimb;

/**
 * A bridge of the installation's bridge list: its id, its display name, and whether it is enabled
 * and runs on Windows only.
 */
public class BridgeLibrary {
	private final String bridgeId;
	private final String displayName;
	private final boolean enabled;
	private final boolean windowsOnly;

	public BridgeLibrary(String bridgeId, String displayName, boolean enabled, boolean windowsOnly) {
		this.bridgeId = bridgeId;
		this.displayName = displayName;
		this.enabled = enabled;
		this.windowsOnly = windowsOnly;
	}

	public String getBridgeId() {
		return bridgeId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
