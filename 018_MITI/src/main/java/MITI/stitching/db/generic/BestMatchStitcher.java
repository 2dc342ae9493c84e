/*
 * Chooses, among candidate supplier objects, those whose stitch against a client links the largest
 * share of the client's descendants. getBestMatches gathers the candidates according to the
 * matching rule, stitches each one and files it in a sorted map keyed by score, where the highest
 * key wins. The match type bounds stitching depth: stitch resets the matchDepth counter, and
 * stitchChildren decrements it on the way down and falls back to a plain match when it is spent.
 */
package MITI.stitching.db.generic;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.connection.DefaultMatchType;
import MITI.stitching.Stitching;
import MITI.stitching.StitchingContext;
import MITI.stitching.base.StitchingOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.TreeMap;

/**
 * Stitcher implementation that looks for the best match
 */
public class BestMatchStitcher extends GenericDbStitcher {
	
	private DefaultMatchType matchType;
	/**
	 * Remaining levels of child stitching for the stitch in progress; it is reset by each stitch
	 * call and changed by the recursive stitchChildren calls on this same instance.
	 */
	private int matchDepth;
	
	public BestMatchStitcher(Services services, SessionHandle sessionId, StitchingOptions stitchingOptions, DefaultMatchType matchType) {
		super(services, sessionId, stitchingOptions);
		this.matchType = matchType;
	}

	/**
	 * Get the best stitchings from the client object against a supplier object
	 * @param context
	 * @param root
	 * @param supplier
	 * @param top
	 * @return the best matching supplier objects, or an empty collection
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public Collection<GenericDbStitchableObject> getBestMatches(StitchingContext context, GenericDbStitchableObject root, 
			GenericDbStitchableObject supplier, boolean top) throws AuthenticationException, AuthorizationException, ServiceException {
		TreeMap<Integer, Collection<GenericDbStitchableObject>> matches = new TreeMap<Integer, Collection<GenericDbStitchableObject>>();
		GenericDbStitchableObject client = null;
		
		// List objects to match
		LinkedList<GenericDbStitchableObject> objects = new LinkedList<GenericDbStitchableObject>();
		// Under rule 1 with top false, the client is root's first type-5 child with an empty name,
		// and the candidates are the supplier's type-5 children; with top true, the client is root
		// itself and the candidates are recursive system-type-6 entities whose connection usage
		// attribute is empty.
		if (getMatchingRule() == 1) {
			if (!top) {
				// Get schema to match
				for (GenericDbStitchableObject child : listChildren(root)) {
					if (child.getType() == 5 && child.getName().isEmpty()) {
						client = child;
						break;
					}
				}
				
				// Get objects to match against
				for (GenericDbStitchableObject object : listChildren(supplier)) {
					if (object.getType() == 5) {
						objects.add(object);
					}
				}
			}
			else {
				// Top call : entity matched against entities
				client = root;
				
				// List objects to match both schema or structure
				for (Entity child : services.getRepository().listDataPackagingRecursiveEntities(sessionId, supplier.getObjectId(), new AttributeType[] {AttributeSystemType.CONNECTION_USAGE})) {
					if (child.getEntityType().getSystemType() == 6 && child.getStringValue(AttributeSystemType.CONNECTION_USAGE).isEmpty()) {
						objects.add(new GenericDbStitchableObject(child.getId(), child.getName(), child.getEntityType().getSystemType()));
					}
				}
			}
		}
		else if (getMatchingRule() == 2) {
			// Get root object
			client = root;
			// Rule 2 starts from the supplier alone; the type-10 children of each stitched
			// candidate are added at the end of the list below, so popping from the front walks
			// the supplier's tree breadth first.
			objects.push(supplier);
		}
		if (client != null && !objects.isEmpty()) {
			// Counts the client's descendants that are neither ambiguous nor conditions, down to
			// the match-type depth; this count is the divisor of every score.
			int depth = getDepth(client, getMatchDepth());
			// Find best match
			while (!objects.isEmpty()) {
				GenericDbStitchableObject object = objects.pop();
				Stitching stitching = stitch(context, client, object);
				// A stitching with at most one link is not recorded as a match.
				if (stitching.getLinks().size() > 1) {
					// The first link is not counted; for example, 5 links with a depth of 8 give
					// (5-1)*100/8 = 50. Integer division puts near scores into the same bucket.
					int score = (stitching.getLinks().size() - 1) * 100 / depth;
					Collection<GenericDbStitchableObject> coll = matches.get(score);
					if (coll == null) {
						coll = new ArrayList<GenericDbStitchableObject>();
						matches.put(score, coll);
					}
					coll.add(object);
					
				}
				
				// Look at child schemas too
				if (getMatchingRule() == 2) {
					for (GenericDbStitchableObject child : listChildren(object)) {
						if (child.getType() == 10) {
							objects.add(child);
						}
					}
				}
			}
		}
		if (!matches.isEmpty()) {
			// TreeMap keys ascend, so lastEntry holds the highest-scoring candidates, in the order
			// they were stitched.
			return matches.lastEntry().getValue();
		}
		return Collections.emptyList();
	}
	
	private int getMatchDepth() {
		// FAST allows 1 level, or 2 under rule 2; any other match type leaves depth effectively
		// unbounded.
		if (matchType == DefaultMatchType.FAST) {
			if (getMatchingRule() == 2) {
				return 2;
			}
			return 1;
		}
		return Integer.MAX_VALUE;
	}
	
	/**
	 * With maxDepth 1 only direct children are counted; each higher value adds one more level of
	 * recursion.
	 */
	private int getDepth(GenericDbStitchableObject object, int maxDepth) throws AuthenticationException, AuthorizationException, ServiceException {
		int depth = 0;
		for (GenericDbStitchableObject child : listChildren(object)) {
			if (!child.isAmbiguous() && !child.isCondition()) {
				depth++;
				if (maxDepth > 1) {
					depth += getDepth(child, maxDepth - 1);
				}
			}
		}
		return depth;
	}
	
	@Override
	public Stitching stitch(StitchingContext context, GenericDbStitchableObject client, GenericDbStitchableObject supplier) throws AuthenticationException, AuthorizationException, ServiceException {
		matchDepth = getMatchDepth();
		return super.stitch(context, client, supplier);
	}
	
	@Override
	protected void stitchChildren(GenericDbStitchableObject client, GenericDbStitchableObject supplier) throws AuthenticationException, AuthorizationException, ServiceException {
		// The post-decrement tests the value before lowering it, and the increment after the
		// recursive call restores the level for sibling pairs; once the budget reaches zero, the
		// pair is matched directly without visiting children.
		if (matchDepth-- > 0) {
			super.stitchChildren(client, supplier);
			matchDepth++;
		}
		else {
			match(client, supplier);
		}
	}
}
