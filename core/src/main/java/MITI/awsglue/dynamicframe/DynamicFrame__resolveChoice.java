/*
 * Models resolveChoice as a one-to-one step. handle takes the data set of the object the method is
 * called on, not any argument, and hands it to copy under the step name "ResolveChoice"; specs and
 * choice are not read.
 */
package MITI.awsglue.dynamicframe;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.code.analyzer.ExecutionAtom;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.List;

/**
 * DynamicFrame.resolveChoice(specs, choice): the frame's columns through a ResolveChoice step.
 */
public class DynamicFrame__resolveChoice extends AbstractTransformImport {

	public DynamicFrame__resolveChoice(MIRAwsGlueClient client) {
		super(client);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		return copy(SparkUtil.dataSet(obj), (MIRDiModel) model, "ResolveChoice");
	}
}
