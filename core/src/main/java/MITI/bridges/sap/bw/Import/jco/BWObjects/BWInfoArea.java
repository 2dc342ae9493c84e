package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

/**
 * An info area: its single dependent is its parent info area.
 */
public class BWInfoArea extends BWObject
{
	public BWInfoArea(final String name)
	{
		super(name, BWObjectType2.INFOAREA);
	}
}
