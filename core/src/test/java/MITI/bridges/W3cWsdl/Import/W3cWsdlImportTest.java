/*
 * Runs the WSDL import through the bridge runner on a WSDL file each test writes. importFile gives
 * a temporary home the shipped bridge list, writes the content as orders.wsdl, and executes a
 * RunMimbRequest whose File parameter names that file. One test flattens the resulting store model
 * into class descriptions; the other checks the error message for a file whose root is not
 * definitions.
 */
package MITI.bridges.W3cWsdl.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRW3cWsdl.MBI_WSDL;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRStoreModel;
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
 * The WSDL import run by the bridge runner as the agent's MIMB provider runs it, on a WSDL file
 * written in the test.
 */
class W3cWsdlImportTest {

	/**
	 * A fresh directory for each test, used both as the runner's home and as the place of the WSDL
	 * file.
	 */
	@TempDir
	Path home;

	/**
	 * Meant to be called once per test: Files.copy throws if the bridge list is already there.
	 */
	private Response importFile(String content) throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		// The fixed file name is why the schema's package is named orders.wsdl in the expected
		// result.
		Path file = home.resolve("orders.wsdl");
		Files.write(file, content.getBytes(StandardCharsets.UTF_8));
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest><Import BridgeIdentifier='W3cWsdlImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='File'>" + file + "</BridgeParameter></Import></RunMimbRequest>", logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	@Test
	void operationsOfTheServiceBecomeClassesWithTheirMessagePartsTypedByTheSchema() throws Exception {
		// Two operations of one port type. getOrder takes a message part typed xs:long and returns
		// the schema element order; placeOrder takes that element as input.
		Response response = importFile("<definitions xmlns='http://schemas.xmlsoap.org/wsdl/' xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'"
				+ " xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:tns='urn:orders' targetNamespace='urn:orders'>"
				+ "<types><xs:schema targetNamespace='urn:orders'>"
				+ "<xs:element name='order'><xs:complexType><xs:sequence><xs:element name='id' type='xs:long'/>"
				+ "<xs:element name='customer' type='xs:string'/></xs:sequence></xs:complexType></xs:element>"
				+ "</xs:schema></types>"
				+ "<message name='OrderId'><part name='id' type='xs:long'/></message>"
				+ "<message name='Order'><part name='order' element='tns:order'/></message>"
				+ "<portType name='OrderPort'>"
				+ "<operation name='getOrder'><input message='tns:OrderId'/><output message='tns:Order'/></operation>"
				+ "<operation name='placeOrder'><input message='tns:Order'/></operation></portType>"
				+ "<binding name='OrderBinding' type='tns:OrderPort'><soap:binding transport='http://schemas.xmlsoap.org/soap/http'/></binding>"
				+ "<service name='Orders'><port name='OrderPort' binding='tns:OrderBinding'><soap:address location='http://localhost/orders'/></port></service>"
				+ "</definitions>");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		// Sorted by class name so the expected string is stable. Each value is the package name,
		// then the native type, name and type of each attribute.
		Map<String, String> classes = new TreeMap<String, String>();
		model.getDesignPackages().forEach(p -> p.getNamespaceElements().forEach(e -> {
			StringBuilder attributes = new StringBuilder(p.getName() + ":");
			// Every namespace element is cast to MIRClass and every feature to MIRAttribute, so
			// the test needs a model holding only those.
			for (Iterator<?> it = ((MIRClass) e).getFeatureIterator(); it.hasNext();) {
				MIRAttribute a = (MIRAttribute) it.next();
				attributes.append(' ').append(a.getNativeType()).append(' ').append(a.getName()).append('=')
						.append(a.getType() instanceof MIRClassType ? "class " + a.getType().getName() : a.getType().getDataType());
			}
			classes.put(e.getName(), attributes.toString());
		}));
		// Worked example: getOrder sits in package OrderPort, its Input part id of type xs:long
		// becomes SQL_BIGINT, and its Output refers to class order. The schema element order lands
		// in the package named after the file.
		assertEquals("{getOrder=OrderPort: Input id=SQL_BIGINT Output order=class order, order=orders.wsdl: Element id=SQL_BIGINT Element customer=SQL_VARCHAR,"
				+ " placeOrder=OrderPort: Input order=class order}", classes.toString());
	}

	@Test
	void fileWhoseRootIsNotTheDefinitionsIsRefused() throws Exception {
		// A bare schema root passes as XML but not as a WSDL, so the header error is expected.
		Response response = importFile("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'/>");

		// The expected message is built from the same path that importFile wrote.
		assertEquals(MBI_WSDL.BAD_WSDL_DEFINITIONS_HEADER_ERROR.getMessage(home.resolve("orders.wsdl").toString()),
				assertInstanceOf(ErrorResponse.class, response).getMessage());
	}
}
