package MITI.server.services.schedule.util;

/**
 * Fires once a day at hour:minute, second 0, on the selected week days.
 */
public class WeeklyOnceAdaySchedule extends WeeklySchedule {

	private int hour = 0;
	private int minute = 0;

	public WeeklyOnceAdaySchedule(String cron) {
		if (!isSupportedCron(cron)) {
			throw new IllegalArgumentException(cron);
		}

		String[] ss = cron.split(" ");
		String minuteSpec = ss[1];
		String hourSpec = ss[2];
		// Index 5 is the day-of-week field; ss[3], ss[4] and an optional trailing '*' are not
		// used.
		String weekDaysSpec = ss[5];

		minute = Integer.parseInt(minuteSpec);
		hour = Integer.parseInt(hourSpec);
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
		// ss[1] = minute 
		// ss[2] = hour
		// ss[3] = ? or *
		// ss[4] = *
		// ss[5] = 1,2,3,4,5,6,7 or SUN, MON, TUE, WED, THU, FRI, SAT
		String regx = "0" +  // second
				" " +		// blank
				"[0-5]?[0-9]" + // minute
				" " +			// blank
				"[0-2]?[0-9]" + // hour
				" " +		    // blank
				"(\\x2A|\\x3F)" + // ? or *
				" " +			// blank
				"\\x2A" +		// *
				" " +		    // blank
				CRON_DAY_OF_WEEK_REGEX + 
				"( \\x2A)?";	// optional

		// Unlike OneTimeSchedule, the second must be 0 and the last field may only be an optional
		// '*'.
		return cron.matches(regx);
	}

	/**
	 * Values are stored unchecked; generateCron throws IllegalArgumentException if no day is
	 * selected.
	 */
	public WeeklyOnceAdaySchedule(int hour, int minute, boolean sunday, 
			boolean monday, boolean tuesday, boolean wednesday, boolean thursday,
			boolean friday, boolean saturday) {
		super(sunday, monday, tuesday, wednesday, thursday, friday, saturday);
		this.hour = hour;
		this.minute = minute;
	}

	@Override
	public String generateCron() {
		StringBuffer buffer = new StringBuffer();

		// Hour 9, minute 5, Monday and Friday give '0 5 9 ? * 2,6'.
		buffer.append("0 ")
		.append(minute)
		.append(' ')
		.append(hour)
		.append(" ? * ")
		;

		appendWeekCron(buffer);

		return buffer.toString();
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

}
