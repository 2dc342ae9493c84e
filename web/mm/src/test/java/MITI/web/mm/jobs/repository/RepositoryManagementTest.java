/*
 * Tests repository management jobs on one shared server, logged in as admin once in `start`. Tests
 * reach each feature mostly through the Manager's form jobs and sometimes through REST. Each test
 * creates its own top-level folder or object under `ROOT` with a name no other test uses. The
 * helpers serve all tests: `create` checks the shape of a new id, `tree` indexes a node's children
 * by name, and `result` and `published` unwrap REST replies. `waitFor` polls a started export or
 * import until it ends. Some tests read only the first entry of a list (custom attributes,
 * semantic types, labels), so they depend on no other test adding entries of the same kind.
 */
package MITI.web.mm.jobs.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.web.mm.MMServer;

/**
 * Repository management in the Manager (jobs 25 to 34): folders browsed and resolved, created,
 * renamed, moved and deleted, content properties, custom attributes, semantic types, labels,
 * attachments, session files, backup and restore; versions of a content listed, copied, made
 * read-only and the default, and a model content copied.
 */
class RepositoryManagementTest {
	/**
	 * The id used as parent for every top-level folder the tests create.
	 */
	static final String ROOT = "-1_-1";
	static MMServer mm;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(RepositoryManagementTest.class);
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	/** CreateObject.do as the Manager sends it; the new object's id. */
	static String create(String parentId, String name, String type) throws Exception {
		String body = mm.postForm("CreateObject", Map.of("parentId", parentId, "name", name, "type", type)).body();
		// A created object's id is `-1_` followed by digits, such as `-1_42`. An error reply fails
		// here, with the body shown as the message.
		assertTrue(body.matches("-1_\\d+"), body);
		return body;
	}

	/** The tree nodes under the node, by name. */
	static Map<String, JSONObject> tree(String node) throws Exception {
		JSONArray nodes = new JSONArray(mm.postForm("GetRepositoryTreeNodes", Map.of("node", node)).body());
		// Keyed by the node's `text`, so tests look children up by display name.
		Map<String, JSONObject> byName = new java.util.HashMap<>();
		for (int i = 0; i < nodes.length(); i++)
			byName.merge(nodes.getJSONObject(i).getString("text"), nodes.getJSONObject(i), (a, b) -> { throw new AssertionError("twice: " + a); });
		return byName;
	}

	/**
	 * `optString` yields an empty string when the reply has no `result`, so a missing result fails
	 * an equality check rather than throwing here.
	 */
	static String result(String method, String path) throws Exception {
		return new JSONObject(mm.rest(method, path, null).body()).optString("result");
	}

	@Test
	void foldersAreBrowsedAndTheirPathsResolved() throws Exception {
		String sales = create(ROOT, "Sales", "Folder");
		String europe = create(sales, "Europe", "Folder");

		JSONObject node = tree(sales).get("Europe");
		assertFalse(node.getBoolean("refNode"));
		assertFalse(node.getBoolean("leaf"));
		// The path given to `getId` has no leading slash, but `getPath` returns one, as in
		// `/Sales/Europe`.
		assertEquals(europe, result("GET", "repository/getId?path=Sales/Europe"));
		assertEquals("/Sales/Europe", result("GET", "repository/getPath?id=" + europe));
	}

	@Test
	void foldersAreCreatedRenamedMovedAndDeletedAndANameIsTakenOnce() throws Exception {
		String a = create(ROOT, "A", "Folder");
		String b = create(ROOT, "B", "Folder");
		// A second `A` under the root is refused: the form job replies with `error` set, and the
		// REST `createFolder` call answers with a status of 400 or more.
		assertTrue(mm.post("CreateObject", Map.of("parentId", ROOT, "name", "A", "type", "Folder")).optBoolean("error"));
		assertTrue(mm.rest("POST", "repository/createFolder?name=A", null).statusCode() >= 400);

		// `B` is renamed before it is moved, so the tree checks below look for the new name `B1`
		// under its new parent.
		mm.post("RenameObject", Map.of("objId", b, "objName", "B1"));
		mm.post("MoveObject", Map.of("objId", b, "parentId", a));
		assertFalse(tree(ROOT).containsKey("B1"));
		assertTrue(tree(a).containsKey("B1"));

		mm.postForm("DeleteRepositoryObjects", Map.of("objectIds", b));
		// After the delete, `A` has no children at all, which also shows that nothing else was
		// created under it.
		assertTrue(tree(a).isEmpty());
	}

