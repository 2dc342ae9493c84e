/*
 * Models a run repeated on chosen weekdays, either every few minutes within an hour span or every
 * few hours across one. The string constructor reads the minute, hour and day-of-week fields of a
 * cron string that isSupportedCron accepts. generateCron builds a cron string back from the four
 * fields and the weekday flags kept by WeeklySchedule.
 */
package MITI.server.services.schedule.util;

public class WeeklyRangeSchedule extends WeeklySchedule {

	/**
	 * First and last hour of the span, written into the cron hour field as a range.
	 */
	private int firstHour = 0;
	private int lastHour = 0;
	private int everyHours = 0;
	private int everyMinutes = 0;

	public WeeklyRangeSchedule(String cron) {
		if (!isSupportedCron(cron)) {
			throw new IllegalArgumentException(cron);
		}

		String[] ss = cron.split(" ");
		String minuteSpec = ss[1];
		String hourSpec = ss[2];
		String weekDaysSpec = ss[5];

		if (minuteSpec.equals("0")) {
			// hour spec
			everyMinutes = 0;
		} else {
			// minute spec
			everyMinutes = Integer.parseInt(minuteSpec.substring(2));
		}

		if (hourSpec.equals("*")) {
			// every hour of the day
			firstHour = 0;
			lastHour = 23;
		} else {
			// For 8-17/2 this sets everyHours to 2 and leaves 8-17, giving firstHour 8 and
			// lastHour 17.
			int slash = hourSpec.indexOf("/");
			if (slash > 0) {
				everyHours = Integer.parseInt(hourSpec.substring(slash + 1));
				hourSpec = hourSpec.substring(0, slash);
			}
			int dash = hourSpec.indexOf('-');
			if (dash < 0) {
				firstHour = lastHour = Integer.parseInt(hourSpec);
			} else {
				firstHour = Integer.parseInt(hourSpec.substring(0, dash));
				lastHour = Integer.parseInt(hourSpec.substring(dash + 1));
			}
		}

		// With no step on either field, as in 0 0 8-17 ? * 2, the schedule runs every hour.
		if (everyHours == 0 && everyMinutes == 0) {
			everyHours = 1;
		}

		parseWeekDays(weekDaysSpec);
	}

	/**
	 * Test if the cron string is supported by this schedule.
	 * 
	 * @param cron
	 * @return true if so, false otherwise
	 */
	public static boolean isSupportedCron(String cron) {
		// ss[0] = 0
		// ss[1] = 0/15 or */15, then ss[2] = *, [0-2]?[0-9] or [0-2]?[0-9]-[0-2]?[0-9]
		//       = 0, then ss[2] = *, [0-2]?[0-9]-[0-2]?[0-9] or [0-2]?[0-9]-[0-2]?[0-9]/[0-2]?[0-9]
		// ss[3] = ? or *
		// ss[4] = *
		// ss[5] = 1,2,3,4,5,6,7 or SUN, MON, TUE, WED, THU, FRI, SAT
		// ss[6] = *
		String everyMinutesPart = "((0|\\x2A)/[0-5]?[0-9])";
		String hoursPart = "(\\x2A|[0-2]?[0-9](\\x2D[0-2]?[0-9])?)";
		String everyHoursPart = "(\\x2A|[0-2]?[0-9](\\x2D[0-2]?[0-9])(/[0-2]?[0-9])?)";
		// A minute step may pair with a single hour, a range or *, while an hour step needs minute
		// 0 and either * or a range.
		String minuteStepPart = "(" + everyMinutesPart + " " + hoursPart + ")";
		String hourStepPart = "(0 " + everyHoursPart + ")";
		String timePart = "(" + minuteStepPart + "|" + hourStepPart + ")";
		String regx = "0" +  // second
				" " +		// blank
				timePart + // minute and hour
				" " +		// blank
				"(\\x2A|\\x3F)" + // ? or *
				" " +		// blank
				"\\x2A" +  	// *
				" " +		// blank
				CRON_DAY_OF_WEEK_REGEX + 
				"( \\x2A)?";
		return cron.matches(regx);
	}

	public WeeklyRangeSchedule(int firstHour, int lastHour, int everyHours, int everyMinutes,
			boolean sunday, boolean monday, boolean tuesday, boolean wednesday, 
			boolean thursday, boolean friday, boolean saturday) {
		super(sunday, monday, tuesday, wednesday, thursday, friday, saturday);
		this.firstHour = firstHour;
		this.lastHour = lastHour;
		this.everyHours = everyHours;
		this.everyMinutes = everyMinutes;
	}

	@Override
	public String generateCron() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("0 ");

		if (everyMinutes == 0) {
			buffer.append("0 ");
		} else {
			buffer.append("*/").append(everyMinutes).append(' ');
		}

		// append hour spec
		if (firstHour == lastHour) {
			buffer.append(firstHour).append(' ');
		} else {
			buffer.append(firstHour).append('-').append(lastHour);
			if (everyHours > 1) {
				buffer.append('/').append(everyHours);
			}
			buffer.append(' ');
		}

		// append day spec
		buffer.append("? * ");

		appendWeekCron(buffer);

		return buffer.toString();
	}

	public int getFirstHour() {
		return firstHour;
	}

	public void setFirstHour(int from) {
		this.firstHour = from;
	}

	public int getLastHour() {
		return lastHour;
	}

	public void setLastHour(int last) {
		this.lastHour = last;
	}

	public int getEveryHours() {
		return everyHours;
	}

	public void setEveryHours(int every) {
		this.everyHours = every;
	}

	public int getEveryMinutes() {
		return everyMinutes;
	}

	public void setEveryMinutes(int everyMinutes) {
		this.everyMinutes = everyMinutes;
	}

}
