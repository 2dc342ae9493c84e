/*
 * Runs both server import bridges through the bridge runner, each with a JDBC URL to a port on the
 * loopback address and with an empty driver folder. The test checks that each request ends in an
 * ErrorResponse whose message contains the driver-load failure text. The check passes only if the
 * bridge gives up at loading a driver; it does not get as far as a connection.
 */
package MITI.bridges.hive.Import.service;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The HiveServer2 and Impala import bridges run by the bridge runner: the program holds no Hive
 * or Impala JDBC driver (and the driver folder given is empty), so each stops at loading one,
 * before it connects to its server.
 */
class HiveImportBridgeTest {

	@TempDir
	Path home;

	/**
	 * Builds a RunMimbRequest with two parameters, the URL and the driver folder. url and the
	 * folder path are put into the XML unescaped.
	 */
	private Response run(String bridgeId, String url) throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"), StandardCopyOption.REPLACE_EXISTING);
		}
		// Created empty, so the bridge finds no driver jar in it.
		Path drivers = Files.createDirectories(home.resolve("drivers"));
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		String xml = "<RunMimbRequest><Import BridgeIdentifier='" + bridgeId + "'><BridgeParameter BridgeParameterIdentifier='Url'>" + url
				+ "</BridgeParameter><BridgeParameter BridgeParameterIdentifier='Java library directory'>" + drivers + "</BridgeParameter></Import></RunMimbRequest>";
		return MimbExecutable.executeRequest(Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement()), logger, home.toFile(), null);
	}

	@Test
	void hiveServer2AndImpalaAreRefusedWithoutTheirDriver() throws Exception {
		// The message text is taken with no arguments. contains() allows the runner to wrap it in
		// a longer error.
		String refusal = MBI_APCHHIVE.MSG_LOAD_DRIVER_FAILED.getMessage();
		String hive = assertInstanceOf(ErrorResponse.class, run("ApacheHiveImport", "jdbc:hive2://127.0.0.1:1/default")).getMessage();
		assertTrue(hive.contains(refusal), hive);
		String impala = assertInstanceOf(ErrorResponse.class, run("ClouderaImpalaImport", "jdbc:impala://127.0.0.1:1/default")).getMessage();
		assertTrue(impala.contains(refusal), impala);
	}
}
