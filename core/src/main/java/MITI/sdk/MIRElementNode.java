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

	public short getDestinationElementType()
	{
		return getShort("DestinationElementType");
	}

	public List<MIRElementNamePart> getElementNamePartByPosition()
	{
		return getLinksByPosition("ElementNamePart");
	}
}
