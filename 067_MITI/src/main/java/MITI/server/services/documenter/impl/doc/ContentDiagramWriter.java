/*
 * Writes a diagram with each object id replaced by the hex text of its content hash taken from the
 * supplied map, which is the form ContentDiagramReader.readId decodes.
 */
package MITI.server.services.documenter.impl.doc;

import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.impl.serialization.DiagramWriter;
import MITI.sdk.util.HashUtil;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.Map;

public class ContentDiagramWriter extends DiagramWriter 
{
	private Map<ObjectIdentifier,ContentIdentifier> hashIds;

	public ContentDiagramWriter(Diagram diagram, 
			Map<ObjectIdentifier,ContentIdentifier> hashIds) 
	{
		super(diagram, true);
		this.hashIds = hashIds;
	}

	@Override
	protected String getObjectIdentifier(ObjectIdentifier objId) {
		String id = null;
		
		// A null id, or an object missing from the map, gives a null identifier.
		if(objId != null)
		{
			ContentIdentifier cId = hashIds.get(objId);
			if(cId != null)
			{
				id = HashUtil.toHexString(cId.getHashId().getHash());
			}
		}

		return id;
	}
}
