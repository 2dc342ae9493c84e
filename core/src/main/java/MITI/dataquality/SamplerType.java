package MITI.dataquality;

/**
 * The kinds of data samples: rows of a table, a piece of text, or JSON documents.
 */
enum SamplerType {
	Tabular, Text, Json
}
