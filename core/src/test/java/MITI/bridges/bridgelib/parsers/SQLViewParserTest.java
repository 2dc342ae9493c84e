/*
 * Tests SQLViewParser.processSqlViewAssociations on view statements against a small store model.
 * The constructor builds schema sales with tables orders and customer. lineage adds a view named v
 * with the given statement, runs the parser, and reads each view column's source features back as
 * schema.table.column. JUnit creates a new instance for each test method, so views added by one
 * test never reach another test's model.
 */
package MITI.bridges.bridgelib.parsers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * The lineage of views built from statements as databases give them: each column of the view
 * with the columns it is computed from.
 */
class SQLViewParserTest {

	private final MIRStoreModel model = new MIRStoreModel();
	private final MIRDataPackage sales = new MIRDatabaseSchema();

	SQLViewParserTest() {
		sales.setName("sales");
		model.addDataPackage(sales);
		table("orders", "id", "customer_id", "amount");
		table("customer", "id", "name");
	}

	private void table(String name, String... columns) {
		MIRClass table = new MIRClass();
		table.setName(name);
		sales.addNamespaceElement(table);
		for (String column : columns) {
			MIRAttribute attribute = new MIRAttribute();
			attribute.setName(column);
			// Positions are 1-based and computed from the count before the add, so id, customer_id
			// and amount get 1, 2 and 3.
			attribute.setPosition((short) (table.getFeatureCount() + 1));
			table.addFeature(attribute);
		}
	}

	/** The columns of the view created from its statement, each with its sources. */
	private Map<String, Set<String>> lineage(String statement) throws Exception {
		MIRSQLViewEntity view = new MIRSQLViewEntity();
		view.setName("v");
		view.setViewStatement(statement);
		sales.addNamespaceElement(view);
		// The anonymous parameters answer the same for every view: createSrc and createDst return
		// true, and the other three return false.
		SQLViewParser.processSqlViewAssociations(MIRLogger.getNullLogger(), model, List.of(view), 0, 0, new SQLViewParser.SQLViewParserParams() {
			public boolean supportDoubleQuoteStrings(MIRSQLViewEntity v) {
				return false;
			}

			public boolean createSrc(MIRSQLViewEntity v) {
				return true;
			}

			public boolean createDst(MIRSQLViewEntity v) {
				return true;
			}

			public boolean rebuildAssociations(MIRSQLViewEntity v) {
				return false;
			}

			public boolean captureComments(MIRSQLViewEntity v) {
				return false;
			}
		});
		Map<String, Set<String>> result = new LinkedHashMap<String, Set<String>>();
		// Columns come in view order, and the LinkedHashMap keeps that order for the union test. A
		// column without a destination feature map would make the next line throw a
		// NullPointerException.
		for (MIRFeature column : view.getFeatureByPosition()) {
			Set<String> sources = new TreeSet<String>();
			for (MIRFeature source : column.getDestinationOfFeatureMap().getSourceFeatures())
				sources.add(source.getClassifier().getParent().getName() + "." + source.getClassifier().getName() + "." + source.getName());
			result.put(column.getName(), sources);
		}
		return result;
	}

	@Test
	void createViewWithJoinAliasesAndExpressions() throws Exception {
		// The statement mixes bracketed and plain names, aliases with and without AS, a line
		// comment, and join and WHERE columns. Only selected expressions yield sources, so total
		// has amount alone.
		assertEquals(Map.of("id", Set.of("sales.orders.id"), "customer_name", Set.of("sales.customer.name"), "total", Set.of("sales.orders.amount")),
				lineage("CREATE VIEW [sales].[v] AS SELECT o.id, c.name AS customer_name, o.amount + 1 total -- net\n"
						+ "FROM [sales].[orders] o INNER JOIN sales.customer c ON c.id = o.customer_id WHERE o.amount > 0"));
	}

	@Test
	void commonTableExpressionUnionAndStar() throws Exception {
		// SELECT * takes the CTE's columns, and both union branches read orders. The unqualified
		// orders and the cast in the second branch still give sales.orders sources only.
		Map<String, Set<String>> lineage = lineage("WITH big AS (SELECT id, amount FROM sales.orders WHERE amount > 10)\n"
				+ " SELECT * FROM big UNION ALL SELECT id, amount::numeric(10,2) FROM orders;");
		assertEquals(List.of("id", "amount"), List.copyOf(lineage.keySet()));
		assertEquals(Set.of("sales.orders.id"), lineage.get("id"));
		assertEquals(Set.of("sales.orders.amount"), lineage.get("amount"));
	}

	@Test
	void scalarSubqueryCaseAndSourceOfAnUnknownSchema() throws Exception {
		// max_amount draws on the scalar subquery's max(o.amount), and code draws on the CASE over
		// x.code from ext.codes, a schema the model did not hold.
		Map<String, Set<String>> lineage = lineage("SELECT c.id, (SELECT max(o.amount) FROM sales.orders o WHERE o.customer_id = c.id) AS max_amount,"
				+ " CASE WHEN x.code IS NULL THEN 'none' ELSE x.code END AS code FROM sales.customer c LEFT JOIN ext.codes x ON x.id = c.id");
		assertEquals(Set.of("sales.orders.amount"), lineage.get("max_amount"));
		assertEquals(Set.of("ext.codes.code"), lineage.get("code"));
		// Parsing adds the unknown schema ext to the model and marks it with SqlLineage.CANDIDATE
		// as its native type.
		assertEquals(SqlLineage.CANDIDATE, model.getDataPackage("ext").getNativeType());
	}
}
