package MITI.pyspark.sql.dataframe;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.List;

/**
 * DataFrame.select(*cols): the columns named or computed, each from the columns it reads.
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
		return Transformations.select(model, SparkUtil.dataSet(obj), columns);
	}
}
