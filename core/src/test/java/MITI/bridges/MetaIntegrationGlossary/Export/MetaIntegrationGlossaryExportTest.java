/*
 * Runs the glossary export end to end through the bridge runner and checks the CSV it writes or
 * the error it returns. Each test builds a RunMimbRequest with one import followed by the glossary
 * export, then runs it with the temporary directory as home. Setup copies the bridge list resource
 * into home/conf and writes a positional file that the default import reads. The short export
 * overload fixes that import and file, while the long one lets a test choose another import, model
 * and extra export parameters.
 */
package MITI.bridges.MetaIntegrationGlossary.Export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRMetaIntegrationGlossary.MBE_GLCVT;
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

	/**
	 * JUnit creates a new directory for each test, so files from one test never reach another; it
	 * is also the home passed to the runner.
	 */
	@TempDir
	Path home;

	@BeforeEach
	void installBridgeListAndModel() throws Exception {
		// The conf directory has to exist first, because Files.copy does not create parent
		// directories.
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			// Without REPLACE_EXISTING this copy would throw if the file existed, which cannot
			// happen in a directory that is new for each test.
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		// A header row and then one line per column giving name, 1-based start, width, type and
		// comment. CUSTOMER starts at 11 because ORDER_ID covers positions 1 to 10. Only ORDER_ID
		// has a comment, and the expected glossary shows it as that term's description.
		Files.write(home.resolve("orders.pos"), ("column name,position,width,data type,comment\n"
				+ "ORDER_ID,1,10,INTEGER,order key\n"
				+ "CUSTOMER,11,30,VARCHAR[30],\n").getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Imports orders.pos with the positional file import and exports it with default options to
	 * the given path.
	 */
	private Response export(Path glossary) throws Exception {
		return export("PositionalFileImport", home.resolve("orders.pos"), glossary, "");
	}

	/**
	 * Every value is concatenated into the XML as is, so paths and values must not contain
	 * characters special to XML such as & or <. exportParameters holds raw BridgeParameter
	 * elements placed after the File parameter, or is empty for the defaults.
	 */
	private Response export(String importBridge, Path model, Path glossary, String exportParameters) throws Exception {
		// A logger with no event handlers, used by both the XML parse and the run.
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest>"
				+ "<Import BridgeIdentifier='" + importBridge + "'><BridgeParameter BridgeParameterIdentifier='File'>" + model + "</BridgeParameter></Import>"
				+ "<Export BridgeIdentifier='MetaIntegrationGlossaryExport'><BridgeParameter BridgeParameterIdentifier='File'>" + glossary + "</BridgeParameter>"
				+ exportParameters + "</Export></RunMimbRequest>", logger).getDocumentElement());
		// A failed export comes back as an ErrorResponse instead of an exception, which is what
		// the directory test relies on.
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	@Test
	void classesAndAttributesOfTheModelBecomeTermsOfItsCategory() throws Exception {
		Path glossary = home.resolve("glossary.csv");

		Response response = export(glossary);

		// The class must be exactly Response, so an ErrorResponse fails the check. JUnit calls the
		// message supplier, with its cast, only when the assertion fails, and it shows the error
		// text.
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		// The expected CSV uses CRLF line ends. It holds a category named after the model, then
		// one term for the file's class and one for each field in file order, each with the
		// category as parent. Field objects are the model path plus /NAME.
		String expected = "Parent Category Path,Name,Type,Description,Model,Object,Object Type\r\n"
				+ ",{0},Category,,,,\r\n"
				+ "{0},orders.pos,Term,,{0},{0},Class\r\n"
				+ "{0},ORDER_ID,Term,order key,{0},{0}/ORDER_ID,Field\r\n"
				+ "{0},CUSTOMER,Term,,{0},{0}/CUSTOMER,Field\r\n";
		// The model path is only known at run time, so every {0} is replaced with it before the
		// whole file is compared.
		assertEquals(expected.replace("{0}", home.resolve("orders.pos").toString()), Files.readString(glossary));
	}

	/** The table without a description is left out, as the options say by default. */
	@Test
	void tablesAndColumnsOfADatabaseModelBecomeTerms() throws Exception {
		// E and A elements share their o numbers, and R elements pair them as s and d. This chains
		// the objects named sales, dbo, CUSTOMER and ID in that order, with ID carrying the type
		// INTEGER and the text customer key.
		Files.write(home.resolve("sales.xml"), ("<Backup><M mt='0' tp='47' bp='0' o='20'/><E o='1' et='166000003'/><A o='1' st='1' v='sales'/>"
				+ "<E o='2' et='166000012'/><A o='2' st='1' v='dbo'/><E o='3' et='166000016'/><A o='3' st='1' v='CUSTOMER'/>"
				+ "<E o='4' et='166000002'/><A o='4' st='1' v='ID'/><A o='4' st='24' v='INTEGER'/><A o='4' st='7' v='customer key'/>"
				+ "<R s='1' d='2'/><R s='2' d='3'/><R s='3' d='4'/></Backup>").getBytes(StandardCharsets.UTF_8));
		Path glossary = home.resolve("sales.csv");

		// The skip-physical-objects parameter is set to False, using the id that the message class
		// gives for it.
		Response response = export("MetaIntegrationDatabaseImport", home.resolve("sales.xml"), glossary,
				"<BridgeParameter BridgeParameterIdentifier='" + MBE_GLCVT.BP_SKIP_PHYSICAL_OBJECTS.getParameterId() + "'>False</BridgeParameter>");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		// Here the category and Model columns hold the model name sales rather than a file path.
		// The object path runs from the schema down to the column: dbo/CUSTOMER/ID.
		assertEquals("Parent Category Path,Name,Type,Description,Model,Object,Object Type\r\n,sales,Category,,,,\r\n"
				+ "sales,ID,Term,customer key,sales,dbo/CUSTOMER/ID,Attribute\r\n", Files.readString(glossary));
	}

	@Test
	void outputFileThatIsADirectoryIsRefused() throws Exception {
		// The home directory itself is passed as the glossary file, so the target exists but is a
		// directory.
		Response response = export(home);

		// The message must match the bridge library's not-writable message for the directory path
		// word for word.
		assertEquals(BLIB.ERR_FILE_NOT_WRITABLE.getMessage(home.toString()), assertInstanceOf(ErrorResponse.class, response).getMessage());
	}
}
