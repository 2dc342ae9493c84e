/*
 * Turns SelectFields.apply into a column selection. handle collects the items of the paths
 * sequence as column atoms and passes them, with the data set of the frame argument, to the shared
 * select transformation.
 */
package MITI.awsglue.transforms.field_transforms;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.List;

/**
 * SelectFields.apply(frame, paths): the frame's columns of the paths.
 */
public class SelectFields_apply extends AbstractTransformImport {

	public SelectFields_apply(MIRAwsGlueClient client) {
		super(client);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		ExecutionAtom paths = SparkUtil.getArgument(arguments, "paths");
		List<ExecutionAtom> columns = new ArrayList<>();
		// When paths is not a sequence the column list stays empty, and the frame is passed even
		// when unresolved, so select handles both cases.
		if (paths instanceof Sequence) {
			columns.addAll(((Sequence) paths).getValues());
		}
		return Transformations.select(model, dataSet(arguments, "frame"), columns);
	}
}
