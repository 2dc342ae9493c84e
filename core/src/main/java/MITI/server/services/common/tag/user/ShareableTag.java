package MITI.server.services.common.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A user tag with a name and description that its owner may share with other users and groups.
 */
public abstract class ShareableTag extends UserTag {
	private String name;
	private String description;
	private List<ObjectIdentifier> sharedWithGranteeIds = new ArrayList<ObjectIdentifier>();

	protected ShareableTag(int id, int type) {
		super(id, type);
	}

	protected ShareableTag(int id, ShareableTag tag) {
		super(id, tag);
		this.name = tag.name;
		this.description = tag.description;
		this.sharedWithGranteeIds = new ArrayList<ObjectIdentifier>(tag.sharedWithGranteeIds);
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

	/**
	 * The users and groups the tag is shared with; the list itself, so changes to it apply.
	 */
	public List<ObjectIdentifier> getSharedWithGranteeIds() {
		return sharedWithGranteeIds;
	}

	public void setSharedWithGranteeIds(Collection<ObjectIdentifier> ids) {
		sharedWithGranteeIds = ids == null ? new ArrayList<ObjectIdentifier>() : new ArrayList<ObjectIdentifier>(ids);
	}

	public void addSharedWithGranteeId(ObjectIdentifier id) {
		sharedWithGranteeIds.add(id);
	}

	/**
	 * Whether the tag is shared with anyone.
	 */
	public boolean isPublic() {
		return !sharedWithGranteeIds.isEmpty();
	}

	/**
	 * Reads the tag from its text.
	 */
	@Override
	public abstract void setText(String text);
}
