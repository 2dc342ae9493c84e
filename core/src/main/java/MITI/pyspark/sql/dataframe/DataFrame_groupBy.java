/*
 * Turns the cols argument into a list of column names and hands them, with the data frame's data
 * set, to the shared group-by transformation, whose objects are the result.
 */
package MITI.pyspark.sql.dataframe;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DataFrame.groupBy(*cols): an aggregation grouped on the columns named; its output is the
 * grouped data that the aggregate functions (GroupedData.max ...) complete.
 */
public class DataFrame_groupBy extends TransformationHandlerBase {

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		MIRClassifier dataSet = SparkUtil.dataSet(obj);
		ExecutionAtom cols = SparkUtil.getArgument(arguments, "cols");
		// Without a data set, or when cols is not a sequence, no grouping is made and nothing is
		// added to the model.
		if (dataSet == null || !(cols instanceof Sequence)) {
			return Collections.emptyList();
		}
		List<String> names = new ArrayList<>();
		for (ExecutionAtom column : ((Sequence) cols).getValues()) {
			// Columns without a value are dropped: groupBy("a", expr) where expr has no value
			// groups on "a" alone.
			if (column.getValue() != null) {
				names.add(column.getValue());
			}
		}
		return Transformations.groupBy(dataSet, names, (MIRDiModel) model);
	}
}
