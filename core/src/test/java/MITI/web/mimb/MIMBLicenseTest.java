/*
 * Checks that lineage is refused when no licence is found at the local service address, and that a
 * text that is not a URL throws MalformedURLException.
 */
package MITI.web.mimb;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.MalformedURLException;

import org.junit.jupiter.api.Test;

class MIMBLicenseTest {

	@Test
	void lineageIsRefusedWithoutALicence() throws Exception {
		assertFalse(MIMBLicense.canShowLineage("http://localhost:19980/MIMBWebServices"));
		assertThrows(MalformedURLException.class, () -> MIMBLicense.canShowLineage("no address"));
	}
}
