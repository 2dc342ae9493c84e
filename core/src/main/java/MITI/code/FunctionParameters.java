package MITI.code;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Values given to a driver function (or, with an empty name, to the module) by the parameters
 * file, and the source that may replace the function.
 */
public class FunctionParameters {

	private final String name;
	private String override;
	private final Map<String, String> parameters = new LinkedHashMap<>();

	public FunctionParameters(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public String getOverride() {
		return this.override;
	}

	public void setOverride(String override) {
		this.override = override;
	}

	/**
	 * The key is the parameter name (a YAML key, so any object); the value is the source text of
	 * the value.
	 */
	public void addParameter(Object key, String value) {
		this.parameters.put(String.valueOf(key), value);
	}

	public Map<String, String> getParameters() {
		return this.parameters;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FunctionParameters && Objects.equals(this.name, ((FunctionParameters) o).name)
				&& Objects.equals(this.override, ((FunctionParameters) o).override)
				&& this.parameters.equals(((FunctionParameters) o).parameters);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.name, this.override, this.parameters);
	}

	@Override
	public String toString() {
		return this.name + this.parameters;
	}
}