	@Test
	void aGlossaryInAConfigurationDependsOnIt() throws Exception {
		String folder = create(ROOT, "Architecture", "Folder");
		String glossary = create(folder, "Terms", "Glossary");
		// The version id of the configuration's first listed version, which receives the glossary
		// content.
		String configuration = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", create(folder, "Enterprise", "Configuration"))).body())
				.getJSONObject(0).getString("versionId");
		mm.postForm("AddConfigurationContents", Map.of("configId", configuration, "contentOrVersionIds", glossary));
		String version = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", glossary)).body()).getJSONObject(0).getString("versionId");

		// The dependency is asked for by the glossary's version id, by its content id, and by its
		// content id with `forDelete`. Each form must report exactly one dependency, which is the
		// `Enterprise` configuration.
		for (Map<String, String> form : List.of(Map.of("objectIds", version), Map.of("objectIds", glossary), Map.of("objectIds", glossary, "forDelete", "true"))) {
			JSONArray dependencies = new JSONArray(mm.postForm("ListDependencies", form).body());
			assertEquals(1, dependencies.length(), dependencies.toString());
			assertEquals("Enterprise", dependencies.getJSONObject(0).getJSONObject("targetContent").getString("contentName"));
			assertEquals("CONFIGURATION_MODEL", dependencies.getJSONObject(0).getString("referenceType"));
		}
	}

	@Test
	void aContentsDescriptionIsSetAndReadBack() throws Exception {
		String folder = create(ROOT, "Glossaries", "Folder");
		String glossary = create(folder, "Terms", "Glossary");
		// The name is sent unchanged with the new description.
		mm.postForm("SetContentAttributes", Map.of("objId", glossary, "name", "Terms", "description", "Words we use"));

		JSONObject details = mm.post("GetContentDetails", Map.of("contentId", glossary));
		assertEquals("Words we use", details.getString("description"));
		// The path is the parent folder's name, with no leading slash.
		assertEquals("Glossaries", details.getString("path"));
		JSONObject attributes = new JSONObject(mm.postForm("GetContentAttributes", Map.of("objectId", glossary)).body());
		// The creation time must start with a `yyyy-mm-dd` date and a space, and the last
		// modification time must be non-empty.
		assertTrue(attributes.getString("Creation Time").matches("\\d{4}-\\d\\d-\\d\\d .+") && !attributes.getString("Last Modification Time").isEmpty(),
				attributes.toString());
	}

	@Test
	void aCustomAttributeIsDefinedForGlossaries() throws Exception {
		// The same scope id is sent here and used below to filter the list, whose first scope must
		// display as `Glossary`.
		mm.post("CreateCustomAttribute", Map.of("name", "Owner", "description", "Who keeps it", "scopeIds", "199", "dataType", "STRING"));

		JSONObject attribute = new JSONArray(mm.postForm("ListCustomAttributes", Map.of("entityTypes", "199")).body()).getJSONObject(0);
		assertEquals("Owner", attribute.getString("name"));
		assertEquals("Glossary", attribute.getJSONArray("scopes").getJSONObject(0).getString("displayType"));
	}

	@Test
	void aSemanticTypeIsDefinedByItsExpression() throws Exception {
		mm.postForm("CreateSemanticType", Map.of("name", "Email", "dataType", "REGEXP", "regularExpression", ".+@.+", "personal", "false"));

		// The list is requested with an empty form and only its first entry is checked.
		JSONObject type = new JSONArray(mm.postForm("ListSemanticTypes", Map.of()).body()).getJSONObject(0);
		assertEquals("Email", type.getString("name"));
		assertEquals("REGEXP", type.getString("dataType"));
	}

