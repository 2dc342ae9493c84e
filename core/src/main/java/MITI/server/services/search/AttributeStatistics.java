package MITI.server.services.search;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * The values an attribute takes in a set of search results, each with the results that have it.
 */
public class AttributeStatistics {
	private AttributeType type;
	private Map<String, TreeSet<ObjectIdentifier>> statistics = new LinkedHashMap<String, TreeSet<ObjectIdentifier>>();

	public AttributeStatistics(AttributeType type) {
		this.type = type;
	}

	public AttributeType getType() {
		return type;
	}

	/**
	 * Value to the results having it, in the order the values were added.
	 */
	public Map<String, TreeSet<ObjectIdentifier>> getStatistics() {
		return statistics;
	}

	public void addStatistics(String value, TreeSet<ObjectIdentifier> ids) {
		statistics.put(value, ids);
	}
}
