/*
 * Represents a single run at a fixed second, minute, hour, day, month and year, held in a
 * Calendar. The string constructor accepts only what isSupportedCron matches and splits the seven
 * space-separated fields into calendar fields. generateCron writes the calendar back as a cron
 * string, so a parsed schedule round-trips with its month turned into a number.
 */
package MITI.server.services.schedule.util;

import java.util.Calendar;

public class OneTimeSchedule extends Schedule {

	/**
	 * Holds the moment to run; the getter and setter hand out and store this same instance.
	 */
	private Calendar calendar = null;

	public OneTimeSchedule(Calendar calendar) {
		this.calendar = calendar;
	}

	public OneTimeSchedule(String cron) {
		if (!isSupportedCron(cron)) {
			throw new IllegalArgumentException(cron);
		}

		// Starts from the current time, so fields not set below, such as milliseconds, keep their
		// current values.
		calendar = Calendar.getInstance();

		// The sixth field, the ? or *, is checked by the pattern but never read.
		String[] ss = cron.split(" ");
		String second = ss[0];
		String minute = ss[1];
		String hour = ss[2];
		String day = ss[3];
		String month = ss[4];
		String yearSpec = ss[6];
		calendar.set(Calendar.SECOND, Integer.parseInt(second));
		calendar.set(Calendar.MINUTE, Integer.parseInt(minute));
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
		calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
		try {
			// Calendar months are zero-based, so a numeric month 3 becomes 2; a name such as DEC
			// fails parseInt and falls through to the name table below.
			calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
		} catch (NumberFormatException nfe) {
			if (month.equalsIgnoreCase("JAN")) {
				calendar.set(Calendar.MONTH, Calendar.JANUARY);
			} else if (month.equalsIgnoreCase("FEB")) {
				calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
			} else if (month.equalsIgnoreCase("MAR")) {
				calendar.set(Calendar.MONTH, Calendar.MARCH);
			} else if (month.equalsIgnoreCase("APR")) {
				calendar.set(Calendar.MONTH, Calendar.APRIL);
			} else if (month.equalsIgnoreCase("MAY")) {
				calendar.set(Calendar.MONTH, Calendar.MAY);
			} else if (month.equalsIgnoreCase("JUN")) {
				calendar.set(Calendar.MONTH, Calendar.JUNE);
			} else if (month.equalsIgnoreCase("JUL")) {
				calendar.set(Calendar.MONTH, Calendar.JULY);
			} else if (month.equalsIgnoreCase("AUG")) {
				calendar.set(Calendar.MONTH, Calendar.AUGUST);
			} else if (month.equalsIgnoreCase("SEP")) {
				calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
			} else if (month.equalsIgnoreCase("OCT")) {
				calendar.set(Calendar.MONTH, Calendar.OCTOBER);
			} else if (month.equalsIgnoreCase("NOV")) {
				calendar.set(Calendar.MONTH, Calendar.NOVEMBER);
			} else if (month.equalsIgnoreCase("DEC")) {
				calendar.set(Calendar.MONTH, Calendar.DECEMBER);
			} else {
				throw new IllegalArgumentException(cron);
			}
		}
		calendar.set(Calendar.YEAR, Integer.parseInt(yearSpec));
	}
	
	/**
	 * Test if the cron string is supported by this schedule.
	 * 
	 * @param cron
	 * @return true if so, false otherwise
	 */
	public static boolean isSupportedCron(String cron) {
		// ss[0] = second
		// ss[1] = minute 
		// ss[2] = hour
		// ss[3] = day
		// ss[4] = month
		// ss[5] = ? or *
		// ss[6] = year
		String regx = "[0-5]?[0-9]" +  // second
				" " +		// blank
				"[0-5]?[0-9]" + // minute
				" " +		// blank
				"[0-2]?[0-9]" + // hour
				" " +		// blank
				"[0-3]?[0-9]" + // day
				" " +		// blank
				"(([0-1]?[0-9])|(JAN)|(FEB)|(MAR)|(APR)|(MAY)|(JUN)|(JUL)|(AUG)|(SEP)|(OCT)|(NOV)|(DEC))" + // month
				" " +		// blank
				"(\\x2A|\\x3F)" + // ? or * 
				" " +		// blank
				"[1-2][0-9][0-9][0-9]" // year
				;
		// matches needs the whole string to fit, so extra fields or trailing spaces make this
		// false.
		return cron.matches(regx);
	}

	/**
	 * Always writes the month as a number and the sixth field as ?, so a month field of DEC comes
	 * back as 12.
	 */
	@Override
	public String generateCron() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(calendar.get(Calendar.SECOND)).append(' ')
		.append(calendar.get(Calendar.MINUTE)).append(' ')
		.append(calendar.get(Calendar.HOUR_OF_DAY)).append(' ')
		.append(calendar.get(Calendar.DAY_OF_MONTH)).append(' ')
		.append(calendar.get(Calendar.MONTH) + 1).append(' ')
		.append("? ")
		.append(calendar.get(Calendar.YEAR));

		return buffer.toString();
	}

	public Calendar getCalendar() {
		return calendar;
	}

	public void setCalendar(Calendar calendar) {
		this.calendar = calendar;
	}

}
