/*
 * Runs bridge requests in this JVM through MimbExecutable against the installation at mimbHome.
 * test and executeImportExport turn option maps into request objects through parameters, then into
 * request XML, and hand it to run. run executes the request with a new logger and restores the
 * caller's logger. It keeps the log events within the level as messages for the Log and reports
 * success unless the response is an ErrorResponse.
 */
package MITI.sf.client.mimb;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.providers.mimb.MimbServiceProvider;
import MITI.server.services.common.LogEvent;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageLevelType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.axis.gen.TestType;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.rest.MimbRest;
import MITI.sf.common.ServiceFaultException;
import MITI.util.DateUtil;
import MITI.util.log.LogContext;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * Runs the bridges of a bridge installation of this machine in this process, through the bridge
 * runner.
 */
public class LocalMimbDriver extends MimbDriver {

	/**
	 * Resolved once from the constructor's path; every bridge call of this driver uses it as the
	 * installation home.
	 */
	private final File mimbHome;

	/**
	 * @param mimbHome The home directory of the bridge installation.
	 * @param oemCallerId The OEM caller the bridges run for; the runner takes it from this process.
	 */
	public LocalMimbDriver(String mimbHome, String oemCallerId) {
		this.mimbHome = new File(mimbHome);
	}

	@Override
	public GetBridgeInformationResponse getBridgeInfo(String bridgeId, DirectionType direction) throws RemoteException {
		try {
			Document doc = MITI.util.XmlUtil.getDocumentBuilder().newDocument();
			// The flag is true only for EXPORT; any other direction, null included, asks for the
			// import side.
			MimbServiceProvider.appendBridgeInformation(mimbHome, bridgeId, direction == DirectionType.EXPORT, doc);
			GetBridgeInformationResponse info = new GetBridgeInformationResponse();
			MimbRest.parseXmlResponse(doc.getDocumentElement(), info);
			return info;
		} catch (ServiceFaultException e) {
			// A service fault becomes a MimbErrorResponse with an empty log. A RemoteException
			// passes through unchanged, and any other failure is wrapped in a RemoteException that
			// keeps its cause.
			throw new MimbErrorResponse(e.getMessage(), new LogType());
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	@Override
	public boolean test(String bridgeId, DirectionType direction, GetBridgeInformationResponse bridgeInfo, Map<String, String> options, Log log)
			throws IOException {
		TestType test = new TestType();
		test.setDirection(direction);
		test.setBridgeIdentifier(bridgeId);
		test.setBridgeParameter(parameters(options));
		// The test runs at the global log level, since this method takes no log level of its own.
		return run(MimbRest.createXmlRequest(test), log, MIRLogger.getGlobalLevel());
	}

	@Override
	public boolean executeImportExport(String importBridgeId, GetBridgeInformationResponse importBridgeInfo, Map<String, String> importOptions,
			String exportBridgeId, GetBridgeInformationResponse exportBridgeInfo, Map<String, String> exportOptions, ValidationLevelType validationLevel,
			Log log, int logLevel) throws IOException {
		RunMimbType run = new RunMimbType();
		BridgeRunConfigurationType importBridge = new BridgeRunConfigurationType();
		importBridge.setBridgeIdentifier(importBridgeId);
		importBridge.setBridgeParameter(parameters(importOptions));
		run.set_import(importBridge);
		// With a null export id the run only imports, and exportOptions is never read.
		if (exportBridgeId != null) {
			BridgeRunConfigurationType exportBridge = new BridgeRunConfigurationType();
			exportBridge.setBridgeIdentifier(exportBridgeId);
			exportBridge.setBridgeParameter(parameters(exportOptions));
			run.setExport(exportBridge);
		}
		run.setValidationLevel(validationLevel);
		return run(MimbUtil.generateRunMimbRequestXml(run), log, logLevel);
	}

	/**
	 * Turns each map entry into a parameter, with the key as id and the value as text, in the
	 * map's iteration order. An empty map gives an empty array, and a null map throws
	 * NullPointerException.
	 */
	private static BridgeParameterType[] parameters(Map<String, String> options) {
		List<BridgeParameterType> parameters = new ArrayList<BridgeParameterType>();
		for (Map.Entry<String, String> option : options.entrySet()) {
			BridgeParameterType parameter = new BridgeParameterType();
			parameter.setBridgeParameterIdentifier(option.getKey());
			parameter.set_value(option.getValue());
			parameters.add(parameter);
		}
		return parameters.toArray(new BridgeParameterType[parameters.size()]);
	}

	/*
	 * Runs the request with a logger of its own, and prints the messages of the run up to the log
	 * level; true when it succeeded.
	 */
	private boolean run(String xml, Log log, int logLevel) throws IOException {
		// Saved here and put back in finally, so the context holds the caller's logger after run
		// whether the run succeeds or throws.
		MIRLogger previous = LogContext.getLogContext().getLogger();
		Response response;
		try {
			MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
			logger.setLocalLevel(logLevel);
			Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement());
			response = MimbExecutable.executeRequest(request, logger, mimbHome, null);
		} catch (MIRException e) {
			// Both catches wrap the failure in an IOException with its message and cause; no
			// response exists then, so no log is printed.
			throw new IOException(e.getMessage(), e);
		} catch (Exception e) {
			throw new IOException(e.getMessage(), e);
		} finally {
			LogContext.getLogContext().setLogger(previous);
		}
		List<MessageType> messages = new ArrayList<MessageType>();
		for (LogEvent event : response.getLog()) {
			// Events equal to NONE or above logLevel are dropped; with logLevel 2, a level-3 event
			// is skipped and a level-2 one is kept.
			if (event.getLevel() == MessageLiteral.NONE || event.getLevel() > logLevel)
				continue;
			MessageType m = new MessageType();
			m.setType(MessageLevelType.fromValue(MessageLiteral.LEVEL_TEXT[event.getLevel()]));
			Calendar time = DateUtil.getUtcCalendar();
			time.setTimeInMillis(event.getTime());
			m.setTimestamp(time);
			m.setCode(event.getCode());
			m.setThreadId(event.getThreadId());
			m.setStackTrace(event.getStackTrace());
			m.set_value(event.getText());
			messages.add(m);
		}
		LogType logType = new LogType();
		logType.setMessage(messages.toArray(new MessageType[messages.size()]));
		log.printMimbLog(logType);
		// Success means any response that is not an ErrorResponse; the filtered log has already
		// been printed in either case.
		return !(response instanceof ErrorResponse);
	}
}
