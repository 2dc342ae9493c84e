package MITI.dataquality;

import org.talend.dataquality.common.inference.Analyzer;

/**
 * The analyzers of the columns of a sample: each record (one value a column, in the order of the
 * columns) is handed to every analyzer; when the sample ends, the analyzers end and the subclass
 * copies their results onto the profiled columns.
 */
abstract class DataAnalyzerBase {

	ProfiledColumn[] columns;

	@SuppressWarnings("rawtypes")
	Analyzer[] analyzers = new Analyzer[0];

	/** Hands the record to every analyzer. */
	void analyze(String... record) {
		for (Analyzer<?> analyzer : analyzers) {
			analyzer.analyze(record);
		}
	}

	/** Ends the analyzers and puts their results on the columns. */
	void close() {
		for (Analyzer<?> analyzer : analyzers) {
			analyzer.end();
		}
		closeInternal();
	}

	/** Copies the results of the analyzers onto the columns. */
	abstract void closeInternal();
}
