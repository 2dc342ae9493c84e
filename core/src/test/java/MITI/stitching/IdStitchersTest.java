/*
 * Tests two stitchers that link client objects to supplier objects. The native id stitcher matches
 * objects by the id they keep. The Microstrategy stitcher matches reports by name and then their
 * attributes by the kept id. Node is a test object whose one id string serves as native id,
 * alternate name and external id. The anonymous stitcher subclasses supply the lookups each
 * stitcher calls. pairs turns the resulting links into comparable text.
 */
package MITI.stitching;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.stitching.base.StitchingOptions;
import MITI.stitching.microstrategy.MicrostrategyStitcher;
import MITI.stitching.microstrategy.MicrostrategyStitchingObject;
import MITI.stitching.nativeId.NativeIdStitcher;
import MITI.stitching.nativeId.NativeIdStitchingObject;

class IdStitchersTest {

	/**
	 * One id field answers all three getters, so either stitcher can match on it; a null id gives
	 * the object no id to match.
	 */
	static class Node extends StitchingObject<Node> implements NativeIdStitchingObject, MicrostrategyStitchingObject {
		final String id;
		final List<Node> below = new ArrayList<>();

		Node(int objectId, String name, String id) {
			super(new ObjectIdentifier(1, objectId), name);
			this.id = id;
		}

		/**
		 * Appends the children to below, installs that list as the children, and returns this so
		 * trees can be written as nested calls.
		 */
		Node with(Node... children) {
			below.addAll(List.of(children));
			setChildren(below);
			return this;
		}

		public String getNativeId() { return id; }
		public String getAlternateName() { return id; }
		public String getExternalId() { return id; }
	}

	private static final StitchingOptions OPTIONS = new StitchingOptions(null, (short) 6, StitchingOptions.MatchCase.MIXED);
	private static final StitchingContext CONTEXT = new StitchingContext("supplier", "client", "connection");

	/**
	 * Gives one "client=supplier" string per link, in the order getLinks returns them.
	 */
	private static List<String> pairs(Stitching s) {
		List<String> r = new ArrayList<>();
		for (StitchingLink l : s.getLinks())
			r.add(l.getClientObject().getName() + "=" + l.getSupplierObject().getName());
		return r;
	}

	@Test
	void objectsAreMatchedByTheIdTheyKeepAndAMissingIdMakesTheStitchingPartial() throws Exception {
		Node level = new Node(10, "Level", "L1");
		Node levelName = new Node(11, "LevelName", null);
		NativeIdStitcher<Node, Exception> stitcher = new NativeIdStitcher<Node, Exception>(OPTIONS) {
			// The supplier side offers ids L1 and X, and the client side L1 and L9. Only L1 finds
			// a partner, so Ref links to Level.
			protected Collection<Node> loadNativeIds(Node supplier) { return List.of(level, new Node(12, "Other", "X")); }
			// L9 has no supplier object with that id, which is what the expected STATUS_PARTIAL
			// below rests on.
			protected Collection<Node> loadExternalIds(Node client) { return List.of(new Node(20, "Ref", "L1"), new Node(21, "Lost", "L9")); }
			// Level brings its default attribute LevelName, so the matched Ref is also linked to
			// LevelName, as the third expected pair shows.
			public List<Node> getDefaultLevelAttributes(Node o) { return o == level ? List.of(levelName) : List.of(); }
			protected Collection<Node> listChildren(Node o) { return null; }
			protected Collection<Node> listReferences(Node o) { return null; }
			protected String getPath(Node o) { return o.getName(); }
		};

		// The root objects are linked to each other first, giving the leading "Client=Supplier"
		// pair.
		Stitching s = stitcher.stitch(CONTEXT, new Node(1, "Client", ""), new Node(2, "Supplier", ""));

		assertEquals(List.of("Client=Supplier", "Ref=Level", "Ref=LevelName"), pairs(s));
		assertEquals(Stitching.STATUS_PARTIAL, s.getStatus());
	}

	@Test
	void reportsMatchByNameAndTheirAttributesByTheKeptId() throws Exception {
		// The client report holds one attribute, Region, with id REGION_ID.
		Node client = new Node(1, "Client", null).with(
				new Node(3, "Sales Report", null).with(new Node(4, "Region", "REGION_ID")));
		// The supplier report of the same name holds "Region (attr)" with the same id, plus Year,
		// which has no client counterpart.
		Node supplier = new Node(2, "Supplier", null).with(
				new Node(5, "Sales Report", null).with(new Node(6, "Region (attr)", "REGION_ID"), new Node(7, "Year", "YEAR_ID")));
		MicrostrategyStitcher<Node, Exception> stitcher = new MicrostrategyStitcher<Node, Exception>(OPTIONS) {
			protected Collection<Node> listChildren(Node o) { return List.of(); }
			protected String getPath(Node o) { return o.getName(); }
		};

		Stitching s = stitcher.stitch(CONTEXT, client, supplier);

		// Region links to "Region (attr)" although the names differ, because the ids agree.
		assertEquals(List.of("Client=Supplier", "Sales Report=Sales Report", "Region=Region (attr)"), pairs(s));
		// The unmatched supplier attribute Year does not make the stitching partial.
		assertEquals(Stitching.STATUS_STITCHED, s.getStatus());
	}
}
