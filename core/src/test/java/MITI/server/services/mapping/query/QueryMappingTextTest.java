/*
 * Writes a QueryMapping to text with QueryMappingWriter and reads it back with QueryMappingReader,
 * then compares the tables, column maps, joins, filter and ordering. The writer is given one map
 * for source ids and one for target ids, each from content to connection. The reader is given the
 * inverse map, from connection back to content. With null maps, the ids pass through unchanged,
 * and text that does not parse raises ServiceException.
 */
package MITI.server.services.mapping.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A query mapping kept as text in the repository and read back, as the data mapping and data set
 * services store it: contents are kept as the connections of the mapping and turned back.
 */
class QueryMappingTextTest {
	/**
	 * The content ids sit in model -1 and the connection ids in model 7, the model of the id the
	 * mapping is read under.
	 */
	private static final ObjectIdentifier SOURCE_CONTENT = new ObjectIdentifier(-1, 10);
	private static final ObjectIdentifier TARGET_CONTENT = new ObjectIdentifier(-1, 20);
	private static final ObjectIdentifier SOURCE_CONNECTION = new ObjectIdentifier(7, 3);
	private static final ObjectIdentifier TARGET_CONNECTION = new ObjectIdentifier(7, 4);

	/**
	 * The hash is the single byte given, so each id in a test differs, and the last argument puts
	 * dbo and a U+2028 character before the name.
	 */
	private static QueryId id(String name, int hash, ObjectIdentifier content) {
		return new QueryId(new HashId(HashId.HashType.OBJECT_ID, new byte[] { (byte) hash }), content, name, "dbo\u2028" + name);
	}

	@Test
	void aMappingReadsBackWithItsContents() throws ServiceException {
		QueryId orders = id("ORDERS", 1, SOURCE_CONTENT);
		QueryId customers = id("CUSTOMERS", 2, SOURCE_CONTENT);
		QueryId amount = id("AMOUNT", 3, SOURCE_CONTENT);
		QueryId total = id("TOTAL", 4, TARGET_CONTENT);
		QueryMapping mapping = new QueryMapping();
		mapping.setTargetTable(id("SALES", 5, TARGET_CONTENT));
		mapping.addSourceTables(orders);
		mapping.addSourceTables(customers);
		mapping.addFeatureMapping(new QueryColumnMap(total, "sum", true, false,
				new QueryExpression("SUM(AMOUNT)", Arrays.asList(amount), Arrays.asList(customers))));
		QueryJoin join = new QueryJoin(JoinType.LEFT_OUTER, orders, customers);
		join.addColumnPair(id("CUST_ID", 6, SOURCE_CONTENT), id("ID", 7, SOURCE_CONTENT));
		mapping.addJoin(join);
		mapping.setFilterExpression(new QueryExpression("AMOUNT > 0", Arrays.asList(amount), null));
		mapping.addOrderBy(new QueryOrderedColumn(new QueryExpression("AMOUNT", Arrays.asList(amount), null), OrderType.DESCENDING));

		// Only SOURCE_CONTENT and TARGET_CONTENT have entries, so every QueryId here is written
		// under connection 7:3 or 7:4, as the contains check shows for the sources.
		String text = QueryMappingWriter.write(mapping, Collections.singletonMap(SOURCE_CONTENT, SOURCE_CONNECTION),
				Collections.singletonMap(TARGET_CONTENT, TARGET_CONNECTION));
		assertTrue(text.contains("cId=\"7:3\""));

		// This map is the inverse of the two above, so the ids read back compare equal to the
		// originals only when the swap is undone.
		Map<ObjectIdentifier, ObjectIdentifier> contents = Map.of(SOURCE_CONNECTION, SOURCE_CONTENT, TARGET_CONNECTION, TARGET_CONTENT);
		QueryMapping read = QueryMappingReader.read(new ObjectIdentifier(7, 1), text, contents);
		assertEquals(mapping.getTargetTable(), read.getTargetTable());
		assertEquals(TARGET_CONTENT, read.getTargetTable().getConId());
		assertEquals(Arrays.asList(orders, customers), read.getSourceTables());
		QueryColumnMap map = read.getFeatureMappings().get(0);
		assertEquals(total, map.getTargetColumn());
		assertEquals("SUM(AMOUNT)", map.getExpression().getOperation());
		assertEquals(Arrays.asList(amount), map.getExpression().getRefs());
		assertEquals(Arrays.asList(customers), map.getExpression().getControlRefs());
		assertTrue(map.isAggregation());
		QueryJoin readJoin = read.getJoins().get(0);
		assertEquals(JoinType.LEFT_OUTER, readJoin.getType());
		// No name was given to the constructor, yet the join reads back named after its two tables
		// joined by a hyphen.
		assertEquals("ORDERS-CUSTOMERS", readJoin.getName());
		assertTrue(readJoin.isValid() && readJoin.isSimple());
		assertEquals("AMOUNT > 0", read.getFilterExpression().getOperation());
		assertEquals(OrderType.DESCENDING, read.getOrderBy().get(0).getType());
		// No group-by was added, and the read mapping gives an empty list rather than null.
		assertTrue(read.getGroupByExpressions().isEmpty());
	}

	@Test
	void withoutMapsTheConnectionsStayAndBadTextFails() throws ServiceException {
		QueryMapping mapping = new QueryMapping();
		// This QueryId has a null hash and no fourth argument, and it must still survive the round
		// trip.
		mapping.addSourceTables(new QueryId(null, SOURCE_CONTENT, "T"));
		QueryMapping read = QueryMappingReader.read(new ObjectIdentifier(7, 1), QueryMappingWriter.write(mapping, null, null), null);
		assertNull(read.getTargetTable());
		assertEquals(SOURCE_CONTENT, read.getSourceTables().get(0).getConId());
		// A root element with no end tag cannot be read, so the reader throws instead of returning
		// a mapping.
		assertThrows(ServiceException.class, () -> QueryMappingReader.read(new ObjectIdentifier(7, 1), "<queryMapping>", null));
	}
}
