package MITI.server.services.schedule;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The scheduled harvesting.
 *
 */
public class ScheduledHarvesting extends ObjectIdentifier {

	private String cron = null;
	/**
	 * Stays 0 until setNextExecutedTime is called.
	 */
	private long nextExecutedTime = 0l;
	private boolean accepted = false;

	/**
	 * Creates a blank scheduled harvesting.
	 */
	public ScheduledHarvesting() {
	}
	
	/**
	 * Copy constructor.
	 * 
	 * @param rhs the object to copy
	 */
	public ScheduledHarvesting(ObjectIdentifier rhs) {
		super(rhs);
	}

	/**
	 * Generates a trigger name based off an object id.
	 *
	 * @return the possible cron trigger name
	 */
	public String triggerName() {
		// Trigger names follow the object id alone, so schedules sharing an id share one trigger
		// name.
		return String.valueOf(getObjectId());
	}

	@Override
	public String toString() {
		// Only cron is added to the parent text; nextExecutedTime and accepted are not shown.
		return super.toString() + " cron=[" + cron + "]";
	}

	public String getCron() {
		return cron;
	}

	public void setCron(String cron) {
		this.cron = cron;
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
