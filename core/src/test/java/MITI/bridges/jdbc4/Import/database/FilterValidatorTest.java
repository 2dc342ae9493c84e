/*
 * Checks which schema names FilterValidator keeps from a fixed set and the comma list it returns,
 * sorted and with a name containing a space quoted; a filter keeping nothing throws when the flag
 * is true and yields an empty string when it is false.
 */
package MITI.bridges.jdbc4.Import.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import MITI.MIRException;

import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The schemas a schema filter keeps, written as the filter the import then reads.
 */
class FilterValidatorTest {

	/**
	 * Five names, one with a space, so quoting and prefix patterns can both be seen.
	 */
	private static final FilterValidator.ISchemaNamesProvider DATABASE = () -> Set.of("hr", "public", "sales", "sales_hist", "my schema");

	@Test
	void namesPatternsAndExclusions() throws Exception {
		// An empty filter keeps all five; "my schema" is quoted and sorted by its name, not its
		// quote.
		assertEquals("hr, 'my schema', public, sales, sales_hist", new FilterValidator("").validateSchema(DATABASE, true));
		// "%" matches any tail, so "sales%" keeps sales and sales_hist.
		assertEquals("sales, sales_hist", new FilterValidator("sales%").validateSchema(DATABASE, true));
		assertEquals("hr, sales", new FilterValidator("hr; sales").validateSchema(DATABASE, true));
		// NOT removes a name and keeps all others.
		assertEquals("'my schema', public, sales, sales_hist", new FilterValidator("NOT hr").validateSchema(DATABASE, true));
	}

	@Test
	void aFilterKeepingNoSchemaIsRefusedOnImportAndEmptyOnTest() throws Exception {
		assertThrows(MIRException.class, () -> new FilterValidator("nothere").validateSchema(DATABASE, true));
		assertEquals("", new FilterValidator("nothere").validateSchema(DATABASE, false));
		// A database with no schemas gives an empty result, not an exception, even with the flag
		// true.
		assertEquals("", new FilterValidator("").validateSchema(() -> Set.of(), true));
	}
}
