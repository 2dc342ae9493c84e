package MITI.bridges.MetaIntegrationGlossary.Export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The glossary export run by the bridge runner as the agent's MIMB provider runs an import and
 * then an export: the model of a positional file written in the test is exported as a glossary.
 */
class MetaIntegrationGlossaryExportTest {

	@TempDir
	Path home;

	@BeforeEach
	void installBridgeListAndModel() throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		Files.write(home.resolve("orders.pos"), ("column name,position,width,data type,comment\n"
				+ "ORDER_ID,1,10,INTEGER,order key\n"
				+ "CUSTOMER,11,30,VARCHAR[30],\n").getBytes(StandardCharsets.UTF_8));
	}

	private Response export(Path glossary) throws Exception {
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest>"
				+ "<Import BridgeIdentifier='PositionalFileImport'><BridgeParameter BridgeParameterIdentifier='File'>" + home.resolve("orders.pos") + "</BridgeParameter></Import>"
				+ "<Export BridgeIdentifier='MetaIntegrationGlossaryExport'><BridgeParameter BridgeParameterIdentifier='File'>" + glossary + "</BridgeParameter></Export>"
				+ "</RunMimbRequest>", logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	@Test
	void classesAndAttributesOfTheModelBecomeTermsOfItsCategory() throws Exception {
		Path glossary = home.resolve("glossary.csv");

		Response response = export(glossary);

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		String expected = "Parent Category Path,Name,Type,Description,Model,Object,Object Type\r\n"
				+ ",{0},Category,,,,\r\n"
				+ "{0},orders.pos,Term,,{0},{0},Class\r\n"
				+ "{0},ORDER_ID,Term,order key,{0},{0}/ORDER_ID,Field\r\n"
				+ "{0},CUSTOMER,Term,,{0},{0}/CUSTOMER,Field\r\n";
		assertEquals(expected.replace("{0}", home.resolve("orders.pos").toString()), Files.readString(glossary));
	}

	@Test
	void outputFileThatIsADirectoryIsRefused() throws Exception {
		Response response = export(home);

		assertEquals(BLIB.ERR_FILE_NOT_WRITABLE.getMessage(home.toString()), assertInstanceOf(ErrorResponse.class, response).getMessage());
	}
}
