/*
 * Saves a two-content multi-model and walks it with a `Profiler`. One content holds a store model
 * with table ORDERS and column ID; the other holds a data-integration model whose reader data set
 * "orders" with attribute "id" is reached through a store connection. A `MIRConnection` named DB
 * links the job, as client, to the DB content, as supplier. The test records every link the
 * profiler's iterator gives, checks the walk order and the stitched links, and checks that a
 * content's model is freed once walked.
 */
package MITI.sdk.profiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.common.mir.ObjectIdentifier;

class ProfilerTest {
	@Test
	void aMultiModelIsWalkedContentByContentAndStitchedByConnection(@TempDir Path dir) throws Exception {
		MIRDirectoryStructureModel dsm = new MIRDirectoryStructureModel();
		dsm.setName("ETL");
		MIRStoreContent db = new MIRStoreContent();
		db.setName("DB");
		dsm.addFolderContent(db);
		MIRStoreModel store = new MIRStoreModel();
		// the store keeps names in upper case, so names are matched without case
		store.setSystemCase((byte) 1);
		db.addModel(store);
		MIRDesignPackage p = new MIRDesignPackage();
		store.addDesignPackage(p);
		MIRClass table = new MIRClass();
		table.setName("ORDERS");
		p.addNamespaceElement(table);
		MIRAttribute column = new MIRAttribute();
		column.setName("ID");
		table.addFeature(column);

		// The store connection, the `MIRConnection` and the store content all carry the name DB.
		MIRDiDesignContent job = new MIRDiDesignContent();
		job.setName("Load");
		dsm.addFolderContent(job);
		MIRDiModel di = new MIRDiModel();
		job.addModel(di);
		MIRStoreConnection sc = new MIRStoreConnection();
		sc.setName("DB");
		di.addStoreConnection(sc);
		MIRConnectionPackage cp = new MIRConnectionPackage();
		sc.addConnectionPackage(cp);
		MIRReaderTransformation reader = new MIRReaderTransformation();
		di.addTransformation(reader);
		MIRConnectionDataSet read = new MIRConnectionDataSet();
		read.setName("orders");
		reader.addConnectionDataSet(read);
		// The data set belongs both to the reader transformation and to the connection package
		// under the store connection.
		cp.addClassifier(read);
		MIRConnectionDataAttribute id = new MIRConnectionDataAttribute();
		id.setName("id");
		read.addFeature(id);
		MIRConnection connection = new MIRConnection();
		connection.setName("DB");
		job.addClientOfConnection(connection);
		db.addSupplierOfConnection(connection);
		// The profiler reads the saved files instead of this in-memory tree, so everything must be
		// saved before it is created.
		new MIRMixManager(dir.toFile()).saveDirectoryStructure(dsm);

		Profiler profiler = ProfilerFactory.create(MIRMixManager.getMultiModelFile(dir.toFile()));
		List<String> links = new ArrayList<String>();
		for (Iterator<ProfileLink> it = profiler.createIterator(profiler.getRootObject()); it.hasNext();) {
			ProfileLink l = it.next();
			// Links that carry a profile link print as "A - B" and stitched links without one
			// print as "A -> B", so the asserts can tell the two kinds apart.
			links.add(l.getSource().getObject().getName() + (l.getProfileLink() == null ? " -> " : " - ") + l.getDestination().getObject().getName());
		}
		assertTrue(links.contains("ORDERS - ID"));
		// the store is walked before the job that reads it, and the job's data set is stitched to it
		assertTrue(links.indexOf("ORDERS - ID") < links.indexOf("orders - id"));
		assertTrue(links.contains("orders -> ORDERS"));
		assertTrue(links.contains("id -> ID"));
		// once walked, the models of the contents are freed
		MIRStoreContent loaded = (MIRStoreContent) profiler.getMIRObject(new ObjectIdentifier(0, 2));
		assertEquals("DB", loaded.getName());
		assertNull(loaded.getModel());
	}
}
