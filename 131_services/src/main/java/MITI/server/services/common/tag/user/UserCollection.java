/*
 * A shareable tag of type -10 whose text is its XML form, written and parsed by
 * UserCollectionSerializer.
 */
package MITI.server.services.common.tag.user;

public class UserCollection extends ShareableTag {
	private static final String SEPARATOR = "\u2028";

	public UserCollection(int id) {
		super(id, -10);
	}

	public UserCollection(int id, UserCollection usercollection) {
		super(id, usercollection);
	}

	@Override
	public String getText() {
		return UserCollectionSerializer.toXml(this);
	}

	@Override
	public void setText(String t) {
		// Text containing the line separator is split into tokens, and only the first becomes the
		// name. Any other text is parsed as XML, and a failed parse changes nothing.
		if (t.contains(SEPARATOR)) {
			String[] tokens = t.split(SEPARATOR);
			setName(tokens[0]);
		} else {
			UserCollection uc = UserCollectionSerializer.fromXml(0, t);
			if (uc != null) {
				setName(uc.getName());
				setDescription(uc.getDescription());
				setSharedWithGranteeIds(uc.getSharedWithGranteeIds());
			}
		}
	}
}
