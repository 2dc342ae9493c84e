package MITI.code.analyzer;

import MITI.code.astree.Node;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A value of the analyzed program: a constant (its value as text), a module, class or function
 * (its definition), or an object of a class (originalType names the class). The model objects
 * that a value stands for (the data set of a data frame, the features of a column expression) are
 * its attachments; operation holds the source text of the expression that computed it.
 */
public class ExecutionAtom {

	private String name;
	private String value;
	private ExecutionAtomType type = ExecutionAtomType.UNKNOWN;
	private String originalType = "";
	private String operation;
	private final List<MIRObject> attachments = new ArrayList<>();
	/**
	 * Members of a module, class or object, by name
	 */
	Map<String, ExecutionAtom> members = new LinkedHashMap<>();
	/**
	 * Definition of a function or class
	 */
	Node definition;
	/**
	 * Scope a function or class was defined in
	 */
	SymbolTable scope;
	/**
	 * Qualified name of a module, class or function
	 */
	String qualifiedName;
	/**
	 * Object a method is bound to
	 */
	ExecutionAtom owner;
	/**
	 * Base classes of a class
	 */
	List<ExecutionAtom> bases = new ArrayList<>();
	/**
	 * Whether a module, class or function comes from a library description (not the analyzed
	 * code)
	 */
	boolean library;

	public ExecutionAtom(String name) {
		this.name = name;
	}

	/**
	 * A copy of the atom under another name, sharing its members.
	 */
	public ExecutionAtom copy(String newName) {
		ExecutionAtom copy = newInstance(newName);
		copy.value = this.value;
		copy.type = this.type;
		copy.originalType = this.originalType;
		copy.operation = this.operation;
		copy.attachments.addAll(this.attachments);
		copy.members = this.members;
		copy.definition = this.definition;
		copy.scope = this.scope;
		copy.qualifiedName = this.qualifiedName;
		copy.owner = this.owner;
		copy.bases = this.bases;
		copy.library = this.library;
		return copy;
	}

	ExecutionAtom newInstance(String newName) {
		return new ExecutionAtom(newName);
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public ExecutionAtomType getType() {
		return this.type;
	}

	public void setType(ExecutionAtomType type) {
		this.type = type;
	}

	public String getOriginalType() {
		return this.originalType;
	}

	public void setOriginalType(String originalType) {
		this.originalType = originalType == null ? "" : originalType;
	}

	public String getOperation() {
		return this.operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public List<MIRObject> getAttachments() {
		return this.attachments;
	}

	public int getAttachmentsCount() {
		return this.attachments.size();
	}

	/**
	 * Adds the objects not attached yet.
	 */
	public void addAttachments(List<? extends MIRObject> objects) {
		for (MIRObject object : objects) {
			if (object != null && !this.attachments.contains(object)) {
				this.attachments.add(object);
			}
		}
	}

	public ExecutionAtom getMember(String memberName) {
		return this.members.get(memberName);
	}

	public void addMember(ExecutionAtom member) {
		this.members.put(member.getName(), member);
	}

	@Override
	public String toString() {
		return this.name + "=" + (this.value != null ? this.value : this.type + (this.originalType.isEmpty() ? "" : " " + this.originalType));
	}
}
