package MITI.pyspark.sql.dataframe;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.pyspark.sql.column.Column_alias;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DataFrame.select(*cols): the columns named or computed, each from the columns it reads (an alias
 * of a column named only, from the data frame's column of that name).
 */
public class DataFrame_select extends TransformationHandlerBase {

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		ExecutionAtom cols = SparkUtil.getArgument(arguments, "cols");
		List<ExecutionAtom> columns = new ArrayList<>();
		if (cols instanceof Sequence) {
			columns.addAll(((Sequence) cols).getValues());
		} else if (cols != null) {
			columns.add(cols);
		}
		for (ExecutionAtom column : columns) {
			ExecutionAtom named = column.getMember(Column_alias.COLUMN);
			if (named != null) {
				column.addAttachments(new DataFrame_column().handle(Collections.singletonList(named), obj, model));
			}
		}
		return Transformations.select(model, SparkUtil.dataSet(obj), columns);
	}
}
