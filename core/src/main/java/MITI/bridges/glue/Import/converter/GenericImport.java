package MITI.bridges.glue.Import.converter;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.code.analyzer.ExecutionAtom;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.List;

/**
 * A step of the given name that passes its frame through (Unbox, DropNullFields,
 * ResolveChoice ...).
 */
public class GenericImport extends AbstractTransformImport {

	private final String name;

	public GenericImport(MIRAwsGlueClient client, String name) {
		super(client);
		this.name = name;
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		return copy(dataSet(arguments, "frame"), (MIRDiModel) model, this.name);
	}
}
