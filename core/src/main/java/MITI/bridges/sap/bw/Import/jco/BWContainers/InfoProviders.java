package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;

/**
 * The info providers of the system (InfoCubes, DataStore objects, InfoObjects ...), found by name
 * in the containers read.
 */
public class InfoProviders
{
	public InfoProviders(final BWContainerBase<?>... containers)
	{
		_containers = containers;
	}

	/** The provider of the name, from the first container that has it; null when none has. */
	public BWObject getInfoProvider(final String name)
	{
		for(final BWContainerBase<?> container: _containers)
		{
			final BWObject provider = container.getItem(name);
			if(provider != null)
				return provider;
		}
		return null;
	}

	private final BWContainerBase<?>[] _containers;
}
