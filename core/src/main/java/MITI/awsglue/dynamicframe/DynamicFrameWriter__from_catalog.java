/*
 * Turns write_dynamic_frame.from_catalog into a save to a Glue table. handle resolves the frame
 * argument to its data set and reads the database and table_name strings. It then saves that
 * single data set as a "Save" step under the qualified table name.
 */
package MITI.awsglue.dynamicframe;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.Collections;
import java.util.List;

/**
 * GlueContext.write_dynamic_frame.from_catalog(frame, database, table_name): a writer of the
 * frame's columns to the table of the Data Catalog.
 */
public class DynamicFrameWriter__from_catalog extends AbstractTransformImport {

	public DynamicFrameWriter__from_catalog(MIRAwsGlueClient client) {
		super(client);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		MIRClassifier frame = dataSet(arguments, "frame");
		String database = SparkUtil.getStringArgument(arguments, "database");
		String table = SparkUtil.getStringArgument(arguments, "table_name");
		// The database is optional: without it the bare table name is used. For example, table
		// "orders" alone stays "orders", while database "sales" makes it "sales.orders".
		if (frame == null || table == null) {
			return Collections.emptyList();
		}
		return Transformations.saveTable("GLUE", database == null ? table : database + "." + table, "Glue Data Catalog", "Save",
				Collections.singletonList(frame), (MIRDiModel) model, false);
	}
}
