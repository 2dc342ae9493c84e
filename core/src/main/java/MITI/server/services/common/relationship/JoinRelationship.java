/*
 * Holds a join as mutable fields that are set one by one through setters, with no checks between
 * them, so an id, type or entity may stay null. The column pairs sit in a list that getColumns
 * hands out as is, so changes made through it change the join. ColumnPair.getOperation and
 * parseOperation turn that list into operation text and back, and parseOperation takes the models
 * of the column ids from fromEntityId and toEntityId.
 */
package MITI.server.services.common.relationship;

import java.util.ArrayList;
import java.util.List;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A join between two entities on pairs of their columns: a key relationship, a join defined in
 * the repository or one inferred from lineage (then with the object and text of its context).
 */
public class JoinRelationship {
	/**
	 * The type has no default, so getType gives null until setType is called.
	 */
	public enum Type {
		KEY, JOIN, INFERRED
	}

	private ObjectIdentifier id;
	private Type type;
	private String name;
	private String description;
	private String nativeId;
	private ObjectIdentifier fromEntityId;
	private ObjectIdentifier toEntityId;
	private ObjectIdentifier contextId;
	private String context;
	/**
	 * Starts as an empty list, so addColumn works on a new join.
	 */
	private List<ColumnPair> columns = new ArrayList<ColumnPair>();

	public ObjectIdentifier getId() {
		return id;
	}

	public void setId(ObjectIdentifier id) {
		this.id = id;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getNativeId() {
		return nativeId;
	}

	public void setNativeId(String nativeId) {
		this.nativeId = nativeId;
	}

	public ObjectIdentifier getFromEntityId() {
		return fromEntityId;
	}

	public void setFromEntityId(ObjectIdentifier fromEntityId) {
		this.fromEntityId = fromEntityId;
	}

	public ObjectIdentifier getToEntityId() {
		return toEntityId;
	}

	public void setToEntityId(ObjectIdentifier toEntityId) {
		this.toEntityId = toEntityId;
	}

	public ObjectIdentifier getContextId() {
		return contextId;
	}

	public void setContextId(ObjectIdentifier contextId) {
		this.contextId = contextId;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public List<ColumnPair> getColumns() {
		return columns;
	}

	public void setColumns(List<ColumnPair> columns) {
		// The given list itself is kept, not copied, so later changes by the caller show here;
		// null becomes a new empty list, so addColumn never meets null.
		this.columns = columns != null ? columns : new ArrayList<ColumnPair>();
	}

	public void addColumn(ColumnPair column) {
		columns.add(column);
	}
}
