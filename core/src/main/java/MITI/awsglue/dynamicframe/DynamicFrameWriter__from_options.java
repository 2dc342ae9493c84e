/*
 * Turns write_dynamic_frame.from_options into a file save, from parsed code in handle and from a
 * job graph node in convert. Both read only the "path" entry of connection_options (not "paths"),
 * pass no format, and name the saved file after the last segment of that path.
 */
package MITI.awsglue.dynamicframe;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.bridges.glue.Import.graph.adapter.CodeGenNodeAdapter;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * GlueContext.write_dynamic_frame.from_options(frame, connection_type, connection_options,
 * format): a writer of the frame's columns to the file of the options' path; in a job's graph, a
 * data sink node.
 */
public class DynamicFrameWriter__from_options extends AbstractTransformImport {

	public DynamicFrameWriter__from_options(MIRAwsGlueClient client) {
		super(client);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		ExecutionAtom frame = SparkUtil.getArgument(arguments, "frame");
		// This reuses the reader's dict lookup, so a list under "path" yields several values, and
		// only the first of them is saved.
		List<String> paths = DynamicFrameReader__from_options.option(SparkUtil.getArgument(arguments, "connection_options"), "path");
		if (frame == null || paths.isEmpty()) {
			return Collections.emptyList();
		}
		// What gets saved is the frame atom's attachments, not a data set resolved through
		// dataSet.
		return Transformations.saveFile(paths.get(0), null, frame.getAttachments(), new java.io.File(paths.get(0)).getName(), (MIRDiModel) model);
	}

	@Override
	public MIRClassifier convert(CodeGenNodeAdapter node, Collection<MIRClassifier> inputs, MIRDiModel model) {
		String path = node.getOption("connection_options", "path");
		// A node with no input, or with a null first input, yields no classifier.
		if (path == null || inputs.isEmpty() || inputs.iterator().next() == null) {
			return null;
		}
		return first(Transformations.saveFile(path, null, new ArrayList<MIRObject>(inputs), new java.io.File(path).getName(), model));
	}
}
