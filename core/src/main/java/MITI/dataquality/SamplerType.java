package MITI.dataquality;

/**
 * The kinds of data samples: rows of a table, or a piece of text.
 */
enum SamplerType {
	Tabular, Text
}
