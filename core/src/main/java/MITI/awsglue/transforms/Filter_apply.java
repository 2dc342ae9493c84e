package MITI.awsglue.transforms;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.code.analyzer.ExecutionAtom;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.List;

/**
 * Filter.apply(frame, f): the frame's rows kept by the function, its columns passed through.
 */
public class Filter_apply extends AbstractTransformImport {

	public Filter_apply(MIRAwsGlueClient client) {
		super(client);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		return copy(dataSet(arguments, "frame"), (MIRDiModel) model, "Filter");
	}
}
