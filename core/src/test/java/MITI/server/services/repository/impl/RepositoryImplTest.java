/*
 * Runs RepositoryImpl on a freshly created test database, which RepositoryServices builds once for
 * the whole class. The tests make objects under the root, add versions, and save a model that the
 * positional file bridge imports from a generated file. They then read the model back through the
 * entity, attribute, path and hash methods. The static repository and temporary directory are
 * shared by all tests, so each test uses its own object names to stay clear of the duplicate-name
 * rule.
 */
package MITI.server.services.repository.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFile;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The repository service storing a model imported by the positional file bridge in a version
 * of a content, and reading its objects back; the rules of the repository objects it rests on.
 */
class RepositoryImplTest {

	private static RepositoryServices r;

	/**
	 * Static, so the class-level setup and the static helpers share one directory for the whole
	 * class.
	 */
	@TempDir
	static Path home;

	@BeforeAll
	static void repository() throws Exception {
		r = new RepositoryServices();
	}

	/** A file imported by the positional file bridge, run as the bridge runner runs it, as a model file. */
	private static Path importedModel(String name, String columns) throws Exception {
		// The bridge list resource is copied to conf under the home directory that executeRequest
		// is later given, and only when it is not there yet, so later imports reuse it.
		Files.createDirectories(home.resolve("conf"));
		if (!Files.exists(home.resolve("conf/ModelBridgeList.xml")))
			try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
				Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
			}
		Path file = home.resolve(name);
		// A header line, then the caller's lines of name, position, width, type and comment,
		// written as UTF-8.
		Files.write(file, ("column name,position,width,data type,comment\n" + columns).getBytes(StandardCharsets.UTF_8));
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest><Import BridgeIdentifier='PositionalFileImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='File'>" + file + "</BridgeParameter></Import></RunMimbRequest>", logger).getDocumentElement());
		Response response = MimbExecutable.executeRequest(request, logger, home.toFile(), null);
		Path model = home.resolve(name + ".xml");
		// The model from the response is written next to the input file with .xml added, and that
		// path is what saveContent receives.
		MIRModelFile.write(model.toFile(), (MIRModel) response.getModel(), true, null);
		return model;
	}

	/**
	 * Makes a type 157 object under the root, a type 308 object inside it, and version v1 of the
	 * latter. Both names come from the text given, so each caller must pass a text not used
	 * before.
	 */
	private static ObjectIdentifier newVersion(String content) throws Exception {
		ObjectIdentifier folder = r.repository.create(r.session, (short) 157, content + " folder", null, Repository.ROOT);
		ObjectIdentifier contentId = r.repository.create(r.session, (short) 308, content, null, folder);
		return r.repository.createVersion(r.session, contentId, "v1", null);
	}

	/**
	 * Returns the first entity whose name matches exactly, or null when none does.
	 */
	private static Entity find(Entity[] entities, String name) {
		for (Entity e : entities)
			if (name.equals(e.getName()))
				return e;
		return null;
	}

	@Test
	void storedModelIsReadBackAsEntitiesOfItsVersion() throws Exception {
		ObjectIdentifier version = newVersion("Orders");
		r.repository.saveContent(r.session, version, importedModel("orders.pos", "ORDER_ID,1,10,INTEGER,order key\nCUSTOMER,11,30,VARCHAR[30],\n").toString(), 0);

		assertTrue(r.repository.hasContent(r.session, version));
		ModelInfo info = r.repository.getModelInfo(r.session, version);
		ObjectIdentifier root = r.repository.getRootModelId(r.session, version);
		// The root model is object 1 inside a model whose id equals the version's object id.
		assertEquals(new ObjectIdentifier(version.getObjectId(), 1), root);
		assertTrue(info.isSaved());
		assertEquals(version, r.repository.getVersionId(r.session, root));

		Entity[] objects = r.repository.listDataPackagingRecursiveEntities(r.session, root, null);
		Entity table = find(objects, "orders.pos");
		assertNotNull(table);
		assertEquals(1, table.getEntityType().getSystemType());
		// The columns come back in the order of the file's lines, ORDER_ID then CUSTOMER, when
		// listed with the filter arrays { 7 } and { 2 }.
		Entity[] columns = r.repository.listDataPackagingEntities(r.session, table.getId(), new int[] { 7 }, new int[] { 2 }, null);
		List<String> names = new ArrayList<String>();
		for (Entity column : columns)
			names.add(column.getName());
		assertEquals(List.of("ORDER_ID", "CUSTOMER"), names);

		Entity customer = find(columns, "CUSTOMER");
		// Attribute 66 of CUSTOMER reads "11", the same number as the second field of its line in
		// the file.
		assertEquals("11", r.repository.getTechnicalAttribute(r.session, customer.getId(), 66).getValue());
		Entity[] path = r.repository.getTechnicalEntityPath(r.session, customer.getId());
		assertEquals("CUSTOMER", path[path.length - 1].getName());
		// The path runs from the root model at index 0 down to the column itself at the last
		// index.
		assertEquals(root, path[0].getId());
		assertEquals(table.getId(), r.repository.getParentTechnicalEntity(r.session, customer.getId()).getId());
	}

	@Test
	void namesAreUniqueUnderTheirParentAndOfOnePathLevel() throws Exception {
		ObjectIdentifier folder = r.repository.create(r.session, (short) 157, "Names", null, Repository.ROOT);
		r.repository.create(r.session, (short) 308, "Sales", null, folder);
		// A second create with the same name under the same parent is refused, as are a name
		// containing a slash and a name that is only a space.
		assertThrows(IllegalNameException.class, () -> r.repository.create(r.session, (short) 308, "Sales", null, folder));
		assertThrows(IllegalNameException.class, () -> r.repository.create(r.session, (short) 308, "a/b", null, folder));
		assertThrows(IllegalNameException.class, () -> r.repository.create(r.session, (short) 308, " ", null, folder));
	}

	@Test
	void latestVersionIsTheLastMadeAndTheDefaultTheOneSet() throws Exception {
		ObjectIdentifier folder = r.repository.create(r.session, (short) 157, "Versions", null, Repository.ROOT);
		ObjectIdentifier content = r.repository.create(r.session, (short) 308, "Stock", null, folder);
		ObjectIdentifier v1 = r.repository.createVersion(r.session, content, "v1", null);
		ObjectIdentifier v2 = r.repository.createVersion(r.session, content, "v2", null);

		// v2 is the latest because it was made last. No default was set, so getDefaultVersion
		// gives null, and the version before v2 is v1.
		assertEquals(v2, r.repository.getLatestVersion(r.session, content));
		assertNull(r.repository.getDefaultVersion(r.session, content));
		assertEquals(v1, r.repository.getPreviousVersion(r.session, content, v2));
		// a version copies the name of its content
		assertEquals("Stock", r.repository.getMirAttribute(r.session, v1, 287).getValue());
	}

	@Test
	void deletingAContentDeletesItsVersionsAndTheirModels() throws Exception {
		ObjectIdentifier version = newVersion("Items");
		r.repository.saveContent(r.session, version, importedModel("items.pos", "ITEM,1,8,INTEGER,\n").toString(), 0);
		ObjectIdentifier content = r.repository.getParentMirEntity(r.session, version).getId();
		ObjectIdentifier root = r.repository.getRootModelId(r.session, version);

		// Deleting the content also removes its version and the root model saved in it, and
		// afterwards getModelInfo for the version gives null.
		r.repository.delete(r.session, false, content);

		assertFalse(r.repository.exists(content));
		assertFalse(r.repository.exists(version));
		assertFalse(r.repository.exists(root));
		assertNull(r.repository.getModelInfo(r.session, version));
	}

	@Test
	void objectHashesFindTheObjectAgainInItsModel() throws Exception {
		ObjectIdentifier version = newVersion("Hashed");
		r.repository.saveContent(r.session, version, importedModel("hashed.pos", "CODE,1,4,INTEGER,\n").toString(), 0);
		ObjectIdentifier root = r.repository.getRootModelId(r.session, version);
		Entity code = find(r.repository.listDataPackagingRecursiveEntities(r.session, root, null), "CODE");

		// The hash taken from the column leads back to the same id within its version, and asking
		// for it again gives the same bytes.
		MITI.server.services.common.ids.HashId hash = r.repository.getObjectHash(r.session, code.getId());
		assertNotNull(hash);
		assertEquals(code.getId(), r.repository.getObjectByHash(r.session, version, hash));
		assertArrayEquals(hash.getHash(), r.repository.getObjectHash(r.session, code.getId()).getHash());
	}
}
