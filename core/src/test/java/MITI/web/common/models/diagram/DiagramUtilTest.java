/*
 * Round-trips a diagram through JSON: JsonUtil writes it and DiagramUtil reads it back. The test
 * checks the ids, names, sizes, column datatype and node subclass, and that a column can be found
 * by id.
 */
package MITI.web.common.models.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.sdk.diagrams.Point;
import MITI.sdk.diagrams.Size;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.json.JsonUtil;

import org.junit.jupiter.api.Test;

class DiagramUtilTest {

	/**
	 * The diagram page gets a diagram as JSON and sends it back to be saved: each node comes back
	 * as the kind it was sent as, with its ids and columns.
	 */
	@Test
	void aDiagramSentToThePageReadsBack() {
		Diagram diagram = new Diagram();
		diagram.setEntityId(new ObjectIdentifier(3, 10));
		DiagramEntity table = new DiagramEntity();
		table.setEntityId(new ObjectIdentifier(3, 11));
		table.setName("ORDERS");
		table.setLocation(new Point(5, 6));
		table.setSize(new Size(100, 40));
		DiagramColumn column = new DiagramColumn();
		column.setEntityId(new ObjectIdentifier(3, 12));
		// The datatype is looked up by name; after the round trip it must equal
		// LogicalDatatype.BOOLEAN.
		column.setLogicalDatatype(LogicalDatatype.getLogicalDatatype("SQL_BOOLEAN"));
		table.getColumns().add(column);
		diagram.getNodes().add(table);
		GeneralizationDiagramEntity subtype = new GeneralizationDiagramEntity();
		subtype.setEntityId(new ObjectIdentifier(3, 13));
		diagram.getNodes().add(subtype);

		String json = JsonUtil.serializeToJson(diagram);
		// Identifiers are written in their text form, so entity (3, 11) appears as "3_11".
		assertTrue(json.contains("\"3_11\""), json);

		Diagram read = DiagramUtil.deserializeFromJson(json);
		assertEquals(new ObjectIdentifier(3, 10), read.getEntityId());
		// Nodes read back in the order they were added, so the table comes first.
		DiagramEntity readTable = (DiagramEntity) read.getNodes().get(0);
		assertEquals("ORDERS", readTable.getName());
		assertEquals(100, readTable.getSize().getWidth());
		assertEquals(LogicalDatatype.BOOLEAN, readTable.getColumns().get(0).getLogicalDatatype());
		assertTrue(read.getNodes().get(1) instanceof GeneralizationDiagramEntity);
		// The lookup by id reaches columns inside nodes, not only the nodes themselves.
		assertEquals(readTable.getColumns().get(0), DiagramUtil.getDiagramObjectById(read, new ObjectIdentifier(3, 12)));
	}
}
