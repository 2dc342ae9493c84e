/*
 * A node of an element path: it holds name parts, read back as a list ordered by position rather
 * than as the sorted set other getters return, plus a short DestinationElementType attribute.
 */
package MITI.sdk;

import java.util.List;

/**
 * A node of an element path.
 */
public class MIRElementNode extends MIRModelObject
{
	public MIRElementNode()
	{
	}

	public boolean addElementNamePart(MIRElementNamePart value)
	{
		return addLink("ElementNamePart", value);
	}

	public short getDestinationElementType()
	{
		return getShort("DestinationElementType");
	}

	public boolean setDestinationElementType(short value)
	{
		return set("DestinationElementType", value);
	}

	public List<MIRElementNamePart> getElementNamePartByPosition()
	{
		return getLinksByPosition("ElementNamePart");
	}
}
