package MITI.bridges.datatypelib;

/**
 * A data store (database system, file format ...) by its type name and version.
 */
public class MIRDataStoreVersion {
	private final String dataStoreType;
	private final int majorVersion;
	private final int minorVersion;
	private final int releaseVersion;

	public MIRDataStoreVersion(String dataStoreType, int majorVersion, int minorVersion, int releaseVersion) {
		this.dataStoreType = dataStoreType;
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
		this.releaseVersion = releaseVersion;
	}

	public String getDataStoreType() {
		return dataStoreType;
	}

	public int getMajorVersion() {
		return majorVersion;
	}

	public int getMinorVersion() {
		return minorVersion;
	}

	public int getReleaseVersion() {
		return releaseVersion;
	}

	/** The type and version as shown to a person, e.g. "ODBC 2.0.0". */
	public String getDataStoreDisplayName() {
		return dataStoreType + " " + majorVersion + "." + minorVersion + "." + releaseVersion;
	}
}
