package MITI.server.services.lineage.cache;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.LineageTree;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The traced trees kept to answer the same trace again: the latest ones, up to a number, the
 * least recently used going first.
 */
public class LineageCache {
	private static final int SIZE = 100;

	private final LinkedHashMap<LineageTreeKey, LineageTree> trees = new LinkedHashMap<LineageTreeKey, LineageTree>(16, 0.75f, true) {
		private static final long serialVersionUID = 1L;

		@Override
		protected boolean removeEldestEntry(Map.Entry<LineageTreeKey, LineageTree> eldest) {
			return size() > SIZE;
		}
	};

	public synchronized LineageTree getTree(LineageTreeKey key) {
		return trees.get(key);
	}

	public synchronized void saveTree(LineageTree tree, LineageTreeKey key) {
		trees.put(key, tree);
	}

	/**
	 * Forgets the trees traced in a root (a version, or any object of its model).
	 */
	public synchronized void clearCacheForRoot(ObjectIdentifier rootId) {
		for (Iterator<LineageTreeKey> i = trees.keySet().iterator(); i.hasNext();) {
			ObjectIdentifier key = i.next().getRootId();
			if (key.equals(rootId) || (rootId.getModelId() != key.getModelId() && rootId.getModelId() == key.getObjectId()))
				i.remove();
		}
	}
}
