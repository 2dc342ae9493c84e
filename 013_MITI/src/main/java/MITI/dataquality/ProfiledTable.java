/*
 * Holds the creation time and total record count of a profiled table, and turns them into one
 * string and back. serialize writes both values as attributes of a single profile element and
 * encrypts the result. deserialize accepts either that encrypted form or plain XML and rebuilds
 * the object.
 */
package MITI.dataquality;

import MITI.util.Encryption;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>
 * The <code>ProfiledTable</code> class represents a table that have been profiled.
 * It contains data related to the profiling process.
 * </p>
 */
public class ProfiledTable {

	private final static String CREATION_TIME = "cTime";
	private final static String COUNT_ALL = "cntAll";
	Date creationTime;
	long countAll;

	ProfiledTable(Date creationTime, long totalRecords) {
		this.creationTime = creationTime;
		this.countAll = totalRecords;
	}

	public Date getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}

	public long getCountAll() {
		return countAll;
	}

	public void setCountAll(long countAll) {
		this.countAll = countAll;
	}

	public String serialize() {
		StringBuilder builder = new StringBuilder();
		// The pattern keeps only whole seconds, so any milliseconds in creationTime are not
		// written.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		formatter.setTimeZone(new SimpleTimeZone(2, "UTC"));
		DataProfilerUtil.writeElement(builder, "profile", true, //
					new String[] { CREATION_TIME, formatter.format(creationTime) }, //
					new String[] { COUNT_ALL, String.valueOf(countAll) });
		// The whole XML text is encrypted; deserialize decrypts any input that does not start with
		// '<'.
		return Encryption.encrypt(builder.toString());
	}

	public static ProfiledTable deserialize(String document) throws ParserConfigurationException, SAXException, IOException {
		ProfiledTable table = null;
		// Null or empty input gives a null table rather than an exception, so callers must check
		// for null.
		if (document != null && !document.isEmpty()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Text starting with '<' is parsed as plain XML, and anything else is decrypted first,
			// so unencrypted stored profiles still load. Parse failures propagate as the declared
			// exceptions.
			Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(document.startsWith("<") ? document : Encryption.decrypt(document)))).getDocumentElement();
			table = new ProfiledTable(DataProfilerUtil.getDateAttribute(root, CREATION_TIME),
					DataProfilerUtil.getLongAttribute(root, COUNT_ALL));

		}
		return table;
	}

}
