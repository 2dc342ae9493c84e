package MITI.server.services.schedule;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A scheduled script: the repository object of the event, with its cron, script, description,
 * the object it runs on (none for the whole repository), whether the scheduler took it and when
 * it runs next (milliseconds since 1970).
 */
public class ScheduledEvent extends ObjectIdentifier {
	private static final long serialVersionUID = 1L;

	private String cron;
	private String scriptName;
	private String description;
	private ObjectIdentifier mainObjectId;
	private long nextExecutedTime;
	private boolean accepted;

	public ScheduledEvent(ObjectIdentifier id) {
		super(id);
	}

	public String getCron() {
		return cron;
	}

	public void setCron(String cron) {
		this.cron = cron;
	}

	public String getScriptName() {
		return scriptName;
	}

	public void setScriptName(String scriptName) {
		this.scriptName = scriptName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ObjectIdentifier getMainObjectId() {
		return mainObjectId;
	}

	public void setMainObjectId(ObjectIdentifier mainObjectId) {
		this.mainObjectId = mainObjectId;
	}

	public long getNextExecutedTime() {
		return nextExecutedTime;
	}

	public void setNextExecutedTime(long nextExecutedTime) {
		this.nextExecutedTime = nextExecutedTime;
	}

	public boolean isAccepted() {
		return accepted;
	}

	public void setAccepted(boolean accepted) {
		this.accepted = accepted;
	}
}
