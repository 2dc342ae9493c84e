/*
 * Runs the report definition import end to end. run writes no file itself: it imports the path it
 * is given through the runner and returns the response. collect flattens the model's packages into
 * slash-separated names, so the data set structure can be compared as one set. The second test
 * passes a path that does not exist.
 */
package MITI.bridges.MicrosoftSqlServerRs.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRMicrosoftSqlServerRs.MBC_SSRSRDL;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The SSRS report import run by its id by the bridge runner, as the single-model import its class
 * implements, on a report definition written in the test: the fields of its data set.
 */
class MicrosoftSqlServerRsImportTest {

	/**
	 * A new directory for each test that serves as the runner's home.
	 */
	@TempDir
	Path home;

	private Response run(String file) throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			// No REPLACE_EXISTING here, so each test can call run only once.
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		// The file parameter id comes from the message class, and the path goes into the XML as
		// is.
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest><Import BridgeIdentifier='MicrosoftSqlServerRsImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBC_SSRSRDL.RS_FILE_I.getParameterId() + "'>" + file + "</BridgeParameter>"
				+ "</Import></RunMimbRequest>", logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	/**
	 * Adds path plus name for each element, and recurses into packages with path extended by
	 * name/. Each feature of a classifier is added as path, classifier name, a dot and the feature
	 * name. Starting from Report Data/, the field id ends up as Report
	 * Data/Sales/Orders/Fields.id.
	 */
	private static void collect(MIRPackage pkg, String path, Set<String> names) {
		pkg.getNamespaceElements().forEach(e -> {
			names.add(path + e.getName());
			if (e instanceof MIRPackage)
				collect((MIRPackage) e, path + e.getName() + "/", names);
			if (e instanceof MIRClassifier)
				for (MIRFeature feature : ((MIRClassifier) e).getFeatures())
					names.add(path + e.getName() + "." + feature.getName());
		});
	}

	@Test
	void theReportsDataSetFields() throws Exception {
		Path report = home.resolve("sales.rdl");
		// One SQL data source and one data set whose query selects id and amount and whose fields
		// list the same two.
		Files.write(report, ("<Report xmlns='http://schemas.microsoft.com/sqlserver/reporting/2016/01/reportdefinition'>"
				+ "<DataSources><DataSource Name='Sales'><ConnectionProperties><DataProvider>SQL</DataProvider>"
				+ "<ConnectString>Data Source=localhost;Initial Catalog=sales</ConnectString></ConnectionProperties></DataSource></DataSources>"
				+ "<DataSets><DataSet Name='Orders'><Query><DataSourceName>Sales</DataSourceName>"
				+ "<CommandText>SELECT o.id, o.amount FROM dbo.orders o</CommandText></Query>"
				+ "<Fields><Field Name='id'><DataField>id</DataField></Field><Field Name='amount'><DataField>amount</DataField></Field></Fields>"
				+ "</DataSet></DataSets></Report>").getBytes(StandardCharsets.UTF_8));

		Response response = run(report.toString());

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		Set<String> names = new TreeSet<String>();
		// Each design package's own name starts its paths; the cast to MIRModelObject supplies
		// getName.
		model.getDesignPackages().forEach(p -> collect(p, ((MIRModelObject) p).getName() + "/", names));
		// Drops every name not under Report Data/Sales/, including Report Data/Sales itself,
		// because it lacks the trailing slash.
		names.removeIf(name -> !name.startsWith("Report Data/Sales/"));
		// The Query classifier holds the selected columns and a * feature, and the Fields
		// classifier holds the field names.
		assertEquals(Set.of("Report Data/Sales/Orders", "Report Data/Sales/Orders/Fields", "Report Data/Sales/Orders/Fields.amount", "Report Data/Sales/Orders/Fields.id",
				"Report Data/Sales/Orders/Query", "Report Data/Sales/Orders/Query.*", "Report Data/Sales/Orders/Query.amount", "Report Data/Sales/Orders/Query.id"), names);
	}

	@Test
	void aMissingReportIsRefused() throws Exception {
		Response response = run(home.resolve("none.rdl").toString());

		// Only the response type and a null model are checked, not the message.
		assertInstanceOf(ErrorResponse.class, response);
		assertNull(response.getModel());
	}
}
