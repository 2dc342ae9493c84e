package MITI.sdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A date and time of the model, to the second. Its text form is "yyyy-MM-dd HH:mm:ss"; a date that
 * was never set has the empty text.
 */
public class MIRDate implements Comparable<MIRDate>
{
	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	private static final String SECONDS_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static final String[] ISO_FORMATS = { "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssZ",
			"yyyy-MM-dd'T'HH:mm:ssXXX" };
	private Calendar calendar;

	public MIRDate()
	{
	}

	public MIRDate(long millis)
	{
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
	}

	public MIRDate(Date date)
	{
		this(date.getTime());
	}

	public MIRDate(Calendar calendar)
	{
		this(calendar.getTimeInMillis());
	}

	/**
	 * A date read from its text form; a text that is not one leaves the date unset.
	 */
	public MIRDate(String text)
	{
		set(text);
	}

	public static MIRDate getCurrentDate()
	{
		return new MIRDate(System.currentTimeMillis());
	}

	/**
	 * The date as a calendar, null when it was never set.
	 */
	public Calendar get()
	{
		return calendar == null ? null : (Calendar) calendar.clone();
	}

	/**
	 * Sets the date from its text form, or from an ISO 8601 date and time with its zone
	 * ("2019-05-29T11:01:39.326+0200"). Returns false, leaving the date unchanged, when the text
	 * is not a date in these forms.
	 */
	public boolean set(String text)
	{
		if (text == null)
			return false;
		String trimmed = text.trim();
		String[] formats = trimmed.indexOf('T') == 10 ? ISO_FORMATS : new String[] { trimmed.length() > SECONDS_FORMAT.length() ? FORMAT : SECONDS_FORMAT };
		for (String pattern : formats)
		{
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			try
			{
				Date date = format.parse(trimmed);
				calendar = Calendar.getInstance();
				calendar.setTime(date);
				return true;
			}
			catch (ParseException e)
			{
				// the next form
			}
		}
		return false;
	}

	/**
	 * True when the date was never set.
	 */
	public boolean isNull()
	{
		return calendar == null;
	}

	/**
	 * Orders dates by time, to the second; a date never set comes first.
	 */
	@Override
	public int compareTo(MIRDate other)
	{
		long a = calendar == null ? Long.MIN_VALUE : calendar.getTimeInMillis() / 1000;
		long b = other.calendar == null ? Long.MIN_VALUE : other.calendar.getTimeInMillis() / 1000;
		return Long.compare(a, b);
	}

	@Override
	public String toString()
	{
		return calendar == null ? "" : new SimpleDateFormat(FORMAT).format(calendar.getTime());
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof MIRDate && toString().equals(o.toString());
	}

	@Override
	public int hashCode()
	{
		return toString().hashCode();
	}
}
