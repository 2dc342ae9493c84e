package MITI.server.services.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The bridge and the bridge parameters (name to value) of a model import or export run through
 * the integration server.
 */
public class MimbTransformationParameter {
	private String bridgeId;
	private Map<String, String> parameters = new LinkedHashMap<String, String>();

	public MimbTransformationParameter(String bridgeId) {
		this.bridgeId = bridgeId;
	}

	public String getBridgeId() {
		return bridgeId;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	/**
	 * Null leaves no parameters.
	 */
	public void setParameters(Map<String, String> parameters) {
		this.parameters = parameters == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<String, String>(parameters);
	}

	public void addParameter(String name, String value) {
		parameters.put(name, value);
	}
}
