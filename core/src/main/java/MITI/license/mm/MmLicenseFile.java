package MITI.license.mm;

import java.util.Collection;
import java.util.Collections;

import MITI.license.info.OEMCode;
import MITI.server.services.common.LicenseException;

/**
 * The licence of the repository server, as its text.
 * <p>
 * A licence is only in force once its signature has been verified with the licence key, and this
 * build holds no licence key. So validate refuses every licence, and nothing of a licence's text
 * is taken on trust: it grants no feature, no bridge and no user, it carries no partner edition
 * (OEM code NONE) and no expiration date. The text is kept so that it can be stored and shown.
 */
public class MmLicenseFile {

	private String text;

	/** Keeps the text of a licence; null or empty text leaves the licence unset. */
	public void read(String text) {
		this.text = text == null || text.trim().isEmpty() ? null : text;
	}

	/** Whether a licence text was read. */
	public boolean isSet() {
		return text != null;
	}

	/** The text of the licence; null when unset. */
	public String getText() {
		return text;
	}

	/**
	 * Checks that the licence is in force. Without a licence key its signature cannot be verified,
	 * so every licence is refused.
	 */
	public void validate() throws LicenseException {
		if (text == null)
			throw new LicenseException("No licence is installed.");
		throw new LicenseException("The licence cannot be verified: no licence key is available to this server.");
	}

	/** Whether the licence grants the feature (a FeatureCode id): never, as no licence is verified. */
	public boolean hasFeature(int feature) {
		return false;
	}

	/** The bridges the licence grants (those of the repository when mir is set): none. */
	public Collection<String> getBridges(boolean mir) {
		return Collections.emptyList();
	}

	/** The concurrent users the licence grants: none. */
	public int getConcurrentUsers() {
		return 0;
	}

	/** The named users the licence grants: none. */
	public int getNamedUsers() {
		return 0;
	}

	/** The partner edition of the licence: NONE, as no licence is verified. */
	public int getOEMCode() {
		return OEMCode.NONE.getId();
	}

	/** The expiration date of the licence: none, as no licence is verified. */
	public String getExpirationDate() {
		return null;
	}
}
