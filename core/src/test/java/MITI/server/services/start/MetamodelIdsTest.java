package MITI.server.services.start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.Services;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.impl.ConnectionImpl;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.documenter.pdm.Database;
import MITI.server.services.documenter.impl.pdm.PhysicalDataModelImpl;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The ids of element types, attributes and links the services read and write, through the jobs
 * that use them.
 */
class MetamodelIdsTest {
	private static Services services;
	private static SessionHandle admin;
	private static Repository repository;
	private static ObjectIdentifier folder;

	@BeforeAll
	static void start() throws Exception {
		services = StartedServices.get().services;
		admin = ((AuthenticationInternal)services.getAuthentication()).loginPlainText("Administrator", "Administrator", null, false);
		repository = services.getRepository();
		folder = repository.create(admin, (short) 157, "Ids", null, Repository.ROOT);
	}

	@Test
	void aVersionWithUnsetDatesIsCopiedAndAContentTakesNoDescription() throws Exception {
		ObjectIdentifier glossary = repository.create(admin, (short) 199, "Words", null, folder);
		ObjectIdentifier version = services.getGlossary().createGlossaryVersion(admin, glossary, "Development", null);
		ObjectIdentifier copy = ((RepositoryInternal)repository).copyVersion(admin, version, "Published", null);
		assertEquals(2, repository.listMirEntities(admin, glossary, new int[] { 31 }, null).length);
		assertNotNull(copy);

		ObjectIdentifier content = repository.create(admin, (short) 308, "External",
				new AttributeValue[] { new AttributeValue((short) 65, (String) null) }, folder);
		AttributeValue description = new AttributeValue((short) 65, "Orders");
		description.setName("Description");
		repository.set(admin, content, new AttributeValue[] { description });
		assertEquals("Orders", repository.getMirEntity(admin, content, new AttributeType[] { new AttributeType(65) })
				.getStringValue(new AttributeType(65)));
		for (Attribute attribute : repository.listMirAttributes(admin, content))
			assertNotNull(attribute.getType().getDisplayName());
	}

	@Test
	void aHarvestableContentKeepsItsServerAndBridgeParametersAndAUserItsBookmarks() throws Exception {
		ObjectIdentifier content = repository.create(admin, (short) 308, "Harvested", null, folder);
		ObjectIdentifier server = services.getIntegrationServer().getDefaultServer().getId();
		services.getIntegrationServer().assignServerToHarvestableContent(admin, content, server);
		assertEquals(server, services.getIntegrationServer().getServer(admin, content).getId());
		ObjectIdentifier parameter = repository.create(admin, (short) 175, "File", null, content);
		repository.set(admin, parameter, new AttributeValue[] { new AttributeValue((short) 273, "model.xml") });
		Relationship[] parameters = repository.listMirRelationships(admin, content, new int[] { 900 }, new AttributeType[] { new AttributeType(273) });
		assertEquals("model.xml", parameters[0].getEntity().getStringValue(new AttributeType(273)));

		ObjectIdentifier user = new ObjectIdentifier(Repository.ROOT.getModelId(), admin.getUserId());
		repository.createBookmark(admin, user, "Harvested", "/MM/Explorer", "Harvested content");
		ObjectDefinition bookmarks = repository.singleList(admin, user, new short[] { 1013 },
				new AttributeIdentifier[] { new AttributeIdentifier((short) 442), new AttributeIdentifier((short) 441) });
		assertEquals("/MM/Explorer", bookmarks.getLinks()[0].getObject().getAttributeValueValue((short) 441));
	}

