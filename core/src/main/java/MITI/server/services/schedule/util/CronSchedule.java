package MITI.server.services.schedule.util;

/**
 * A schedule given by a cron text that none of the other forms reads; it is kept as given.
 */
public class CronSchedule extends Schedule {
	private String cron;

	public CronSchedule(String cron) {
		this.cron = cron;
	}

	@Override
	public String generateCron() {
		return cron;
	}
}
