/*
 * Checks how Miscellaneous option text is read. DataQualityOptions turns profiling flags into
 * counts and limits, and MavenLibrary.getProxySettings finds JVM proxy properties in the text
 * after -j.
 */
package MITI.bridges.dataquality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.net.Proxy;

import org.junit.jupiter.api.Test;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.maven.MavenLibrary;
import MITI.util.text.BridgeOptionLiteral;

/**
 * A bridge's Miscellaneous option text, read as the bridges read it.
 */
class MiscellaneousOptionsTest {

	@Test
	void profilingOptionsTakeTheirValues() {
		DataQualityOptions options = new DataQualityOptions();
		// -dp 5 and -dps 10 give records and samples, and -dpv 2000 gives the volume limit. No
		// time flag is present, so the time limit reads 0.
		options.setMiscellaneous("-dp 5 -dps 10 -dpv 2000 -zip");
		assertTrue(options.isImportProfilngData());
		// The records are raised to the sample count.
		assertEquals(10, options.getProfileSamplesCount());
		assertEquals(10, options.getProfileRecordsCount());
		assertEquals(2000, options.getProfileVolumeLimit());
		assertEquals(0, options.getProfileTimeLimit());
		assertTrue(options.isProfileAllObjects());
	}

	@Test
	void anOptionWithoutValueIsGivenEmpty() {
		DataQualityOptions options = new DataQualityOptions();
		// Each flag is followed by another flag, so both get an empty value. An empty samples
		// value reads as 10 and an empty records value as 0, while -dp still turns profiling on.
		options.setMiscellaneous("-dps -dp");
		assertTrue(options.isImportProfilngData());
		assertEquals(10, options.getProfileSamplesCount());
		assertEquals(0, options.getProfileRecordsCount());
	}

	@Test
	void javaOptionsTakeTheRestOfTheText() throws MIRException {
		BridgeOptionLiteral misc = new BridgeOptionLiteral("MISC", "MISC", "Miscellaneous", "Miscellaneous", "STRING", "", null, null);
		MimbOptions options = new MimbOptions();
		// -cache.clear sits before -j and is not a Java option. The -D host and port after -j
		// become the proxy's address.
		options.addOption("Miscellaneous", "-cache.clear -j -Dhttp.proxyHost=proxy.local -Dhttp.proxyPort=3128");
		Proxy proxy = MavenLibrary.getProxySettings(options, misc);
		InetSocketAddress address = (InetSocketAddress) proxy.address();
		assertEquals("proxy.local", address.getHostString());
		assertEquals(3128, address.getPort());

		// Adding the option again replaces the text. With no proxy properties after -j there is no
		// proxy, and the text holds no profiling flag.
		options.addOption("Miscellaneous", "-j -Xmx2G");
		assertNull(MavenLibrary.getProxySettings(options, misc));
		assertFalse(DataQualityOptions.hasProfilingOptions("-j -Xmx2G"));
	}
}
