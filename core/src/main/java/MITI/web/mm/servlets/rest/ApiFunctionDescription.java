package MITI.web.mm.servlets.rest;

import java.util.ArrayList;
import java.util.List;

/**
 * One operation of the REST API as the API listing describes it: its method, class and HTTP
 * method, the media types it consumes and produces, and its parameters.
 */
public class ApiFunctionDescription {

	/**
	 * Where a parameter of an operation is read from.
	 */
	public enum ParameterType { query, path, header, formData, body }

	/**
	 * A parameter of an operation: its name, type, where it is read from and whether it is
	 * required.
	 */
	public static class ParameterDescription {
		private String name;
		private String type;
		private ParameterType in;
		private boolean required;

		public ParameterDescription(String name, String type, ParameterType in, boolean required) {
			this.name = name;
			this.type = type;
			this.in = in;
			this.required = required;
		}

		public String getName() {
			return name;
		}

		public String getType() {
			return type;
		}

		public ParameterType getIn() {
			return in;
		}

		public boolean isRequired() {
			return required;
		}
	}

	private String operationId;
	private String[] consumes;
	private String[] produces;
	private List<ParameterDescription> parameters = new ArrayList<ParameterDescription>();

	/**
	 * The operation is known by the name of its Java method; its path and HTTP method are the keys
	 * it is listed under.
	 */
	public ApiFunctionDescription(String methodName, String className, String httpMethod) {
		this.operationId = methodName;
	}

	public String getOperationId() {
		return operationId;
	}

	/**
	 * Null when the operation declares none.
	 */
	public String[] getConsumes() {
		return consumes;
	}

	public void setConsumes(String[] consumes) {
		this.consumes = consumes;
	}

	public String[] getProduces() {
		return produces;
	}

	public void setProduces(String[] produces) {
		this.produces = produces;
	}

	public List<ParameterDescription> getParameters() {
		return parameters;
	}
}
