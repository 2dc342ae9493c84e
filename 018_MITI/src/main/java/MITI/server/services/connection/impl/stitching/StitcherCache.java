/*
 * Caches stitching objects keyed by object id and matching rule, optionally limited to a set of
 * allowed model ids. Until addAllowedModelId is first called, every put is stored. After that,
 * puts for other models are silently dropped, and removeAllowedModelId also evicts their cached
 * entries.
 */
package MITI.server.services.connection.impl.stitching;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.stitching.StitchingObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class StitcherCache {
	
	/**
	 * null means no model filter; a set emptied by removals rejects every put.
	 */
	private Set<Integer> allowedModelIds = null;
	private Map<StitcherCacheKey, StitchingObject<?>> stitchableObjectsMap = new TreeMap<StitcherCacheKey, StitchingObject<?>>();
	
	public StitchingObject<?> getStitchingObject(ObjectIdentifier objectId, short matchingRule) {
		
		return stitchableObjectsMap.get(new StitcherCacheKey(objectId, matchingRule));
	}
	
	public void putStitchableObject(ObjectIdentifier objectId, short matchingRule, StitchingObject<?> stitchingObj) {
		if (allowedModelIds == null || allowedModelIds.contains(objectId.getModelId())) {
			stitchableObjectsMap.put(new StitcherCacheKey(objectId, matchingRule), stitchingObj);	
		}
	}
	
	public void addAllowedModelId(int modelId) {
		// Adding an id does not evict anything already cached.
		if (allowedModelIds == null) {
			allowedModelIds = new TreeSet<Integer>();
		}
		allowedModelIds.add(modelId);
	}
	
	public void removeAllowedModelId(int modelId) {
		if (allowedModelIds != null) {
			allowedModelIds.remove(modelId);
						
			// Evicts every entry whose model is no longer allowed. For example, with {3, 7}
			// allowed, removing 7 drops all model-7 entries. Removing through the iterator avoids
			// ConcurrentModificationException.
			Iterator<Map.Entry<StitcherCacheKey, StitchingObject<?>>> iter = stitchableObjectsMap.entrySet().iterator();
			while (iter.hasNext()) {
			    Map.Entry<StitcherCacheKey, StitchingObject<?>> entry = iter.next();
			    if (!allowedModelIds.contains(entry.getKey().getObjectId().getModelId())) {
			        iter.remove();
			    }
			}
		}
	}
	
	/**
	 * Leaves the allowed model set as it is.
	 */
	public void clearCache() {
		stitchableObjectsMap.clear();
	}
}
