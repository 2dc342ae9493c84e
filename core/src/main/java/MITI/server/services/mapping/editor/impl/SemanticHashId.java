package MITI.server.services.mapping.editor.impl;

import MITI.server.services.common.ids.HashId;

/**
 * The hash of an object a semantic link points at, with the path of the object (its id) as the
 * link stores it; the hash and its type may be null when only the path is known.
 */
public class SemanticHashId extends HashId {
	private static final long serialVersionUID = 1L;

	private String id;

	public SemanticHashId(HashType type, byte[] hash, String id) {
		super(type, hash);
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
