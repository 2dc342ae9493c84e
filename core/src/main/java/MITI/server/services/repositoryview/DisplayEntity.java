package MITI.server.services.repositoryview;

import java.util.ArrayList;
import java.util.List;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An object as the repository view shows it: its identifier, name, type (profile type, object
 * type id and name, system type), some of its attributes, whether it is a group of its parent's
 * children, and what may be done to it (comment, label, delete).
 */
public class DisplayEntity {
	private DisplayObjectIdentifier id;
	private String name;
	private EntityType type;
	private int objectType;
	private String objectTypeName;
	private int systemType;
	private boolean group;
	private boolean commentable;
	private boolean labelable;
	private boolean deletable;
	private final List<DisplayAttribute> attributes = new ArrayList<DisplayAttribute>();

	public DisplayEntity(DisplayObjectIdentifier id, String name, EntityType type, int objectType, String objectTypeName, int systemType) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.objectType = objectType;
		this.objectTypeName = objectTypeName;
		this.systemType = systemType;
	}

	public DisplayObjectIdentifier getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public EntityType getType() {
		return type;
	}

	public int getObjectType() {
		return objectType;
	}

	public String getObjectTypeName() {
		return objectTypeName;
	}

	public int getSystemType() {
		return systemType;
	}

	public boolean isGroup() {
		return group;
	}

	public void setGroup(boolean group) {
		this.group = group;
	}

	public boolean isCommentable() {
		return commentable;
	}

	public void setCommentable(boolean commentable) {
		this.commentable = commentable;
	}

	public boolean isLabelable() {
		return labelable;
	}

	public void setLabelable(boolean labelable) {
		this.labelable = labelable;
	}

	public boolean isDeletable() {
		return deletable;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	/** The attributes shown with the object (such as its native id), to add to. */
	public List<DisplayAttribute> getAttributes() {
		return attributes;
	}

	/** The object as an entity: its id (without group), name and type. */
	public Entity toEntity() {
		Entity e = new Entity();
		e.setId(new ObjectIdentifier(id));
		e.setName(name);
		e.setEntityType(type);
		return e;
	}
}
