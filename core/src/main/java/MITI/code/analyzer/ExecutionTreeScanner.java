package MITI.code.analyzer;

import MITI.code.astree.Node;
import MITI.code.astree.NodeCompound;
import MITI.code.astree.NodeStatement;
import MITI.code.astree.NodeStatementTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Scans a compilation entry's tree before it runs: lists its functions by qualified name (package
 * and class names, dot-separated) to the namespace readers, hands them its top-level compound
 * statements, and marks the functions named as drivers.
 */
public class ExecutionTreeScanner {

	/**
	 * Reader of the namespace of each scanned file.
	 */
	public interface NamespaceReader {

		/**
		 * The path (compilation entry id) of the file scanned next.
		 */
		void setPath(String fullPath);

		/**
		 * A definition of the file, by qualified name.
		 */
		void registerNamespaceItem(String itemName, Node item);

		/**
		 * A top-level compound statement of the file.
		 */
		void registerEntryNode(Node node);
	}

	private final CompilationEntry entry;
	private final Set<String> driverFunctionNames;
	private final List<NamespaceReader> readers = new ArrayList<>();

	public ExecutionTreeScanner(CompilationEntry entry, Set<String> driverFunctionNames) {
		this.entry = entry;
		this.driverFunctionNames = driverFunctionNames;
	}

	/**
	 * A null reader is ignored.
	 */
	public void addNamespaceReader(NamespaceReader reader) {
		if (reader != null) {
			this.readers.add(reader);
		}
	}

	public void analyze(Node root) {
		for (NamespaceReader reader : this.readers) {
			reader.setPath(this.entry.getId());
		}
		for (Node node = root; node != null; node = node.getSibling()) {
			scan(node, "", true);
		}
	}

	private void scan(Node node, String prefix, boolean topLevel) {
		if (!(node instanceof NodeStatement)) {
			return;
		}
		NodeStatement statement = (NodeStatement) node;
		NodeStatementTypes type = statement.getType();
		if ((type == NodeStatementTypes.CLASS_DEF || type == NodeStatementTypes.PACKAGE_DEF) && node.getChildCount() > 0) {
			NodeCompound name = (NodeCompound) node.getChild(0);
			String qualified = prefix.isEmpty() ? name.getName() : prefix + "." + name.getName();
			if (type == NodeStatementTypes.CLASS_DEF) {
				for (NamespaceReader reader : this.readers) {
					reader.registerNamespaceItem(qualified, node);
				}
			}
			for (Node child : name.getChildren()) {
				scan(child, qualified, topLevel && type == NodeStatementTypes.PACKAGE_DEF);
			}
		} else if (type == NodeStatementTypes.FUNCTION_DEF && node.getChildCount() > 0) {
			String name = ((NodeCompound) node.getChild(0)).getName();
			String qualified = prefix.isEmpty() ? name : prefix + "." + name;
			for (NamespaceReader reader : this.readers) {
				reader.registerNamespaceItem(qualified, node);
			}
			if (this.driverFunctionNames.contains(name)) {
				this.entry.addDriverFunction(qualified);
			}
		} else if (type == NodeStatementTypes.COMPOUND && topLevel) {
			for (NamespaceReader reader : this.readers) {
				reader.registerEntryNode(node);
			}
		}
	}
}
