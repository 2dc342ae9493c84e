/*
 * Classifies how the version recorded in a database relates to the running product's version, so
 * callers know whether and how to upgrade. getUpgradeType compares the two with the inherited
 * compareTo, uses match to spot a same major.minor pair, and asks Updater whether a wider jump is
 * supported.
 */
package MITI.tools.database;

import MITI.tools.database.update.Updater;
import MITI.util.VersionNumber;

public class DBVersion extends VersionNumber {

	public static String DB_VERSION = "DATABASE VERSION";
	public static String SDK_VERSION = "PRODUCT VERSION";
	
	public enum UpgradeType {
		NOT_SUPPORTED,
		PRODUCT,
		SCRIPT,
		DBCODE,
		PRODUCT_OLDER,
		NONE_REQUIRED, 
		NONE_EXISTS 
	}
	
	public DBVersion(int major, int minor, int release) {
		super(major, minor, release);
	}

	/**
	 * Release is ignored, so 3.1.0 and 3.1.7 match while 3.1.0 and 3.2.0 do not.
	 */
	public boolean match(DBVersion v) {
		return getMajor() == v.getMajor() && getMinor() == v.getMinor();
	}

	public static UpgradeType getUpgradeType(DBVersion dbVersion, DBVersion mirVersion) {
		// Does a database entry exist?
		if(dbVersion == null)
			return UpgradeType.NONE_EXISTS;
		
	 	// r > 0 is handled as the product being newer than the database, and r < 0 as the database
	 	// being newer.
	 	int r = mirVersion.compareTo(dbVersion); 

		if(r == 0)
			return UpgradeType.NONE_REQUIRED;
		else if(r > 0) {
			// Example: database 3.1.0 and product 3.1.2 differ only in release, so only the
			// database code is reloaded.
			if(mirVersion.match(dbVersion))
				return UpgradeType.DBCODE;
			else if(Updater.supports(dbVersion, mirVersion)) {
				// Example: database 2.5.0 and product 3.0.0 give PRODUCT, while 3.0.0 and 3.1.0
				// give SCRIPT.
				return dbVersion.getMajor() < mirVersion.getMajor() ? UpgradeType.PRODUCT : UpgradeType.SCRIPT;
			}
			else {
				return UpgradeType.NOT_SUPPORTED;
			}
		}
		else {
			return UpgradeType.PRODUCT_OLDER;
		}
	}
}
