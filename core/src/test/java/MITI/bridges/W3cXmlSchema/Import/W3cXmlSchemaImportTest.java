/*
 * Runs the XML schema import directly through its MIMB interface on a schema each test writes.
 * importSchema captures every log event in log, runs the interface in a work folder, and loads
 * back the model file the bridge wrote there. The helpers classes and attributes reduce that model
 * to names and types for the assertions, and the recursion test also searches the captured log for
 * a warning.
 */
package MITI.bridges.W3cXmlSchema.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRW3cXmlSchema.MBI_XSD;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.common.LogEvent;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The XML schema import run through its MIMB interface as the bridge runner runs a Java bridge
 * (the runner itself takes this bridge on Windows only), on a schema written in the test: the
 * model is read back from the file the bridge wrote.
 */
class W3cXmlSchemaImportTest {

	@TempDir
	Path home;

	/**
	 * Filled by the logger that importSchema installs, for the warning test.
	 */
	private final List<LogEvent> log = new ArrayList<LogEvent>();

	/**
	 * The given content is wrapped in an xs:schema root. assertInstanceOf both checks that the
	 * loaded model is a store model and casts it.
	 */
	private MIRStoreModel importSchema(String schema) throws Exception {
		Path file = home.resolve("orders.xsd");
		Files.write(file, ("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>" + schema + "</xs:schema>").getBytes(StandardCharsets.UTF_8));
		MIRLogger logger = MIRLogger.init(new LogEventHandler[] { new LogEventHandler() {
			@Override
			public void log(LogEvent event) {
				log.add(event);
			}
		} });
		MimbOptions options = new MimbOptions();
		options.addOption("File", file.toString());
		Path work = Files.createDirectories(home.resolve("work"));
		// The setup is built on this test's home, and the bridge writes its model into work.
		new MIRW3cXmlSchemaImportInterface().run("W3cXmlSchemaImport", work.toFile(), options, new BridgeEnvironment(new MIRSetup(home.toFile(), null)), logger);
		return assertInstanceOf(MIRStoreModel.class, MIRMIXImport.load(MIRMixManager.getModelFile(work.toFile())));
	}

	/**
	 * Keeps only class elements, keyed by name in package and element order; a repeated name keeps
	 * its first position but takes the later class.
	 */
	private static Map<String, MIRClass> classes(MIRStoreModel model) {
		Map<String, MIRClass> classes = new LinkedHashMap<String, MIRClass>();
		model.getDesignPackages().forEach(p -> p.getNamespaceElements().forEach(e -> {
			if (e instanceof MIRClass) {
				classes.put(e.getName(), (MIRClass) e);
			}
		}));
		return classes;
	}

	/**
	 * Maps each attribute's name to "class X" when it is typed by a class, otherwise to its data
	 * type.
	 */
	private static Map<String, String> attributes(MIRClass mirClass) {
		Map<String, String> attributes = new LinkedHashMap<String, String>();
		for (Iterator<?> it = mirClass.getFeatureIterator(); it.hasNext();) {
			MIRAttribute a = (MIRAttribute) it.next();
			attributes.put(a.getName(), a.getType() instanceof MIRClassType ? "class " + a.getType().getName() : a.getType().getDataType());
		}
		return attributes;
	}

	@Test
	void rootElementBecomesAClassAndItsComplexChildrenClassesOfTheirOwn() throws Exception {
		// The named complex type LineType is not expected to appear as a class of its own; the
		// element line typed by it becomes class line. Quantity restricts xs:int, so it is
		// expected as SQL_INTEGER.
		MIRStoreModel model = importSchema("<xs:complexType name='LineType'><xs:sequence>"
				+ "<xs:element name='product' type='xs:string'/><xs:element name='quantity' type='Quantity' minOccurs='0'/></xs:sequence></xs:complexType>"
				+ "<xs:simpleType name='Quantity'><xs:restriction base='xs:int'><xs:minInclusive value='1'/></xs:restriction></xs:simpleType>"
				+ "<xs:element name='order'><xs:complexType><xs:sequence>"
				+ "<xs:element name='date' type='xs:date'/><xs:element name='line' type='LineType' maxOccurs='unbounded'/>"
				+ "</xs:sequence><xs:attribute name='id' type='xs:long' use='required'/></xs:complexType></xs:element>");

		Map<String, MIRClass> classes = classes(model);
		assertEquals("[order, line]", classes.keySet().toString());
		assertEquals("{date=SQL_TYPE_DATE, line=class line, id=SQL_BIGINT}", attributes(classes.get("order")).toString());
		assertEquals("{product=SQL_VARCHAR, quantity=SQL_INTEGER}", attributes(classes.get("line")).toString());
		// minOccurs='0' makes quantity optional, while the attribute with use='required' is not.
		assertTrue(classes.get("line").getFeature("quantity").getOptional());
		assertTrue(!classes.get("order").getFeature("id").getOptional());
	}

	@Test
	void complexTypeReenteredInsideItselfIsSkippedWithAWarning() throws Exception {
		// Part contains an element part of type Part. The nested part is expected to be dropped,
		// leaving assembly only with name.
		MIRStoreModel model = importSchema("<xs:complexType name='Part'><xs:sequence><xs:element name='name' type='xs:string'/>"
				+ "<xs:element name='part' type='Part' minOccurs='0'/></xs:sequence></xs:complexType>"
				+ "<xs:element name='assembly' type='Part'/>");

		Map<String, MIRClass> classes = classes(model);
		assertEquals("{name=SQL_VARCHAR}", attributes(classes.get("assembly")).toString());
		String warning = MBI_XSD.WRN_COMPLEX_TYPE_IS_REENTERED_RECURSIVELY.toString("Part");
		// Matched with contains, because the logged text may carry more than the message itself.
		assertTrue(log.stream().map(LogEvent::getText).anyMatch(t -> t.contains(warning)), log.toString());
	}
}
