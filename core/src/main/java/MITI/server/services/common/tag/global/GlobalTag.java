package MITI.server.services.common.tag.global;

import MITI.server.services.common.tag.Tag;

/**
 * A tag shared by all users of the repository, known by its name.
 */
public abstract class GlobalTag extends Tag {
	private String name;

	protected GlobalTag(int id, int type) {
		super(id, type);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
