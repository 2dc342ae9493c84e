package MITI.pyspark.sql.dataframe;

import MITI.code.analyzer.ExecutionAtom;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRObject;

/**
 * The data set a data frame value stands for.
 */
final class DataFrameHandler {

	private DataFrameHandler() {
	}

	/**
	 * The last classifier attached to the value, else null.
	 */
	static MIRClassifier dataSet(ExecutionAtom atom) {
		MIRClassifier dataSet = null;
		if (atom != null) {
			for (MIRObject object : atom.getAttachments()) {
				if (object instanceof MIRClassifier) {
					dataSet = (MIRClassifier) object;
				}
			}
		}
		return dataSet;
	}
}
