package MITI.server.services.start;

import MITI.server.services.common.DbInfo;
import MITI.server.services.common.HostInfo;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.SystemInfo;
import MITI.server.services.license.License;

import java.util.Collection;
import java.util.Collections;

/**
 * The licence of the tests' services: every feature licensed, users unlimited. It stands where the
 * start-up code puts the licence service, so that the tests begin past the licence check, which
 * the program's own licence service keeps refusing.
 */
class TestLicense extends License {
	@Override
	public void checkLicensedFeature(SessionHandle sessionHandle, int licenseCode) {
	}

	@Override
	public String getExpirationDate(SessionHandle sessionHandle) {
		return null;
	}

	@Override
	public HostInfo getHostInfo(SessionHandle sessionHandle) {
		return new HostInfo();
	}

	@Override
	public SystemInfo getSystemInfo(SessionHandle sessionHandle) {
		return new SystemInfo();
	}

	@Override
	public DbInfo getDbInfo(SessionHandle sessionHandle) {
		return new DbInfo();
	}

	@Override
	public int getConcurrentUsers(SessionHandle sessionHandle) {
		return -1;
	}

	@Override
	public String getLicense(SessionHandle sessionHandle) {
		return "";
	}

	@Override
	public int getNamedUsers(SessionHandle sessionHandle) {
		return -1;
	}

	@Override
	public int getOEMCode(SessionHandle sessionHandle) {
		return 0;
	}

	@Override
	public boolean isLicensedFeature(SessionHandle sessionHandle, int licenseCode) {
		return true;
	}

	@Override
	public void saveLicense(SessionHandle sessionHandle, String licenseString) {
	}

	@Override
	public String requestLicense(SessionHandle sessionHandle, String emailAddress) {
		return "";
	}

	@Override
	public void validateLicense(SessionHandle sessionHandle) {
	}

	@Override
	public Collection<String> getBridgeList(SessionHandle sessionHandle, boolean activeOnly) {
		return Collections.emptyList();
	}
}
