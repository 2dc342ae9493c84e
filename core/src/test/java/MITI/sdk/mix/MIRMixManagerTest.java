/*
 * Writes models to MIX files and reads them back. `model()` builds a small store model with one
 * VARCHAR type, one package and a two-column table, and the tests export it alone, save it inside
 * a directory structure through `MIRMixManager`, or read it back sparsely. The multi-model test
 * also checks that the directory file's checksum stays equal across reads, changes after the
 * structure is saved again, and is reported missing for null.
 */
package MITI.sdk.mix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.checksum.FileChecksum;
import MITI.sdk.mix.checksum.MixChecksum;

class MIRMixManagerTest {
	/**
	 * Each call builds a new model, so every test and every content gets its own object tree.
	 */
	private static MIRStoreModel model() {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Sales");
		model.setStoreType((byte) 0);
		MIRBaseType varchar = new MIRBaseType();
		varchar.setName("VARCHAR");
		varchar.setDataType("SQL_VARCHAR");
		model.addType(varchar);
		MIRDesignPackage p = new MIRDesignPackage();
		// The package name contains `&`, `<` and `>`, so reading it back unchanged shows that the
		// export escapes XML characters.
		p.setName("dbo & <main>");
		model.addDesignPackage(p);
		MIRClass table = new MIRClass();
		table.setName("Customer");
		p.addNamespaceElement(table);
		for (String name : new String[] {"ID", "Name"}) {
			MIRAttribute column = new MIRAttribute();
			column.setName(name);
			// The position comes from the feature count before the add, so the first column gets
			// 0+1 = 1 and the second gets 1+1 = 2.
			column.setPosition((short) (table.getFeatureCount() + 1));
			table.addFeature(column);
			column.addType(varchar);
		}
		return model;
	}

	@Test
	void aModelIsWrittenAndReadBackEqual(@TempDir Path dir) throws Exception {
		File file = MIRMixManager.getModelFile(dir.toFile());
		new MIRMIXExport().run(file, model());

		MIRStoreModel read = (MIRStoreModel) MIRMIXImport.load(file);
		assertEquals("Sales", read.getName());
		MIRDesignPackage p = read.getDesignPackage("dbo & <main>");
		assertEquals("dbo & <main>", p.getName());
		MIRClass table = (MIRClass) p.getNamespaceElement("Customer");
		assertEquals(2, table.getFeatureCount());
		MIRAttribute name = (MIRAttribute) table.getFeature("Name");
		assertEquals(2, name.getPosition());
		// The column's type must be the same instance as the model's VARCHAR type, not a separate
		// copy read from the file.
		assertSame(read.getType("VARCHAR"), name.getType());
		assertEquals("SQL_VARCHAR", name.getType().getDataType());
	}

	@Test
	void aMultiModelKeepsEachContentModelInItsOwnFileWithAChecksum(@TempDir Path dir) throws Exception {
		MIRDirectoryStructureModel dsm = new MIRDirectoryStructureModel();
		dsm.setName("Server");
		MIRFolder folder = new MIRFolder();
		folder.setName("Databases");
		dsm.addFolderContent(folder);
		MIRStoreContent content = new MIRStoreContent();
		content.setName("Sales");
		folder.addFolderContent(content);
		content.addModel(model());
		MIRMixManager manager = new MIRMixManager(dir.toFile());
		manager.saveDirectoryStructure(dsm);

		// A second manager on the same folder reads only what was saved; nothing is shared with
		// the manager that wrote it.
		MIRMixManager reader = new MIRMixManager(dir.toFile());
		MIRDirectoryStructureModel read = reader.loadDirectoryStructure();
		MIRStoreContent readContent = (MIRStoreContent) ((MIRFolder) read.getFolderContent("Databases")).getFolderContent("Sales");
		// Loading the directory structure leaves each content's model unloaded; `loadModel`
		// fetches it on demand and links it back to the content it belongs to.
		assertNull(readContent.getModel());
		assertEquals("Sales", reader.loadModel(readContent).getName());
		assertSame(readContent, readContent.getModel().getContent());

		File mix = MIRMixManager.getMultiModelFile(dir.toFile());
		MixChecksum saved = FileChecksum.read(mix);
		// Two reads of the unchanged file compare equal; renaming the folder and saving again
		// changes the checksum, and comparing against null is reported as missing.
		assertEquals(MixChecksum.ChecksumDiff.EQUAL, MixChecksum.compare(saved, FileChecksum.read(mix)));
		folder.setName("Archive");
		manager.saveDirectoryStructure(dsm);
		assertEquals(MixChecksum.ChecksumDiff.DIFFERENT, MixChecksum.compare(saved, FileChecksum.read(mix)));
		assertEquals(MixChecksum.ChecksumDiff.MISSING, MixChecksum.compare(saved, null));
	}

	@Test
	void aSparseLoadKeepsOnlyTheObjectsOfTheTypesAsked(@TempDir Path dir) throws Exception {
		MIRStoreModel model = model();
		MIRStoreConnection connection = new MIRStoreConnection();
		connection.setName("CRM");
		model.addStoreConnection(connection);
		// A plain file, not the manager's layout, is enough for the exporter and the sparse
		// loader.
		File file = new File(dir.toFile(), "m.xml");
		new MIRMIXExport().run(file, model);

		// Asked for the single type code 216, the loader keeps the store connection and drops the
		// design package and the type.
		MIRStoreModel read = (MIRStoreModel) MIRMIXImport.sparseLoad(file, new short[] {216});
		assertEquals(1, read.getStoreConnections().size());
		assertEquals(0, read.getDesignPackages().size());
		assertEquals(0, read.getTypes().size());
	}
}
