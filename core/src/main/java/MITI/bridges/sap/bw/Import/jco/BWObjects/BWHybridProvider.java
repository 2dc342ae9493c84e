package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

/**
 * A HybridProvider: a cube that also receives data from the info providers it combines.
 */
public class BWHybridProvider extends BWInfoCube
{
	public BWHybridProvider(final String name)
	{
		super(name, BWObjectType2.HYBRIDPROVIDER);
	}
}
