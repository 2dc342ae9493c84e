package MITI.dataquality;

import MITI.util.XmlUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;

import org.w3c.dom.Element;

/**
 * Writes and reads the XML text profiles and samples are kept in: elements written into a
 * string, attributes read from an element. Times are written to the second, in UTC.
 */
final class DataProfilerUtil {

	private DataProfilerUtil() {
	}

	static SimpleDateFormat dateFormat() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));
		return format;
	}

	/** Writes the start of an element (or the whole element, when empty) with its attributes, each a name and a value. */
	static void writeElement(StringBuilder builder, String name, boolean empty, String[]... attributes) {
		builder.append('<').append(name);
		for (String[] attribute : attributes) {
			builder.append(' ').append(attribute[0]).append("=\"").append(XmlUtil.escapeXml(attribute[1] == null ? "" : attribute[1])).append('"');
		}
		builder.append(empty ? "/>" : ">");
	}

	/** Writes an element holding the content given, which is XML text already. */
	static void writeElement(StringBuilder builder, String name, String content) {
		builder.append('<').append(name).append('>').append(content == null ? "" : content).append("</").append(name).append('>');
	}

	static void writeEndElement(StringBuilder builder, String name) {
		builder.append("</").append(name).append('>');
	}

	/** The number the attribute holds; 0 when it is missing or no number. */
	static long getLongAttribute(Element element, String name) {
		try {
			return Long.parseLong(element.getAttribute(name).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static double getDoubleAttribute(Element element, String name) {
		try {
			return Double.parseDouble(element.getAttribute(name).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The time the attribute holds; null when it is missing or no time. */
	static Date getDateAttribute(Element element, String name) {
		try {
			return dateFormat().parse(element.getAttribute(name));
		} catch (ParseException e) {
			return null;
		}
	}
}
