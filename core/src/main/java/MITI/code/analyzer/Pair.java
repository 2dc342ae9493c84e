package MITI.code.analyzer;

/**
 * A key and a value: an item of a dict, or a Scala pair (left -> right).
 */
public class Pair extends ExecutionAtom {

	private final ExecutionAtom left;
	private final ExecutionAtom right;

	public Pair(String name, ExecutionAtom left, ExecutionAtom right) {
		super(name);
		this.left = left;
		this.right = right;
		setType(ExecutionAtomType.SEQUENCE);
		addAttachments(left.getAttachments());
		addAttachments(right.getAttachments());
	}

	public ExecutionAtom getLeft() {
		return this.left;
	}

	public ExecutionAtom getRight() {
		return this.right;
	}

	@Override
	ExecutionAtom newInstance(String newName) {
		return new Pair(newName, this.left, this.right);
	}
}
