/*
 * Tests the text form of identifiers used by the web layer. Model and object ids are joined by an
 * underscore, with an extra part for the object type or the group id, and text that does not parse
 * gives null.
 */
package MITI.web.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;

import org.junit.jupiter.api.Test;

class ObjectIdentifierHelperTest {

	@Test
	void identifiersReadBackFromTheirTextForm() {
		String text = ObjectIdentifierHelper.serializeObjectIdentifier(new ObjectIdentifier(-1, 345));
		// The text is model id, underscore, object id, with a negative model id keeping its sign.
		assertEquals("-1_345", text);
		assertEquals(new ObjectIdentifier(-1, 345), ObjectIdentifierHelper.getObjectIdentifier(text));

		ObjectDefinition version = ObjectIdentifierHelper.getObjectDefinition(
				ObjectIdentifierHelper.serializeObjectDefinition(new ObjectDefinition(1, 7, (short) 31)));
		// The definition equals the plain identifier, so the type is checked on its own below.
		assertEquals(new ObjectIdentifier(1, 7), version);
		assertEquals(31, version.getObjectType());

		DisplayObjectIdentifier grouped = ObjectIdentifierHelper.getDisplayObjectIdentifier(
				ObjectIdentifierHelper.serializeDisplayObjectIdentifier(new DisplayObjectIdentifier(new ObjectIdentifier(4, 9), 12)));
		assertEquals(new ObjectIdentifier(4, 9), grouped);
		assertEquals(12, grouped.getGroupId());
		// Text without a group part gives group id 0.
		assertEquals(0, ObjectIdentifierHelper.getDisplayObjectIdentifier("4_9").getGroupId());

		// The first part is read as the system type and the second as the id.
		EntityType group = ObjectIdentifierHelper.getEntityType("2_15");
		assertEquals(2, group.getSystemType());
		assertEquals(15, group.getId());
	}

	@Test
	void malformedTextGivesNoIdentifier() {
		// A single part and a non-numeric part both give null rather than throwing.
		assertNull(ObjectIdentifierHelper.getObjectIdentifier("12"));
		assertNull(ObjectIdentifierHelper.getObjectIdentifier("12_x"));
		assertNull(ObjectIdentifierHelper.getObjectDefinition("1_7_type"));
		assertNull(ObjectIdentifierHelper.getDisplayObjectIdentifier("1_7_x"));
		assertNull(ObjectIdentifierHelper.getEntityType(""));
		// A null text is reported as invalid rather than throwing.
		assertFalse(ObjectIdentifierHelper.isValidObjectIdentifier(null));
	}
}
