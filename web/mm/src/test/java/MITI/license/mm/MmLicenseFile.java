package MITI.license.mm;

import java.util.Collection;
import java.util.Collections;

import MITI.license.info.OEMCode;

/**
 * The licence of the tests of the main web application: it stands in front of the program's class
 * of the same name on the test class path, so that the application started in the tests begins
 * past the licence check, which the program's own class keeps refusing. Every licence text is in
 * force, grants every feature and unlimited users, and never expires.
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
		return Collections.emptyList();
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
