package MITI.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Dates as the repository writes them: the simple form "yyyy-MM-dd HH:mm:ss", in UTC or in the
 * local time zone, and the UTC form "yyyy-MM-dd'T'HH:mm:ss'Z'".
 */
public class DateUtil {
	private static final String SIMPLE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static final String UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

	private DateUtil() {
	}

	private static SimpleDateFormat format(String pattern, boolean utc) {
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setLenient(false);
		if (utc)
			f.setTimeZone(UTC);
		return f;
	}

	/**
	 * The time in the simple form, in UTC or in the local time zone.
	 */
	public static String formatSimpleDate(long time, boolean utc) {
		return format(SIMPLE_FORMAT, utc).format(new Date(time));
	}

	/**
	 * Reads the simple form, in UTC or in the local time zone; null for text of another form.
	 */
	public static Date parseSimpleDate(String text, boolean utc) {
		if (text == null)
			return null;
		try {
			return format(SIMPLE_FORMAT, utc).parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	public static String formatUtcDate(long time) {
		return format(UTC_FORMAT, true).format(new Date(time));
	}

	/**
	 * Reads the UTC form; null for text of another form.
	 */
	public static Date parseUtcDate(String text) {
		if (text == null)
			return null;
		try {
			return format(UTC_FORMAT, true).parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * A calendar of the current time in UTC.
	 */
	public static Calendar getUtcCalendar() {
		return Calendar.getInstance(UTC);
	}
}
