package MITI.server.services.mapping.query;

import java.util.Objects;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A table or column that a query mapping refers to: its hash id in its content, the content (or,
 * as stored, the connection) it belongs to, its name and its physical name (the names of its
 * packages and its own, joined by the line separator). Two ids are equal when their hash ids and
 * contents are; without hash ids, when their names are.
 */
public class QueryId {
	private HashId id;
	private ObjectIdentifier conId;
	private String name;
	private String physicalName;

	public QueryId(HashId id, ObjectIdentifier conId, String name) {
		this(id, conId, name, null);
	}

	public QueryId(HashId id, ObjectIdentifier conId, String name, String physicalName) {
		this.id = id;
		this.conId = conId;
		this.name = name;
		this.physicalName = physicalName;
	}

	public HashId getId() {
		return id;
	}

	public void setId(HashId id) {
		this.id = id;
	}

	public ObjectIdentifier getConId() {
		return conId;
	}

	public void setConId(ObjectIdentifier conId) {
		this.conId = conId;
	}

	public String getName() {
		return name;
	}

	public String getPhysicalName() {
		return physicalName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof QueryId))
			return false;
		QueryId q = (QueryId) o;
		if (id == null && q.id == null)
			return Objects.equals(name, q.name) && Objects.equals(conId, q.conId);
		return Objects.equals(id, q.id) && Objects.equals(conId, q.conId);
	}

	@Override
	public int hashCode() {
		return id != null ? Objects.hash(id, conId) : Objects.hash(name, conId);
	}

	@Override
	public String toString() {
		return name;
	}
}
