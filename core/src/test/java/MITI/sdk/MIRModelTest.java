/*
 * Checks the in-memory model classes and their metamodel. The first test checks ownership: adding
 * an object sets its back-reference, a second owner or a second type is refused, and deleting the
 * owner detaches everything it held. The second test checks unique naming and name lookup under
 * the global case-sensitivity switch. The third test checks element-type codes and names, the
 * conversion of attribute values between text and stored values, and how unset, null and
 * unparseable dates are handled.
 */
package MITI.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MIRModelTest {
	@Test
	void anOwnedObjectHasOneOwnerAndGoesWithIt() {
		MIRDesignPackage p = new MIRDesignPackage();
		MIRClass table = new MIRClass();
		MIRAttribute column = new MIRAttribute();
		MIRBaseType type = new MIRBaseType();
		// Each add returns true when the link is made, and it also sets the reverse link that the
		// two asserts below read.
		assertTrue(p.addNamespaceElement(table));
		assertTrue(table.addFeature(column));
		assertTrue(column.addType(type));
		assertSame(table, column.getClassifier());
		assertSame(p, table.getParent());

		// a column owned by one table cannot be added to another, nor a second type set
		assertFalse(new MIRClass().addFeature(column));
		assertFalse(column.addType(new MIRBaseType()));

		// Deleting the table takes its column with it: the package no longer lists the table, the
		// column has no classifier, and the type no longer counts the column as a feature.
		table.delete();
		assertEquals(0, p.getNamespaceElements().size());
		assertNull(column.getClassifier());
		assertEquals(0, type.getFeatureCount());
	}

	@Test
	void uniqueNamesAndNameLookupFollowTheCaseSetting() {
		MIRClass table = new MIRClass();
		MIRAttribute a = new MIRAttribute();
		a.setName("ID");
		MIRAttribute b = new MIRAttribute();
		b.setName("ID");
		table.addFeature(a);
		// A second feature named ID gets the suffix `_1` instead of being refused.
		table.addFeatureUniqueName(b);
		assertEquals("ID_1", b.getName());
		// Lookup is case-sensitive by default, so "id" does not find "ID".
		assertNull(table.getFeature("id"));
		try {
			// The switch is static and affects every lookup, so it is set back to true in
			// `finally` even when the assert fails.
			MIRObjectCollections.__setSdkCaseSensitive(false);
			assertSame(a, table.getFeature("id"));
		} finally {
			MIRObjectCollections.__setSdkCaseSensitive(true);
		}
	}

	@Test
	void elementTypesAndAttributeValuesComeFromTheMetamodel() {
		// The relation is one-way: type 13 counts as an instance of 75, but 75 does not count as
		// an instance of 13.
		assertTrue(MIR_Object.isInstanceOf((short) 13, (short) 75));
		assertFalse(MIR_Object.isInstanceOf((short) 75, (short) 13));
		assertEquals((short) 9, MIRElementType.parseString("Design Package"));
		assertEquals("SQL View Entity", MIRElementType.toString((short) 25));

		MIRMetaAttribute storeType = null;
		for (MIRMetaAttribute a : MIRMetaClass.getByElementType((short) 2).getAttributes())
			if (a.getName().equals("StoreType"))
				storeType = a;
		// A store type accepts its name or its number as text: "OLAP" gives byte 1, "1" turns back
		// into "OLAP", and an unknown name gives null instead of throwing.
		assertEquals(Byte.valueOf((byte) 1), storeType.getValueFromString("OLAP", false));
		assertEquals("OLAP", storeType.getValueToString(storeType.getValueFromString("1", false), false));
		assertNull(storeType.getValueFromString("Spreadsheet", false));
		MIRStoreModel model = new MIRStoreModel();
		// Setting by name stores the number, so "Logical" ends up as store type 3 on the model.
		assertTrue(storeType.setString(model, "Logical", false));
		assertEquals(3, model.getStoreType());

		MIRMetaAttribute creationTime = MIRMetaAttribute.getByAttributeType((short) 147);
		// A fresh `MIRDate` written to text and parsed back is still unset, a null string parses
		// to a value that prints as empty, and text that is not a date gives null.
		MIRDate unset = (MIRDate) creationTime.getValueFromString(creationTime.getValueToString(new MIRDate(), false), false);
		assertTrue(unset.isNull());
		assertEquals("", creationTime.getValueFromString(null, false).toString());
		assertNull(creationTime.getValueFromString("yesterday", false));
	}
}
