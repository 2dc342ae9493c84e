package MITI.stitching;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The matches found between the objects of a client model and those of a supplier model.
 */
public class Stitching
{
	private final ArrayList<StitchingLink> links = new ArrayList<StitchingLink>();

	public void addLink(StitchingLink link)
	{
		links.add(link);
	}

	public Collection<StitchingLink> getLinks()
	{
		return links;
	}
}
