package MITI.server.services.lineage;

import java.util.ArrayList;
import java.util.List;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A node of a traced lineage tree: an object with its name, type and place in the tree (index,
 * parent and children, by index in the tree's node array and as objects), and what the trace
 * found about it: whether it is the start, an ultimate source or destination, an immediate
 * neighbour of the start, public, and its lineage modifiers.
 */
public class LineageNode extends ObjectIdentifier {
	private static final long serialVersionUID = 1L;

	private int index = -1;
	private String objectName;
	private String physicalName;
	private String description;
	private EntityType entityType;
	private String iconPath;
	private int modifiers;
	private int level;
	private boolean startingPoint;
	private boolean ultimateDataSource;
	private boolean ultimateDataDestination;
	private boolean immediate;
	private boolean publicNode;
	private boolean collapseByDefault = true;
	private LineageNode parentNode;
	private final List<LineageNode> childNodes = new ArrayList<LineageNode>();

	public LineageNode(ObjectIdentifier id) {
		super(id);
	}

	/** The display name of a system type, for nodes without an entity type of their own. */
	public static String getSystemTypeString(short systemType) {
		return EntityType.getSystemDisplayName(systemType);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public int getModifiers() {
		return modifiers;
	}

	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

	/** The index of the parent node; -1 for the root. */
	public int getParentNodeIndex() {
		return parentNode != null ? parentNode.getIndex() : -1;
	}

	public int[] getChildNodeIndexes() {
		int[] indexes = new int[childNodes.size()];
		for (int i = 0; i < indexes.length; i++)
			indexes[i] = childNodes.get(i).getIndex();
		return indexes;
	}

	/** Makes the node a child of the parent (at the end of its children). */
	public void _setParentNode(LineageNode parent) {
		if (parentNode != null)
			parentNode.childNodes.remove(this);
		parentNode = parent;
		if (parent != null) {
			parent.childNodes.add(this);
			level = parent.level + 1;
		}
		else {
			level = 0;
		}
	}

	public LineageNode _getParentNode() {
		return parentNode;
	}

	public int _getChildNodeCount() {
		return childNodes.size();
	}

	public LineageNode _getChildNode(int i) {
		return childNodes.get(i);
	}

	/** The depth of the node: 0 for the root, 1 for its children. */
	public int _getLevel() {
		return level;
	}

	public boolean _isStartingPoint() {
		return startingPoint;
	}

	public void _setStartingPoint(boolean startingPoint) {
		this.startingPoint = startingPoint;
	}

	public boolean _isUltimateDataSource() {
		return ultimateDataSource;
	}

	public void _setUltimateDataSource(boolean ultimateDataSource) {
		this.ultimateDataSource = ultimateDataSource;
	}

	public boolean _isUltimateDataDestination() {
		return ultimateDataDestination;
	}

	public void _setUltimateDataDestination(boolean ultimateDataDestination) {
		this.ultimateDataDestination = ultimateDataDestination;
	}

	public boolean _isImmediate() {
		return immediate;
	}

	public void _setImmediate(boolean immediate) {
		this.immediate = immediate;
	}

	public boolean _isPublic() {
		return publicNode;
	}

	public void _setPublic(boolean publicNode) {
		this.publicNode = publicNode;
	}

	public boolean _isCollapseByDefault() {
		return collapseByDefault;
	}

	public void _setCollapseByDefault(boolean collapseByDefault) {
		this.collapseByDefault = collapseByDefault;
	}

	/** The node as an entity: its id, name, physical name, description and type. */
	public Entity toEntity() {
		Entity e = new Entity();
		e.setId(new ObjectIdentifier(this));
		e.setName(objectName);
		e.setEntityType(entityType);
		if (physicalName != null)
			e.addAttribute(new Attribute(AttributeSystemType.PHYSICAL_NAME, physicalName));
		if (description != null)
			e.addAttribute(new Attribute(AttributeSystemType.DESCRIPTION, description));
		return e;
	}
}
