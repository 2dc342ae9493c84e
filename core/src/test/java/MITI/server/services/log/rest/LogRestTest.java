package MITI.server.services.log.rest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.util.XmlUtil;

class LogRestTest {

	@Test
	void logEventsKeepTheirTextParametersAndNumbersOnTheWire() throws Exception {
		LogEvent event = new LogEvent("Table <A> & \"B\" imported", 3, "MSG_1", "ctx");
		event.setTime(1700000000123L);
		event.setSequenceNumber(42);
		event.setParameters("A", "");
		StringBuffer buf = new StringBuffer();
		LogRest.appendLogEventsRequest(buf, new SessionHandle(), 7, new LogEvent[] { event });

		Element request = XmlUtil.getDocumentBuilder().parse(new InputSource(new StringReader(buf.toString()))).getDocumentElement();
		assertTrue(XmlUtil.isElementNode(request, LogRest.NS_MIR_LOG, "logEvents"));
		LogEvent read = LogRest.parseEventPageResponse(request)[0];
		assertEquals(event.getText(), read.getText());
		assertEquals(3, read.getLevel());
		assertEquals("ctx", read.getContext());
		assertEquals(1700000000123L, read.getTime());
		assertEquals(42, read.getSequenceNumber());
		assertArrayEquals(new String[] { "A", "" }, read.getParameters());
	}
}
