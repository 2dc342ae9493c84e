package MITI.server.services.license.impl;

import static org.junit.jupiter.api.Assertions.assertThrows;

import MITI.server.services.common.LicenseException;

import org.junit.jupiter.api.Test;

/**
 * The program's licence check, as the start-up servlet asks it of a new licence: it refuses every
 * licence, and a missing one.
 */
class LicenseImplTest {
	@Test
	void everyLicenceIsRefused() {
		assertThrows(LicenseException.class, () -> LicenseImpl.validateLicense("any licence"));
		assertThrows(LicenseException.class, () -> LicenseImpl.validateLicense((String) null));
	}
}