	@Test
	void aContentIsLabelled() throws Exception {
		String glossary = create(create(ROOT, "Labelled", "Folder"), "Catalog", "Glossary");
		mm.postForm("AddLabelsToEntity", Map.of("entityId", glossary, "labels", "Gold"));

		JSONArray labels = new JSONArray(mm.postForm("ListLabels", Map.of("entityId", glossary)).body());
		assertEquals("Gold", labels.getJSONObject(0).getString("name"));
		mm.postForm("RemoveLabelsFromEntity", Map.of("entityId", glossary, "labels", "Gold"));
		// Removing the only label leaves an empty list.
		assertTrue(new JSONArray(mm.postForm("ListLabels", Map.of("entityId", glossary)).body()).length() == 0);
	}

	@Test
	void anAttachmentIsUploadedMovedToTheWholeContentDownloadedAndDeleted() throws Exception {
		String glossary = create(create(ROOT, "Attached", "Folder"), "Notes", "Glossary");
		String version = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", glossary)).body()).getJSONObject(0).getString("versionId");
		// The file is attached to the version id, not the content id.
		mm.upload("UploadAttachment.do?entityId=" + version + "&file", "notes.txt", "Hello attachment");
		String attachment = new JSONArray(mm.postForm("ListAttachments", Map.of("entityId", version)).body()).getJSONObject(0).getString("attachmentId");

		// The attachment is renamed to `readme.txt` with `versionspec` `false`. It then still
		// lists once under the version, but is downloaded through the glossary's content id.
		mm.postForm("SaveAttachment", Map.of("objId", attachment, "modelId", version, "name", "readme.txt", "desc", "", "versionspec", "false"));
		JSONArray attachments = new JSONArray(mm.postForm("ListAttachments", Map.of("entityId", version)).body());
		assertEquals(1, attachments.length());
		assertEquals("readme.txt", attachments.getJSONObject(0).getString("name"));
		assertEquals("Hello attachment", mm.postForm("DownloadAttachment", Map.of("attachmentId", attachment, "entityId", glossary)).body());

		mm.postForm("DeleteAttachments", Map.of("attachmentIds", attachment));
		assertEquals(0, new JSONArray(mm.postForm("ListAttachments", Map.of("entityId", version)).body()).length());
	}

	@Test
	void aSessionFileIsUploadedAndDownloaded() throws Exception {
		String file = mm.upload("UploadSessionFile", "upload.txt", "Session data").getString("file");

		assertEquals("Session data", mm.postForm("DownloadSessionFile", Map.of("fileName", file)).body());
		// A file name that climbs out with `../` is refused with `error` set.
		assertTrue(mm.post("DownloadSessionFile", Map.of("fileName", "../" + file)).optBoolean("error"));
	}

	@Test
	void aRestoreOverTheBackedUpObjectsBringsThemBack() throws Exception {
		String saved = create(ROOT, "Saved", "Folder");
		mm.postForm("SetContentAttributes", Map.of("objId", saved, "name", "Saved", "description", "first"));
		create(saved, "SubA1", "Folder");
		create(saved, "Terms", "Glossary");
		String directory = Files.createTempDirectory("backup").toString();
		// Exports the `Saved` subtree while its description is `first`, and waits for the export
		// to succeed.
		waitFor(mm.post("StartExportRepository", Map.of("root", saved, "directory", directory)).get("pId"));

		// The description is changed after the backup, so the restore can be seen to bring back
		// `first`.
		mm.postForm("SetContentAttributes", Map.of("objId", saved, "name", "Saved", "description", "second"));
		waitFor(mm.post("StartImportRepository", Map.of("root", ROOT, "directory", directory)).get("pId"));

		// Each child name maps to 1, so the comparison holds only if `Saved` has exactly the two
		// children `SubA1` and `Terms`.
		assertEquals(Map.of("SubA1", 1, "Terms", 1), tree(saved).keySet().stream().collect(java.util.stream.Collectors.toMap(n -> n, n -> 1)));
		JSONArray attributes = new JSONArray(mm.postForm("GetAttributes", Map.of("objId", saved)).body());
		for (int i = 0; i < attributes.length(); i++) {
			// `mitiType` 65 is the attribute that `MetamodelJobsTest` sets as `Description`, and
			// it must hold the backed-up value again.
			if (attributes.getJSONObject(i).getInt("prop_mitiType") == 65)
				assertEquals("first", attributes.getJSONObject(i).getString("prop_value"));
		}
	}

