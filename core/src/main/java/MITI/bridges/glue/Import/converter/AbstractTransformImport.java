package MITI.bridges.glue.Import.converter;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.graph.adapter.CodeGenNodeAdapter;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformationDataSet;

import java.util.Collection;
import java.util.List;

/**
 * A step of a Glue job, as the handler of its call in the job's script and as the converter of
 * its node in the job's graph. By default a step passes its first input through a transformation
 * named after it.
 */
public abstract class AbstractTransformImport extends TransformationHandlerBase {

	protected final MIRAwsGlueClient client;

	protected AbstractTransformImport(MIRAwsGlueClient client) {
		this.client = client;
	}

	/**
	 * The data set of the argument of the name.
	 */
	protected static MIRClassifier dataSet(List<? extends ExecutionAtom> arguments, String name) {
		return SparkUtil.dataSet(SparkUtil.getArgument(arguments, name));
	}

	/**
	 * The first result that is a classifier, else null.
	 */
	protected static MIRClassifier first(List<MIRObject> objects) {
		for (MIRObject object : objects) {
			if (object instanceof MIRClassifier) {
				return (MIRClassifier) object;
			}
		}
		return null;
	}

	/**
	 * A transformation of the name copying the input's columns.
	 */
	protected static List<MIRObject> copy(MIRClassifier input, MIRDiModel model, String name) {
		if (!(input instanceof MIRTransformationDataSet)) {
			return java.util.Collections.emptyList();
		}
		return Transformations.copyTransformation((MIRTransformationDataSet) input, model, name);
	}

	/**
	 * Converts the node of a job's graph, given the output data sets of its source nodes, into
	 * its output data set.
	 */
	public MIRClassifier convert(CodeGenNodeAdapter node, Collection<MIRClassifier> inputs, MIRDiModel model) {
		MIRClassifier input = inputs.isEmpty() ? null : inputs.iterator().next();
		return first(copy(input, model, node.getNodeType()));
	}
}
