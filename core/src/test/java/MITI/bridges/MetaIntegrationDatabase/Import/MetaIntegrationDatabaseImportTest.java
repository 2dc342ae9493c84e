/*
 * Writes a backup of one schema holding a CUSTOMER and an ORDERS table, with their columns,
 * primary keys and one relationship given by a join expression, and runs the database import on it
 * by bridge id. importBackup() returns the resulting store model, and its flag decides whether
 * CUSTOMER_ID is also a member of the ORDERS key. tables(), foreignKey() and aggregation() pull
 * out the parts the assertions compare: tables by name, the first foreign key, and the aggregation
 * marker on the relationship's parent-side role.
 */
package MITI.bridges.MetaIntegrationDatabase.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The repository's physical data model import run by the bridge runner on a backup file written
 * in the test: a schema with a customer and an order table, their primary keys, and a logical
 * relationship given by its join expression, which becomes the foreign key of the order table.
 */
class MetaIntegrationDatabaseImportTest {

	@TempDir
	Path home;

	/**
	 * The home folder is new for each test, so the plain copy never finds an existing file.
	 */
	@BeforeEach
	void installBridgeList() throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
	}

	/** The backup; the order key holds CUSTOMER_ID when identifying is set. */
	private MIRStoreModel importBackup(boolean identifying) throws Exception {
		Path file = home.resolve("sales.xml");
		// Entities are numbered by o and linked by R elements from s to d; the relationship's text
		// "4=6" joins entity 4 (ID) to entity 6 (CUSTOMER_ID) by those numbers.
		Files.write(file, ("<Backup><M mt='0' tp='47' bp='0' o='20'/>"
				+ "<E o='1' et='166000003'/><A o='1' st='1' v='sales'/>"
				+ "<E o='2' et='166000012'/><A o='2' st='1' v='dbo'/>"
				+ "<E o='3' et='166000016'/><A o='3' st='1' v='CUSTOMER'/>"
				+ "<E o='4' et='166000002'/><A o='4' st='1' v='ID'/><A o='4' st='24' v='INTEGER'/>"
				+ "<E o='5' et='166000016'/><A o='5' st='1' v='ORDERS'/>"
				+ "<E o='6' et='166000002'/><A o='6' st='1' v='CUSTOMER_ID'/><A o='6' st='24' v='INTEGER'/>"
				+ "<E o='7' et='166000002'/><A o='7' st='1' v='LINE'/><A o='7' st='24' v='VARCHAR(20)'/>"
				+ "<E o='8' et='166000011'/><A o='8' st='1' v='PK_CUSTOMER'/>"
				+ "<E o='9' et='166000011'/><A o='9' st='1' v='PK_ORDERS'/>"
				+ "<E o='10' et='1' st='15'/><A o='10' st='1' v='places'/><A o='10' st='8' v='4=6'/>"
				+ "<R s='1' d='2'/><R s='2' d='3'/><R s='2' d='5'/><R s='3' d='4'/><R s='5' d='6'/><R s='5' d='7'/>"
				+ "<R s='3' d='8'/><R s='8' d='4'/><R s='5' d='9'/><R s='9' d='7'/>" + (identifying ? "<R s='9' d='6'/>" : "")
				+ "<R s='10' d='3'/><R s='5' d='10'/></Backup>").getBytes(StandardCharsets.UTF_8));
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest><Import BridgeIdentifier='MetaIntegrationDatabaseImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='File'>" + file + "</BridgeParameter></Import></RunMimbRequest>", logger).getDocumentElement());
		Response response = MimbExecutable.executeRequest(request, logger, home.toFile(), null);
		// The check requires the exact Response class, so a failed import reports the bridge's
		// message.
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		return assertInstanceOf(MIRStoreModel.class, response.getModel());
	}

	private static Map<String, MIRClass> tables(MIRStoreModel model) {
		Map<String, MIRClass> tables = new LinkedHashMap<String, MIRClass>();
		// Collects tables from every data package in order, keyed by name; a name repeated in
		// another package would overwrite the earlier entry.
		model.getDataPackages().forEach(p -> ((MIRNamespace) p).getNamespaceElements().forEach(e -> tables.put(e.getName(), (MIRClass) e)));
		return tables;
	}

	private static MIRForeignKey foreignKey(MIRClass table) {
		// Returns the first foreign key found, or null if there is none; callers dereference the
		// result, so a missing key fails the test.
		for (MIRKey key : table.getKeys()) {
			if (key instanceof MIRForeignKey) {
				return (MIRForeignKey) key;
			}
		}
		return null;
	}

	/** Whether the role is marked as the aggregation of an identifying relationship. */
	private static String aggregation(MIRAssociationRole role) {
		// The value is read as text, so callers compare it with "true" and "false".
		return role.getMetaClass().getAttributeByID((short) 692).getString(role, false);
	}

	@Test
	void tablesColumnsKeysAndTheRelationshipAsForeignKey() throws Exception {
		Map<String, MIRClass> tables = tables(importBackup(true));

		assertEquals("[CUSTOMER, ORDERS]", tables.keySet().toString());
		Map<String, String> columns = new LinkedHashMap<String, String>();
		for (MIRFeature f : tables.get("ORDERS").getFeatures()) {
			columns.put(f.getName(), f.getType().getDataType() + " " + f.getType().getName());
		}
		// Each column shows its data type constant and its native type name, for example INTEGER
		// as SQL_INTEGER and VARCHAR(20) as SQL_VARCHAR.
		assertEquals("{CUSTOMER_ID=SQL_INTEGER INTEGER, LINE=SQL_VARCHAR VARCHAR(20)}", columns.toString());
		MIRForeignKey fk = foreignKey(tables.get("ORDERS"));
		// The relationship became a foreign key on ORDERS that refers to CUSTOMER's primary key.
		assertEquals(tables.get("CUSTOMER").getPrimaryCandidateKey(), fk.getCandidateKey());
		MIRAssociationRoleNameMap pair = fk.getAssociationRoleNameMaps().first();
		// The single pair maps the parent's ID to the child's CUSTOMER_ID, as the join expression
		// gives.
		assertEquals("ID->CUSTOMER_ID", pair.getSourceAttribute().getName() + "->" + pair.getDestinationAttribute().getName());
		MIRAssociationRole source = MIRBridgeLib.findReverseRole(fk.getAssociationRole());
		assertEquals("CUSTOMER", source.getAssociatedClass().getName());
		// CUSTOMER_ID belongs to the ORDERS key, so the parent role is marked as an aggregation.
		assertEquals("true", aggregation(source));
	}

	@Test
	void relationshipWhoseForeignKeyIsNotInTheChildKeyIsNoAggregation() throws Exception {
		Map<String, MIRClass> tables = tables(importBackup(false));

		MIRForeignKey fk = foreignKey(tables.get("ORDERS"));
		// The foreign key still holds CUSTOMER_ID even though the column is not in the ORDERS key,
		// and the marker is then "false".
		assertEquals("[CUSTOMER_ID]", fk.getAttributes().stream().map(MIRAttribute::getName).toList().toString());
		assertEquals("false", aggregation(MIRBridgeLib.findReverseRole(fk.getAssociationRole())));
	}
}
