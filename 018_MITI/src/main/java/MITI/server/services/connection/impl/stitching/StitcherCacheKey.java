/*
 * Key for StitcherCache's TreeMap, ordered by object id and then matching rule, so compareTo alone
 * decides key equality there.
 */
package MITI.server.services.connection.impl.stitching;

import MITI.server.services.common.mir.ObjectIdentifier;

public class StitcherCacheKey implements Comparable<StitcherCacheKey> {

	private ObjectIdentifier objectId;
	private short matchingRule;
	
	public StitcherCacheKey(ObjectIdentifier objectId, short matchingRule) {
		this.objectId = objectId;	
		this.matchingRule = matchingRule;
	}
	
	public ObjectIdentifier getObjectId() {
		return objectId;
	}
	public short getMatchingRule() {
		return matchingRule;
	}

	@Override
	public int compareTo(StitcherCacheKey key) {
		int result = getObjectId().compareTo(key.getObjectId());
		// Subtracting two shorts cannot overflow an int; for example, rules 3 and 5 give -2.
		return result != 0 ? result : matchingRule - key.getMatchingRule();
	}
	
}
