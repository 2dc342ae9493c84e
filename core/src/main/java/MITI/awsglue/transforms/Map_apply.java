package MITI.awsglue.transforms;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.code.analyzer.ExecutionAtom;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.List;

/**
 * Map.apply(frame, f) (and Relationalize.apply): the frame's records through the function, its
 * columns passed through.
 */
public class Map_apply extends AbstractTransformImport {

	public Map_apply(MIRAwsGlueClient client) {
		super(client);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		return copy(dataSet(arguments, "frame"), (MIRDiModel) model, "Map");
	}
}
