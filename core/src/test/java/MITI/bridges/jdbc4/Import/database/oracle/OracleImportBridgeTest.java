package MITI.bridges.jdbc4.Import.database.oracle;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcOracle.MBI_JDBCORCL;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Oracle import run by the bridge runner as the agent's MIMB provider runs it: the bridge
 * builds the JDBC URL of the host, port and service and connects with Oracle's driver, up to the
 * database server, which this test does not have (a port of the loopback address that nothing
 * listens on).
 */
class OracleImportBridgeTest {

	@TempDir
	Path home;

	@Test
	void importConnectsWithOraclesDriverToTheServiceOfTheHost() throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		int port;
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = socket.getLocalPort();
		}
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest><Import BridgeIdentifier='JdbcOracleImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBI_JDBCORCL.BP_ORACLE_HOST.getParameterId() + "'>127.0.0.1</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBI_JDBCORCL.BP_ORACLE_PORT.getParameterId() + "'>" + port + "</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBI_JDBCORCL.BP_ORACLE_SERVICE.getParameterId() + "'>ORCL</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBI_JDBCORCL.BP_ORACLE_USER.getParameterId() + "'>scott</BridgeParameter>"
				+ "</Import></RunMimbRequest>", logger).getDocumentElement());

		Response response = MimbExecutable.executeRequest(request, logger, home.toFile(), null);

		String message = assertInstanceOf(ErrorResponse.class, response).getMessage();
		assertTrue(message.startsWith(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage("jdbc:oracle:thin:@//127.0.0.1:" + port + "/ORCL", "")), message);
	}
}
