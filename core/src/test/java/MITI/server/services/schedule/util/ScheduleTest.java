/*
 * Builds cron strings with the schedule classes and runs them through Quartz CronExpression to
 * check the run times they produce. nextRuns feeds each next time back in as the start of the
 * following call and stops early when Quartz returns null. Parsing is checked both ways: a
 * schedule built from a cron reports its fields, and Schedule.getSchedule picks the class that
 * reads a given cron, falling back to CronSchedule.
 */
package MITI.server.services.schedule.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.quartz.CronExpression;

/**
 * The cron texts the schedules generate, run by Quartz as the schedule service runs them.
 */
class ScheduleTest {

	/**
	 * The month is a zero-based Calendar constant, the seconds are zero, and the time uses the
	 * default time zone, which is also what CronExpression uses unless told otherwise.
	 */
	private static Date at(int year, int month, int day, int hour, int minute) {
		return new GregorianCalendar(year, month, day, hour, minute, 0).getTime();
	}

	private static List<Date> nextRuns(String cron, Date after, int count) throws ParseException {
		CronExpression expression = new CronExpression(cron);
		List<Date> runs = new ArrayList<Date>();
		Date d = after;
		for (int i = 0; i < count; i++) {
			// Quartz returns the first time strictly after d, so feeding each result back never
			// repeats a run.
			d = expression.getNextValidTimeAfter(d);
			// A null means no run is left, as with a cron whose year has passed.
			if (d == null)
				break;
			runs.add(d);
		}
		return runs;
	}

	@Test
	void weeklyRangeRunsEveryStepInsideTheHoursOnTheDays() throws ParseException {
		// Every 4 hours from 8 to 16, Monday and Friday, from Monday 2024-01-01 07:00.
		WeeklyRangeSchedule schedule = new WeeklyRangeSchedule(8, 16, 4, 0, false, true, false, false, false, true, false);
		String cron = schedule.generateCron();
		// Hours 8-16 in steps of 4 give 8, 12 and 16, and days 2 and 6 are Monday and Friday,
		// since Quartz counts Sunday as 1.
		assertEquals("0 0 8-16/4 ? * 2,6", cron);
		List<Date> runs = nextRuns(cron, at(2024, Calendar.JANUARY, 1, 7, 0), 4);
		assertEquals(at(2024, Calendar.JANUARY, 1, 8, 0), runs.get(0));
		assertEquals(at(2024, Calendar.JANUARY, 1, 12, 0), runs.get(1));
		assertEquals(at(2024, Calendar.JANUARY, 1, 16, 0), runs.get(2));
		// After 16:00 on Monday, the next run is 08:00 on the Friday of the same week.
		assertEquals(at(2024, Calendar.JANUARY, 5, 8, 0), runs.get(3));
	}

	@Test
	void weeklyRangeEveryMinutesRunsThroughTheHours() throws ParseException {
		WeeklyRangeSchedule schedule = new WeeklyRangeSchedule("0 */30 9-10 ? * 4");
		assertTrue(schedule.isWednesday());
		assertFalse(schedule.isMonday());
		List<Date> runs = nextRuns(schedule.generateCron(), at(2024, Calendar.JANUARY, 3, 10, 0), 3);
		// Starting at 10:00 on a Wednesday, 10:30 is the last run inside hours 9-10, so the next
		// run is 09:00 a week later.
		assertEquals(at(2024, Calendar.JANUARY, 3, 10, 30), runs.get(0));
		assertEquals(at(2024, Calendar.JANUARY, 10, 9, 0), runs.get(1));
		assertEquals(at(2024, Calendar.JANUARY, 10, 9, 30), runs.get(2));
	}

	@Test
	void weeklyDaysAreWrittenSundayFirstAndNeedOneDay() {
		WeeklyOnceAdaySchedule schedule = new WeeklyOnceAdaySchedule("0 5 9 ? * FRI,MON,1");
		// FRI, MON and 1 are read as days 6, 2 and 1, then written as numbers in ascending order.
		assertEquals("0 5 9 ? * 1,2,6", schedule.generateCron());
		assertThrows(IllegalArgumentException.class,
				() -> new WeeklyOnceAdaySchedule(9, 5, false, false, false, false, false, false, false).generateCron());
	}

	@Test
	void oneTimeRunsOnceAtItsTime() throws ParseException {
		Calendar when = new GregorianCalendar(2030, Calendar.MARCH, 5, 14, 30, 0);
		String cron = new OneTimeSchedule(when).generateCron();
		// The fields are seconds, minutes, hours, day of month, month, ? for day of week, and
		// year. Calendar.MARCH is 2, but cron months count from 1, so it is written as 3.
		assertEquals("0 30 14 5 3 ? 2030", cron);
		List<Date> runs = nextRuns(cron, at(2024, Calendar.JANUARY, 1, 0, 0), 2);
		// Two runs are asked for but only one comes back, because the fixed year allows no later
		// match.
		assertEquals(1, runs.size());
		assertEquals(when.getTime(), runs.get(0));
		// A one-time cron in a year already past has no next run, so Quartz gives null.
		assertNull(new CronExpression(new OneTimeSchedule("0 30 14 5 MAR ? 2023").generateCron()).getNextValidTimeAfter(at(2024, Calendar.JANUARY, 1, 0, 0)));
	}

	@Test
	void eachCronGetsTheFirstFormThatReadsIt() {
		// A fixed year gives OneTimeSchedule, a single minute and hour gives
		// WeeklyOnceAdaySchedule, and an hour range gives WeeklyRangeSchedule. L, the last day of
		// the month in Quartz, fits none of these, so that cron becomes a CronSchedule that writes
		// the text back unchanged.
		assertTrue(Schedule.getSchedule("0 30 14 5 3 ? 2030") instanceof OneTimeSchedule);
		assertTrue(Schedule.getSchedule("0 5 9 ? * 2") instanceof WeeklyOnceAdaySchedule);
		assertTrue(Schedule.getSchedule("0 0 8-18/2 ? * 2") instanceof WeeklyRangeSchedule);
		Schedule custom = Schedule.getSchedule("0 15 10 L * ?");
		assertTrue(custom instanceof CronSchedule);
		assertEquals("0 15 10 L * ?", custom.generateCron());
	}
}
