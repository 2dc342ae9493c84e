/*
 * Pairs an object identifier with a hash identifier so both can be carried and compared as one
 * value.
 */
package MITI.server.services.common.ids;

import MITI.server.services.common.mir.ObjectIdentifier;

public class ContentIdentifier {
	
	private ObjectIdentifier contentId;
	private HashId hashId;
	
	public ContentIdentifier(ObjectIdentifier contentId, HashId hashId) {
		this.contentId = contentId;
		this.hashId = hashId;
	}

	public ObjectIdentifier getContentId() {
		return contentId;
	}

	public HashId getHashId() {
		return hashId;
	}

	public boolean equals(Object o) {
		if (o instanceof ContentIdentifier) {
			ContentIdentifier cId = (ContentIdentifier) o;
			return contentId.equals(cId.contentId) && hashId.equals(cId.hashId);
		}
		return false;
	}

	public int hashCode() {
		// Only the hash part feeds the hash code, which stays consistent with equals because equal
		// instances always share an equal hashId.
		return hashId.hashCode();
	}

}
