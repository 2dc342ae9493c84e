/*
 * Keeps the links of a profile entity that share one group name, in the order they were added; add
 * stamps each link with the owning entity and this group before storing it.
 */
package MITI.sdk.profiles;

import MITI.server.services.common.mir.LinkIdentifier;

import java.util.ArrayList;

/**
 * A named group of the links of a profile entity.
 */
public class MIRProfileGroup
{
	private final String name;
	private final MIRProfileEntity owner;
	private final ArrayList<MIRProfileLink> links = new ArrayList<MIRProfileLink>();

	MIRProfileGroup(String name, MIRProfileEntity owner)
	{
		this.name = name;
		this.owner = owner;
	}

	void add(MIRProfileLink link)
	{
		// The owner is set first, so that the link's getOwnerGroup and getGroupName report this
		// group.
		link.setOwner(owner, this);
		links.add(link);
	}

	public String getName()
	{
		return name;
	}

	public MIRProfileEntity getOwner()
	{
		return owner;
	}

	public MIRProfileLink[] getProfileLinks()
	{
		return links.toArray(new MIRProfileLink[links.size()]);
	}

	public LinkIdentifier[] getLinks()
	{
		LinkIdentifier[] ids = new LinkIdentifier[links.size()];
		for (int i = 0; i < ids.length; i++)
			ids[i] = links.get(i).getLinkIdentifier();
		return ids;
	}

	public MIRProfileLinkList getLinkList()
	{
		// The list itself is passed, not copied, so links added later also show up in the returned
		// lookup.
		return new MIRProfileLinkList(links);
	}
}
