package MITI.sdk.profiles.impl.memory;

import MITI.sdk.MIRObject;
import MITI.stitching.Stitching;
import MITI.stitching.StitchingLink;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * The stitching of one connection of a content to the content that supplies it: for each object of
 * the client model, the supplier objects it was matched with.
 */
public class StitchingResults
{
	private final String connectionName;
	private final DirectoryContentIterator supplier;
	private final IdentityHashMap<MIRObject, List<MIRObject>> matches = new IdentityHashMap<MIRObject, List<MIRObject>>();

	public StitchingResults(String connectionName, Stitching stitching, DirectoryContentIterator supplier)
	{
		this.connectionName = connectionName;
		this.supplier = supplier;
		for (StitchingLink link : stitching.getLinks())
		{
			if (!(link.getClientObject() instanceof MemoryStitchingObject) || !(link.getSupplierObject() instanceof MemoryStitchingObject))
				continue;
			MIRObject client = ((MemoryStitchingObject) link.getClientObject()).getObject();
			matches.computeIfAbsent(client, k -> new ArrayList<MIRObject>()).add(((MemoryStitchingObject) link.getSupplierObject()).getObject());
		}
	}

	public String getConnectionName()
	{
		return connectionName;
	}

	public DirectoryContentIterator getSupplier()
	{
		return supplier;
	}

	/**
	 * The client objects that were matched.
	 */
	public List<MIRObject> getClientObjects()
	{
		return new ArrayList<MIRObject>(matches.keySet());
	}

	public List<MIRObject> getSupplierObjects(MIRObject client)
	{
		List<MIRObject> result = matches.get(client);
		return result == null ? new ArrayList<MIRObject>() : result;
	}
}
