/*
 * Feeds a fixed DESCRIBE FORMATTED answer to the table-description parser as a real ResultSet and
 * checks what the parser makes of it. The test database turns the rows into a result set through a
 * parameterised VALUES query. The test then checks each section the parser fills: columns,
 * partition columns, table type and properties, and the two kinds of key.
 */
package MITI.bridges.hive.Import.service.parser;

import static MITI.tools.database.TestRepository.PASSWORD;
import static MITI.tools.database.TestRepository.URL;
import static MITI.tools.database.TestRepository.USER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.hive.Import.objects.Association;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.KeyColumn;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The sections of what HiveServer2 answers to DESCRIBE FORMATTED (three columns, empty cells
 * null), as the HiveServer2 import reads them: the columns, the partition columns, the table's
 * type, properties and parameters, and its primary and foreign keys. The answer is served as a
 * result set by the test database.
 */
class HiveTableDescriptionLoaderTest {

	/**
	 * Labels keep the trailing padding of the server's answer, and a row with an empty first cell
	 * ends a section. The "# col_name" header comes twice, once before the columns and once before
	 * the partition columns. Parameter rows carry their key and value in the second and third
	 * cells. The foreign key row packs label and value together in every cell.
	 */
	private static final String[][] DESCRIBE_FORMATTED = {
			{ "# col_name            ", "data_type           ", "comment             " },
			{ "order_id", "bigint", "order key" },
			{ "customer_id", "int", null },
			{ "amount", "decimal(10,2)", null },
			{ "", null, null },
			{ "# Partition Information", null, null },
			{ "# col_name            ", "data_type           ", "comment             " },
			{ "dt", "string", null },
			{ "", null, null },
			{ "# Detailed Table Information", null, null },
			{ "Database:           ", "sales", null },
			{ "OwnerType:          ", "USER", null },
			{ "Owner:              ", "hive", null },
			{ "Location:           ", "hdfs://nn:8020/data/orders", null },
			{ "Table Type:         ", "EXTERNAL_TABLE", null },
			{ "Table Parameters:", null, null },
			{ "", "EXTERNAL            ", "TRUE                " },
			{ "", "transient_lastDdlTime", "1700000000          " },
			{ "", null, null },
			{ "# Storage Information", null, null },
			{ "SerDe Library:      ", "org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe", null },
			{ "Num Buckets:        ", "-1", null },
			{ "Storage Desc Params:", null, null },
			{ "", "serialization.format", "1" },
			{ "", null, null },
			{ "# Constraints", null, null },
			{ "", null, null },
			{ "# Primary Key", null, null },
			{ "Table:              ", "sales.orders", null },
			{ "Constraint Name:    ", "pk_orders", null },
			{ "Column Names:       ", "order_id", null },
			{ "", null, null },
			{ "# Foreign Keys", null, null },
			{ "Table:              ", "sales.orders", null },
			{ "Constraint Name:    ", "fk_orders_customer", null },
			{ "Parent Column Name:sales.customer.id", "Column Name:customer_id", "Key Sequence:1" } };

	private HiveTableDescriptionLoader load() throws Exception {
		// Builds one (?, ?, ?) tuple per row, so n rows give 3n parameters.
		String sql = "VALUES " + String.join(", ", Collections.nCopies(DESCRIBE_FORMATTED.length, "(?, ?, ?)"));
		// Takes the statement text, the schema and the table. The schema and table are what the
		// key columns come back with.
		HiveTableDescriptionLoader loader = new HiveTableDescriptionLoader("DESCRIBE FORMATTED sales.`orders`", "sales", "orders");
		try (Connection connection = DriverManager.getConnection(URL, USER, PASSWORD);
				PreparedStatement statement = connection.prepareStatement(sql)) {
			// Binds the cells row by row and left to right, so parameter p runs from 1 to 3n in
			// table order.
			int p = 1;
			for (String[] row : DESCRIBE_FORMATTED)
				for (String cell : row)
					statement.setString(p++, cell);
			try (ResultSet rs = statement.executeQuery()) {
				loader.loadResultSet(rs);
			}
		}
		return loader;
	}

	@Test
	void readsTheColumnsPartitionsPropertiesAndKeysOfTheTable() throws Exception {
		HiveTableDescriptionLoader loader = load();

		List<String> columns = new ArrayList<>();
		for (Feature feature : loader.getColumns())
			columns.add(feature.getPosition() + " " + feature.getName() + " " + feature.getTypeName() + " " + feature.getSize());
		// Positions count from 1. The sizes follow from the types: 19 for bigint, 10 for int, and
		// -1 for decimal(10,2).
		assertEquals(List.of("1 order_id bigint 19", "2 customer_id int 10", "3 amount decimal(10,2) -1"), columns);
		// dt is listed only among the partition columns, not among the columns.
		assertEquals(List.of("dt"), loader.getPartitionedColumns().stream().map(Feature::getName).collect(Collectors.toList()));

		Classifier table = loader.getClassifier();
		assertEquals(Classifier.ClassifierType.EXTERNAL_TABLE, table.getType());
		assertTrue(table.isPartitioned());
		Map<String, String> udps = table.getUDPs().stream().collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
		// Keys keep their label as written ("Location:"), dots turn into underscores
		// (serialization.format becomes serialization_format), and the padding is trimmed.
		assertEquals("hdfs://nn:8020/data/orders", udps.get("Location:"));
		assertEquals("1", udps.get("serialization_format"));
		// Table parameters and header fields such as OwnerType are folded into one TBLPROPERTIES
		// value made of 'key'='value' pairs.
		assertTrue(udps.get("TBLPROPERTIES").contains("'EXTERNAL'='TRUE'"), udps.get("TBLPROPERTIES"));
		assertTrue(udps.get("TBLPROPERTIES").contains("'OwnerType'='USER'"), udps.get("TBLPROPERTIES"));

		List<KeyColumn> primaryKey = loader.getPrimaryKeyColumns();
		assertEquals(1, primaryKey.size());
		// The schema and table come from the loader's arguments or the "sales.orders" row, and the
		// key name from the Constraint Name row.
		assertEquals("sales orders pk_orders order_id", primaryKey.get(0).getSchemaName() + " " + primaryKey.get(0).getClassifierName() + " "
				+ primaryKey.get(0).getKeyName() + " " + primaryKey.get(0).getName());

		List<Association> foreignKey = loader.getForeignKeysColumns();
		assertEquals(1, foreignKey.size());
		KeyColumn referred = foreignKey.get(0).getPkColumn();
		KeyColumn referring = foreignKey.get(0).getFkColumn();
		// The parent column is split from "sales.customer.id" into schema, table and column.
		assertEquals("sales customer id", referred.getSchemaName() + " " + referred.getClassifierName() + " " + referred.getName());
		assertEquals("sales orders fk_orders_customer customer_id",
				referring.getSchemaName() + " " + referring.getClassifierName() + " " + referring.getKeyName() + " " + referring.getName());
	}
}
