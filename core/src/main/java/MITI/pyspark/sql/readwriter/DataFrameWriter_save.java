/*
 * Turns a DataFrameWriter write into model objects, with the format given to the constructor
 * picking the branch on each handle call. saveAsTable and insertInto pass the written data frame's
 * classifier attachments to Transformations.saveTable as a Spark-saved HIVE table; any other
 * format passes the attachments to Transformations.saveFile under the path argument.
 */
package MITI.pyspark.sql.readwriter;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DataFrameWriter.save, csv, json, parquet, orc and text (a writer of the data frame's columns to
 * the file of the path), saveAsTable and insertInto (to the table of the Spark catalog).
 */
public class DataFrameWriter_save extends TransformationHandlerBase {

	/**
	 * Only saveAsTable and insertInto are told apart; any other value, null included, takes the
	 * file branch.
	 */
	private final String format;

	public DataFrameWriter_save(String format) {
		this.format = format;
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		if ("saveAsTable".equals(this.format) || "insertInto".equals(this.format)) {
			// saveAsTable reads its table from the argument name, insertInto from tableName.
			String table = SparkUtil.getStringArgument(arguments, "saveAsTable".equals(this.format) ? "name" : "tableName");
			List<MIRClassifier> data = new ArrayList<>();
			obj.getAttachments().stream().filter(o -> o instanceof MIRClassifier).forEach(o -> data.add((MIRClassifier) o));
			// Classifiers go to saveTable in the reverse of their attachment order.
			Collections.reverse(data);
			return Transformations.saveTable("HIVE", table, "Spark", "Save", data, (MIRDiModel) model, false);
		}
		String path = SparkUtil.getStringArgument(arguments, "path");
		if (path == null) {
			// With no path argument nothing is recorded.
			return Collections.emptyList();
		}
		// The file name is the path's last element, e.g. "out/data.csv" gives "data.csv".
		return Transformations.saveFile(path, null, obj.getAttachments(), new File(path).getName(), (MIRDiModel) model);
	}
}
