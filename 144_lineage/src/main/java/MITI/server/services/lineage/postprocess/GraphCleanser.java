/*
 * Post-processing helpers that rewrite a lineage graph made of a node tree (parent and child
 * nodes) and links between nodes (source and destination ends). Concrete subclasses implement
 * process and choose which protected helpers to run and in what order. The helpers merge duplicate
 * links, fold wrapper nodes into their parents, drop nodes left without links, drop ambiguous
 * nodes, drop bulk links that do not match, and cut links outside a reachable set. Most helpers
 * recurse through child iterators and detach links with disconnect. Several first gather the nodes
 * or links to change and change them only after the loop, so no child or link list is altered
 * while it is being iterated. validateTree checks that parent and link back-references agree, but
 * only when lineage debugging is on.
 */
package MITI.server.services.lineage.postprocess;

import MITI.lineage.links.Link;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.MMDebug;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.common.EditableLineageLink;
import MITI.server.services.lineage.common.EditableLineageNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public abstract class GraphCleanser
{
	/**
	 * Entry point for each concrete cleanser. None of the protected helpers below throw the
	 * declared checked exceptions, so those can come only from the implementation itself.
	 */
	public abstract void process(SessionHandle iHandle, EditableLineageNode iSchemaNode, Collection<EditableLineageNode> iWarningNodes) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Finds duplicate links across the whole subtree of iNode and disconnects them. By the time
	 * the duplicates are disconnected, the surviving link for each node pair already holds their
	 * link ids, the lower-rank type and the bidirectional flag.
	 */
	protected void mergeLinks(EditableLineageNode iNode)
	{
		// One map and one list are shared by the whole recursion, so two links between the same
		// pair of nodes count as duplicates even when they sit under different parts of the
		// subtree.
		Collection<EditableLineageLink> aMerged = collectUniqueLinks(iNode, new TreeMap<String, EditableLineageLink>(), new ArrayList<EditableLineageLink>());

		for (EditableLineageLink aLink : aMerged)
		{
			// Disconnecting happens only after collection has finished, because collectUniqueLinks
			// walks each node's source-of-link iterator and must not see those lists change
			// underneath it.
			aLink.disconnect();
		}
	}

	/**
	 * Visits the outgoing links of iNode, then recurses pre-order into its children, using iFlows
	 * as a key-to-first-link table. It returns the same iRemoved list it was given, with every
	 * later duplicate appended. The duplicates stay connected; disconnecting them is left to the
	 * caller.
	 */
	protected List<EditableLineageLink> collectUniqueLinks(EditableLineageNode iNode,
			final Map<String, EditableLineageLink> iFlows,
			List<EditableLineageLink> iRemoved)
	{
		for (Iterator<EditableLineageLink> aNodeLink = iNode.getSourceOfLinkIterator(); aNodeLink.hasNext();)
		{
			EditableLineageLink aLink = aNodeLink.next();

			EditableLineageNode aDestination = aLink.getDestinationNode();

			String aLinkID = null;
			{
				StringBuffer aID = new StringBuffer();

				// Builds the key: for links that are not control flow, the node that compares
				// lower always comes first, so links in either direction share one key;
				// control-flow keys always keep source then destination order. Example: for A->B
				// with A greater than B the key is "B/A". For B->A, iNode is B and B is less than
				// A, so the else branch also gives "B/A", and the second link is merged into the
				// first.
				if (iNode.compareTo(aDestination) >= 0 && !aLink.isControlFLow())
				{
					aID.append(aDestination.serialize()).append("/").append(iNode.serialize());
				}
				else
				{
					aID.append(iNode.serialize()).append("/").append(aDestination.serialize());
				}
				aLinkID = aID.toString();
			}

			// The first link seen for a key becomes the kept link; every later link with that key
			// is folded into it.
			EditableLineageLink aUnique = iFlows.get(aLinkID);
			if (aUnique != null)
			{
				// if we already have this destination as part of other link, let's merge the link Ids and mark this one as removed

				aUnique.mergeLinkIds(aLink.getLinkIds());
				// This is a reference comparison. The ends differ when the duplicate runs the
				// opposite way over the same node pair (the key ignores direction for data links),
				// so the kept link is marked bidirectional.
				if (aUnique.getDestinationNode() != aDestination)
				{
					aUnique.setBidirectional(true);
				}
				// the merged link keeps the type with the lower merging rank
				if (Link._getLinkMergingRank(aUnique.getType()) > Link._getLinkMergingRank(aLink.getType()))
				{
					aUnique.setType(aLink.getType());
				}
				// The duplicate is only recorded here and stays connected. Its ids have already
				// been copied into the kept link.
				iRemoved.add(aLink);
			}
			else
			{
				// this  is unique destination, add it into the map
				iFlows.put(aLinkID, aLink);
			}
		}

		// Children are handled after the node's own links, each adding to the same map, so the
		// first occurrence in pre-order wins.
		for (Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator(); aChildNode.hasNext();)
		{
			collectUniqueLinks(aChildNode.next(), iFlows, iRemoved);
		}

		return iRemoved;
	}	
	
	// dissolve a lone schema without links into its parent
	protected void dissolveSingleSchemas(EditableLineageNode iNode)
	{
		// Holds the children that qualify to be dissolved. They are gathered first because
		// dissolving changes iNode's child list.
		ArrayList<EditableLineageNode> aSchemas = new ArrayList<EditableLineageNode>();

		for (Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator(); aChildNode.hasNext();)
		{
			EditableLineageNode aSchema = aChildNode.next();

			// Only children of system type 5 with no links in either direction qualify. Children
			// of types 9, 6 or 4, and query unions, are searched recursively instead. A type 5
			// child that has links is neither collected nor searched.
			if ( aSchema.getEntityType().getSystemType() == 5
				&& ( aSchema.getSourceOfLinkCount() + aSchema.getDestinationOfLinkCount() == 0 ))
			{
				// add it to array list for later
				aSchemas.add(aSchema);
			}
				else
				if (  aSchema.getEntityType().getSystemType() == 9 
					|| aSchema.getEntityType().getSystemType() == 6
					|| aSchema.getEntityType().getSystemType() == 4
					|| aSchema.isQueryUnion() )
			{
				dissolveSingleSchemas(aSchema);
			}
		}

		// we have only single schema, dissolve it...
		if (aSchemas.size() == 1)
		{
			// A level is changed only when exactly one child qualifies. With none, or with two or
			// more, the children stay as they are.
			EditableLineageNode aSchema = aSchemas.get(0);
			// The candidate's children are copied out before the candidate is removed, so they can
			// be reparented afterwards without walking its child list while it changes.
			ArrayList<EditableLineageNode> aNodes = new ArrayList<EditableLineageNode>();
			for (Iterator<EditableLineageNode> aChild = aSchema.getChildNodeIterator(); aChild.hasNext();)
			{
				aNodes.add(aChild.next());
			}

			iNode.removeChildNode(aSchema);


			// If either name is empty, the parent keeps its current name.
			if (!(aSchema.getObjectName().isEmpty() || iNode.getObjectName().isEmpty()))
			{
				if (aSchema.getEntityType().getSystemType() == 10)
				{
					iNode.setObjectName(aSchema.getObjectName() + "/" + iNode.getObjectName());
				}
				else
				if (aSchema.getEntityType().getSystemType() == 5)
				{
					// The schema name is appended unless it is already there. Example: parent "DB"
					// and schema "dbo" gives "DB.dbo", while a parent already named "DB.dbo" stays
					// unchanged.
					if (!iNode.getObjectName().endsWith(aSchema.getObjectName()))
						iNode.setObjectName(iNode.getObjectName() + "." + aSchema.getObjectName());
				}
			}

			// relocate items:
			for (EditableLineageNode aChild : aNodes)
			{
					// Each former grandchild becomes a direct child of iNode, taking the place of
					// the removed wrapper.
					aChild.setParent(iNode);
			}
		}

	}

	/**
	 * When a system type 0 node has exactly one child and that child is type 1, the node itself
	 * becomes type 1 and takes over that child's children. The child's links in both directions
	 * are disconnected, and the emptied child is not removed from iNode here. Otherwise the method
	 * recurses into every child. Nothing below a collapsed node is visited.
	 */
	protected void dissolveTransformations(EditableLineageNode iNode)
	{
		if ( iNode.getEntityType().getSystemType() == 0
			&& iNode.getChildNodeCount() ==1
			&& iNode.getChildNodeIterator().next().getEntityType().getSystemType() == 1)
		{
			EditableLineageNode aTrasform = iNode.getChildNodeIterator().next();			
			iNode.getEntityType().setSystemType(1);
			
			// Each pass always takes the first child. The loop ends only because removeChildNode
			// lowers the child count; the same reliance on disconnect lowering the link counts
			// holds for the two loops below.
			while (aTrasform.getChildNodeCount() > 0)
			{
				EditableLineageNode aChild = aTrasform.getChildNodeIterator().next();
				aTrasform.removeChildNode(aChild);
				iNode.addChildNode(aChild);
			}
			while (aTrasform.getSourceOfLinkCount() > 0)
			{
				aTrasform.getSourceOfLinkIterator().next().disconnect();
			}
			while (aTrasform.getDestinationOfLinkCount() > 0)
			{
				aTrasform.getDestinationOfLinkIterator().next().disconnect();
			}
		}
		else
		{ 
			for (Iterator<EditableLineageNode> aNode = iNode.getChildNodeIterator(); aNode.hasNext();)
			{
				dissolveTransformations(aNode.next());
			}			
		}
	}

	/**
	 * Collapses a system type 1 child whose only child is a leaf of type 2 into a single node,
	 * provided at least one of the two has entity type id 0. Every child is recursed into before
	 * its parent's merges happen, so deeper pairs are collapsed first.
	 */
	protected void mergeClassifierFeatures(EditableLineageNode iNode)
	{
		ArrayList<EditableLineageNode> aCandidates = new ArrayList<EditableLineageNode>();

		for (Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator(); aChildNode.hasNext();)
		{
			EditableLineageNode aChild = aChildNode.next();
			if ( aChild.getEntityType().getSystemType() == 1 
				&& aChild.getChildNodeCount() == 1)
			{
				EditableLineageNode aFeature = aChild.getChildNodeIterator().next();
				// The feature must be childless, and the pair is merged only when at most one of
				// them carries a specific (non-zero id) entity type. Because of this, no specific
				// type is ever lost.
				if ( aFeature.getEntityType().getSystemType() == 2
					&& aFeature.getChildNodeCount() == 0 
					&& (aChild.getEntityType().getId() == 0 || aFeature.getEntityType().getId() == 0)) // only when one of them has no specific type
				{
					// we potentially can combine these two entities together...
					aCandidates.add(aChild);
				}
			}
			// Recursion runs for every child, candidates included, and happens before this level
			// changes its children.
			mergeClassifierFeatures(aChild);
		}

		// Merges are applied after the loop because they remove and add children of iNode.
		for (EditableLineageNode aClassifier : aCandidates)
		{
			EditableLineageNode aFeature = aClassifier.getChildNodeIterator().next();
			aClassifier.removeChildNode(aFeature);
			iNode.removeChildNode(aClassifier);

			// If the classifier has no specific type, the feature keeps its own entity type but is
			// given system type 1. Otherwise the feature takes the classifier's object id and
			// entity type.
			if (aClassifier.getEntityType().getId() == 0)
			{
				aFeature.getEntityType().setSystemType(1);
			}
			else
			{
				aFeature.setObjectId(aClassifier.getObjectId());
				aFeature.setEntityType(aClassifier.getEntityType());
			}
			// The feature replaces the classifier as a child of iNode.
			iNode.addChildNode(aFeature);

			// disconnect classifier
			while (aClassifier.getSourceOfLinkCount() > 0)
			{
				aClassifier.getSourceOfLinkIterator().next().disconnect();
			}
			while (aClassifier.getDestinationOfLinkCount() > 0)
			{
				aClassifier.getDestinationOfLinkIterator().next().disconnect();
			}
		}
	}
	
	/**
	 * Post-order check that returns true when the caller should remove iNode. The caller does the
	 * removing: children are removed here through the iterator, but the node passed in at the top
	 * is never removed by this method.
	 */
	protected boolean removeDisconnectedNodes(EditableLineageNode iNode, boolean iForce)
	{
		{
			Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator();

			while (aChildNode.hasNext())
			{
				// Children are checked first, so a parent whose children were all removed can
				// qualify in the same call. Example: an unlinked id-0 parent with one unlinked
				// id-0 leaf: the leaf is removed, then the parent returns true.
				if (removeDisconnectedNodes(aChildNode.next(), iForce))
				{
					aChildNode.remove();
				}
			}
		
			// Nodes marked as starting or ending points are always kept, even if they are empty
			// and unlinked.
			if (iNode.getChildNodeCount() == 0 && iNode.getSourceOfLinkCount() == 0 && iNode.getDestinationOfLinkCount() == 0 && !iNode._isStartingPoint() && !iNode._isEndingPoint())
			{
				// nodes with a specific entity type are only removed when forced
				if (iForce || iNode.getEntityType().getId() == 0)
				{
					return true;
				}
			}
		}
		return false;
	}

		
	/**
	 * Post-order. For each node, outgoing type 5 links (and outgoing type 1 links when model id is
	 * -6) and incoming type 6 links name substitute nodes. Those links are removed, and if any
	 * substitute was found, every other link of the node is replaced by copies that have the
	 * substitute in the node's place.
	 */
	protected void mergeReferences(EditableLineageNode iNode)
	{
		for (Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator(); aChildNode.hasNext();)
		{
			EditableLineageNode aChild = aChildNode.next();
			mergeReferences(aChild);
		}

		// In this case the outgoing type 1 links also count as substitutions, and each copy
		// carries the node's own identifier among its link ids.
		boolean aSelfReference = (iNode.getModelId() == -6);

		// A TreeSet, so a substitute reached by several links is used only once, and copies are
		// made in the set's order.
		TreeSet<EditableLineageNode> aGlobalSubstitutions = new TreeSet<EditableLineageNode>();

		ArrayList<EditableLineageLink> aEmbedLinks = new ArrayList<EditableLineageLink>();
		for (Iterator<EditableLineageLink> aNodeLink = iNode.getSourceOfLinkIterator(); aNodeLink.hasNext();)
		{
			EditableLineageLink aLink = aNodeLink.next();
			if (aLink.getType() == 5 || (aSelfReference && aLink.getType() == 1))
			{
				aGlobalSubstitutions.add(aLink.getDestinationNode());
				// The link is dropped through the iterator first so the loop can continue, and
				// only then detached from its other end.
				aNodeLink.remove();
				aLink.disconnect();
				// Once a node has been replaced by substitutes, it stops being a starting or
				// ending point.
				iNode._setStartingPoint(false);
				iNode._setEndingPoint(false);
			}
			else
			{
				aEmbedLinks.add(aLink);
			}
		}

		for (Iterator<EditableLineageLink> aNodeLink = iNode.getDestinationOfLinkIterator(); aNodeLink.hasNext();)
		{
			EditableLineageLink aLink = aNodeLink.next();
			if (aLink.getType() == 6)
			{
				aGlobalSubstitutions.add(aLink.getSourceNode());
				aNodeLink.remove();
				aLink.disconnect();
				iNode._setStartingPoint(false);
				iNode._setEndingPoint(false);
			}
			else
			{
				aEmbedLinks.add(aLink);
			}
		}

		// With no substitutes, the remaining links are left untouched.
		if (!aGlobalSubstitutions.isEmpty())
		{
			// replace the remaining links of iNode with copies attached to each substitute node
			for (EditableLineageLink aLink : aEmbedLinks)
			{
				// A link with no nodes gets no copies, but it is still disconnected below.
				if (aLink.hasNodes())
				{
					for (EditableLineageNode aEmbedNode : aGlobalSubstitutions)
					{
						EditableLineageLink aClonedLink = new EditableLineageLink();
						aClonedLink.setType(aLink.getType());

						// Only the end that is iNode is swapped. Example: link X->iNode with
						// substitutes S1 and S2 gives one copy X->S1 and one copy X->S2, each with
						// the original type and link ids.
						aClonedLink.setDestinationNode(aLink.getDestinationNode().equals(iNode) ? aEmbedNode : aLink.getDestinationNode());
						aClonedLink.setSourceNode(aLink.getSourceNode().equals(iNode) ? aEmbedNode : aLink.getSourceNode());
						aClonedLink.mergeLinkIds(aLink.getLinkIds());

						if (aSelfReference)
						{
							// virtualy merge the link Ids
							aClonedLink.mergeLinkIds(new ObjectIdentifier[] { iNode });
						}
					}
				}
				// The original link is always disconnected, whether or not copies were made.
				aLink.disconnect();
			}
		}
	}

	/**
	 * Removes the given childless nodes and their links from the tree,
	 * rechecking the remaining ones as long as nodes get removed
	 *
	 * @param iList - list of items to check
	 */
	protected void dropNodes(Collection<EditableLineageNode> iList)
	{
		// A null or empty list does nothing.
		Collection<EditableLineageNode> aUnchecked = (iList != null && !iList.isEmpty()) ? iList : null;
	
		// Each pass unhooks the childless nodes and keeps the ones with children for the next
		// pass. A pass that removes nothing ends the loop, so nodes that still have children stay
		// where they are.
		while (aUnchecked != null && aUnchecked.size() > 0)
		{
			Collection<EditableLineageNode> aToCheck = new ArrayList<EditableLineageNode>();
			boolean aRemoved = false;
	
			for (EditableLineageNode aList : aUnchecked)
			{
				if (aList.getChildNodeCount() == 0)
				{
					// unhook from the parent
					aList.setParent(null);
	
					// Both link lists are copied before any disconnect, so neither node iterator
					// is walked while disconnect changes it.
					Collection<EditableLineageLink> aToRemove = new ArrayList<EditableLineageLink>();
	
					// loop over all source of links and disconnect them		
					for (Iterator<EditableLineageLink> aInput = aList.getSourceOfLinkIterator(); aInput.hasNext();)
					{
						aToRemove.add(aInput.next());
					}
					// loop over all destination of links and disconnect them		
					for (Iterator<EditableLineageLink> aOutput = aList.getDestinationOfLinkIterator(); aOutput.hasNext();)
					{
						aToRemove.add(aOutput.next());
					}
					for (EditableLineageLink aLink : aToRemove)
					{
						aLink.disconnect();
					}
					aRemoved = true;
				}
				else
				{
					// nodes that still have children are checked again in the next pass
					aToCheck.add(aList);
				}
			}
			// If nothing was removed this pass, the same nodes would be rechecked with the same
			// result, so the loop stops.
			aUnchecked = aRemoved ? aToCheck : null;
		}
	}
	
	/**
	 * Collects iNode and all its descendants that are ambiguous
	 *
	 * @param iNode - node to check
	 * @param iAmbiguous - list receiving the ambiguous nodes
	 */
	protected void findAmbiguousNodes(EditableLineageNode iNode, List<EditableLineageNode> iAmbiguous)
	{
		if (iNode._isAmbiguous())
		{
			iAmbiguous.add(iNode);
		}
	
		for (Iterator<EditableLineageNode> aList = iNode.getChildNodeIterator(); aList.hasNext();)
		{
			findAmbiguousNodes(aList.next(), iAmbiguous);
		}
	}
	
	/**
	 * Finds ambiguous nodes that have no incoming links and feed a destination that also receives
	 * a link from a different, non-ambiguous node with the same name (ignoring case). Each such
	 * node, together with all its ancestors, is passed to dropNodes. Because dropNodes removes
	 * only childless nodes, an ancestor is removed only once it has no children left. Example:
	 * ambiguous "ORDERS" -> D and non-ambiguous "orders" -> D, so the ambiguous "ORDERS" is
	 * dropped.
	 */
	protected void removeAmbiguousNodes(EditableLineageNode theModelNode)
	{
		ArrayList<EditableLineageNode> aNodes = new ArrayList<EditableLineageNode>();
		findAmbiguousNodes(theModelNode, aNodes);
		
		// A set, because siblings share ancestors and each node should be listed only once.
		HashSet<EditableLineageNode> aRemoveList = new HashSet<EditableLineageNode>();
	
	
		for (EditableLineageNode aNode : aNodes)
		{
			// only ambiguous nodes without incoming links are candidates
			if (aNode.getDestinationOfLinkCount() == 0)
			{
				boolean aRef = false;
	
				for (Iterator<EditableLineageLink> aSourceOf = aNode.getSourceOfLinkIterator(); aSourceOf.hasNext();)
				{
					EditableLineageLink aLink = aSourceOf.next();
					EditableLineageNode aDestination = aLink.getDestinationNode();
	
					// root reference..
					if (aDestination.getDestinationOfLinkCount() > 1)
					{
						// look for another non-ambiguous source of the same name feeding the same destination
						for (Iterator<EditableLineageLink> aSource = aDestination.getDestinationOfLinkIterator(); aSource.hasNext();)
						{
							EditableLineageLink aRootLink = aSource.next();
							// The link under test is skipped by identity, so a node is never
							// matched against itself through its own link.
							if (aRootLink == aLink) continue;
	
							EditableLineageNode aRootParent = aRootLink.getSourceNode();
							if (aRootParent != aNode && aRootParent.getObjectName().equalsIgnoreCase(aNode.getObjectName()) && !aRootParent._isAmbiguous())
							{
								aRef = true;
								break;
							}
						}
					}
					// One match is enough to drop the node, so the remaining outgoing links are
					// not checked.
					if (aRef) break;
				}
				if (aRef)
				{
					aRemoveList.add(aNode);
					// also drop all its ancestors
					EditableLineageNode aRemove = aNode.getParent();
					for (;aRemove != null; aRemove = aRemove.getParent())
					{
						aRemoveList.add(aRemove);
					}
				}
			}
		}
		dropNodes(aRemoveList);
	}

	/**
	 * Looks at children of system type 4 and their system type 0 children. Those children are
	 * unhooked and their outgoing links disconnected. A type 4 child left with no children is
	 * unhooked as well. Incoming links of the unhooked children are not disconnected here.
	 */
	protected void removeConnectionElements(EditableLineageNode iNode)
	{
		ArrayList<EditableLineageNode> aConnections = new ArrayList<EditableLineageNode>();
		ArrayList<EditableLineageNode> aElements = new ArrayList<EditableLineageNode>();

		for ( Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator(); aChildNode.hasNext();)
		{
			EditableLineageNode aConnection = aChildNode.next();
			// Only direct children of iNode are examined; there is no recursion.
			if (aConnection.getEntityType().getSystemType() != 4) continue;
			
			aConnections.add(aConnection);
			for ( Iterator<EditableLineageNode> aElementNode = aConnection.getChildNodeIterator(); aElementNode.hasNext();)
			{
				EditableLineageNode aElement = aElementNode.next();
				if (aElement.getEntityType().getSystemType() != 0) continue;
				aElements.add(aElement);
			}
		}
		
		// The links are gathered across all unhooked children first, then disconnected in a
		// separate loop.
		ArrayList<EditableLineageLink> aLinks = new ArrayList<EditableLineageLink>();
		for (EditableLineageNode aElement : aElements)
		{
			aElement.setParent(null);
			
			for ( Iterator<EditableLineageLink> aElementLink = aElement.getSourceOfLinkIterator(); aElementLink.hasNext();)
			{
				aLinks.add(aElementLink.next());
			}
		}
		for (EditableLineageLink aEraseLink : aLinks)
		{
			aEraseLink.disconnect();	
		}
		for (EditableLineageNode aConnection : aConnections)
		{
			// A type 4 child that still holds children of other system types stays in place.
			if (aConnection.getChildNodeCount() == 0) aConnection.setParent(null);
		}
	}
	
	/**
	 * Collects removal targets, then detaches each one and walks upward, removing every ancestor
	 * that became empty. The walk stops at the first ancestor that still has children, or at a
	 * node without a parent, so the top of the tree is never removed. Example: removing a table's
	 * last column empties the table, which is then removed from its schema; if the schema still
	 * has other tables, the walk stops there.
	 */
	protected void removeUnusedTables(EditableLineageNode iNode)
	{
		ArrayList<EditableLineageNode> aRemoveList = new ArrayList<EditableLineageNode>();

		removeUnusedTables(iNode, aRemoveList);

		for (EditableLineageNode aNode : aRemoveList)
		{
			EditableLineageNode aParent = aNode.getParent();

			aParent.removeChildNode(aNode);

			while (aParent.getChildNodeCount() == 0)
			{
				EditableLineageNode aGrandparent = aParent.getParent();

				// A node without a parent is the top of the tree and is kept even when empty.
				if (aGrandparent == null) break;
				aGrandparent.removeChildNode(aParent);
				aParent = aGrandparent;
			}
		}
	}
	
	/**
	 * Recursive collector. A system type 1 node with no links that is not a starting or ending
	 * point qualifies. If it has no children, the node itself is listed. If it has children and
	 * none of them has links, its children are listed instead, and the caller's upward walk then
	 * removes the node once it is empty. If any child has links, nothing is listed.
	 */
	protected void removeUnusedTables(EditableLineageNode iNode, ArrayList<EditableLineageNode> iRemoveList)
	{
		if (iNode.getEntityType().getSystemType() == 1
			&& iNode.getSourceOfLinkCount() == 0
			&& iNode.getDestinationOfLinkCount() == 0 
			&& !iNode._isStartingPoint()
			&& !iNode._isEndingPoint())
		{
			// Only links of direct children are checked; deeper descendants are not inspected.
			if (iNode.getChildNodeCount() > 0)
			{
				// remove the children only if none of them is a source or destination of anything
				boolean aMoreReferences = false;
				for (Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator(); aChildNode.hasNext();)
				{
					EditableLineageNode aChild = aChildNode.next();
					if (aChild.getSourceOfLinkCount() != 0 || aChild.getDestinationOfLinkCount() != 0)
					{
						aMoreReferences = true;
						break;
					}
				}

				if (!aMoreReferences)
				{
					for (Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator(); aChildNode.hasNext();)
					{
						iRemoveList.add(aChildNode.next());
					}
				}
			}
			else
			{
				// lucky case, can remove it right away
				iRemoveList.add(iNode);
			}
		}

		// don't descend into classifiers and features
		if ( iNode.getEntityType().getSystemType() != 1
			&& iNode.getEntityType().getSystemType() != 2 )
		{
			// Recursion continues only through nodes whose system type is neither 1 nor 2.
			for (Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator(); aChildNode.hasNext();)
			{
				removeUnusedTables(aChildNode.next(), iRemoveList);
			}
		}
	}
	/**
	 * For each child: conditions and query joins are skipped. A type 2 child loses its type 2
	 * links in both directions and is removed if no links remain. Any other child is processed
	 * recursively, and if it is type 1 and ends up with no children and no links, it is removed
	 * too. Removals happen after the loop.
	 */
	protected void removeFeaturesWithNoDataLinks(EditableLineageNode iNode)
	{
		ArrayList<EditableLineageNode> aRemove = new ArrayList<EditableLineageNode>();

		for (Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator(); aChildNode.hasNext();)
		{
			EditableLineageNode aFeature = aChildNode.next();
			
			// Conditions and joins keep all their links and are not descended into.
			if (aFeature.isCondition() || aFeature.isQueryJoin()) continue;
			
			if (aFeature.getEntityType().getSystemType() == 2)
			{
				// collect the links of type 2 from the source side
				ArrayList<EditableLineageLink> aRemoveLinkList = new ArrayList<EditableLineageLink>();

				// Links are gathered from both directions before any is disconnected, so neither
				// list is changed while it is being iterated.
				for (Iterator<EditableLineageLink> aLinks = aFeature.getSourceOfLinkIterator(); aLinks.hasNext();)
				{
					EditableLineageLink aLink = aLinks.next();
					if (aLink.getType() == 2) aRemoveLinkList.add(aLink);
				}
				// then from the destination side
				for (Iterator<EditableLineageLink> aLinks = aFeature.getDestinationOfLinkIterator(); aLinks.hasNext();)
				{
					EditableLineageLink aLink = aLinks.next();
					if (aLink.getType() == 2) aRemoveLinkList.add(aLink);
				}

				// remove the links
				for (EditableLineageLink aLink : aRemoveLinkList)
				{
					aLink.disconnect();
				}

				// and remove the features only if nothing is connected
				if (aFeature.getSourceOfLinkCount() == 0 && aFeature.getDestinationOfLinkCount() == 0)
				{
					aRemove.add(aFeature);
				}
			}
			else
			{
				removeFeaturesWithNoDataLinks(aFeature);
				// This check runs after the recursion, so a type 1 node whose features were all
				// removed in that call qualifies in the same pass.
				if (aFeature.getEntityType().getSystemType() == 1)
				{
					if (aFeature.getChildNodeCount() == 0
						&& aFeature.getSourceOfLinkCount() == 0
						&& aFeature.getDestinationOfLinkCount() == 0)
					{
						aRemove.add(aFeature);
					}
				}
			}
		}
		for (EditableLineageNode aFeature : aRemove)
		{
			aFeature.setParent(null);
		}
	}
	
	/**
	 * Removes every descendant of theParent, disconnecting all their links in both directions.
	 * theParent keeps its own links and stays in the tree.
	 */
	protected void removeChildren(EditableLineageNode theParent)
	{
		ArrayList<EditableLineageNode>	aRemove	=	new ArrayList<EditableLineageNode>();
		for (Iterator<EditableLineageNode> aChildNode = theParent.getChildNodeIterator(); aChildNode.hasNext();)
		{
			EditableLineageNode aChild = aChildNode.next();
			ArrayList<EditableLineageLink>	aRemoveLinks = new ArrayList<EditableLineageLink>();
			for (Iterator<EditableLineageLink> aLinks = aChild.getSourceOfLinkIterator(); aLinks.hasNext();)
			{
				aRemoveLinks.add(aLinks.next());
			}
			// then remove destination links
			for (Iterator<EditableLineageLink> aLinks = aChild.getDestinationOfLinkIterator(); aLinks.hasNext();)
			{
				aRemoveLinks.add(aLinks.next());
			}
			for (EditableLineageLink aLink : aRemoveLinks)
			{
				aLink.disconnect();
			}
			aRemove.add(aChild);
			// Recursion happens while the child is still attached; it is unhooked only after the
			// loop over theParent's children finishes.
			removeChildren(aChild);
		}
		for (EditableLineageNode aChild : aRemove)
		{
			aChild.setParent(null);
		}
	}
	/**
	 * Walks up the parent chain from theLineageObject. Returns true when theRoot is the node
	 * itself or one of its ancestors. If either argument is null, or the chain ends without
	 * meeting theRoot, the result is false.
	 */
	private static boolean isRoot(EditableLineageNode theLineageObject, EditableLineageNode theRoot)
	{
		boolean aResult = false;

		if (theRoot == null || theLineageObject == null)
		{
			return aResult;
		}
		// the root has been reached walking up the parents
		if (theRoot == theLineageObject)
		{
			aResult = true;
		}
		else
		{
			aResult = isRoot(theLineageObject.getParent(), theRoot);
		}
		return aResult;
	}
	
	/**
	 * Does nothing unless lineage debugging is enabled. Otherwise it checks the subtree of iNode,
	 * using iNode itself as the required common root.
	 */
	public static void validateTree(EditableLineageNode iNode)
	{
		if (!MMDebug.isDebugLineage())
		{
			return;
		}
		validateTree(iNode,iNode);
	}
	
	/**
	 * For every node in the subtree, checks four things: each child points back to this node as
	 * its parent; every incoming link has this node as destination and a non-null source inside
	 * theRoot's tree that lists the link among its outgoing links; outgoing links are checked the
	 * same way; and any violation throws IllegalArgumentException at the first failure.
	 */
	private static void validateTree(EditableLineageNode iNode, EditableLineageNode theRoot)
	{

		for (Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator(); aChildNode.hasNext();)
		{
			EditableLineageNode aChild = aChildNode.next();
			if (aChild.getParent() != iNode)
			{
				throw new IllegalArgumentException("Lineage node without parent: " + aChild.toString());
			}
			else
			{
				validateTree(aChild,theRoot);
			}
		}

		for (Iterator<EditableLineageLink> aDestinationOfLinksIterator = iNode.getDestinationOfLinkIterator(); aDestinationOfLinksIterator.hasNext();)
		{
			EditableLineageLink aLink = aDestinationOfLinksIterator.next();

			if (aLink.getDestinationNode() != iNode)
			{
				throw new IllegalArgumentException("Unconnected lineage link: " + aLink.toString() + " to node: " + iNode.toString());
			}

			EditableLineageNode aSource = aLink.getSourceNode();
			if(aSource == null)
			{
				throw new IllegalArgumentException("No source for lineage link: " + aLink.toString() + " to node: " + iNode.toString());	
			}
			// Uses parent-chain reachability, so a link to a node that was unhooked, or that sits
			// in another tree, fails here.
			boolean aIsRoot = isRoot(aSource,theRoot);
			if(!aIsRoot)
			{
				throw new IllegalArgumentException("Lineage node does not have same parent: " + aSource.toString());
			}
			else if (!aSource.containsSourceOfLink(aLink))
			{
				throw new IllegalArgumentException("Source node: " + aSource.toString() + " is not connecting back to a link: " + aLink.toString() + " to node: " + iNode.toString());
			}
		}

		for (Iterator<EditableLineageLink> aSourceOfLinksIterator = iNode.getSourceOfLinkIterator(); aSourceOfLinksIterator.hasNext();)
		{
			EditableLineageLink aLink = aSourceOfLinksIterator.next();
			if (aLink.getSourceNode() != iNode)
			{
				throw new IllegalArgumentException("Unconnected lineage link: " + aLink.toString() + " from node: " + iNode.toString());
			}
			EditableLineageNode aDestination = aLink.getDestinationNode();
			if(aDestination == null)
			{
				throw new IllegalArgumentException("No destination for lineage link: " + aLink.toString() + " from node: " + iNode.toString());
			}
			boolean aIsRoot = isRoot(aDestination,theRoot);
			if(!aIsRoot)
			{
				throw new IllegalArgumentException("Lineage node does not have same parent: " + aDestination.toString());
			}
			else if (!aDestination.containsDestinationOfLink(aLink))
			{
				throw new IllegalArgumentException("Destination node: " + aDestination.toString() + " is not connecting back to a link: " + aLink.toString() + " from node: " + iNode.toString());
			}
		}
	}




	/* BEGIN: methods for handling bulk links */
	protected TreeMap<ObjectIdentifier, EditableLineageNode> getBulkObjects( EditableLineageNode iNode, 
																			 TreeMap<ObjectIdentifier, EditableLineageNode> iUnused)
	{
		// Post-order. For each node's incoming type 24 or 25 links, records both ends that are not
		// star nodes into iUnused, keyed by the node itself. The same map is returned, so repeated
		// ends collapse to one entry.
		for ( Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator(); aChildNode.hasNext();)
		{
			EditableLineageNode aChild = aChildNode.next();
			getBulkObjects(aChild, iUnused);
		}
		// Despite the variable name, this walks the node's incoming links, so the destination end
		// recorded below is always iNode itself.
		for ( Iterator<EditableLineageLink> aSourceOfLinkIterator = iNode.getDestinationOfLinkIterator(); aSourceOfLinkIterator.hasNext();)
		{
			EditableLineageLink aLink = aSourceOfLinkIterator.next();
			if (aLink.getType() == 24 || aLink.getType() == 25)
			{
				if (!aLink.getSourceNode().isStar())
				{
					iUnused.put(aLink.getSourceNode(), aLink.getSourceNode());
				}
				if (!aLink.getDestinationNode().isStar())
				{
					iUnused.put(aLink.getDestinationNode(), aLink.getDestinationNode());
				}
			}
		}
		return iUnused;
	}

	/**
	 * Post-order. Removes each incoming type 24 or 25 link whose source node does not bulkMatch
	 * the node it feeds. Links of other types are left untouched.
	 */
	protected void processBulkLinks(EditableLineageNode iNode)
	{
		for ( Iterator<EditableLineageNode> aChildNode = iNode.getChildNodeIterator(); aChildNode.hasNext();)
		{
			EditableLineageNode aChild = aChildNode.next();
			processBulkLinks(aChild);
		}

		for ( Iterator<EditableLineageLink> aDestinationOfLinkIterator = iNode.getDestinationOfLinkIterator(); aDestinationOfLinkIterator.hasNext();)
		{
			EditableLineageLink aLink = aDestinationOfLinkIterator.next();
			if (aLink.getType() == 24 || aLink.getType() == 25)
			{
				if (!bulkMatch(iNode, aLink.getSourceNode(),aLink.getType()))
				{
					// The link is dropped through the iterator before disconnect, so iteration
					// over this node's incoming links can continue.
					aDestinationOfLinkIterator.remove();
					aLink.disconnect();
				}
			}
		}
	}

	/**
	 * Two star nodes match only when iNode is a starting point. If exactly one side is a star, or
	 * both are stars but iNode is not a starting point, there is no match. Type 25 links whose
	 * ends both have non-zero positions match by position; all other cases compare physical names
	 * ignoring case. Example: type 25 with positions 3 and 3 matches even when the names differ;
	 * if either position is 0, the names decide.
	 */
	protected boolean bulkMatch(EditableLineageNode iNode, EditableLineageNode iBulk, byte theType)
	{
		boolean aResult = false;

		if (iNode._isStartingPoint() && iNode.isStar() && iBulk.isStar())
		{
			aResult = true;
		}
		else 
		{
			if (iNode.isStar() || iBulk.isStar())
			{
				return false;
			}
			// for this link type, match by position when both nodes have one
			if ( theType == 25 
				&&	iNode.getPosition() != 0
				&&	iBulk.getPosition() != 0
			   )
			{
				aResult = (iNode.getPosition() == iBulk.getPosition());
			}
			else
			{
				aResult = getPhysicalName(iNode).equalsIgnoreCase(getPhysicalName(iBulk));
			}
		}
		return aResult;
	}
	
	protected String getPhysicalName(EditableLineageNode theNode)
	{
		// Falls back to the object name when the physical name is empty.
		return theNode.getPhysicalName().isEmpty() ? theNode.getObjectName() : theNode.getPhysicalName();
	}
	/* END: methods for handling bulk links */
	

	protected void pruneBranch(EditableLineageNode theRoot, boolean theSource)
	{
		ArrayList<EditableLineageNode> aNext = new ArrayList<EditableLineageNode>();
		// A node that still has links on the checked side stops the walk.
		if (( theSource ? theRoot.getSourceOfLinkCount() : theRoot.getDestinationOfLinkCount()) == 0)
		{
			for (Iterator<EditableLineageLink> aLinkIterator = (theSource ? theRoot.getDestinationOfLinkIterator() : theRoot.getSourceOfLinkIterator()); aLinkIterator.hasNext();)
			{
				EditableLineageLink aLink = aLinkIterator.next();
				aNext.add(theSource ? aLink.getSourceNode() : aLink.getDestinationNode());
				aLinkIterator.remove();
				aLink.disconnect();
			}
		}
		for (EditableLineageNode aNode : aNext)
		{
			pruneBranch(aNode, theSource);
		}
	}
	

	/**
	 * Disconnects links of nodes under theRoot that are not reached from theList
	 * through data flow, keeping the ends of control flow links
	 *
	 * @param theRoot - parent node
	 */
	protected void pruneConditionalPaths(	EditableLineageNode theRoot,
																	Collection<EditableLineageNode> theList,
																	boolean theSource,
																	boolean theDestination)
	{
		// aDestinations receives every node reached from theList through data flow. aSources
		// receives the far ends of control-flow links met along the way, plus all of
		// aDestinations. In pruneNodes, the narrow set governs incoming links when theSource is
		// set and outgoing links when theDestination is set, and the wider set governs the other
		// side.
		TreeSet<ObjectIdentifier> aDestinations = new TreeSet<ObjectIdentifier>();
		{
			TreeSet<ObjectIdentifier> aSources = new TreeSet<ObjectIdentifier>();

			for ( EditableLineageNode aChildNode : theList)
enode:{
				// Skips list entries already reached from earlier ones. collectNodes performs the
				// same check on entry, so this only avoids a redundant call.
				if (aDestinations.contains(aChildNode)) break enode;
				collectNodes(aChildNode, theSource, theDestination, aDestinations, aSources);
			}
			aSources.addAll(aDestinations);
			pruneNodes(theRoot, theSource ? aDestinations : aSources,  theDestination ?  aDestinations : aSources);
		}
	}

	/**
	 * Marks theRoot as reached, then follows data-flow links upstream when theSource is set and
	 * downstream when theDestination is set. Each recursive step keeps only the direction it came
	 * from, so the walk never turns around. Control-flow links are not followed; only their far
	 * end is recorded in theSources. Links that are neither control flow nor data flow are
	 * ignored.
	 */
	private void collectNodes(EditableLineageNode theRoot, 
							  boolean theSource,
							  boolean theDestination,
							  TreeSet<ObjectIdentifier> theDestinations,
							  TreeSet<ObjectIdentifier> theSources)
	{
		// The visited check comes first, so cycles in the graph end the recursion.
		if (theDestinations.contains(theRoot)) return;
		theDestinations.add(theRoot);

		if (theSource)
		{
			for ( Iterator<EditableLineageLink> aSourceOfLinkIterator = theRoot.getDestinationOfLinkIterator(); aSourceOfLinkIterator.hasNext();)
			{
				EditableLineageLink aLink = aSourceOfLinkIterator.next();
				if (aLink.isControlFLow())
				{
					theSources.add(aLink.getSourceNode());
				}
				else if (aLink.isDataFlow())
				{
					collectNodes(aLink.getSourceNode(),true, false, theDestinations, theSources);
				}
			}
		}
		if (theDestination)
		{
			for ( Iterator<EditableLineageLink> aDestinationOfLinkIterator = theRoot.getSourceOfLinkIterator(); aDestinationOfLinkIterator.hasNext();)
			{
				EditableLineageLink aLink = aDestinationOfLinkIterator.next();
				if (aLink.isControlFLow())
				{
					theSources.add(aLink.getDestinationNode());
				}
				else if (aLink.isDataFlow())
				{
					collectNodes(aLink.getDestinationNode(),false, true, theDestinations, theSources);
				}
			}
		}
	}

	/**
	 * Disconnects links of nodes under theRoot that are not reached from theList
	 *
	 * @param theRoot - parent node
	 */
	protected void pruneLoops(	EditableLineageNode theRoot,
								Collection<EditableLineageNode> theList,
								boolean theSource,
								boolean theDestination)
	{
		// Same reachability idea as pruneConditionalPaths, but it uses a single set for both link
		// directions and follows links by type rather than by control flow versus data flow.
		TreeSet<ObjectIdentifier> aDestinations = new TreeSet<ObjectIdentifier>();

		for ( EditableLineageNode aChildNode : theList)
		{
			collectNodes(aChildNode, theSource, theDestination, aDestinations);
		}
		pruneNodes(theRoot, aDestinations, aDestinations);
	}

	/**
	 * Post-order over the subtree of theRoot. A node not in anAllowed loses all its incoming
	 * links, and a node not in theDestinations loses all its outgoing links. Set membership
	 * depends on ObjectIdentifier ordering, not on object identity.
	 */
	private void pruneNodes(EditableLineageNode theRoot,
							TreeSet<ObjectIdentifier> anAllowed,
							TreeSet<ObjectIdentifier> theDestinations)
	{
		for ( Iterator<EditableLineageNode> aChildNode = theRoot.getChildNodeIterator(); aChildNode.hasNext();)
		{
			EditableLineageNode aChild = aChildNode.next();
			pruneNodes(aChild, anAllowed, theDestinations);
		}

		if (!anAllowed.contains(theRoot))
		{
			for ( Iterator<EditableLineageLink> aDestinationOfLinkIterator = theRoot.getDestinationOfLinkIterator(); aDestinationOfLinkIterator.hasNext();)
			{
				EditableLineageLink aLink = aDestinationOfLinkIterator.next();
				aDestinationOfLinkIterator.remove();
				aLink.disconnect();
			}
		}
		if (!theDestinations.contains(theRoot))
		{
			for ( Iterator<EditableLineageLink> aSourceOfLinkIterator = theRoot.getSourceOfLinkIterator(); aSourceOfLinkIterator.hasNext();)
			{
				EditableLineageLink aLink = aSourceOfLinkIterator.next();
				aSourceOfLinkIterator.remove();
				aLink.disconnect();
			}
		}
	}

	/**
	 * Type 1 links are followed whatever the current direction, and they switch both directions on
	 * for the next node. Other links are followed only in the current direction. Example: starting
	 * at X with only the upstream direction, an incoming type 1 link from Y visits Y with both
	 * directions on, so the walk also goes downstream from Y. An incoming link of another type
	 * from Z visits Z upstream only.
	 */
	private void collectNodes(EditableLineageNode theRoot, 
							  boolean theSource,
							  boolean theDestination,
							  TreeSet<ObjectIdentifier> theDestinations)
	{
		// Visited nodes are skipped, so cycles terminate, and a node reached first with fewer
		// directions is not revisited later with more.
		if (theDestinations.contains(theRoot)) return;
		theDestinations.add(theRoot);

		for ( Iterator<EditableLineageLink> aSourceOfLinkIterator = theRoot.getDestinationOfLinkIterator(); aSourceOfLinkIterator.hasNext();)
		{
			EditableLineageLink aLink = aSourceOfLinkIterator.next();
			// links of type 1 are followed in both directions
			if (theSource || aLink.getType() == 1)
			{
				collectNodes(aLink.getSourceNode(),true, aLink.getType() == 1, theDestinations);
			}
		}
		for ( Iterator<EditableLineageLink> aDestinationOfLinkIterator = theRoot.getSourceOfLinkIterator(); aDestinationOfLinkIterator.hasNext();)
		{
			EditableLineageLink aLink = aDestinationOfLinkIterator.next();
			if (theDestination || aLink.getType() == 1)
			{
				collectNodes(aLink.getDestinationNode(),aLink.getType() == 1, true, theDestinations);
			}
		}
	}
}
