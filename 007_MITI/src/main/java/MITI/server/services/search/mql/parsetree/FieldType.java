/*
 * Kinds of field a query can filter on; Field sorts by declaration order, so reordering constants
 * changes how filters sort.
 */
package MITI.server.services.search.mql.parsetree;

/**
 * FieldType for fields in an expression
 * 
 *
 */
public enum FieldType
{
	TEXT,
	SEMANTIC_SEARCH_TEXT,
	CONTENT,
	CATEGORY,
	OBJECT_TYPE,
	LAST_MODIFIED,
	LABEL,
	STEWARD,
	SEMANTIC_TYPE,
	ENDORSED_BY,
	CERTIFIED_BY,
	WARNED_BY,
	COMMENTED_BY,
	ATTRIBUTE,
	CUSTOM_ATTRIBUTE,
	UDP,
	UI_ATTRIBUTE,
}
