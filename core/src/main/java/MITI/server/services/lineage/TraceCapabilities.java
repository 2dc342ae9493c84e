package MITI.server.services.lineage;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * The traces an object can be the start of, and the scope its lineage is traced in.
 */
public class TraceCapabilities {
	/** Where the lineage of an object is traced: nowhere, in its model, or in a configuration. */
	public enum Scope {
		NONE, MODEL, CONFIGURATION
	}

	private final Collection<TraceType> types = new LinkedHashSet<TraceType>();
	private Scope scope = Scope.NONE;

	public TraceCapabilities() {
	}

	public TraceCapabilities(Scope scope, Collection<TraceType> types) {
		this.scope = scope;
		this.types.addAll(types);
	}

	/** The trace types, to add to. */
	public Collection<TraceType> getTypes() {
		return types;
	}

	public Scope getScope() {
		return scope;
	}

	public void setScope(Scope scope) {
		this.scope = scope;
	}
}
