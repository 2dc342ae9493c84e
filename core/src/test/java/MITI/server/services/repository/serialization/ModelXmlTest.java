/*
 * Checks the model text serializers. ModelXmlWriter stamps its model id on each object it writes
 * and caches every object under that id and the object's own id. ModelXmlReader, given the same
 * model id, rebuilds the objects with the same object ids and keeps its own cache. A second test
 * round-trips a join relationship's name, native id and column hash pairs through
 * JoinRelationshipSerializer.
 */
package MITI.server.services.repository.serialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.util.Pair;

class ModelXmlTest {

	/** The database rows of a saved model and its stored text must name each object by the same id. */
	@Test
	void theIdsGivenByTheWriterAreTheIdsTheStoredTextIsReadWith() throws Exception {
		// The smallest tree with a nested column: model Sales, package dbo, table Customer and
		// column ID.
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Sales");
		MIRDesignPackage p = new MIRDesignPackage();
		p.setName("dbo");
		model.addDesignPackage(p);
		MIRClass table = new MIRClass();
		table.setName("Customer");
		p.addNamespaceElement(table);
		MIRAttribute column = new MIRAttribute();
		column.setName("ID");
		table.addFeature(column);

		// The model id 42 given here ends up on each written object, as the column's getModelId
		// shows afterwards.
		ModelXmlWriter writer = new ModelXmlWriter(42);
		String xml = writer.writeModel(model);
		assertEquals(42, column.getModelId());
		assertSame(column, writer.getCache().getMirObject(new ObjectIdentifier(42, column.getObjectId())));

		ModelXmlReader reader = new ModelXmlReader();
		// Reading with the same model id 42 lets the lookups below use the same ObjectIdentifier
		// that the writer's cache uses.
		MIRStoreModel read = (MIRStoreModel) reader.readModel(42, xml.getBytes(StandardCharsets.UTF_8));
		MIRClass readTable = (MIRClass) read.getDesignPackage("dbo").getNamespaceElement("Customer");
		MIRObject readColumn = readTable.getFeature("ID");
		assertEquals(column.getObjectId(), readColumn.getObjectId());
		assertEquals(table.getObjectId(), readTable.getObjectId());
		// assertSame shows that the reader's cache holds the very object placed in the read tree.
		assertSame(readColumn, reader.getCache().getMirObject(new ObjectIdentifier(42, column.getObjectId())));
	}

	@Test
	void aJoinKeepsItsNamesAndColumnHashesInItsText() {
		HashId a = new HashId(HashId.HashType.NATIVE_ID, new byte[] { 1, 2 });
		HashId b = new HashId(HashId.HashType.NATIVE_ID, new byte[] { (byte) 0xff });
		// The name holds an ampersand and quotes, so the round trip must keep XML special
		// characters, and the second argument is null and is not checked after the read.
		String xml = JoinRelationshipSerializer.toXml("Orders & \"Lines\"", null, "n-1", List.of(new Pair<HashId, HashId>(a, b)));

		JoinRelationship join = new JoinRelationship();
		List<Pair<HashId, HashId>> columns = JoinRelationshipSerializer.fromXml(join, xml);
		assertEquals("Orders & \"Lines\"", join.getName());
		assertEquals("n-1", join.getNativeId());
		assertEquals(1, columns.size());
		// Pair order is kept: obj1 is the first hash and obj2 the second.
		assertEquals(a, columns.get(0).obj1);
		assertEquals(b, columns.get(0).obj2);
	}
}
