/*
 * Turns Join.apply into a join between two data sets, from parsed code (handle) and from a job
 * graph node (convert). Both collect the keys of keys1 and then keys2 into one flat list of column
 * atoms. They pass these, with the first and second frame, to the shared join transformation named
 * "Join".
 */
package MITI.awsglue.transforms.field_transforms;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.bridges.glue.Import.graph.adapter.CodeGenNodeAdapter;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Join.apply(frame1, frame2, keys1, keys2): a join of the two frames on the keys; in a job's
 * graph, a join node of its two inputs on its keys.
 */
public class Join__apply extends AbstractTransformImport {

	public Join__apply(MIRAwsGlueClient client) {
		super(client);
	}

	/**
	 * Accepts either a list of keys or a single key; null adds nothing.
	 */
	private static void keys(ExecutionAtom keys, List<ExecutionAtom> columns) {
		if (keys instanceof Sequence) {
			columns.addAll(((Sequence) keys).getValues());
		} else if (keys != null) {
			columns.add(keys);
		}
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		List<ExecutionAtom> columns = new ArrayList<>();
		keys(SparkUtil.getArgument(arguments, "keys1"), columns);
		keys(SparkUtil.getArgument(arguments, "keys2"), columns);
		return Transformations.join((MIRDiModel) model, dataSet(arguments, "frame1"), dataSet(arguments, "frame2"), columns, "Join");
	}

	@Override
	public MIRClassifier convert(CodeGenNodeAdapter node, Collection<MIRClassifier> inputs, MIRDiModel model) {
		List<MIRClassifier> frames = new ArrayList<>(inputs);
		if (frames.size() < 2) {
			// With fewer than two inputs there is nothing to join, so the base class's conversion
			// is used instead.
			return super.convert(node, inputs, model);
		}
		List<ExecutionAtom> columns = new ArrayList<>();
		for (String name : new String[] { "keys1", "keys2" }) {
			String keys = node.getArgument(name);
			if (keys != null) {
				// Brackets, quotes and spaces are stripped before the text is split on commas. For
				// example, "['id', 'dt']" gives id and dt, while "[]" yields one empty key.
				for (String key : keys.replaceAll("[\\[\\]\"' ]", "").split(",")) {
					ExecutionAtom column = new ExecutionAtom(key);
					column.setValue(key);
					columns.add(column);
				}
			}
		}
		return first(Transformations.join(model, frames.get(0), frames.get(1), columns, "Join"));
	}
}
