package MITI.server.services.search.impl.lucene;

import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A relationship of an entity to be indexed: the entity it starts from, its system type and the
 * object it leads to, by content and hash (a glossary term for system type 5).
 */
public class IndexRelationship
{
	private ObjectIdentifier id;
	private int systemType;
	private ContentIdentifier dstId;

	public IndexRelationship(ObjectIdentifier id, int systemType, ContentIdentifier dstId)
	{
		this.id = id;
		this.systemType = systemType;
		this.dstId = dstId;
	}

	public ObjectIdentifier getId()
	{
		return id;
	}

	public int getSystemType()
	{
		return systemType;
	}

	public ContentIdentifier getDstId()
	{
		return dstId;
	}
}
