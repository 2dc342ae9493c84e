/*
 * Factory methods create user-owned tags of type -13 or -12, storing the user id as an object
 * identifier. The text of these tags is always empty, and setting it does nothing.
 */
package MITI.server.services.common.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;

public class FavoriteUserTag extends UserTag {

	protected FavoriteUserTag(int id, int type) {
		super(id, type);
	}

	public static FavoriteUserTag buildWorksheet(int id, int userId) {
		FavoriteUserTag ft = new FavoriteUserTag(id, -13);
		ft.setUserId(new ObjectIdentifier(-1, userId));
		return ft;
	}

	public static FavoriteUserTag buildCollection(int id, int userId) {
		FavoriteUserTag ft = new FavoriteUserTag(id, -12);
		ft.setUserId(new ObjectIdentifier(-1, userId));
		return ft;
	}

	@Override
	public String getText() {
		return "";
	}

	@Override
	public void setText(String text) {
	}
}
