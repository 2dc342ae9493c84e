/*
 * Turns a create_dynamic_frame.from_catalog call into a read of a Data Catalog table. handle takes
 * the database and table_name string arguments and passes them, with the client and model, to the
 * static read. The options reader's graph conversion also calls read. read asks the client for the
 * table; when its storage descriptor has a location, it builds a file load from that one location
 * with the catalog's column names, and otherwise it builds a table load named database.table.
 */
package MITI.awsglue.dynamicframe;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import software.amazon.awssdk.services.glue.model.StorageDescriptor;

/**
 * GlueContext.create_dynamic_frame.from_catalog(database, table_name): a reader of the table of
 * the Data Catalog, with the columns the catalog gives, from the table's location (else the table
 * itself).
 */
public class DynamicFrameReader__from_catalog extends AbstractTransformImport {

	public DynamicFrameReader__from_catalog(MIRAwsGlueClient client) {
		super(client);
	}

	/**
	 * If either name is missing, read returns an empty list before any catalog lookup is made.
	 */
	static List<MIRObject> read(MIRAwsGlueClient client, String database, String table, MIRDiModel model) {
		if (database == null || table == null) {
			return Collections.emptyList();
		}
		// Only the storage descriptor is used; a null descriptor, or one with no location, falls
		// through to the table load.
		StorageDescriptor storage = client.getTable(database, table).storageDescriptor();
		if (storage != null && storage.location() != null) {
			List<String> columns = new ArrayList<>();
			storage.columns().forEach(column -> columns.add(column.name()));
			List<String> locations = new ArrayList<>();
			locations.add(storage.location());
			return Transformations.loadFile("catalog", locations, table, columns, model);
		}
		return Transformations.loadTable("Glue Data Catalog", "GLUE", database + "." + table, table, model);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		return read(this.client, SparkUtil.getStringArgument(arguments, "database"), SparkUtil.getStringArgument(arguments, "table_name"), (MIRDiModel) model);
	}
}
