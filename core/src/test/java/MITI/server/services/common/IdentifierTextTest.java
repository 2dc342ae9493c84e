/*
 * Checks that object identifiers, hash identifiers and stitching rules survive a round trip
 * through their text form, and that malformed text reads back as null. It also checks how a page
 * turns its size, index and sort flag into one-based, inclusive row offsets.
 */
package MITI.server.services.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import MITI.server.services.common.filters.Page;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;

import org.junit.jupiter.api.Test;

class IdentifierTextTest {

	@Test
	void objectIdentifierKeepsItsTextForm() {
		ObjectIdentifier id = new ObjectIdentifier(-1, 703445);
		assertEquals("-1:703445", id.serialize());
		assertEquals(id, ObjectIdentifier.deserialize(id.serialize()));
		// Text with the wrong separator, a non-numeric part, or null gives null instead of
		// throwing.
		assertNull(ObjectIdentifier.deserialize("12_345"));
		assertNull(ObjectIdentifier.deserialize("a:1"));
		assertNull(ObjectIdentifier.deserialize(null));
	}

	@Test
	void hashIdKeepsItsTextForm() {
		HashId id = new HashId(HashId.HashType.NATIVE_ID, new byte[] { 0, 15, -1 });
		// Each byte is written as two lowercase hex digits after the type name and a colon, so 0,
		// 15 and -1 give 00, 0f and ff.
		assertEquals("NATIVE_ID:000fff", id.serialize());
		assertEquals(id, HashId.deserialize(id.serialize()));
		assertNull(HashId.deserialize("NATIVE_ID:0g"));
		assertNull(HashId.deserialize("NONE:00"));
	}

	@Test
	void stitchingRuleKeepsItsSchemas() {
		StitchingRule rule = new StitchingRule();
		rule.setDefaultSchema("dbo");
		rule.addIgnoredSchema("tmp");
		rule.addMappedSchema("a\"&", "b");
		StitchingRule read = StitchingRule.deserialize(rule.serialize());
		assertEquals("dbo", read.getDefaultSchema());
		assertEquals(rule.getIgnoredSchemas(), read.getIgnoredSchemas());
		assertEquals(rule.getMappedSchemas(), read.getMappedSchemas());
		assertNull(StitchingRule.deserialize("").getDefaultSchema());
	}

	@Test
	void pageOffsetsCountFromOneInclusive() {
		// With size 10, index 2 and sort flag 1, the start is 2*10+1 = 21 and the end is 21+10-1 =
		// 30, so page indexes count from zero while offsets count from one.
		Page page = new Page(10, 2, 1);
		assertEquals(21, page.startOffset());
		assertEquals(30, page.endOffset());
		assertEquals("DESC", page.sort());
		// Page.ALL runs from the first row to Integer.MAX_VALUE, so it puts no limit on a result.
		assertEquals(1, Page.ALL.startOffset());
		assertEquals(Integer.MAX_VALUE, Page.ALL.endOffset());
	}
}
