package MITI.server.services.lineage;

/**
 * What a trace follows: its type, how much control flow, whether it shows business names, and
 * whether a schema that is alone in its model is left out of the tree.
 */
public class TraceParameters {
	private final TraceType traceType;
	private ControlType controlType = ControlType.NONE;
	private boolean businessTrace;
	private boolean dissolveSingleSchemas;
	private boolean recursive = true;

	public TraceParameters(TraceType traceType) {
		this.traceType = traceType;
	}

	public TraceParameters(TraceType traceType, ControlType controlType, boolean businessTrace) {
		this.traceType = traceType;
		this.controlType = controlType;
		this.businessTrace = businessTrace;
	}

	public TraceType getTraceType() {
		return traceType;
	}

	public ControlType getControlType() {
		return controlType;
	}

	public void setControlType(ControlType controlType) {
		this.controlType = controlType;
	}

	public boolean isBusinessTrace() {
		return businessTrace;
	}

	public void setBusinessTrace(boolean businessTrace) {
		this.businessTrace = businessTrace;
	}

	public boolean isDissolveSingleSchemas() {
		return dissolveSingleSchemas;
	}

	public void setDissolveSingleSchemas(boolean dissolveSingleSchemas) {
		this.dissolveSingleSchemas = dissolveSingleSchemas;
	}

	/** Whether the trace goes on past the objects linked to the start. */
	public boolean isRecursive() {
		return recursive;
	}

	public void setRecursive(boolean recursive) {
		this.recursive = recursive;
	}

	/** Whether the trace follows semantic links. */
	public boolean _isSemanticTrace() {
		return traceType == TraceType.SEMANTIC_USAGE || traceType == TraceType.SEMANTIC_DEFINITION || traceType == TraceType.SEMANTIC_ONLY_DEFINITION;
	}
}
