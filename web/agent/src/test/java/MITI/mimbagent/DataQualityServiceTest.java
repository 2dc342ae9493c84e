/*
 * Starts four servlets in an embedded Jetty on a free port, with mimb.home at the build's
 * target/home and mimb.data under a temporary folder. A one-type semantic types file is then sent
 * through a RemoteMimbDriver pointed at the server. The test expects the call to return true and
 * the regex categorizer written under the data folder to hold the type's name and pattern. The
 * server and both properties are undone in finally.
 */
package MITI.mimbagent;

import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.mimb.MIRSetup;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.mimb.RemoteMimbDriver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.MultipartConfigElement;
import javax.servlet.http.HttpServlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The semantic types export as the agent serves it: its servlets in Jetty on the bridge
 * installation its build makes (the home the agent is started with as mimb.home), the file sent
 * over HTTP by the driver the server exports through; the mimb service hands it to the data
 * quality provider.
 */
class DataQualityServiceTest {

	@TempDir
	Path dir;

	@Test
	void semanticTypesFileIsExportedIntoTheDataFolder() throws Exception {
		String home = new File("target/home").getAbsolutePath();
		System.setProperty("mimb.home", home);
		System.setProperty("mimb.data", dir.resolve("data").toString());
		MIRSetup.deinit();
		// Port 0 lets Jetty pick a free port at start; the real port is read from the first
		// connector once the server is running.
		Server server = new Server(0);
		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/MIMBWebServices");
		// Positive init orders make Jetty initialize the servlets at start, in ascending order,
		// rather than on their first request.
		add(context, new LogServlet(), "/log", 1);
		add(context, new LicenseServlet(), "/license", 2);
		add(context, new DataQualityServlet(), "/dataquality", 3);
		add(context, new MimbServlet(), "/mimb", 4);
		context.setInitParameter("miti.mimb.dir", home);
		context.setInitParameter("java.io.tmpdir", dir.resolve("tmp").toString());
		server.setHandler(context);
		server.start();
		try {
			RemoteMimbDriver driver = new RemoteMimbDriver(
					new MimbClient("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/MIMBWebServices"), true, false, "Test", null);
			List<String> messages = new ArrayList<String>();
			// Collects the text of every message the server logs to the client, so a false result
			// in the assertion below shows them.
			Log log = new Log() {
				@Override
				public void printMimbLog(LogType l) {
					for (MessageType m : l.getMessage())
						messages.add(m.get_value());
				}
			};
			Path types = Files.write(dir.resolve("types.xml"),
					"<SemanticTypes><SemanticType name='ProductCode' description='codes' type='REGEXP' regexp='[A-Z]{2}[0-9]{3}'/></SemanticTypes>".getBytes(StandardCharsets.UTF_8));

			assertTrue(driver.updateSemanticTypes(log, types.toString()), messages::toString);
			// The test expects the export to write its pattern types into this categorizer file in
			// the data folder's dataquality tree.
			String categorizer = Files.readString(dir.resolve("data/dataquality/shared/prod/regex/categorizer.json"));
			assertTrue(categorizer.contains("ProductCode") && categorizer.contains("[A-Z]{2}[0-9]{3}"), categorizer);
		} finally {
			server.stop();
			System.clearProperty("mimb.home");
			System.clearProperty("mimb.data");
			MIRSetup.deinit();
		}
	}

	private void add(ServletContextHandler context, HttpServlet servlet, String path, int order) {
		ServletHolder holder = new ServletHolder(servlet);
		holder.setInitOrder(order);
		// Without a multipart configuration a servlet can't read multipart uploads. Here the parts
		// are stored under the temporary folder.
		holder.getRegistration().setMultipartConfig(new MultipartConfigElement(dir.toString()));
		context.addServlet(holder, path);
	}
}
