/*
 * Turns RenameField.apply into a column rename. handle resolves the frame argument along with the
 * old_name and new_name strings, and hands them to the shared rename transformation.
 */
package MITI.awsglue.transforms.field_transforms;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.Collections;
import java.util.List;

/**
 * RenameField.apply(frame, old_name, new_name): the frame with the column renamed.
 */
public class RenameField_apply extends AbstractTransformImport {

	public RenameField_apply(MIRAwsGlueClient client) {
		super(client);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		MIRClassifier frame = dataSet(arguments, "frame");
		String oldName = SparkUtil.getStringArgument(arguments, "old_name");
		String newName = SparkUtil.getStringArgument(arguments, "new_name");
		// All three are required; if any one is missing, the call adds nothing to the model and
		// later steps get no output from it.
		if (frame == null || oldName == null || newName == null) {
			return Collections.emptyList();
		}
		return Transformations.withColumnRenamed(frame, oldName, newName, (MIRDiModel) model);
	}
}
