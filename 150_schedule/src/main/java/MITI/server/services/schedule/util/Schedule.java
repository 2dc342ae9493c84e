/*
 * Picks a Schedule for a cron string by testing the one-time, weekly once-a-day and weekly range
 * formats in that order, falling back to CronSchedule otherwise.
 */
package MITI.server.services.schedule.util;

public abstract class Schedule {

	public abstract String generateCron();

	public static Schedule getSchedule(String cron) {
		Schedule schedule = null;

		if (OneTimeSchedule.isSupportedCron(cron)) {
			schedule = new OneTimeSchedule(cron);
		} else if (WeeklyOnceAdaySchedule.isSupportedCron(cron)) {
			schedule = new WeeklyOnceAdaySchedule(cron);
		} else if (WeeklyRangeSchedule.isSupportedCron(cron)) {
			schedule = new WeeklyRangeSchedule(cron);
		} else {
			schedule = new CronSchedule(cron);
		}

		return schedule;
	}
}
