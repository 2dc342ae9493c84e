/*
 * Turns DropFields.apply into a column drop. handle resolves the frame argument to its data set
 * and, when paths is a literal sequence, passes both to the shared drop transformation.
 */
package MITI.awsglue.transforms.field_transforms;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.Collections;
import java.util.List;

/**
 * DropFields.apply(frame, paths): the frame without the columns of the paths.
 */
public class DropFields__apply extends AbstractTransformImport {

	public DropFields__apply(MIRAwsGlueClient client) {
		super(client);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		ExecutionAtom paths = SparkUtil.getArgument(arguments, "paths");
		MIRClassifier frame = dataSet(arguments, "frame");
		// A missing frame, or paths given as anything other than a sequence, yields no output
		// rather than a partial drop.
		if (frame == null || !(paths instanceof Sequence)) {
			return Collections.emptyList();
		}
		return Transformations.drop(frame, (Sequence) paths, (MIRDiModel) model);
	}
}
