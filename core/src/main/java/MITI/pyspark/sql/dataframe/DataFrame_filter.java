/*
 * Builds a filter on the data frame's data set from the condition argument. A string condition
 * goes in as the text alone, with no columns gathered here. A column expression gives its
 * operation as the text and its attached features as the columns it reads.
 */
package MITI.pyspark.sql.dataframe;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DataFrame.filter(condition) and where: a SQL condition is read for its columns; a column
 * expression gives its columns and its text.
 */
public class DataFrame_filter extends TransformationHandlerBase {

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		ExecutionAtom condition = SparkUtil.getArgument(arguments, "condition");
		List<MIRFeature> features = new ArrayList<>();
		String text = null;
		if (condition != null && condition.getType() == ExecutionAtomType.STRING) {
			text = condition.getValue();
		} else if (condition != null) {
			text = condition.getOperation();
			// Attachments that are not features are skipped. With no condition at all, the filter
			// is still asked for, with no text and no columns.
			for (MIRObject object : condition.getAttachments()) {
				if (object instanceof MIRFeature) {
					features.add((MIRFeature) object);
				}
			}
		}
		List<MIRObject> result = Transformations.filter(model, SparkUtil.dataSet(obj), features, text, "Filter");
		// A null result from the filter is turned into an empty list, so callers never get null.
		return result == null ? Collections.emptyList() : result;
	}
}
