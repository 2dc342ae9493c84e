package MITI.bridges.Talend.Common.Wrappers;

import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The mapping of a tXMLMap (its nodeData element of type XmlMapData): its input trees, output
 * trees and variable tables. A tree holds nodes, and a node of a document type holds children
 * (the elements and attributes of the document). Nodes are linked by connections: a node names
 * the connections leaving it (outgoingConnections) and reaching it (incomingConnections) by their
 * references, separated by spaces.
 */
public class XmlMapData
{
	private final Element element;

	public XmlMapData(ElementParameterTypeWrapper nodeData)
	{
		this.element = nodeData.getElement();
	}

	public List<InputTrees> getInputTrees()
	{
		List<InputTrees> result = new ArrayList<InputTrees>();
		for (Element tree : XmlUtil.getChildElements(element, "inputTrees"))
			result.add(new InputTrees(tree));
		return result;
	}

	public List<OutputTrees> getOutputTrees()
	{
		List<OutputTrees> result = new ArrayList<OutputTrees>();
		for (Element tree : XmlUtil.getChildElements(element, "outputTrees"))
			result.add(new OutputTrees(tree));
		return result;
	}

	public List<VarTables> getVarTables()
	{
		List<VarTables> result = new ArrayList<VarTables>();
		for (Element tree : XmlUtil.getChildElements(element, "varTables"))
			result.add(new VarTables(tree));
		return result;
	}

	/** The first input tree that is not a lookup, null when there is none. */
	public InputTrees getMainInputTree()
	{
		for (InputTrees tree : getInputTrees())
			if (!tree.isLookup())
				return tree;
		return null;
	}

	/** A tree (input, output or variables) and its top nodes. */
	public abstract static class AbstractTrees
	{
		protected final Element element;

		AbstractTrees(Element element)
		{
			this.element = element;
		}

		public String getName()
		{
			return element.getAttribute("name");
		}

		public List<Nodes> getNodes()
		{
			List<Nodes> result = new ArrayList<Nodes>();
			for (Element node : XmlUtil.getChildElements(element, "nodes"))
				result.add(new Nodes(node, this, null));
			return result;
		}
	}

	public static class InputTrees extends AbstractTrees
	{
		InputTrees(Element element)
		{
			super(element);
		}

		public boolean isLookup()
		{
			return Boolean.parseBoolean(element.getAttribute("lookup"));
		}

		public boolean isInnerJoin()
		{
			return Boolean.parseBoolean(element.getAttribute("innerJoin"));
		}
	}

	public static class OutputTrees extends AbstractTrees
	{
		OutputTrees(Element element)
		{
			super(element);
		}
	}

	public static class VarTables extends AbstractTrees
	{
		VarTables(Element element)
		{
			super(element);
		}
	}

	/** A node of a tree: a column, or (as {@link Children}) a part of a document column. */
	public static class Nodes
	{
		protected final Element element;
		private final AbstractTrees tree;
		private final Nodes parent;

		Nodes(Element element, AbstractTrees tree, Nodes parent)
		{
			this.element = element;
			this.tree = tree;
			this.parent = parent;
		}

		public String getName()
		{
			return element.getAttribute("name");
		}

		public String getType()
		{
			return element.getAttribute("type");
		}

		public String getExpression()
		{
			return element.getAttribute("expression");
		}

		public List<Nodes> getChildren()
		{
			List<Nodes> result = new ArrayList<Nodes>();
			for (Element child : XmlUtil.getChildElements(element, "children"))
				result.add(new Children(child, tree, this));
			return result;
		}

		public Nodes getParentNode()
		{
			return parent;
		}

		/** The top node of the tree this node is under (the node itself when it is one). */
		public Nodes getRootNode()
		{
			Nodes node = this;
			while (node.getParentNode() != null)
				node = node.getParentNode();
			return node;
		}

		public String getTreeName()
		{
			return tree.getName();
		}

		/** The names of the nodes from the top node of the tree down to this one, joined by "/". */
		public String getFullName()
		{
			return parent == null ? getName() : parent.getFullName() + "/" + getName();
		}

		public List<String> getIncomingConnections()
		{
			return references("incomingConnections");
		}

		public List<String> getOutgoingConnections()
		{
			return references("outgoingConnections");
		}

		public String getLookupIncomingConnections()
		{
			return element.getAttribute("lookupIncomingConnections");
		}

		public String getLookupOutgoingConnections()
		{
			return element.getAttribute("lookupOutgoingConnections");
		}

		private List<String> references(String attribute)
		{
			String value = element.getAttribute(attribute).trim();
			return value.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(value.split("\\s+")));
		}
	}

	/** A node under another node. */
	public static class Children extends Nodes
	{
		Children(Element element, AbstractTrees tree, Nodes parent)
		{
			super(element, tree, parent);
		}
	}
}
