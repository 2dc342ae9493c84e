package MITI.server.services.search.profiles;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.search.SearchStatistic;

/**
 * The tree a search shows its statistics in, built from the models of a context: either by
 * profile (a node for each profile the models follow, with a node for each of its entity types)
 * or by model (a node for each model, below the model that holds it in the context). The
 * statistics of a search are then applied to it: the count of an entity type or model node is
 * the count the search gives its id, and the count of any node is its own with those of the nodes
 * below it.
 */
public class SearchProfileTree
{
	private final List<SearchProfileNode> children = new ArrayList<SearchProfileNode>();

	private SearchProfileTree()
	{
	}

	/**
	 * The tree by profile: the technical and business profiles of the models, each with its entity
	 * types (only those a search can look for, unless all is set).
	 */
	public static SearchProfileTree buildSearchProfileTree(ContextInfo[] contexts, boolean all)
	{
		SearchProfileTree tree = new SearchProfileTree();
		Set<Integer> profileIds = new LinkedHashSet<Integer>();
		if (contexts != null)
		{
			for (ContextInfo c : contexts)
			{
				profileIds.add(c.getTechnicalProfileId());
				profileIds.add(c.getBusinessProfileId());
			}
		}
		for (int profileId : profileIds)
		{
			RepositoryProfile profile = RepositoryProfiles.getProfile(profileId);
			if (profile == null)
				continue;
			SearchProfileNode node = new SearchProfileNode(profileId, profile.getProfileName(), SearchProfileNode.PROFILE);
			for (EntityType type : profile.getEntityTypes())
				if (all || profile.canSearch(type.getId()))
					node.addChild(new SearchProfileNode(type.getId(), type.getDisplayName(), SearchProfileNode.ENTITY));
			tree.children.add(node);
		}
		return tree;
	}

	/**
	 * The tree by model: each model of the context below the model that holds it (archived models
	 * are left out unless all is set, with the models below them).
	 */
	public static SearchProfileTree buildSearchModelTree(ContextInfo[] contexts, boolean all)
	{
		SearchProfileTree tree = new SearchProfileTree();
		if (contexts == null)
			return tree;
		Map<ContextInfo, SearchProfileNode> nodes = new IdentityHashMap<ContextInfo, SearchProfileNode>();
		Map<Integer, SearchProfileNode> byModel = new HashMap<Integer, SearchProfileNode>();
		for (ContextInfo c : contexts)
		{
			if (!all && c.isArchived())
				continue;
			SearchProfileNode node = new SearchProfileNode(c.getModelId(), String.valueOf(c.getModelId()), SearchProfileNode.MODEL);
			nodes.put(c, node);
			byModel.putIfAbsent(c.getModelId(), node);
		}
		for (ContextInfo c : contexts)
		{
			SearchProfileNode node = nodes.get(c);
			if (node == null)
				continue;
			ContextInfo parent = c.getParentId();
			if (parent == null)
			{
				tree.children.add(node);
				continue;
			}
			SearchProfileNode parentNode = nodes.get(parent);
			if (parentNode == null)
				parentNode = byModel.get(parent.getModelId());
			if (parentNode != null && parentNode != node)
				parentNode.addChild(node);
			else if (parentNode == null && (all || !parent.isArchived()))
				tree.children.add(node);
		}
		return tree;
	}

	/** The nodes at the top of the tree. */
	public Collection<SearchProfileNode> getChildren()
	{
		return children;
	}

	/** The profile nodes of the tree. */
	public Collection<SearchProfileNode> getProfiles()
	{
		List<SearchProfileNode> profiles = new ArrayList<SearchProfileNode>();
		collect(children, SearchProfileNode.PROFILE, profiles);
		return profiles;
	}

	private static void collect(Collection<SearchProfileNode> nodes, int type, List<SearchProfileNode> result)
	{
		for (SearchProfileNode n : nodes)
		{
			if (n.getType() == type)
				result.add(n);
			collect(n.getChildren(), type, result);
		}
	}

	/** Sets the counts of the nodes from the statistics of a search. */
	public void applyStatistics(SearchStatistic[] stats)
	{
		Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
		if (stats != null)
			for (SearchStatistic s : stats)
				counts.merge(s.getId(), s.getCount(), Integer::sum);
		for (SearchProfileNode n : children)
			apply(n, counts);
	}

	private static int apply(SearchProfileNode node, Map<Integer, Integer> counts)
	{
		int count = 0;
		if (node.getType() == SearchProfileNode.ENTITY || node.getType() == SearchProfileNode.MODEL)
			count = counts.getOrDefault(node.getId(), 0);
		for (SearchProfileNode child : node.getChildren())
			count += apply(child, counts);
		node.setCount(count);
		return count;
	}
}
