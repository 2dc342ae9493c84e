/*
 * Checks that a search profile tree built from repository contexts adds each contained model's
 * statistic count into the node of the model that holds it. The test builds a context with two
 * child contexts, turns them into a tree, and applies statistics. It then checks the top node's
 * total, its children's counts and the parent links.
 */
package MITI.server.services.search.profiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.search.SearchStatistic;

class SearchProfileTreeTest {

	/**
	 * Builds a context on a model whose identifier is (modelId, 1), placed under parent; a null
	 * parent makes it a top context.
	 */
	private static ContextInfo context(int modelId, ContextInfo parent) {
		ContextInfo c = new ContextInfo(new ModelInfo(new ObjectIdentifier(modelId, 1)));
		c.setParentId(parent);
		return c;
	}

	private static SearchStatistic stat(int id, int count) {
		SearchStatistic s = new SearchStatistic();
		s.setId(id);
		s.setCount(count);
		return s;
	}

	@Test
	void aModelCountsItsObjectsWithThoseOfTheModelsItHolds() {
		ContextInfo multi = context(10, null);
		ContextInfo a = context(11, multi);
		ContextInfo b = context(12, multi);
		SearchProfileTree tree = SearchProfileTree.buildSearchModelTree(new ContextInfo[] { multi, a, b }, false);

		// The statistic with id 99 matches no context, so the expected top total is 1 + 5 + 2 = 8
		// and its 7 is not counted.
		tree.applyStatistics(new SearchStatistic[] { stat(10, 1), stat(11, 5), stat(12, 2), stat(99, 7) });

		SearchProfileNode top = tree.getChildren().iterator().next();
		assertEquals(1, tree.getChildren().size());
		assertNull(top.getParent());
		assertEquals(8, top.getCount());
		// The children are copied into a list so they can be read by index; the assertions expect
		// them in the order a, b.
		List<SearchProfileNode> below = List.copyOf(top.getChildren());
		assertEquals(5, below.get(0).getCount());
		assertSame(top, below.get(1).getParent());
	}
}
