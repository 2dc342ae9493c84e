/*
 * Builds an ApplyMapping transformation from the mappings argument, given either as parsed Python
 * sequences (handle) or as the argument text of a job graph node (convert). Both reduce each
 * mapping to a source and a target column name and pass them to map. map makes a transformation
 * whose input data set is linked to the frame and whose output data set holds one column per
 * mapping, in the given order. Each output column is fed from the matching input column, and that
 * column is created when the input lacks it.
 */
package MITI.awsglue.transforms.apply_mapping;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.bridges.glue.Import.graph.adapter.CodeGenNodeAdapter;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ApplyMapping.apply(frame, mappings): each mapping (source column, source type, target column,
 * target type) gives a column of the output from the source column.
 */
public class ApplyMapping__apply extends AbstractTransformImport {

	public ApplyMapping__apply(MIRAwsGlueClient client) {
		super(client);
	}

	/**
	 * The output of the mappings of the input, each a pair of source and target names.
	 */
	static List<MIRObject> map(MIRClassifier input, List<String[]> mappings, MIRDiModel model) {
		if (input == null) {
			return Collections.emptyList();
		}
		MIRGenericTransformation transformation = new MIRGenericTransformation();
		transformation.setName("ApplyMapping");
		model.addTransformationUniqueName(transformation);
		MIRTransformationDataSet in = SparkUtil.convert(model, input, MIRTransformationDataSet.class);
		in.setName("ApplyMapping_Input");
		transformation.addInputTransformationDataSet(in);
		model.addClassifierMap(SparkUtil.connectClassifiers(input, in));
		MIRTransformationDataSet out = new MIRTransformationDataSet();
		out.setName("ApplyMapping_Out");
		transformation.addOutputTransformationDataSet(out);
		transformation.addClassifierMap(SparkUtil.connectClassifiers(in, out));
		for (String[] mapping : mappings) {
			MIRFeature target = SparkUtil.convert(model, new MIRTransformationDataAttribute(), mapping[1], null);
			out.addFeature(target);
			// Positions count from 1, since the position is the feature count just after adding;
			// the third mapping gets position 3.
			target.setPosition((short) out.getFeatureCount());
			MIRFeature source = in.getFeature(mapping[0]);
			// When the input lacks a source column, the column is created on the input and marked
			// as a source feature, so the target still gets lineage.
			if (source == null) {
				source = SparkUtil.convert(model, new MIRTransformationDataAttribute(), mapping[0], null);
				in.addFeature(source);
				SparkUtil.makeSourceFeature(model, source);
			}
			MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(target, true), source);
		}
		return Collections.singletonList(out);
	}

	/**
	 * In a job's graph, the mappings are the node's argument: a list of tuples of string literals.
	 */
	@Override
	public MIRClassifier convert(CodeGenNodeAdapter node, Collection<MIRClassifier> inputs, MIRDiModel model) {
		List<String[]> mappings = new ArrayList<>();
		String list = node.getArgument("mappings");
		// Each parenthesised group with no nested parentheses is one mapping, and a null argument
		// is parsed as empty text.
		Matcher tuple = Pattern.compile("\\(([^()]*)\\)").matcher(list == null ? "" : list);
		while (tuple.find()) {
			List<String> values = new ArrayList<>();
			// Only quoted literals count; unquoted items inside a tuple are skipped, which shifts
			// the indexes of the items after them.
			Matcher literal = Pattern.compile("[\"']([^\"']*)[\"']").matcher(tuple.group(1));
			while (literal.find()) {
				values.add(literal.group(1));
			}
			if (values.size() >= 3) {
				// With four or more values the target name is the third, e.g. ("id", "string",
				// "key", "string") maps id to key; with exactly three it is the second.
				mappings.add(new String[] { values.get(0), values.get(values.size() >= 4 ? 2 : 1) });
			}
		}
		return first(map(inputs.isEmpty() ? null : inputs.iterator().next(), mappings, model));
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		List<String[]> mappings = new ArrayList<>();
		ExecutionAtom list = SparkUtil.getArgument(arguments, "mappings");
		if (list instanceof Sequence) {
			for (ExecutionAtom mapping : ((Sequence) list).getValues()) {
				// Items that are not sequences, or that have fewer than three values, are skipped
				// silently.
				if (mapping instanceof Sequence && ((Sequence) mapping).getValueCount() >= 3) {
					List<ExecutionAtom> values = ((Sequence) mapping).getValues();
					mappings.add(new String[] { values.get(0).getValue(), values.get(values.size() >= 4 ? 2 : 1).getValue() });
				}
			}
		}
		return map(dataSet(arguments, "frame"), mappings, (MIRDiModel) model);
	}
}
