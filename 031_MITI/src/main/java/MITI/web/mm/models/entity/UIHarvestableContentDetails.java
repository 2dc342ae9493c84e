/*
 * Settings for content that is harvested: the bridge and server used, which outcomes send a
 * notification, data profiling options and naming standards. The class only stores values and its
 * setters take any input without checks. It is extended by the external and documentable content
 * details.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;

public class UIHarvestableContentDetails extends UIContentDetails {

	// general setting 
	private String nativeType;
	
	/**
	 * The bridge is named both by id and by display name; the two are set separately and nothing
	 * here keeps them in step.
	 */
	private String bridgeId;
	private String bridgeName;
	/**
	 * Same pairing for the server: an ObjectIdentifier plus a name, each set on its own.
	 */
	private ObjectIdentifier serverId;
	private String serverName;
	
	// notifications
	private boolean notifyIfFailsForAnyReason;
	/**
	 * Together with the flag above, each harvest outcome has its own flag; all start false, so a
	 * new instance asks for no notification.
	 */
	private boolean notifyIfSucceedsBringingChanges;
	private boolean notifyIfCompletesButThereAreNoChanges;
	
	// data profiling		
	private boolean withDataProfiling;
	/**
	 * withDataProfiling and enableDataProfiling are two separate flags, both false by default;
	 * nothing here ties one to the other.
	 */
	private boolean enableDataProfiling;
	/**
	 * Defaults to 1000 rows for profiling; the setter accepts any int, including zero or negative
	 * values.
	 */
	private int profilingRowCount = 1000;
	/**
	 * Defaults to 10 sample rows and is also set without any range check.
	 */
	private int  sampleRowCount = 10;
	
	private UINamingStandards namingStandards; // naming standards
	
	public String getNativeType() {
		return nativeType;
	}

	public void setNativeType(String nativeType) {
		this.nativeType = nativeType;
	}

	public String getBridgeId() {
        return bridgeId;
    }

    public void setBridgeId(String bridgeId) {
        this.bridgeId = bridgeId;
    }

    public String getBridgeName() {
        return bridgeName;
    }

    public void setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
    }

    public ObjectIdentifier getServerId() { return serverId; }
    public void setServerId(ObjectIdentifier serverId) { this.serverId = serverId; }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public boolean isNotifyIfFailsForAnyReason() {
        return notifyIfFailsForAnyReason;
    }

    public void setNotifyIfFailsForAnyReason(boolean notifyIfFailsForAnyReason) {
        this.notifyIfFailsForAnyReason = notifyIfFailsForAnyReason;
    }

    public boolean isNotifyIfSucceedsBringingChanges() {
        return notifyIfSucceedsBringingChanges;
    }

    public void setNotifyIfSucceedsBringingChanges(boolean notifyIfSucceedsBringingChanges) {
        this.notifyIfSucceedsBringingChanges = notifyIfSucceedsBringingChanges;
    }

    public boolean isNotifyIfCompletesButThereAreNoChanges() {
        return notifyIfCompletesButThereAreNoChanges;
    }

    public void setNotifyIfCompletesButThereAreNoChanges(boolean notifyIfCompletesButThereAreNoChanges) {
        this.notifyIfCompletesButThereAreNoChanges = notifyIfCompletesButThereAreNoChanges;
    }

    public boolean isWithDataProfiling() {
        return withDataProfiling;
    }

    public void setWithDataProfiling(boolean withDataProfiling) {
        this.withDataProfiling = withDataProfiling;
    }

    public boolean isEnableDataProfiling() {
        return enableDataProfiling;
    }

    public void setEnableDataProfiling(boolean enableDataProfiling) {
        this.enableDataProfiling = enableDataProfiling;
    }

    public int getProfilingRowCount() {
        return profilingRowCount;
    }

    public void setProfilingRowCount(int profilingRowCount) {
        this.profilingRowCount = profilingRowCount;
    }

    public int getSampleRowCount() {
        return sampleRowCount;
    }

    public void setSampleRowCount(int sampleRowCount) {
        this.sampleRowCount = sampleRowCount;
    }

    public UINamingStandards getNamingStandards() {
        return namingStandards;
    }

    public void setNamingStandards(UINamingStandards namingStandards) {
        this.namingStandards = namingStandards;
    }
}
