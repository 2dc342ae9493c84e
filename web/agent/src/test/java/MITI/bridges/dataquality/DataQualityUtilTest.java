/*
 * Runs the semantic types export through DataQualityUtil, with mimb.home at the build's
 * target/home and mimb.data in a temporary folder. It then loads the installation's jars in a
 * class loader of their own and asks the dictionary snapshot what each written type accepts. The
 * second test gives a file that doesn't exist and expects a non-zero exit code with no dataquality
 * folder left behind.
 */
package MITI.bridges.dataquality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.mimb.MIRSetup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The semantic types export as the agent runs it: DataQualityUtil starts it in a JVM of its own on
 * the jars the agent's build put in its home (DataQuality.jar, the program's jar, Lucene 4), and
 * the semantic types are read back from the indexes it wrote in the data folder by the
 * dictionary snapshot of DataQuality.jar, which the semantic analyzer checks values with.
 */
class DataQualityUtilTest {

	/**
	 * Not static, so JUnit makes a new empty folder for each test, and each export writes into a
	 * data folder of its own.
	 */
	@TempDir
	Path data;

	/**
	 * Resolves target/home/java against the working directory. Its parent becomes mimb.home, and
	 * the jars read back in the first test are taken from this folder.
	 */
	private final File java = new File("target/home/java").getAbsoluteFile();

	@BeforeEach
	void setUp() {
		System.setProperty("mimb.home", java.getParent());
		System.setProperty("mimb.data", data.toString());
		MIRSetup.deinit();
	}

	@AfterEach
	void reset() {
		System.clearProperty("mimb.home");
		System.clearProperty("mimb.data");
		MIRSetup.deinit();
	}

	@Test
	void semanticTypesAreWrittenAsIndexesTheSemanticAnalyzerReads() throws Exception {
		// Four types: an enum whose values include a non-ASCII letter, a pattern, a composite
		// naming the first two types as its members, and an enum with no values.
		Path types = data.resolve("types.xml");
		Files.write(types, ("<SemanticTypes>"
				+ "<SemanticType name='Color' description='colors' type='ENUM'><Enum value='Red'/><Enum value='Grün'/></SemanticType>"
				+ "<SemanticType name='Code' description='codes' type='REGEXP' regexp='[A-Z]{2}[0-9]{3}'/>"
				+ "<SemanticType name='ColorOrCode' description='either' type='COMPOSITE'><Enum value='Color'/><Enum value='Code'/></SemanticType>"
				+ "<SemanticType name='Empty' description='no values' type='ENUM'/>"
				+ "</SemanticTypes>").getBytes(StandardCharsets.UTF_8));
		ByteArrayOutputStream err = new ByteArrayOutputStream();

		// Standard output goes to a stream that's never read. Standard error is kept so that a
		// failed export's messages show in the assertion below.
		int exitCode = DataQualityUtil.exportSemanticTypes(types.toString(), new PrintStream(new ByteArrayOutputStream()), new PrintStream(err));

		// The message supplier is only evaluated when the assertion fails, so the captured error
		// output appears only when the exit code isn't 0.
		assertEquals(0, exitCode, err::toString);
		// The paths name exact library file names under the java folder, so they have to match the
		// files the build copies there.
		File[] jars = { new File(java, "DataQuality.jar"), new File(java, "MIR.jar"), new File(java, "DataQuality/lucene-core-4.10.4.jar"),
				new File(java, "DataQuality/lucene-analyzers-common-4.10.4.jar"), new File(java, "DataQuality/jackson-core-2.9.8.jar") };
		URL[] urls = new URL[jars.length];
		for (int i = 0; i < jars.length; i++)
			urls[i] = jars[i].toURI().toURL();
		ClassLoader agentLoader = Thread.currentThread().getContextClassLoader();
		// With the platform class loader as parent, classes come only from these jars and the JDK,
		// not from the test's class path, much as in the export's separate JVM.
		try (URLClassLoader loader = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader())) {
			// Lucene finds its codecs through the context class loader.
			Thread.currentThread().setContextClassLoader(loader);
			// The provider is made with its no-argument constructor, and its get method returns
			// the snapshot. Every call goes by reflection because these classes exist only in this
			// loader.
			Object snapshot = loader.loadClass("org.talend.dataquality.semantic.snapshot.StandardDictionarySnapshotProvider").getMethod("get")
					.invoke(loader.loadClass("org.talend.dataquality.semantic.snapshot.StandardDictionarySnapshotProvider").getConstructor().newInstance());
			Method isValid = snapshot.getClass().getMethod("isValid", String.class, String.class);
			Method isKnown = snapshot.getClass().getMethod("isKnown", String.class);
			// The assertions expect matching that ignores case and the accent: GRUN is accepted
			// for the value Grün and Blue is refused. Through the composite, red matches Red by
			// way of Color, and XY999 matches the Code pattern.
			assertTrue((Boolean) isValid.invoke(snapshot, "Color", "GRUN"));
			assertFalse((Boolean) isValid.invoke(snapshot, "Color", "Blue"));
			assertTrue((Boolean) isValid.invoke(snapshot, "Code", "AB123"));
			assertTrue((Boolean) isValid.invoke(snapshot, "ColorOrCode", "red"));
			assertTrue((Boolean) isValid.invoke(snapshot, "ColorOrCode", "XY999"));
			// An enum with no values is expected not to be known to the snapshot at all.
			assertFalse((Boolean) isKnown.invoke(snapshot, "Empty"));
		} finally {
			// Restored in finally so that a failed assertion doesn't leave this thread with a
			// loader that try-with-resources has already closed.
			Thread.currentThread().setContextClassLoader(agentLoader);
		}
	}

	@Test
	void aMissingSemanticTypesFileFailsTheExportAndKeepsTheIndexes() throws Exception {
		int exitCode = DataQualityUtil.exportSemanticTypes(data.resolve("missing.xml").toString(), new PrintStream(new ByteArrayOutputStream()),
				new PrintStream(new ByteArrayOutputStream()));

		assertNotEquals(0, exitCode);
		// The failed export must not have created the dataquality folder under mimb.data.
		assertFalse(Files.exists(data.resolve("dataquality")));
	}
}
