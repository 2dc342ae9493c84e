/*
 * Holds seven weekday flags shared by the weekly schedules. Subclass constructors call
 * parseWeekDays on the day-of-week cron field, and their generateCron calls appendWeekCron to
 * write the flags back as numbers from 1 for Sunday to 7 for Saturday.
 */
package MITI.server.services.schedule.util;

public abstract class WeeklySchedule extends Schedule {

	// comma separated list of one to seven week days, as numbers (1 = Sunday) or names
	protected static final String CRON_DAY_OF_WEEK_REGEX = 
		"(" +
			"(([1-7])|(SUN)|(MON)|(TUE)|(WED)|(THU)|(FRI)|(SAT))" +
			"(" +
			",(([1-7])|(SUN)|(MON)|(TUE)|(WED)|(THU)|(FRI)|(SAT))" +
			"){0,6}" +
		")"
		;
	
	/**
	 * All flags start false; the protected no-argument constructor leaves them so until
	 * parseWeekDays or the setters change them.
	 */
	private boolean sunday = false;
	private boolean monday = false;
	private boolean tuesday = false;
	private boolean wednesday = false;
	private boolean thursday = false;
	private boolean friday = false;
	private boolean saturday = false;

	protected WeeklySchedule() {
	}

	protected WeeklySchedule(boolean sunday, boolean monday,
			boolean tuesday, boolean wednesday, boolean thursday, boolean friday,
			boolean saturday) {
		this.sunday = sunday;
		this.monday = monday;
		this.tuesday = tuesday;
		this.wednesday = wednesday;
		this.thursday = thursday;
		this.friday = friday;
		this.saturday = saturday;
	}

	/**
	 * Writes the set days in Sunday-first order whatever order they were parsed in, so FRI,MON
	 * comes out as 2,6; comma stays empty until a day is written.
	 */
	protected void appendWeekCron(StringBuffer buffer) {
		String comma = "";

		if (sunday) {
			buffer.append(comma).append("1");
			comma = ",";
		}
		if (monday) {
			buffer.append(comma).append("2");
			comma = ",";
		}
		if (tuesday) {
			buffer.append(comma).append("3");
			comma = ",";
		}
		if (wednesday) {
			buffer.append(comma).append("4");
			comma = ",";
		}
		if (thursday) {
			buffer.append(comma).append("5");
			comma = ",";
		}
		if (friday) {
			buffer.append(comma).append("6");
			comma = ",";
		}
		if (saturday) {
			buffer.append(comma).append("7");
			comma = ",";
		}

		// With no day set, the last cron field would be empty, so this throws instead.
		if (comma.length() == 0) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Only sets flags, never clears them, so repeated days are harmless; names match in any case,
	 * numbers must match exactly, and any other token throws with the whole spec.
	 */
	protected void parseWeekDays(String spec) {
		for (String day : spec.split(",")) { 
			if (day.equals("1") || day.equalsIgnoreCase("SUN")) {
				sunday = true;
			} else if (day.equals("2") || day.equalsIgnoreCase("MON")) {
				monday = true;
			} else if (day.equals("3") || day.equalsIgnoreCase("TUE")) {
				tuesday = true;
			} else if (day.equals("4") || day.equalsIgnoreCase("WED")) {
				wednesday = true;
			} else if (day.equals("5") || day.equalsIgnoreCase("THU")) {
				thursday = true;
			} else if (day.equals("6") || day.equalsIgnoreCase("FRI")) {
				friday = true;
			} else if (day.equals("7") || day.equalsIgnoreCase("SAT")) {
				saturday = true;
			} else {
				throw new IllegalArgumentException(spec);
			}
		}
	}

	/**
	 * Setting every flag false makes a later generateCron call throw from appendWeekCron.
	 */
	public boolean isMonday() {
		return monday;
	}

	public void setMonday(boolean isMonday) {
		this.monday = isMonday;
	}

	public boolean isTuesday() {
		return tuesday;
	}

	public void setTuesday(boolean isTuesday) {
		this.tuesday = isTuesday;
	}

	public boolean isWednesday() {
		return wednesday;
	}

	public void setWednesday(boolean isWednesday) {
		this.wednesday = isWednesday;
	}

	public boolean isThursday() {
		return thursday;
	}

	public void setThursday(boolean isThursday) {
		this.thursday = isThursday;
	}

	public boolean isFriday() {
		return friday;
	}

	public void setFriday(boolean isFriday) {
		this.friday = isFriday;
	}

	public boolean isSaturday() {
		return saturday;
	}

	public void setSaturday(boolean isSaturday) {
		this.saturday = isSaturday;
	}

	public boolean isSunday() {
		return sunday;
	}

	public void setSunday(boolean sunday) {
		this.sunday = sunday;
	}

}
