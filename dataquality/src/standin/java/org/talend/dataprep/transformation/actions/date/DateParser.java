/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataprep.transformation.actions.date;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Reads a date written in one of the usual forms (ISO date and time, or a date alone). */
public class DateParser {

	private static final String[] PATTERNS = { "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS",
			"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd", "dd.MM.yyyy", "MM/dd/yyyy" };

	/** The date the text gives, or null when it is none. */
	public Date parse(String text) {
		for (String pattern : PATTERNS) {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(text.trim(), position);
			if (date != null && position.getIndex() == text.trim().length()) {
				return date;
			}
		}
		return null;
	}
}
