package MITI.sdk.profiles.impl.memory;

import MITI.sdk.MIRObject;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * The links of a content's model that are not in its tree: those of its objects that lead to other
 * objects of the tree, and those the stitchings of its connections give, from a client object to
 * each supplier object it was matched with. For a model given by its summary, only the objects of
 * the summary count. The links are found when the iteration starts, after the stitchings are set.
 */
public class DirectoryContentLinkIterator implements Iterator<ProfileLink>
{
	private final ProfilerImpl profiler;
	private final ProfiledObject dirPackage;
	private final Set<String> objectIds;
	private final Set<String> externalConnections;
	private final ModelSummary modelSummary;
	private HashMap<String, StitchingResults> stitchingResults;
	private ArrayList<ProfileLink> links;
	private int next = 0;

	public DirectoryContentLinkIterator(ProfilerImpl profiler, ProfiledObject dirPackage, Set<String> objectIds, Set<String> externalConnections, ModelSummary modelSummary)
	{
		this.profiler = profiler;
		this.dirPackage = dirPackage;
		this.objectIds = objectIds;
		this.externalConnections = externalConnections;
		this.modelSummary = modelSummary;
	}

	public void setStitchingResults(HashMap<String, StitchingResults> stitchingResults)
	{
		this.stitchingResults = stitchingResults;
	}

	public void resetStitchingResults()
	{
		stitchingResults = null;
	}

	private void find()
	{
		links = new ArrayList<ProfileLink>();
		ArrayList<ProfiledObject> objects = new ArrayList<ProfiledObject>();
		if (modelSummary != null)
		{
			for (MIRObject o : modelSummary.getObjects())
			{
				ProfiledObject p = profiler.getObject(o);
				if (p != null)
					objects.add(p);
			}
		}
		else
		{
			ArrayDeque<ProfiledObject> todo = new ArrayDeque<ProfiledObject>();
			todo.add(dirPackage);
			while (!todo.isEmpty())
			{
				ProfiledObject o = todo.poll();
				objects.add(o);
				for (ProfileLink l : profiler.getChildLinks(o))
					todo.add(l.getDestination());
			}
		}
		for (ProfiledObject o : objects)
			for (ProfileLink l : profiler.getReferenceLinks(o))
				if (isInModel(l.getDestination()))
					links.add(l);
		if (stitchingResults != null)
			for (StitchingResults r : stitchingResults.values())
			{
				if (r == null || externalConnections.contains(r.getConnectionName()))
					continue;
				for (MIRObject client : r.getClientObjects())
				{
					ProfiledObject c = profiler.getObject(client);
					if (c == null)
						continue;
					for (MIRObject supplier : r.getSupplierObjects(client))
					{
						ProfiledObject s = profiler.getObject(supplier);
						if (s != null)
							links.add(new ProfileLink(c, s, null, (byte) 0));
					}
				}
			}
	}

	private boolean isInModel(ProfiledObject o)
	{
		if (modelSummary != null)
			return modelSummary.getObjects().contains(o.getObject());
		return objectIds == null || objectIds.contains(o.getObjectDefinition().serialize());
	}

	@Override
	public boolean hasNext()
	{
		if (links == null)
			find();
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
