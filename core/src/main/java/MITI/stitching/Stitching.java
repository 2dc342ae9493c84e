package MITI.stitching;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The matches found between the objects of a client model and those of a supplier model, and the
 * state of the stitching (a StitchingImplStatus value: 1 stitched, 2 partial when some objects
 * found no match).
 */
public class Stitching
{
	public static final byte STATUS_STITCHED = 1;
	public static final byte STATUS_PARTIAL = 2;

	private final ArrayList<StitchingLink> links = new ArrayList<StitchingLink>();
	private byte status = STATUS_STITCHED;

	public byte getStatus()
	{
		return status;
	}

	public void setStatus(byte status)
	{
		this.status = status;
	}

	public void addLink(StitchingLink link)
	{
		links.add(link);
	}

	public Collection<StitchingLink> getLinks()
	{
		return links;
	}
}
