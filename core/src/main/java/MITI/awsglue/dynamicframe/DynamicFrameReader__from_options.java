/*
 * Turns a from_options read into a file load, both from parsed code (handle) and from a job graph
 * node (convert). handle gathers every string under the "paths" and "path" entries of the
 * connection_options dict through option. It loads them as one file source named after the first
 * path's last segment, with the format argument and no column list. convert first defers to the
 * catalog reader when the node names both database and table_name; otherwise it loads the single
 * "paths" (or "path") option value.
 */
package MITI.awsglue.dynamicframe;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.bridges.glue.Import.graph.adapter.CodeGenNodeAdapter;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * GlueContext.create_dynamic_frame.from_options(connection_type, connection_options, format): a
 * reader of the files of the options' paths (or path); in a job's graph, a data source node (of
 * the catalog when it names a database and table).
 */
public class DynamicFrameReader__from_options extends AbstractTransformImport {

	public DynamicFrameReader__from_options(MIRAwsGlueClient client) {
		super(client);
	}

	/**
	 * The values of the dict's entry of the name (a string or a list of them).
	 */
	static List<String> option(ExecutionAtom options, String name) {
		// Values keep dict order, and an options argument that is not a dict, null included, gives
		// an empty list.
		List<String> values = new ArrayList<>();
		if (options instanceof Sequence) {
			for (ExecutionAtom item : ((Sequence) options).getValues()) {
				// Each matching pair adds its values, so a dict that repeats a key yields the
				// values of every occurrence.
				if (item instanceof Pair && name.equals(((Pair) item).getLeft().getValue())) {
					ExecutionAtom value = ((Pair) item).getRight();
					if (value instanceof Sequence) {
						((Sequence) value).getValues().forEach(v -> values.add(v.getValue()));
					} else {
						values.add(value.getValue());
					}
				}
			}
		}
		// Null values are dropped, so callers can index any element and build a file name from it.
		values.removeIf(v -> v == null);
		return values;
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		ExecutionAtom options = SparkUtil.getArgument(arguments, "connection_options");
		List<String> paths = option(options, "paths");
		paths.addAll(option(options, "path"));
		if (paths.isEmpty()) {
			return Collections.emptyList();
		}
		String format = SparkUtil.getStringArgument(arguments, "format");
		return Transformations.loadFile(format, paths, new java.io.File(paths.get(0)).getName(), null, (MIRDiModel) model);
	}

	@Override
	public MIRClassifier convert(CodeGenNodeAdapter node, Collection<MIRClassifier> inputs, MIRDiModel model) {
		String table = node.getArgument("table_name");
		if (node.getArgument("database") != null && table != null) {
			return first(DynamicFrameReader__from_catalog.read(this.client, node.getArgument("database"), table, model));
		}
		String path = node.getOption("connection_options", "paths");
		if (path == null) {
			path = node.getOption("connection_options", "path");
		}
		// With neither option set, the node yields no classifier (null).
		if (path == null) {
			return null;
		}
		List<String> paths = new ArrayList<>();
		paths.add(path);
		return first(Transformations.loadFile(node.getArgument("format"), paths, new java.io.File(path).getName(), null, model));
	}
}
