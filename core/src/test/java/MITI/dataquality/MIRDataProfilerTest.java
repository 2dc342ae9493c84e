/*
 * Profiles four rows of a two-column table with MIRDataProfiler, then reads back the serialized
 * column profiles and the table sample stored as properties of the model elements. Before any test
 * runs, the encryption key file is pointed into a temporary folder.
 */
package MITI.dataquality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRStoreModel;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Profiling the rows of a table as the bridges do: the profile of each column and the sample of
 * the table are kept as properties of the model, and read back.
 */
class MIRDataProfilerTest {

	@TempDir
	static Path keys;

	/** Profiles are kept encrypted; the key is made in a folder of the test. */
	@BeforeAll
	static void keyFile() {
		// This is a JVM-wide system property, so it stays set for later code in the same JVM.
		System.setProperty("mm.encryption.key.file", keys.resolve("encryption.key").toString());
	}

	private static MIRAttribute column(MIRClass table, String name, short position) {
		MIRAttribute column = new MIRAttribute();
		column.setName(name);
		column.setPosition(position);
		table.addFeature(column);
		return column;
	}

	@Test
	void eachColumnGetsItsProfileAndTheTableItsSample() throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		MIRDesignPackage designPackage = new MIRDesignPackage();
		model.addDesignPackage(designPackage);
		MIRClass table = new MIRClass();
		table.setName("CUSTOMER");
		designPackage.addNamespaceElement(table);
		MIRAttribute id = column(table, "ID", (short) 1);
		MIRAttribute city = column(table, "CITY", (short) 2);

		// The properties are read only after the try block closes the profiler.
		try (MIRDataProfiler profiler = new MIRDataProfiler(table, null, 2)) {
			profiler.analyze("1", "Paris");
			profiler.analyze("2", "Lyon");
			profiler.analyze("3", "");
			profiler.analyze("3", "Paris");
		}

		ProfiledColumn idProfile = ProfiledColumn.deserialize(id.getPropertyValue("DataQuality").getValue());
		assertEquals(ProfiledColumnDataType.INTEGER, idProfile.getSuggestedDataType());
		// ID values 1, 2, 3, 3 give 4 rows, 3 distinct, 1 duplicate and none empty, with min 1 and
		// max 3.
		assertEquals(List.of(4L, 3L, 1L, 0L), List.of(idProfile.getCountAll(), idProfile.getDistinctValues(), idProfile.getDuplicateValues(), idProfile.getEmptyValues()));
		assertEquals(List.of(1.0, 3.0), List.of(idProfile.getKeyProfilingIndicator("Min"), idProfile.getKeyProfilingIndicator("Max")));
		ProfiledColumn cityProfile = ProfiledColumn.deserialize(city.getPropertyValue("DataQuality").getValue());
		assertEquals(ProfiledColumnDataType.STRING, cityProfile.getSuggestedDataType());
		// CITY values Paris, Lyon, empty and Paris give 2 distinct values and 1 empty.
		assertEquals(List.of(2L, 1L), List.of(cityProfile.getDistinctValues(), cityProfile.getEmptyValues()));

		TabularDataSampler sample = assertInstanceOf(TabularDataSampler.class, DataSampler.deserialize(table.getPropertyValue("DataSampling").getValue()));
		assertEquals("[ID, CITY]", List.of(sample.getHeaders()).toString());
		// Four rows were analyzed, and the sample holds two records.
		assertEquals(2, sample.getRecords().size());
	}
}
