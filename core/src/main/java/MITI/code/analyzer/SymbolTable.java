package MITI.code.analyzer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Names visible in a scope (module, class, function), looked up through the enclosing scopes.
 */
public class SymbolTable {

	final Map<String, ExecutionAtom> members;
	final SymbolTable parent;
	/**
	 * Qualified name prefix of what is defined in this scope (the module or class name)
	 */
	final String prefix;

	public SymbolTable(SymbolTable parent, String prefix) {
		this(parent, prefix, new LinkedHashMap<>());
	}

	SymbolTable(SymbolTable parent, String prefix, Map<String, ExecutionAtom> members) {
		this.parent = parent;
		this.prefix = prefix;
		this.members = members;
	}

	/**
	 * Registers member in this scope (owner null), or as a member of owner.
	 */
	public void registerMember(ExecutionAtom owner, ExecutionAtom member) {
		if (owner == null) {
			this.members.put(member.getName(), member);
		} else {
			owner.addMember(member);
		}
	}

	public ExecutionAtom lookup(String name) {
		for (SymbolTable table = this; table != null; table = table.parent) {
			ExecutionAtom atom = table.members.get(name);
			if (atom != null) {
				return atom;
			}
		}
		return null;
	}

	String qualify(String name) {
		return this.prefix == null || this.prefix.isEmpty() ? name : this.prefix + "." + name;
	}
}
