package MITI.license.mm;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import MITI.license.info.OEMCode;

/**
 * The licence of the tests of the main web application: it stands in front of the program's class
 * of the same name on the test class path, so that the application started in the tests begins
 * past the licence check, which the program's own class keeps refusing. Every licence text is in
 * force, grants every feature, every bridge of the shipped bridge list and unlimited users, and
 * never expires.
 */
public class MmLicenseFile {

	private String text;

	public void read(String text) {
		this.text = text == null || text.trim().isEmpty() ? null : text;
	}

	public boolean isSet() {
		return text != null;
	}

	public String getText() {
		return text;
	}

	public void validate() {
	}

	public boolean hasFeature(int feature) {
		return true;
	}

	public Collection<String> getBridges(boolean mir) {
		Collection<String> bridges = new ArrayList<>();
		try (InputStream in = MmLicenseFile.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("Bridge");
			for (int i = 0; i < list.getLength(); i++)
				bridges.add(((Element) list.item(i)).getAttribute("id"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return bridges;
	}

	public int getConcurrentUsers() {
		return -1;
	}

	public int getNamedUsers() {
		return -1;
	}

	public int getOEMCode() {
		return OEMCode.NONE.getId();
	}

	public String getExpirationDate() {
		return null;
	}
}
