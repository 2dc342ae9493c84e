package MITI.bridges.glue.Import.graph.adapter;

import MITI.messages.MIRCodeLib.CODELIB;

import software.amazon.awssdk.services.glue.model.CodeGenNode;
import software.amazon.awssdk.services.glue.model.CodeGenNodeArg;

/**
 * A node of a job's graph: its id, its kind and its arguments (Python literals).
 */
public class CodeGenNodeAdapter {

	/**
	 * Kinds of nodes the import converts; any other is a generic transformation.
	 */
	public enum NodeType {
		GenericTransformation,
		DataSource,
		DataSink,
		Join,
		DropFields,
		ApplyMapping,
		ResolveChoice
	}

	private final CodeGenNode node;

	public CodeGenNodeAdapter(CodeGenNode node) {
		this.node = node;
	}

	public String getId() {
		return this.node.id();
	}

	public NodeType getType() {
		for (NodeType type : NodeType.values()) {
			if (type.name().equals(this.node.nodeType())) {
				return type;
			}
		}
		return NodeType.GenericTransformation;
	}

	/**
	 * The node's kind as the graph names it.
	 */
	public String getNodeType() {
		return this.node.nodeType();
	}

	/**
	 * The value of the argument, its quotes removed; null when the node lacks it.
	 */
	public String getArgument(String name) {
		for (CodeGenNodeArg arg : this.node.args()) {
			if (name.equals(arg.name())) {
				return arg.value().replaceAll("^[\"']|[\"']$", "");
			}
		}
		return null;
	}

	/**
	 * The value of the entry of the name in the argument's dict (connection_options), else the
	 * argument of the name itself; the first of a list.
	 */
	public String getOption(String argument, String name) {
		String options = getArgument(argument);
		if (options != null) {
			java.util.regex.Matcher entry = java.util.regex.Pattern.compile("[\"']" + java.util.regex.Pattern.quote(name) + "[\"']\\s*:\\s*\\[?\\s*[\"']([^\"']*)[\"']").matcher(options);
			if (entry.find()) {
				return entry.group(1);
			}
		}
		return getArgument(name);
	}

	/**
	 * Logs the node for debugging.
	 */
	public void dump() {
		CODELIB.DBG_DETAILS.log(this.node.toString());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CodeGenNodeAdapter && getId().equals(((CodeGenNodeAdapter) o).getId());
	}

	@Override
	public int hashCode() {
		return getId().hashCode();
	}
}
