package MITI.server.services.lineage.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.stitching.StitchingObject;

/**
 * A node of the lineage graph a trace builds and cleans: an object, its place in the tree of
 * containment (parent and children) and the links it is the source or destination of. Its
 * modifiers are the lineage flags of the object (star, ambiguous, condition, query join or
 * union).
 */
public class EditableLineageNode extends ObjectIdentifier {
	private static final long serialVersionUID = 1L;

	/** Modifier of the condition of a query join. */
	public static final int QUERY_JOIN = 8;
	/** Modifier of the condition of a query union. */
	public static final int QUERY_UNION = 16;

	private String objectName;
	private String physicalName;
	private EntityType entityType = new EntityType();
	private int position;
	private int modifiers;
	private boolean startingPoint;
	private boolean endingPoint;
	private EditableLineageNode parent;
	private final Set<EditableLineageNode> children = new LinkedHashSet<EditableLineageNode>();
	private final Set<EditableLineageLink> sourceOfLinks = new LinkedHashSet<EditableLineageLink>();
	private final Set<EditableLineageLink> destinationOfLinks = new LinkedHashSet<EditableLineageLink>();

	public EditableLineageNode(ObjectIdentifier id) {
		super(id);
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getPhysicalName() {
		return physicalName;
	}

	public void setPhysicalName(String physicalName) {
		this.physicalName = physicalName;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getModifiers() {
		return modifiers;
	}

	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

	public boolean isStar() {
		return (modifiers & StitchingObject.FLAG_STAR) != 0;
	}

	public boolean _isAmbiguous() {
		return (modifiers & StitchingObject.FLAG_AMBIGUOUS) != 0;
	}

	public boolean isCondition() {
		return (modifiers & StitchingObject.FLAGS_CONDITION) != 0;
	}

	public boolean isQueryJoin() {
		return (modifiers & QUERY_JOIN) != 0;
	}

	public boolean isQueryUnion() {
		return (modifiers & QUERY_UNION) != 0;
	}

	public boolean _isStartingPoint() {
		return startingPoint;
	}

	public void _setStartingPoint(boolean startingPoint) {
		this.startingPoint = startingPoint;
	}

	public boolean _isEndingPoint() {
		return endingPoint;
	}

	public void _setEndingPoint(boolean endingPoint) {
		this.endingPoint = endingPoint;
	}

	public EditableLineageNode getParent() {
		return parent;
	}

	/**
	 * Moves the node under the parent (out of its former parent's children); null detaches it.
	 */
	public void setParent(EditableLineageNode parent) {
		if (this.parent != null)
			this.parent.children.remove(this);
		this.parent = parent;
		if (parent != null)
			parent.children.add(this);
	}

	public void addChildNode(EditableLineageNode child) {
		child.setParent(this);
	}

	public void removeChildNode(EditableLineageNode child) {
		if (children.remove(child))
			child.parent = null;
	}

	public int getChildNodeCount() {
		return children.size();
	}

	/**
	 * Walks a snapshot of the children, so the node may change meanwhile; remove() takes the last
	 * child given out of the node.
	 */
	public Iterator<EditableLineageNode> getChildNodeIterator() {
		return new SnapshotIterator<EditableLineageNode>(children) {
			@Override
			void removed(EditableLineageNode child) {
				removeChildNode(child);
			}
		};
	}

	/** A copy of the children, safe to walk while the node changes. */
	public List<EditableLineageNode> getChildNodeCopy() {
		return new ArrayList<EditableLineageNode>(children);
	}

	public int getSourceOfLinkCount() {
		return sourceOfLinks.size();
	}

	/**
	 * Walks a snapshot of the links the node is the source of; remove() disconnects the last link
	 * given out from both its nodes.
	 */
	public Iterator<EditableLineageLink> getSourceOfLinkIterator() {
		return new SnapshotIterator<EditableLineageLink>(sourceOfLinks) {
			@Override
			void removed(EditableLineageLink link) {
				link.disconnect();
			}
		};
	}

	public boolean containsSourceOfLink(EditableLineageLink link) {
		return sourceOfLinks.contains(link);
	}

	public int getDestinationOfLinkCount() {
		return destinationOfLinks.size();
	}

	/**
	 * Walks a snapshot of the links the node is the destination of; remove() disconnects the last
	 * link given out from both its nodes.
	 */
	public Iterator<EditableLineageLink> getDestinationOfLinkIterator() {
		return new SnapshotIterator<EditableLineageLink>(destinationOfLinks) {
			@Override
			void removed(EditableLineageLink link) {
				link.disconnect();
			}
		};
	}

	public boolean containsDestinationOfLink(EditableLineageLink link) {
		return destinationOfLinks.contains(link);
	}

	private abstract static class SnapshotIterator<T> implements Iterator<T> {
		private final Iterator<T> it;
		private T last;

		SnapshotIterator(Set<T> items) {
			it = new ArrayList<T>(items).iterator();
		}

		@Override
		public boolean hasNext() {
			return it.hasNext();
		}

		@Override
		public T next() {
			last = it.next();
			return last;
		}

		@Override
		public void remove() {
			if (last == null)
				throw new IllegalStateException();
			removed(last);
			last = null;
		}

		abstract void removed(T item);
	}

	void addSourceOfLink(EditableLineageLink link) {
		sourceOfLinks.add(link);
	}

	void removeSourceOfLink(EditableLineageLink link) {
		sourceOfLinks.remove(link);
	}

	void addDestinationOfLink(EditableLineageLink link) {
		destinationOfLinks.add(link);
	}

	void removeDestinationOfLink(EditableLineageLink link) {
		destinationOfLinks.remove(link);
	}
}
