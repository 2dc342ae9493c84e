/*
 * Treats DynamicFrame.fromDF as a pass-through. handle resolves the dataframe argument to its data
 * set and returns that same classifier, so later steps read the data frame's columns with no
 * transformation in between.
 */
package MITI.awsglue.dynamicframe;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.code.analyzer.ExecutionAtom;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.Collections;
import java.util.List;

/**
 * DynamicFrame.fromDF(dataframe, glue_ctx, name): the data frame's data set as a dynamic frame.
 */
public class DynamicFrame__FromDF extends AbstractTransformImport {

	public DynamicFrame__FromDF(MIRAwsGlueClient client) {
		super(client);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		MIRClassifier dataFrame = dataSet(arguments, "dataframe");
		// An unresolved argument gives an empty result.
		return dataFrame == null ? Collections.emptyList() : Collections.singletonList(dataFrame);
	}
}
