/*
 * Adds an author, creation and modification times and a text to Tag, each a plain field with a
 * getter and setter. The copy constructor makes a new tag under another id with the same values,
 * and the userId object is shared between the two, not copied.
 */
package MITI.server.services.common.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.Tag;

/**
 * A tag a user puts on an object: its author, its times and its text.
 */
public class UserTag extends Tag {
	private ObjectIdentifier userId;
	private long creationTime;
	private long modificationTime;
	private String text;

	protected UserTag(int id, int type) {
		super(id, type);
	}

	protected UserTag(int id, UserTag tag) {
		super(id, tag);
		this.userId = tag.userId;
		this.creationTime = tag.creationTime;
		this.modificationTime = tag.modificationTime;
		this.text = tag.text;
	}

	public ObjectIdentifier getUserId() {
		return userId;
	}

	public void setUserId(ObjectIdentifier userId) {
		this.userId = userId;
	}

	public long getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	public long getModificationTime() {
		return modificationTime;
	}

	public void setModificationTime(long modificationTime) {
		this.modificationTime = modificationTime;
	}

	/**
	 * Returns the stored text; Worksheet overrides this to write XML instead.
	 */
	@Override
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
