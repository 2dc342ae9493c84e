package MITI.web.mm.harvest;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.jetty.server.NetworkConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The bridge agent started for a test as its web.xml (web/agent) joins it: in Jetty, on a free
 * port, with classes of its own, on the bridge installation of the system property mimb.home (the
 * main application's, which the test starts first), given the bridge list core ships.
 */
public class AgentServer implements AutoCloseable {
	private final Server server = new Server(0);
	public final String url;

	public AgentServer() throws Exception {
		Path home = Paths.get(System.getProperty("mimb.home"));
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = AgentServer.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"), StandardCopyOption.REPLACE_EXISTING);
		}
		WebAppContext context = new WebAppContext();
		context.setContextPath("/MIMBWebServices");
		context.setResourceBase("../agent/src/main/webapp");
		context.setConfigurationClasses(new String[] {
				"org.eclipse.jetty.webapp.WebInfConfiguration",
				"org.eclipse.jetty.webapp.WebXmlConfiguration",
				"org.eclipse.jetty.webapp.MetaInfConfiguration",
				"org.eclipse.jetty.plus.webapp.EnvConfiguration",
				"org.eclipse.jetty.plus.webapp.PlusConfiguration",
				"org.eclipse.jetty.webapp.JettyWebXmlConfiguration" });
		context.setExtraClasspath(Stream.of(System.getProperty("java.class.path").split(File.pathSeparator))
				.filter(entry -> !entry.contains("jetty") && !entry.contains("servlet-api"))
				.collect(Collectors.joining(",")));
		context.setThrowUnavailableOnStartupException(true);
		server.setHandler(context);
		server.start();
		url = "http://localhost:" + ((NetworkConnector) server.getConnectors()[0]).getLocalPort() + "/MIMBWebServices";
	}

	@Override
	public void close() throws Exception {
		server.stop();
	}
}
