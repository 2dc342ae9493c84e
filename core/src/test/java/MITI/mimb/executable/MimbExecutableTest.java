/*
 * Tests that bridge requests run in-process give back either a model or an error message. Each
 * test writes a request as XML, and `run` parses it into a `Request` and executes it against the
 * temporary home that `installBridgeList` prepares before every test. A positional-file import
 * must come back as one table whose columns carry their positions. A missing required parameter
 * and an unknown bridge must each come back as an `ErrorResponse` carrying the bridge's message.
 */
package MITI.mimb.executable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs bridge requests as the bridge agent's MIMB provider does: a request element decoded, then
 * executed in a bridge home whose conf holds the program's bridge list.
 */
class MimbExecutableTest {

	@TempDir
	Path home;

	@BeforeEach
	void installBridgeList() throws Exception {
		// The bridge list has to sit under `conf` inside the home that `run` passes to
		// `executeRequest`, so it is copied afresh into each test's own temporary directory.
		Files.createDirectories(home.resolve("conf"));
		// The list is read from the classpath next to `MimbExecutable`; if the resource is absent,
		// `in` is null and the copy fails before any test runs.
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
	}

	private Response run(String xml) throws Exception {
		// A logger with no event handlers is created for each run, and both the XML parse and the
		// execution use it.
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	@Test
	void positionalFileImportReturnsTheFileAsTableWithItsColumns() throws Exception {
		// The file lists one column per line, with its start position and its width: ORDER_ID
		// starts at 1 and spans 10 characters, so CUSTOMER starts at 11.
		Path file = home.resolve("orders.pos");
		Files.write(file, ("column name,position,width,data type,comment\n"
				+ "ORDER_ID,1,10,INTEGER,order key\n"
				+ "CUSTOMER,11,30,VARCHAR[30],\n").getBytes(StandardCharsets.UTF_8));

		Response response = run("<RunMimbRequest><Import BridgeIdentifier='PositionalFileImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='File'>" + file + "</BridgeParameter>"
				+ "</Import></RunMimbRequest>");

		// The response's exact class is compared, so an `ErrorResponse` fails here; its message is
		// built only on failure, and it shows the bridge's reason.
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		Map<String, Short> columns = new LinkedHashMap<String, Short>();
		MIRClass table = null;
		// Every design package is scanned and the last `MIRClass` seen is kept; the file yields a
		// single table, so that is the one.
		for (Iterator<MIRDesignPackage> p = model.getDesignPackageIterator(); p.hasNext();) {
			for (Iterator<?> e = p.next().getNamespaceElementIterator(); e.hasNext();) {
				Object element = e.next();
				if (element instanceof MIRClass) {
					table = (MIRClass) element;
				}
			}
		}
		assertNotNull(table);
		assertEquals("orders.pos", table.getName());
		for (Iterator<?> a = table.getFeatureIterator(); a.hasNext();) {
			MIRAttribute column = (MIRAttribute) a.next();
			columns.put(column.getName(), column.getPosition());
		}
		// `Map.equals` compares entries only, so this checks the names and the start positions (1
		// and 11) but not the column order.
		assertEquals(Map.of("ORDER_ID", (short) 1, "CUSTOMER", (short) 11), columns);
	}

	@Test
	void missingRequiredParameterIsRefusedWithTheBridgeMessage() throws Exception {
		Response response = run("<RunMimbRequest><Import BridgeIdentifier='PositionalFileImport'/></RunMimbRequest>");

		assertEquals(MBCM.MISSING_REQUIRED_OPTION.getMessage("File"), assertInstanceOf(ErrorResponse.class, response).getMessage());
	}

	@Test
	void bridgeNotInTheInstallationIsRefused() throws Exception {
		// This request uses a `TestRequest` root with a direction, not a `RunMimbRequest`, and it
		// still ends in the same not-available error for an id that the copied bridge list lacks.
		Response response = run("<TestRequest Direction='IMPORT' BridgeIdentifier='NoSuchBridgeImport'/>");

		assertEquals(MBCM.BRIDGE_NOT_AVAILABLE.getMessage("NoSuchBridgeImport"), assertInstanceOf(ErrorResponse.class, response).getMessage());
	}
}