	@Test
	void aPhysicalModelNamesItsObjectsKeepsItsNamingStandardsAndLoadsANewDiagram() throws Exception {
		PhysicalDataModel pdm = services.getPhysicalDataModel();
		ObjectIdentifier model = pdm.createPhysicalModelContent(admin, folder, "Shop", "", Database.DatabaseType.ORACLE.getBridgeId());
		ObjectIdentifier database = repository.getRootModelId(admin, repository.getLatestVersion(admin, model));
		ObjectIdentifier schema = pdm.createSchema(admin, database, "SALES", "Sales", null);
		ObjectIdentifier table = pdm.createTable(admin, schema, "ORDERS", "Orders", null);
		pdm.createColumn(admin, table, "ID", "Id", null, "NUMBER");
		ObjectIdentifier column = pdm.createColumn(admin, table, "TOTAL", "Total", "The amount", "NUMBER");
		Entity entity = repository.getTechnicalEntity(admin, column, new AttributeType[] {
				PhysicalDataModelConstants.NAME.getAttributeType(), PhysicalDataModelConstants.PHYSICAL_NAME.getAttributeType(),
				PhysicalDataModelConstants.DESCRIPTION.getAttributeType(),
				PhysicalDataModelConstants.POSITION.getAttributeType(), PhysicalDataModelConstants.DATA_TYPE.getAttributeType() });
		assertEquals("Total", entity.getStringValue(PhysicalDataModelConstants.NAME.getAttributeType()));
		assertEquals("TOTAL", entity.getStringValue(PhysicalDataModelConstants.PHYSICAL_NAME.getAttributeType()));
		assertEquals("The amount", entity.getStringValue(PhysicalDataModelConstants.DESCRIPTION.getAttributeType()));
		assertEquals(2, entity.getIntValue(PhysicalDataModelConstants.POSITION.getAttributeType()));
		assertEquals("NUMBER", entity.getStringValue(PhysicalDataModelConstants.DATA_TYPE.getAttributeType()));

		NamingStandards standards = new NamingStandards();
		standards.setPrefixes(new String[] { "T_" });
		pdm.setNamingStandards(admin, model, standards);
		ObjectDefinition stored = repository.getUnaryLink(admin, model, (short) 1129, null);
		assertEquals("T_", repository.getMirEntity(admin, stored, new AttributeType[] { new AttributeType(468) })
				.getStringValue(new AttributeType(468)));

		ObjectIdentifier area = ((PhysicalDataModelImpl)pdm).createSubjectArea(admin, database, "Main", null);
		ObjectIdentifier diagram = pdm.createDiagram(admin, area, "Overview", "");
		assertNotNull(pdm.loadDiagramString(admin, diagram));
	}

	@Test
	void aStitchingJoinsItsClientAndSupplierVersions() throws Exception {
		PhysicalDataModel pdm = services.getPhysicalDataModel();
		String oracle = Database.DatabaseType.ORACLE.getBridgeId();
		ObjectIdentifier client = repository.getLatestVersion(admin, pdm.createPhysicalModelContent(admin, folder, "Client", "", oracle));
		ObjectIdentifier supplier = repository.getLatestVersion(admin, pdm.createPhysicalModelContent(admin, folder, "Supplier", "", oracle));
		ObjectIdentifier stitching = ((ConnectionImpl)services.getConnection()).createEmptyStitching(admin, client, "Link", null,
				(byte) 1, (short) 15, client, supplier);
		assertEquals(Arrays.asList(stitching), new ArrayList<>(services.getConnection().getStitchingIds(admin, client, supplier, "Link")));
		assertEquals(supplier, repository.getUnaryLink(admin, stitching, (short) 974, null));
	}

	@Test
	void aTermKeepsItsDescriptionAndALogicalModelVersionIsOfItsType() throws Exception {
		ObjectIdentifier glossary = repository.create(admin, (short) 199, "Glossary", null, folder);
		ObjectIdentifier version = services.getGlossary().createGlossaryVersion(admin, glossary, "Development", null);
		ObjectIdentifier root = repository.getRootModelId(admin, version);
		ObjectIdentifier category = services.getGlossary().createCategory(admin, root, "Sales", "");
		ObjectIdentifier term = services.getGlossary().createTerm(admin, category, "Customer", "A buyer", null);
		Entity entity = repository.getTechnicalEntity(admin, term, new AttributeType[] { new AttributeType(GlossaryConstants.DESCRIPTION) });
		assertEquals("A buyer", entity.getStringValue(new AttributeType(GlossaryConstants.DESCRIPTION)));
		assertTrue(repository.listTechnicalAttributes(admin, term).stream()
				.anyMatch(a -> "Description".equals(a.getType().getDisplayName()) && "A buyer".equals(a.getValue())));

		ObjectIdentifier logical = services.getLogicalDataModel().createLogicalModelContent(admin, folder, "Concepts");
		ObjectIdentifier logicalVersion = services.getLogicalDataModel().createLogicalModelVersion(admin, logical, "Development", null);
		assertEquals(108, repository.getModelInfo(admin, logicalVersion).getType());
	}
}
