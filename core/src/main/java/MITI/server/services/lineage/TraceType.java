package MITI.server.services.lineage;

/**
 * The kinds of trace the lineage service runs.
 */
public enum TraceType {
	/** Where the data of an object comes from. */
	DATA_LINEAGE,
	/** Where the data of an object goes. */
	DATA_IMPACT,
	/** The data flow of a whole model or configuration, at the level of its models. */
	DATA_OVERVIEW,
	/** The data flow of a whole model, with every object. */
	FULL_OVERVIEW,
	/** The data flow of a whole model, summarized. */
	SUMMARY_OVERVIEW,
	/** The transformations of a whole model. */
	TRANSFORMATION_OVERVIEW,
	/** The contents a content depends on. */
	CONTENT_DEPENDENCIES,
	/** The join relationships of an object. */
	JOIN_RELATIONSHIPS,
	/** The details of one operation between two features. */
	OPERATION_DETAILS,
	/** The reports that use an object. */
	RELATED_REPORTS,
	/** Where an object is used through semantic links. */
	SEMANTIC_USAGE,
	/** What defines an object through semantic links, lineage included. */
	SEMANTIC_DEFINITION,
	/** What defines an object through semantic links only. */
	SEMANTIC_ONLY_DEFINITION
}
