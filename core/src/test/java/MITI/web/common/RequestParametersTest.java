/*
 * Tests typed reading of request parameters: ints, booleans, enums, identifier arrays, and strings
 * limited to allowed values, each required or with a default. A missing value raises
 * MissingParameterException and an unreadable one raises InvalidParameterException, each with a
 * message naming the parameter.
 */
package MITI.web.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RequestParametersTest {

	enum Order { ASCENDING, DESCENDING }

	/**
	 * Takes name, value pairs; each value is split on commas with limit -1, so empty pieces are
	 * kept and "1_7,,2_8" gives three values.
	 */
	private static RequestParameters parameters(String... namesAndValues) {
		Map<String, String[]> map = new HashMap<String, String[]>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			map.put(namesAndValues[i], namesAndValues[i + 1].split(",", -1));
		}
		return new RequestParameters("/MM/api/Test", map);
	}

	@Test
	void valuesAreReadAsTheRequestNeedsThem() throws RequestParameterException {
		RequestParameters p = parameters("limit", "25", "bizUI", "TRUE", "sortOrder", "DESCENDING",
				"ids", "1_7,,2_8", "type", "Term");
		assertEquals(25, p.getRequiredInt("limit"));
		// "TRUE" is accepted in any case, while "yes" is rejected further down.
		assertTrue(p.getBoolean("bizUI", false));
		assertEquals(Order.DESCENDING, p.getEnum("sortOrder", Order.class, Order.ASCENDING));
		// The empty middle piece is skipped, so three pieces give two identifiers.
		assertArrayEquals(new ObjectIdentifier[] { new ObjectIdentifier(1, 7), new ObjectIdentifier(2, 8) },
				p.getObjectIdentifierArray("ids"));
		// "Term" is in the allowed list; the lower-case "term" below is rejected, so the match is
		// case-sensitive.
		assertEquals("Term", p.getRequiredString("type", new String[] { "Term", "Category" }));
		// An absent parameter falls back to the default, 10.
		assertEquals(10, p.getInt("page", 10));
	}

	@Test
	void aMissingRequiredValueNamesTheParameter() {
		// An empty value counts as missing, just as an absent one does.
		RequestParameters p = parameters("name", "");
		RequestParameterException e = assertThrows(MissingParameterException.class, () -> p.getRequiredString("name"));
		assertTrue(e.getMessage().contains("'name'"), e.getMessage());
		assertThrows(MissingParameterException.class, () -> p.getRequiredObjectIdentifier("entityId"));
		// The only piece of "name" is empty, so the required array is missing rather than invalid.
		assertThrows(MissingParameterException.class, () -> p.getRequiredObjectIdentifierArray("name"));
	}

	@Test
	void anUnreadableValueTellsWhatItMustBe() {
		RequestParameters p = parameters("limit", "ten", "bizUI", "yes", "sortOrder", "up", "entityId", "12",
				"type", "term");
		// The parse failure stays as the cause, and the message names both the value and the
		// parameter.
		InvalidParameterException e = assertThrows(InvalidParameterException.class, () -> p.getRequiredInt("limit"));
		assertTrue(e.getCause() instanceof NumberFormatException);
		assertTrue(e.getMessage().contains("'ten'") && e.getMessage().contains("'limit'"), e.getMessage());
		assertThrows(InvalidParameterException.class, () -> p.getRequiredBoolean("bizUI"));
		e = assertThrows(InvalidParameterException.class, () -> p.getEnum("sortOrder", Order.class, Order.ASCENDING));
		// An unknown enum value is reported with the list of allowed constants.
		assertTrue(e.getMessage().contains("[ASCENDING, DESCENDING]"), e.getMessage());
		// "12" lacks the model part and fails as invalid, whereas ObjectIdentifierHelper returns
		// null for the same text.
		e = assertThrows(InvalidParameterException.class, () -> p.getObjectIdentifier("entityId"));
		assertTrue(e.getMessage().endsWith("Value must be a valid Object Identifier"), e.getMessage());
		assertThrows(InvalidParameterException.class, () -> p.getString("type", new String[] { "Term", "Category" }));
		// The check answers false where getObjectIdentifier throws.
		assertFalse(p.isValidObjectIdentifier("entityId"));
	}
}
