package MITI.bridges.MetaIntegrationDataMapping.Import;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the links of a bulk mapping between a source and a destination schema.
 */
public class BulkMapping
{
	private MappingObjectId dstSchema;
	private MappingObjectId srcSchema;
	/**
	 * Each entry is {toLink, fromLink}, destination first, as addLink builds it.
	 */
	private List<String[]> links = new LinkedList<String []>();

	/**
	 * get dstSchema
	 *
	 * @return MappingObjectId
	 */
	MappingObjectId getDstSchema()
	{
		return dstSchema;
	}

	/**
	 * set dstSchema
	 *
	 * @param dstSchema the MappingObjectId
	 */
	void setDstSchema(MappingObjectId dstSchema)
	{
		this.dstSchema = dstSchema;
	}

	/**
	 * get srcSchema
	 *
	 * @return MappingObjectId
	 */
	MappingObjectId getSrcSchema()
	{
		return srcSchema;
	}

	/**
	 * set srcSchema
	 *
	 * @param srcSchema the MappingObjectId
	 */
	void setSrcSchema(MappingObjectId srcSchema)
	{
		this.srcSchema = srcSchema;
	}

	/**
	 * get links
	 *
	 * @return List<String[]>
	 */
	List<String[]> getLinks()
	{
		// Callers cannot add or remove entries, but they share the arrays, and later addLink calls
		// show through this view.
		return Collections.unmodifiableList(links);
	}

	/**
	 * add to links
	 *
	 * @param toLink String
	 * @param fromLink String
	 */
	void addLink(String toLink, String fromLink)
	{
		links.add(new String[]{toLink, fromLink});
	}
}
