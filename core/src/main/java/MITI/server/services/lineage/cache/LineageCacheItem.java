/*
 * A cache key that is equal for two traces only when they have the same root, the same
 * synchronization time, the same set of starting objects and the same five trace settings. It is
 * built once in the constructor and never changed, and equals and hashCode compare these same four
 * parts.
 */
package MITI.server.services.lineage.cache;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.TraceParameters;

import java.util.Collection;
import java.util.Objects;
import java.util.TreeSet;

/**
 * The key of a trace: the version of its root, the time the root (or a model of it) was last
 * synchronized, the objects it started from and its parameters.
 */
public class LineageCacheItem implements LineageTreeKey {
	private final ObjectIdentifier rootId;
	private final long lastSynchronization;
	/**
	 * A sorted set, so starting ids given in any order or repeated, as {a, b} or {b, a, a}, make
	 * equal keys.
	 */
	private final TreeSet<ObjectIdentifier> startingObjectIds = new TreeSet<ObjectIdentifier>();
	private final Object[] parameters;

	public LineageCacheItem(ObjectIdentifier rootId, long lastSynchronization, Collection<ObjectIdentifier> startingObjectIds, TraceParameters traceParameters) {
		this.rootId = new ObjectIdentifier(rootId);
		this.lastSynchronization = lastSynchronization;
		for (ObjectIdentifier id : startingObjectIds)
			this.startingObjectIds.add(new ObjectIdentifier(id));
		// The settings are kept as plain values, so keys compare by setting and not by the
		// TraceParameters object. A setting left out here would let traces that differ only in it
		// share a cached tree.
		this.parameters = new Object[] { traceParameters.getTraceType(), traceParameters.getControlType(), traceParameters.isBusinessTrace(),
				traceParameters.isDissolveSingleSchemas(), traceParameters.isRecursive() };
	}

	@Override
	public ObjectIdentifier getRootId() {
		return rootId;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof LineageCacheItem))
			return false;
		LineageCacheItem item = (LineageCacheItem) o;
		// A newer lastSynchronization makes the key unequal, so a tree traced before the root was
		// synchronized again is not found.
		return rootId.equals(item.rootId) && lastSynchronization == item.lastSynchronization && startingObjectIds.equals(item.startingObjectIds)
				&& java.util.Arrays.equals(parameters, item.parameters);
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode hashes the array by content, which matches Arrays.equals in equals.
		return Objects.hash(rootId, lastSynchronization, startingObjectIds, java.util.Arrays.hashCode(parameters));
	}
}
