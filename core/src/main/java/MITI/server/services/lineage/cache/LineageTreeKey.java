package MITI.server.services.lineage.cache;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * What a traced tree is kept under: keys of the same trace are equal. A key names the version of
 * the root the tree was traced in, so that the trees of a root can be forgotten together.
 */
public interface LineageTreeKey {

	/**
	 * The version of the root the tree was traced in.
	 */
	ObjectIdentifier getRootId();
}