	@Test
	void aVersionIsCopiedAndMadeReadOnly() throws Exception {
		String glossary = create(create(ROOT, "Versions", "Folder"), "Dictionary", "Glossary");
		JSONArray versions = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", glossary)).body());
		// The first listed version of a new glossary; the later sort expects it to be named
		// `Development`.
		String development = versions.getJSONObject(0).getString("versionId");

		mm.post("CopyVersion", Map.of("versionId", development, "name", "Release"));
		mm.postForm("SetVersionReadOnly", Map.of("versionId", development, "readOnly", "true"));

		versions = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", glossary)).body());
		List<String> names = new ArrayList<>();
		for (int i = 0; i < versions.length(); i++) {
			names.add(versions.getJSONObject(i).getString("name"));
			if (versions.getJSONObject(i).getString("versionId").equals(development))
				assertTrue(versions.getJSONObject(i).getBoolean("readOnly"));
		}
		// Names are sorted because the listing order is not asserted; there must be exactly the
		// two versions.
		assertEquals(List.of("Development", "Release"), names.stream().sorted().toList());
	}

	@Test
	void aCopiedVersionIsMadeTheDefaultAndItsModelContentCopied() throws Exception {
		// The model content is created with the `BRIDGE_SPEC_JDBCORACLE_IMPORT` bridge id, and its
		// id is the reply body.
		String model = mm.postForm("CreatePhysicalDataModelContent", Map.of("parentId", create(ROOT, "Models", "Folder"), "name", "Shop",
				"bridgeId", MBLST.BRIDGE_SPEC_JDBCORACLE_IMPORT.getBridge_Id())).body();
		String development = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", model)).body()).getJSONObject(0).getString("versionId");
		String second = mm.post("CopyVersion", Map.of("versionId", development, "name", "Second")).getString("newId");
		// The copy is reported as the previous version of `Development`.
		assertEquals(second, mm.post("GetPreviousVersion", Map.of("versionId", development)).getString("versionId"));

		// Setting the copy as default makes it the published version. Clearing it again leaves the
		// published version as an empty string.
		mm.postForm("SetVersionAsDefault", Map.of("versionId", second, "default", "true"));
		assertEquals(second, published(model));
		mm.postForm("SetVersionAsDefault", Map.of("versionId", second, "default", "false"));
		assertEquals("", published(model));

		String copy = mm.post("CopyContent", Map.of("contentId", model, "name", "Shop Copy")).getString("newId");
		// A copied content starts with a first version named `Development`.
		assertEquals("Development", new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", copy)).body()).getJSONObject(0).getString("name"));
	}

	/** REST getPublishedVersion: the content's default version. */
	static String published(String content) throws Exception {
		return new JSONObject(mm.rest("GET", "repository/getPublishedVersion?contentId=" + content, null).body()).getString("result");
	}

	/** Waits until the operation has ended, and checks it succeeded (status 3). */
	static void waitFor(Object processId) throws Exception {
		// Polls up to 120 times, 500 ms apart, which is about a minute. Statuses 0 and 1 keep the
		// loop waiting, and any other status ends it.
		for (int i = 0; i < 120; i++) {
			int status = mm.post("GetExecutionStatus", Map.of("processId", processId.toString())).getInt("status");
			if (status != 1 && status != 0) {
				assertEquals(3, status);
				return;
			}
			Thread.sleep(500);
		}
		// Reached only when every poll still returned 0 or 1.
		throw new AssertionError("The operation did not end");
	}
}
