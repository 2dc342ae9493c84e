package MITI.mimb.executable;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.BridgeLibrary;
import MITI.bridges.mimb.MIRModelBridgeInterface;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.mimb.engine.NativeBridgeEngine;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.common.LogEvent;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteral;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Runs a bridge request in the bridge installation of a home folder. The bridge must be enabled
 * in the installation's bridge list (conf/ModelBridgeList.xml of the home, else every bridge the
 * specifications enable). A Java bridge this program holds (its interface class is named in the
 * bridge list shipped with the program, conf/ModelBridgeList.xml) runs through its interface;
 * any other bridge is handed to the native bridge engine. The required parameters of a Java
 * bridge are checked before it runs.
 * <p>
 * The response holds the model imported (or the structure browsed) and every event the run
 * logged to the given logger.
 */
public class MimbExecutable {
	private static final String BRIDGE_LIST = "/conf/ModelBridgeList.xml";
	private static Map<String, String> interfaceClasses;

	private MimbExecutable() {
	}

	public static Response executeRequest(Request request, MIRLogger logger, File mimbHomeDir, String oemPartnerToken) throws MIRException {
		final List<LogEvent> log = Collections.synchronizedList(new ArrayList<LogEvent>());
		LogEventHandler collector = new LogEventHandler() {
			@Override
			public void log(LogEvent event) {
				log.add(event);
			}
		};
		logger.addHandler(collector);
		try {
			return execute(request, logger, mimbHomeDir, oemPartnerToken, log);
		} catch (MIRException e) {
			logger.log(new LogEvent(e.getMessage(), MessageLiteral.ERROR, null, null));
			return new ErrorResponse(e.getMessage(), new ArrayList<LogEvent>(log));
		} finally {
			logger.removeHandler(collector);
		}
	}

	private static Response execute(Request request, MIRLogger logger, File home, String oemPartnerToken, List<LogEvent> log) throws MIRException {
		Request.BridgeCall call = request.getBridge();
		MIRModelBridges bridges = MIRModelBridges.load(home);
		checkAvailable(bridges, call);
		if (request.getExportBridge() != null) {
			checkAvailable(bridges, request.getExportBridge());
		}
		BridgeInterface bridge = findInterface(call);
		BridgeInterface exportBridge = request.getExportBridge() == null ? null : findInterface(request.getExportBridge());
		if (bridge == null || (request.getExportBridge() != null && exportBridge == null)) {
			return runNative(request, logger, log);
		}
		MIRSetup setup = new MIRSetup(home, null);
		BridgeEnvironment environment = new BridgeEnvironment(setup);
		MimbOptions options = toOptions(bridge, call);
		MimbOptions exportOptions = exportBridge == null ? null : toOptions(exportBridge, request.getExportBridge());

		File work;
		try {
			work = Files.createTempDirectory(setup.getTempDirectory().toPath(), "mimb").toFile();
		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		}
		try {
			MIRModel model = null;
			switch (request.getOperation()) {
			case TEST:
				bridge.test(call.getBridgeId(), options, environment, logger);
				break;
			case BROWSE:
				bridge.browse(call.getBridgeId(), work, request.getBrowseNode(), options, environment, logger);
				model = loadModel(work);
				if (model != null && request.getBrowseFile() != null) {
					new MIRMIXExport().run(new File(request.getBrowseFile()), model);
				}
				break;
			default:
				bridge.run(call.getBridgeId(), work, options, environment, logger);
				model = loadModel(work);
				if (model == null && !call.isExport()) {
					throw new MIRException(MBCM.ERR_NO_MODEL_IMPORTED.getMessage(call.getBridgeId()));
				}
				if (exportBridge != null) {
					exportBridge.run(request.getExportBridge().getBridgeId(), work, exportOptions, environment, logger);
				}
			}
			return new Response(model, new ArrayList<LogEvent>(log));
		} finally {
			if (!MIRModelBridgeInterface.isKeepMimbTempFiles()) {
				delete(work);
			}
		}
	}

	private static void checkAvailable(MIRModelBridges bridges, Request.BridgeCall call) throws MIRException {
		BridgeLibrary library = bridges.loadBridgeLibrary(call.getBridgeId(), call.isExport());
		if (library == null || !library.isEnabled()) {
			throw new MIRException(MBCM.BRIDGE_NOT_AVAILABLE.getMessage(call.getBridgeId()));
		}
	}

