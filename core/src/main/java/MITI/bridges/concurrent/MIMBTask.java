package MITI.bridges.concurrent;

import MITI.MIRException;
import MITI.bridges.mimb.MIRSetup;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.util.log.MIRLogger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A bridge run a bridge makes, alone or on a {@link MIRThreadPoolManager}: an import bridge and
 * an export bridge with their options, run by the bridge runner of the installation. The
 * subclass sets the bridges and options, and tells what it starts and what failed.
 */
public abstract class MIMBTask implements Callable<Boolean> {
	protected final MIRLogger logger;
	protected boolean success;
	protected Exception exception;

	private String importBridge;
	private String exportBridge;
	private final Map<String, String> importOptions = new LinkedHashMap<String, String>();
	private final Map<String, String> exportOptions = new LinkedHashMap<String, String>();

	/** The task logs to the logger given, else to that of the thread. */
	protected MIMBTask(MIRLogger logger) {
		this.logger = logger != null ? logger : MIRLogger.getLogger();
	}

	/** Sets the bridges and their options. */
	public abstract void prepareParameters() throws MIRException;

	public void setImportBridge(String bridgeId) {
		importBridge = bridgeId;
	}

	public void setExportBridge(String bridgeId) {
		exportBridge = bridgeId;
	}

	public void addImportOption(String parameterId, String value) {
		importOptions.put(parameterId, value);
	}

	public void addExportOption(String parameterId, String value) {
		exportOptions.put(parameterId, value);
	}

	public void displayStartMessage() {
	}

	public void displayErrorMessage() {
	}

	/** Prepares and runs the bridges; a failure or an exception is reported, and gives false. */
	@Override
	public Boolean call() {
		displayStartMessage();
		try {
			prepareParameters();
			success = internalCall();
		} catch (MIRException e) {
			exception = e;
			success = false;
		}
		if (!success) {
			displayErrorMessage();
		}
		return success;
	}

	/**
	 * Runs the bridges in the installation of the default setup; true when the run gave no error.
	 * The error of a failed run is kept.
	 */
	public Boolean internalCall() {
		try {
			Response response = MimbExecutable.executeRequest(Request.decodeXmlRequest(buildRequest()), logger,
					MIRSetup.getDefault().getHomeDirectory(), null);
			if (response instanceof ErrorResponse) {
				exception = new MIRException(((ErrorResponse) response).getMessage());
				return false;
			}
			return true;
		} catch (MIRException e) {
			exception = e;
			return false;
		}
	}

	private Element buildRequest() throws MIRException {
		Document document;
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new MIRException(e.getMessage(), e);
		}
		Element request = document.createElement("RunMimbRequest");
		document.appendChild(request);
		request.appendChild(bridge(document, "Import", importBridge, importOptions));
		if (exportBridge != null) {
			request.appendChild(bridge(document, "Export", exportBridge, exportOptions));
		}
		return request;
	}

	private static Element bridge(Document document, String name, String bridgeId, Map<String, String> options) {
		Element bridge = document.createElement(name);
		bridge.setAttribute("BridgeIdentifier", bridgeId);
		for (Map.Entry<String, String> option : options.entrySet()) {
			Element parameter = document.createElement("BridgeParameter");
			parameter.setAttribute("BridgeParameterIdentifier", option.getKey());
			parameter.setTextContent(option.getValue());
			bridge.appendChild(parameter);
		}
		return bridge;
	}

	public boolean isSuccessful() {
		return success;
	}
}
