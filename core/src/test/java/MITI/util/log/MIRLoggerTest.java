/*
 * Tests message literals and the logger. A literal's text carries its code in brackets, and
 * logging hands a LogEvent with level, code, parameters and stack trace to the handlers given to
 * MIRLogger.init. The logger's level filters events, and the bridge list is found by its prefix.
 * Collector keeps each event it receives for the assertions; each logging test installs a new one.
 */
package MITI.util.log;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import MITI.messages.MIRAlteryx.MBI_ALTERYX;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralsCollection;

class MIRLoggerTest {
	private static class Collector extends LogEventHandler {
		final List<LogEvent> events = new ArrayList<LogEvent>();

		@Override
		public void log(LogEvent event) {
			events.add(event);
		}
	}

	@Test
	void messageIsFormattedAndHandedToTheHandlerAtItsLevel() {
		Collector collector = new Collector();
		MIRLogger.init(new LogEventHandler[] { collector });

		// getMessage puts the code in brackets before the text, while the logged event below keeps
		// the text without that prefix.
		assertEquals("[MBI_ALTERYX_5] Test failed: no route", MBI_ALTERYX.TEST_EXCEPTION.getMessage("no route"));
		MBI_ALTERYX.TEST_EXCEPTION.log(new IllegalStateException("cause"), "no route");

		assertEquals(1, collector.events.size());
		LogEvent event = collector.events.get(0);
		assertEquals("Test failed: no route", event.getText());
		// The level comes from the literal itself; log is given only the cause and the parameter.
		assertEquals(MessageLiteral.FATAL, event.getLevel());
		assertEquals("MBI_ALTERYX_5", event.getCode());
		assertArrayEquals(new String[] { "no route" }, event.getParameters());
		// The event's stack trace text includes the cause's message.
		assertTrue(event.getStackTrace().contains("cause"));
	}

	@Test
	void levelFilterPassesOnlyEventsAtOrAboveTheLoggerLevel() {
		Collector collector = new Collector();
		MIRLogger logger = MIRLogger.init(new LogEventHandler[] { collector });
		// With WARNING as the local level, one of the three messages below falls under it and is
		// dropped.
		logger.setLocalLevel(MessageLiteral.WARNING);

		MBCM.MIMB_COMMAND.log("ls");
		MBCM.MODEL_BRIDGE_CONFIGURATION_FILE_INVALID.log();
		MBCM.ERR_MIMB_EXE.log(3);

		assertEquals(2, collector.events.size());
		// The first event that passes carries code MBCM_12. The second is the exit-code message
		// with 3 filled in.
		assertEquals("MBCM_12", collector.events.get(0).getCode());
		assertEquals("The bridge process ended with the exit code 3.", collector.events.get(1).getText());
	}

	@Test
	void bridgeListIsFoundByPrefixWithItsAliases() {
		TextLiteralsCollection bridges = TextLiteralsCollection.getByPrefix(MBLST.prefix());
		// The total is the number of literals under the bridge list prefix and must follow any
		// change to that list.
		assertEquals(448, bridges.getAllLiterals().size());
		// getLiteral returns the general literal type, so a cast is needed to reach the bridge
		// direction and aliases. Aliases are keyed by their full name.
		BridgeSpecificationLiteral hive = (BridgeSpecificationLiteral) bridges.getLiteral("ApacheHiveImport");
		assertEquals("Import", hive.getBridge_Direction());
		assertTrue(hive.getBridgeAliases().containsKey("ApacheHiveImport.MapR"));
	}
}
