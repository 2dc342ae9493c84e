package MITI.code.analyzer;

import java.util.ArrayList;
import java.util.List;

/**
 * A list, tuple, set or dict value: its items in order (a dict's items are Pairs of key and
 * value).
 */
public class Sequence extends ExecutionAtom {

	private List<ExecutionAtom> values = new ArrayList<>();

	public Sequence(String name) {
		super(name);
		setType(ExecutionAtomType.SEQUENCE);
	}

	@Override
	ExecutionAtom newInstance(String newName) {
		Sequence copy = new Sequence(newName);
		copy.values = this.values;
		return copy;
	}

	public List<ExecutionAtom> getValues() {
		return this.values;
	}

	public int getValueCount() {
		return this.values.size();
	}

	public void addValue(ExecutionAtom value) {
		this.values.add(value);
		addAttachments(value.getAttachments());
	}

	@Override
	public String toString() {
		return getName() + "=" + this.values;
	}
}
