/*
 * Runs the Oracle Data Integrator import through MimbExecutable against a work repository that the
 * test fills through the ODI SDK itself. installation prepares the home folder with the bridge
 * list and empty library jars and fixes the JDBC URL. repository writes two models with their data
 * stores through that URL, and run sends the import request pointing at an SDK folder. The tests
 * put an odi-core.jar with a manifest version under that folder, then check either the imported
 * models or the errors for a folder without the jar and for a wrong supervisor password.
 */
package MITI.bridges.oracle.odi.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIROracleDataIntegrator.MBI_ODI;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.odi.core.OdiInstance;
import oracle.odi.core.config.MasterRepositoryDbInfo;
import oracle.odi.core.config.OdiInstanceConfig;
import oracle.odi.core.config.PoolProperties;
import oracle.odi.core.config.WorkRepositoryDbInfo;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.model.OdiColumn;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiModel;

/**
 * The ODI import run by its id by the bridge runner as the agent calls it, through the ODI SDK
 * found in the folder given, up to the work repository the test fills through the SDK.
 */
class MIROracleDataIntegratorImportTest {

	/**
	 * Temporary runner home, fresh for each test.
	 */
	@TempDir
	Path home;

	private String url;

	@BeforeEach
	void installation() throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		// Each of the four library jars holds only a manifest with no version.
		for (String library : new String[] { "MIRStatisticsUtil", "MIREtlBridgeLib", "MIRSummaryUtil", "MIRStitchingUtil" })
			jar(home.resolve("java/" + library + ".jar"), null);
		// The database name is the temp folder's name, so repository() and run() in one test reach
		// the same database.
		url = "jdbc:oracle:thin:@localhost:1521/" + home.getFileName();
	}

	/**
	 * Writes a jar holding only a manifest. A null version leaves out Implementation-Version; any
	 * other value becomes that attribute, as for odi-core.jar with 12.2.1.3.0 or 11.1.1.7.0.
	 */
	private static void jar(Path file, String version) throws Exception {
		Files.createDirectories(file.getParent());
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		if (version != null)
			manifest.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, version);
		// The empty body is enough: opening the stream writes the manifest and closing it finishes
		// the jar.
		try (OutputStream out = new JarOutputStream(Files.newOutputStream(file), manifest)) {
		}
	}

	private Response run(Path sdk, String supervisorPassword) throws Exception {
		// Map.of takes at most ten key-value pairs and this call uses all ten, so one more option
		// needs Map.ofEntries. Map.of also throws on a repeated key and iterates in no fixed
		// order, which the request tolerates since each parameter carries its own id.
		Map<BridgeOptionLiteral, String> options = Map.of(MBI_ODI.BP_DRIVER_CLASS, "oracle.jdbc.OracleDriver", MBI_ODI.BP_ODISDK_PATH, sdk.toString(),
				MBI_ODI.BP_URL_JDBC, url, MBI_ODI.BP_USER_MASTER, "ODI_MASTER", MBI_ODI.BP_SUPERVISOR_NAME, "SUPERVISOR",
				MBI_ODI.BP_SUPERVISOR_PASSWORD, supervisorPassword, MBI_ODI.BP_WORK_REPOSITORY, "WORKREP", MBI_ODI.BP_BROWSE_MODE, "Models",
				MBI_ODI.BP_LOAD_PLANS, "none", MBI_ODI.BP_DEFAULT_CONTEXT, "GLOBAL");
		String xml = "<RunMimbRequest><Import BridgeIdentifier='OracleDataIntegratorImport'>" + options.entrySet().stream()
				.map(o -> "<BridgeParameter BridgeParameterIdentifier='" + o.getKey().getParameterId() + "'>" + o.getValue() + "</BridgeParameter>")
				.collect(Collectors.joining()) + "</Import></RunMimbRequest>";
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		return MimbExecutable.executeRequest(Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement()), logger, home.toFile(), null);
	}

	/** The work repository, filled through the SDK by its supervisor: two models with their data stores. */
	private void repository() {
		// Opens the master repository and work repository WORKREP at the test's URL, then
		// authenticates the current thread as SUPERVISOR with "secret", the password the
		// successful run passes.
		OdiInstance odi = OdiInstance.createInstance(new OdiInstanceConfig(new MasterRepositoryDbInfo(url, "oracle.jdbc.OracleDriver", "ODI_MASTER",
				new char[0], new PoolProperties()), new WorkRepositoryDbInfo("WORKREP", new PoolProperties())));
		odi.getSecurityManager().setCurrentThreadAuthentication(odi.getSecurityManager().createAuthentication("SUPERVISOR", "secret".toCharArray()));
		IOdiEntityManager entities = odi.getTransactionalEntityManager();
		OdiModel sales = new OdiModel("ORACLE", "Sales", "SALES");
		OdiModel files = new OdiModel("FILE", "Files", "FILES");
		OdiDataStore orders = new OdiDataStore(sales, "ORDERS");
		new OdiColumn(orders, "ORDER_ID");
		new OdiColumn(orders, "AMOUNT");
		OdiDataStore customers = new OdiDataStore(files, "customers.csv");
		new OdiColumn(customers, "NAME");
		// Models are persisted before the data stores that belong to them; the columns are created
		// on their stores and not persisted one by one.
		for (Object object : new Object[] { sales, files, orders, customers })
			entities.persist(object);
	}

	@Test
	void modelsOfTheWorkRepositoryWithTheirDataStores() throws Exception {
		repository();
		jar(home.resolve("odi/sdk/lib/odi-core.jar"), "12.2.1.3.0");

		Response response = run(home.resolve("odi/sdk"), "secret");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		// Browse mode "Models" yields a directory model whose "Models" folder holds one store
		// content per ODI model.
		MIRFolder models = (MIRFolder) assertInstanceOf(MIRDirectoryStructureModel.class, response.getModel()).getFolderContent("Models");
		Map<String, String> tables = new TreeMap<String, String>();
		for (Object content : models.getFolderContents()) {
			MIRStoreModel model = (MIRStoreModel) ((MIRStoreContent) content).getModel();
			// Keys are system type, package and table, e.g. "ORACLE SALES.ORDERS", with the
			// columns joined in order; the TreeMap sorts FILE before ORACLE.
			model.getDesignPackages().forEach(p -> p.getNamespaceElements().forEach(t -> tables.put(model.getSystemType() + " " + p.getName() + "." + t.getName(),
					((MIRClass) t).getFeatures().stream().map(MIRFeature::getName).collect(Collectors.joining(",")))));
		}
		assertEquals("{FILE FILES.customers.csv=NAME, ORACLE SALES.ORDERS=ORDER_ID,AMOUNT}", tables.toString());
	}

	@Test
	void folderWithoutTheSdkAndAWrongPasswordAreRefused() throws Exception {
		repository();
		Files.createDirectories(home.resolve("empty"));
		// With an SDK folder lacking odi-core.jar, the error mentions the class path.
		assertTrue(assertInstanceOf(ErrorResponse.class, run(home.resolve("empty"), "secret")).getMessage().contains("class path"));

		// Once the jar is there, the wrong password gets as far as the login, and the error says
		// it was refused.
		jar(home.resolve("odi/sdk/lib/odi-core.jar"), "11.1.1.7.0");
		assertTrue(assertInstanceOf(ErrorResponse.class, run(home.resolve("odi/sdk"), "wrong")).getMessage().contains("Login refused"));
	}
}
