/*
 * Runs the OpenAPI import end to end. importFile writes the given JSON to petstore.json in the
 * temporary home, imports it through the runner and returns the response. The main test maps each
 * class of each design package to a summary of its attributes, then reads one enumeration and the
 * log. The other test feeds text that is not JSON.
 */
package MITI.bridges.OpenApi.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIROpenApi.MBI_API;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTypeValue;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The OpenAPI import run by the bridge runner as the agent's MIMB provider runs it, on a Swagger
 * 2.0 document written in the test.
 */
class OpenApiImportTest {

	/**
	 * A new directory for each test, so the copy without REPLACE_EXISTING never finds an existing
	 * file and importFile can run only once per test.
	 */
	@TempDir
	Path home;

	private Response importFile(String content) throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		// The file name is always the same; only its content differs between tests.
		Path file = home.resolve("petstore.json");
		Files.write(file, content.getBytes(StandardCharsets.UTF_8));
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest><Import BridgeIdentifier='OpenApiImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='File'>" + file + "</BridgeParameter></Import></RunMimbRequest>", logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	@Test
	void definitionsAndOperationsOfThePathsBecomeClasses() throws Exception {
		// GET /pets has an optional int32 query parameter and returns an array of Pet. DELETE
		// /pets/{id} uses a required path parameter declared at path level and a response with no
		// schema. Pet requires only name, has a date, an enum listing sold twice, and a reference
		// to Owner. Owner has an int64 id.
		Response response = importFile("{\"swagger\": \"2.0\", \"info\": {\"title\": \"Pet Store\", \"version\": \"1\"},"
				+ " \"paths\": {"
				+ "  \"/pets\": {\"get\": {\"summary\": \"List pets\", \"parameters\": [{\"name\": \"limit\", \"in\": \"query\", \"type\": \"integer\", \"format\": \"int32\"}],"
				+ "    \"responses\": {\"200\": {\"description\": \"the pets\", \"schema\": {\"type\": \"array\", \"items\": {\"$ref\": \"#/definitions/Pet\"}}}}}},"
				+ "  \"/pets/{id}\": {\"parameters\": [{\"name\": \"id\", \"in\": \"path\", \"required\": true, \"type\": \"string\"}],"
				+ "    \"delete\": {\"responses\": {\"204\": {\"description\": \"deleted\"}}}}},"
				+ " \"definitions\": {"
				+ "  \"Pet\": {\"required\": [\"name\"], \"properties\": {\"name\": {\"type\": \"string\"}, \"born\": {\"type\": \"string\", \"format\": \"date\"},"
				+ "    \"status\": {\"type\": \"string\", \"enum\": [\"sold\", \"free\", \"sold\"]}, \"owner\": {\"$ref\": \"#/definitions/Owner\"}}},"
				+ "  \"Owner\": {\"properties\": {\"id\": {\"type\": \"integer\", \"format\": \"int64\"}}}}}");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		assertEquals("Pet Store", model.getName());
		Map<String, String> classes = new TreeMap<String, String>();
		// Every namespace element is cast to MIRClass and each feature to MIRAttribute, so any
		// other kind throws.
		model.getDesignPackages().forEach(p -> p.getNamespaceElements().forEach(e -> {
			StringBuilder attributes = new StringBuilder(p.getName() + ":");
			for (Iterator<?> it = ((MIRClass) e).getFeatureIterator(); it.hasNext();) {
				MIRAttribute a = (MIRAttribute) it.next();
				// Each attribute is written as its name, ? if optional, = and then class plus the
				// class name for a class type, or else the SQL data type. For example, Pet's born
				// becomes born?=SQL_TYPE_DATE.
				attributes.append(' ').append(a.getName()).append(a.getOptional() ? "?" : "").append('=')
						.append(a.getType() instanceof MIRClassType ? "class " + a.getType().getName() : a.getType().getDataType());
			}
			classes.put(e.getName(), attributes.toString());
		}));
		// Operations become classes named by method and path in the paths package, with parameters
		// and response codes as attributes. The 204 response has no schema and gets the data type
		// undefined. Only required properties and the required path parameter are not optional.
		assertEquals("{DELETE /pets/{id}=paths: id=SQL_VARCHAR 204=undefined, GET /pets=paths: limit?=SQL_INTEGER 200=class Pet,"
				+ " Owner=definitions: id?=SQL_BIGINT, Pet=definitions: name=SQL_VARCHAR born?=SQL_TYPE_DATE status?=SQL_VARCHAR owner?=class Owner}", classes.toString());

		// Finds the definitions package, its Pet class and the status feature, whose type is a
		// derived type that holds the enum values.
		MIRDerivedType status = (MIRDerivedType) ((MIRClass) model.getDesignPackages().stream().filter(p -> p.getName().equals("definitions")).findFirst().get().getNamespaceElement("Pet")).getFeature("status").getType();
		StringBuilder values = new StringBuilder();
		for (Iterator<MIRTypeValue> it = status.getTypeValueIterator(); it.hasNext();) {
			values.append(it.next().getValue()).append(' ');
		}
		// The repeated sold is kept once, and the values stay in first-seen order.
		assertEquals("sold free ", values.toString());
		// The repeat is logged with the invalid enumeration message, filled with the value and
		// Pet.status.
		assertTrue(response.getLog().stream().anyMatch(e -> e.getText().equals(MBI_API.INVALID_ENUMERATION.toString("sold", "Pet.status"))));
	}

	@Test
	void fileThatIsNotJsonIsRefused() throws Exception {
		// An unclosed brace after a YAML-style line, so the text cannot parse as JSON.
		Response response = importFile("swagger: '2.0'\n{");

		// Only the message code is checked: the message class prefix followed by _2, in brackets.
		assertTrue(assertInstanceOf(ErrorResponse.class, response).getMessage().startsWith("[" + MBI_API.prefix() + "_2] "), response::toString);
	}
}
