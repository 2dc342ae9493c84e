package MITI.sdk.profiles;

import MITI.server.services.common.mir.LinkIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * The links of an entity or group, found by link identifier.
 */
public class MIRProfileLinkList
{
	private final List<MIRProfileLink> links;

	MIRProfileLinkList(List<MIRProfileLink> links)
	{
		this.links = links;
	}

	/**
	 * The links with the identifier's id, null when there is none.
	 */
	public MIRProfileLink[] getProfileLinks(LinkIdentifier id)
	{
		ArrayList<MIRProfileLink> result = new ArrayList<MIRProfileLink>();
		for (MIRProfileLink l : links)
			if (l.getLinkIdentifier().getId() == id.getId())
				result.add(l);
		return result.isEmpty() ? null : result.toArray(new MIRProfileLink[result.size()]);
	}
}
