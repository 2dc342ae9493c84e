package MITI.pyspark.sql.dataframe;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.Sequence;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.List;

/**
 * DataFrame.join(other, on, how): a join of the data frame (left) and the other (right) on the
 * columns named (a name, a list of names, or a column expression whose columns are taken).
 */
public class DataFrame_join extends TransformationHandlerBase {

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		List<ExecutionAtom> columns = new ArrayList<>();
		ExecutionAtom on = SparkUtil.getArgument(arguments, "on");
		if (on instanceof Sequence) {
			columns.addAll(((Sequence) on).getValues());
		} else if (on != null && on.getType() == ExecutionAtomType.STRING) {
			columns.add(on);
		} else if (on != null) {
			for (MIRObject object : on.getAttachments()) {
				if (object instanceof MIRFeature) {
					ExecutionAtom column = new ExecutionAtom(object.getName());
					column.setValue(object.getName());
					columns.add(column);
				}
			}
		}
		return Transformations.join((MIRDiModel) model, SparkUtil.dataSet(obj), SparkUtil.dataSet(SparkUtil.getArgument(arguments, "other")), columns, "Join");
	}
}
