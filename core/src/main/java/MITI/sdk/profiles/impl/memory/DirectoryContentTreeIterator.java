package MITI.sdk.profiles.impl.memory;

import MITI.sdk.MIRContent;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * The links of the tree of a content's model: from the object the content hangs on to the
 * model's object, then from each object to those shown below it. What a store connection of the
 * model reaches is left out when another content supplies that connection, unless the connection
 * is kept external: the supplier's objects stand for it.
 */
public class DirectoryContentTreeIterator implements Iterator<ProfileLink>
{
	private final ArrayList<ProfileLink> links = new ArrayList<ProfileLink>();
	private final TreeSet<String> objectIds = new TreeSet<String>();
	private int next = 0;

	public DirectoryContentTreeIterator(ProfilerImpl profiler, ProfiledObject root, ProfiledObject dirPackage, MIRContent dirContent, Set<String> connectionNames, Set<String> externalConnections)
	{
		if (root != null)
			links.add(new ProfileLink(root, dirPackage, null, (byte) 3));
		ArrayDeque<ProfiledObject> todo = new ArrayDeque<ProfiledObject>();
		todo.add(dirPackage);
		while (!todo.isEmpty())
		{
			ProfiledObject o = todo.poll();
			if (o.getObjectDefinition().getGroupName() == null)
				objectIds.add(o.getObjectDefinition().serialize());
			if (o.getObject() instanceof MIRStoreConnection && o.getObjectDefinition().getGroupName() == null)
			{
				String name = o.getObject().getName();
				if (connectionNames.contains(name) && !externalConnections.contains(name))
					continue;
			}
			for (ProfileLink l : profiler.getChildLinks(o))
			{
				links.add(l);
				todo.add(l.getDestination());
			}
		}
	}

	/**
	 * The identifiers, in text form, of the objects of the tree.
	 */
	public TreeSet<String> getObjectIds()
	{
		return objectIds;
	}

	@Override
	public boolean hasNext()
	{
		return next < links.size();
	}

	@Override
	public ProfileLink next()
	{
		if (!hasNext())
			throw new java.util.NoSuchElementException();
		return links.get(next++);
	}
}
