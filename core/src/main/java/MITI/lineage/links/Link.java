package MITI.lineage.links;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A link a model gives between two of its objects. An aggregation link is a link of the data
 * packaging of the model (kept in data_packaging): type 7 from an object to each object below it,
 * 20 from an object to the one it refers to, 21 from a synonym to the object it stands for, 22 from
 * a level to its default attributes. Any other link is a lineage link (kept in mir_lineage_link):
 * its type is the mapping type and its link id the object (map, condition) it comes from. The
 * lineage types are 0 (a data flow), 14 (a data flow through an expression), 3 (a summary flow,
 * standing for the data flows of the objects below), 2 (a condition), 11 (a join) and 16 (a
 * control reference); stitchings add 1, 5 and 6.
 */
public class Link
{
	/** The data packaging link from an object to each object below it. */
	public static final byte CHILD = 7;
	/** The data packaging link from an object to the object it refers to. */
	public static final byte REFERENCE = 20;
	/** The data packaging link from a synonym to the object it stands for. */
	public static final byte SYNONYM = 21;
	/** The data packaging link from a level to its default attributes. */
	public static final byte DEFAULT_ATTRIBUTE = 22;

	/** The lineage type of a summary flow. */
	public static final byte SUMMARY_FLOW = 3;

	/** Lineage types in the order a merged link keeps them (see _getLinkMergingRank). */
	private static final int[] MERGING_ORDER = { 14, 0, 3, 11, 2, 16 };

	private final ObjectIdentifier sourceId;
	private final ObjectIdentifier destinationId;
	private final ObjectIdentifier linkId;
	private final byte type;
	private final boolean aggregation;

	public Link(ObjectIdentifier sourceId, ObjectIdentifier destinationId, ObjectIdentifier linkId, byte type, boolean aggregation)
	{
		this.sourceId = sourceId;
		this.destinationId = destinationId;
		this.linkId = linkId;
		this.type = type;
		this.aggregation = aggregation;
	}

	public ObjectIdentifier getSourceId()
	{
		return sourceId;
	}

	public ObjectIdentifier getDestinationId()
	{
		return destinationId;
	}

	/** The object the lineage link comes from; null for an aggregation link. */
	public ObjectIdentifier getLinkId()
	{
		return linkId;
	}

	public byte getType()
	{
		return type;
	}

	/** Whether the link is one of the data packaging of the model rather than of lineage. */
	public boolean isAggregation()
	{
		return aggregation;
	}

	/** Whether the lineage type is the summary flow. */
	public static boolean isSummaryFlow(int type)
	{
		return type == SUMMARY_FLOW;
	}

	/**
	 * The rank of a lineage type when links of several types between the same objects are merged
	 * into one: the merged link keeps the type of lowest rank. Data flows come first, a flow
	 * through an expression before a plain one (the value may change on the way), then the
	 * summary flow, then the control flows (join, condition, control reference), then any other
	 * type.
	 */
	public static int _getLinkMergingRank(int type)
	{
		for (int i = 0; i < MERGING_ORDER.length; i++)
			if (MERGING_ORDER[i] == type)
				return i;
		return MERGING_ORDER.length + (type & 0xFF);
	}

	@Override
	public String toString()
	{
		return sourceId + " -" + type + "-> " + destinationId;
	}
}
