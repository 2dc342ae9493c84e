package MITI.server.services.glossary;

import java.util.Map;
import java.util.TreeMap;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The audit events on the terms a steward (user or group) has in a glossary: the count of each
 * event type. Two statistics are equal when they are for the same steward and glossary.
 */
public class StewardshipEventStatistics {
	private final int userGroupId;
	private final Entity glossary;
	private final Map<Integer, Integer> events = new TreeMap<Integer, Integer>();

	/**
	 * @param modelId the model of the glossary, whose object 1 is the glossary
	 */
	public StewardshipEventStatistics(int userGroupId, int modelId, String glossaryName) {
		this.userGroupId = userGroupId;
		glossary = new Entity();
		glossary.setId(new ObjectIdentifier(modelId, 1));
		glossary.setName(glossaryName);
	}

	public int getUserGroupId() {
		return userGroupId;
	}

	public Entity getGlossary() {
		return glossary;
	}

	/** The count of each event type. */
	public Map<Integer, Integer> getEvents() {
		return events;
	}

	/** Adds the count to that of the event type. */
	public void addEvent(int type, int count) {
		events.merge(type, count, Integer::sum);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof StewardshipEventStatistics))
			return false;
		StewardshipEventStatistics s = (StewardshipEventStatistics) o;
		return userGroupId == s.userGroupId && glossary.getId().equals(s.glossary.getId());
	}

	@Override
	public int hashCode() {
		return userGroupId * 31 + glossary.getId().hashCode();
	}
}