	/**
	 * The options of the call, an optional parameter of the bridge left out with the default value
	 * its option announces; a required parameter of the bridge without a value is refused.
	 */
	private static MimbOptions toOptions(BridgeInterface bridge, Request.BridgeCall call) throws MIRException {
		MimbOptions options = new MimbOptions();
		for (Map.Entry<String, String> p : call.getParameters().entrySet()) {
			options.addOption(p.getKey(), p.getValue());
		}
		for (Parameter parameter : bridge.getParameters()) {
			TextLiteral defaultValue = parameter.getOption().getDefaultValue();
			if (parameter.isRequired()) {
				options.getOptionValue(parameter.getName(), true);
			} else if (options.getOption(parameter.getName()) == null && defaultValue != null && !defaultValue.getText().isEmpty()) {
				options.addOption(parameter.getName(), defaultValue.getText());
			}
		}
		return options;
	}

	/** The model the bridge wrote to the folder: its single model, else its multi-model structure. */
	private static MIRModel loadModel(File folder) throws MIRException {
		File file = MIRMixManager.getModelFile(folder);
		if (!file.exists()) {
			file = MIRMixManager.getMultiModelFile(folder);
		}
		return file.exists() ? MIRMIXImport.load(file) : null;
	}

	/** Hands the request to the native engine, and logs the messages of its answer. */
	private static Response runNative(Request request, MIRLogger logger, List<LogEvent> log) throws MIRException {
		String answer = NativeBridgeEngine.execute(request.getXml());
		Document document;
		try {
			document = MIRBridgeLib.parseXmlString(answer, logger);
		} catch (Exception e) {
			throw new MIRException(MBCM.ERR_INVALID_MIMB_REQUEST.getMessage(e.getMessage()), e);
		}
		Element root = document.getDocumentElement();
		String error = null;
		for (Node n = root.getElementsByTagName("Message").item(0); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				String type = ((Element) n).getAttribute("type");
				String text = n.getTextContent();
				logger.log(new LogEvent(text, MessageLiteral.parseLevel(type), null, null));
				if (error == null && "ERROR".equals(type)) {
					error = text;
				}
			}
		}
		if ("MimbErrorResponse".equals(root.getTagName())) {
			return new ErrorResponse(error != null ? error : MBCM.BRIDGE_NOT_AVAILABLE.getMessage(request.getBridge().getBridgeId()), new ArrayList<LogEvent>(log));
		}
		return new Response(null, new ArrayList<LogEvent>(log));
	}

	/** The interface of a Java bridge of this program, or null when the bridge is not one. */
	private static BridgeInterface findInterface(Request.BridgeCall call) throws MIRException {
		return getBridgeInterface(call.getBridgeId(), call.isExport());
	}

	/** The interface of the Java bridge of this program with the id and direction, or null when the bridge is not one. */
	public static BridgeInterface getBridgeInterface(String bridgeId, boolean isExport) throws MIRException {
		String className = interfaceClasses().get((isExport ? "Export:" : "Import:") + bridgeId);
		if (className == null) {
			return null;
		}
		try {
			return (BridgeInterface) Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
			throw new MIRException(MBCM.ERR_BRIDGE_CLASS_NOT_LOADED.getMessage(className, String.valueOf(e)), e);
		}
	}

	/** The interface classes the shipped bridge list names, by direction and bridge id. */
	private static synchronized Map<String, String> interfaceClasses() throws MIRException {
		if (interfaceClasses == null) {
			Map<String, String> classes = new HashMap<String, String>();
			try (InputStream in = MimbExecutable.class.getResourceAsStream(BRIDGE_LIST)) {
				if (in != null) {
					Element root = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
					for (String direction : new String[] { "Import", "Export" }) {
						for (Node list = root.getFirstChild(); list != null; list = list.getNextSibling()) {
							if (!(list instanceof Element) || !direction.equals(list.getNodeName())) {
								continue;
							}
							for (Node b = list.getFirstChild(); b != null; b = b.getNextSibling()) {
								if (b instanceof Element && !((Element) b).getAttribute("interface").isEmpty()) {
									classes.put(direction + ":" + ((Element) b).getAttribute("id"), ((Element) b).getAttribute("interface"));
								}
							}
						}
					}
				}
			} catch (Exception e) {
				throw new MIRException(MBCM.ERR_CANNOT_PARSE_CONFIG_FILE.getMessage(BRIDGE_LIST, e.getMessage()), e);
			}
			interfaceClasses = classes;
		}
		return interfaceClasses;
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
