package MITI.server.services.search.profiles;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A node of a search profile tree: a profile (type PROFILE, its id the profile id), a group of
 * profiles (GROUP), an entity type (ENTITY, its id the entity type id) or a model (MODEL, its id
 * the model id of its objects), with the number of objects found in it and the nodes below it.
 * The nodes at the top of a tree have no parent.
 */
public class SearchProfileNode
{
	public static final int PROFILE = 0;
	public static final int GROUP = 1;
	public static final int ENTITY = 2;
	public static final int MODEL = 3;

	private final int id;
	private final String name;
	private final int type;
	private SearchProfileNode parent;
	private final List<SearchProfileNode> children = new ArrayList<SearchProfileNode>();
	private int count;

	public SearchProfileNode(int id, String name, int type)
	{
		this.id = id;
		this.name = name;
		this.type = type;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getType()
	{
		return type;
	}

	public SearchProfileNode getParent()
	{
		return parent;
	}

	public Collection<SearchProfileNode> getChildren()
	{
		return children;
	}

	/** Adds the node below this one. */
	public void addChild(SearchProfileNode child)
	{
		child.parent = this;
		children.add(child);
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}
}
