package MITI.dataquality;

/**
 * The analyses a data profiler can make of the columns it is given.
 */
public enum DataAnalyzerType {
	/** Minimum, maximum, mean and variance of numeric columns. */
	Summary,
	/** Median and quartiles of numeric columns. */
	Quantile,
	/** Histogram of the values of numeric columns. */
	StreamNumberHistogram,
	/** Histogram of the values of date columns. */
	StreamDateHistogram,
	/** Values valid and invalid for the data type a column is found to have. */
	DataTypeQuality,
	/** Values valid and invalid for the semantic type of a column. */
	SemanticQuality
}
