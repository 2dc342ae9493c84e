package MITI.lineage.links;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The links of a model, found by their source object.
 */
public class Links
{
	private final List<Link> links = new ArrayList<Link>();
	private final Map<ObjectIdentifier, List<Link>> bySource = new HashMap<ObjectIdentifier, List<Link>>();

	public void add(Link link)
	{
		links.add(link);
		bySource.computeIfAbsent(link.getSourceId(), k -> new ArrayList<Link>()).add(link);
	}

	public Collection<Link> getLinks()
	{
		return Collections.unmodifiableList(links);
	}

	/**
	 * The links from the object of the given types (all types when none are given), in the order
	 * they were added.
	 */
	public List<Link> getLinksFromSourceObject(ObjectIdentifier sourceId, byte[] types)
	{
		List<Link> from = bySource.get(sourceId);
		List<Link> result = new ArrayList<Link>();
		if (from == null)
			return result;
		for (Link l : from)
			if (isOneOf(l.getType(), types))
				result.add(l);
		return result;
	}

	private static boolean isOneOf(byte type, byte[] types)
	{
		if (types == null || types.length == 0)
			return true;
		for (byte t : types)
			if (t == type)
				return true;
		return false;
	}
}
