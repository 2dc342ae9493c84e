/*
 * Turns a parsed MQL tree of boolean and filter nodes into a Lucene Query. The constructor loads
 * the model ids in the search context and groups those models by profile id. That grouping decides
 * which custom attributes, user defined properties and searchable attributes take part in text
 * search. buildLuceneQuery walks the tree recursively. Boolean nodes become BooleanQuery clauses,
 * and each filter node is turned into a query by its field type, using the argument set the
 * caller's map holds for that node. setForRelated must be called before building for related-asset
 * queries and boosts to apply.
 */
package MITI.server.services.search.impl.mql;

import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.CustomAttribute.DataType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SearchText;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.search.impl.lucene.LuceneFields;
import MITI.server.services.search.impl.lucene.LuceneFields.Has;
import MITI.server.services.search.impl.lucene.query.LuceneFieldFilter;
import MITI.server.services.search.impl.lucene.query.LuceneQueryUtil;
import MITI.server.services.search.impl.lucene.query.LuceneText;
import MITI.server.services.search.internal.SearchInternal;
import MITI.server.services.search.mql.parsetree.BooleanNode;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Node;
import MITI.server.services.search.mql.parsetree.Operator;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.Value;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import org.apache.lucene.document.IntPoint;
import org.apache.lucene.document.LongPoint;
import org.apache.lucene.document.SortedNumericDocValuesField;
import org.apache.lucene.search.BooleanClause.Occur;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.BoostQuery;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.MatchNoDocsQuery;
import org.apache.lucene.search.Query;

public class LuceneQueryBuilder {
	/**
	 * Model ids visible in the context, set once by the constructor and also passed to the user
	 * defined property lookup.
	 */
	private Set<Integer> modelIds;
	/**
	 * Profile id to the models using it; the business flag picks business or technical profiles.
	 * Only the keys are read when scoping custom attributes and choosing search profiles, and a
	 * TreeMap walks them in ascending profile id order.
	 */
	private Map<Integer, Collection<ModelInfo>> modelMap;
	private Services services;
	private SessionHandle sessionId;
	private ObjectIdentifier contextId;
	/**
	 * Chooses the BusinessType or EntityType index field and business or technical profile ids,
	 * and is passed on to the context and UDP lookups.
	 */
	private boolean business;
	private boolean forRelated = false;
	/**
	 * Stays null until getCustAttrFieldTypeMap first builds it, after which the same map is
	 * reused.
	 */
	private Map<Integer, DataType> custAttrFieldTypeMap;

	public LuceneQueryBuilder(Services svcs, SessionHandle sessionId,
			ObjectIdentifier contextId, boolean business) throws ServiceException, AuthenticationException, AuthorizationException {
		this.services = svcs;
		this.sessionId = sessionId;
		this.contextId = contextId;
		this.business = business;
		custAttrFieldTypeMap = null;
		// setModelMap iterates modelIds, so these two calls must stay in this order.
		setModelIds();
		setModelMap();
	}
	
	/**
	 * Indicate whether we are processing a related assets search or
	 * attribute/comment search.
	 * 
	 * @param forRelated
	 *            boolean, true means Related assets search, false (default)
	 *            means attribute/comment search
	 */
	public void setForRelated(boolean forRelated) {
		this.forRelated = forRelated;
	}

	/**
	 * Returns null when the root is null or every filter in the tree is skipped, so callers must
	 * handle a null query.
	 */
	public Query buildLuceneQuery(Node rootNode,
			Map<FilterNode, Set<?>> filterNodeToArgScopeMap)
			throws ServiceException, AuthenticationException,
			AuthorizationException {

		// If there are any search filters, AND children must use MUST
		// instead of FILTER so that they take part in scoring
		boolean rtensNeeded = false;
		// Checks every key of the argument map, not only nodes reachable from rootNode.
		for (FilterNode currentFilter : filterNodeToArgScopeMap.keySet()) {
			if (currentFilter.isSearchFilter()) {
				rtensNeeded = true;
				break;
			}
		}

		if (rootNode == null) {
			return null;
		} else if (rootNode instanceof BooleanNode) {
			return buildLuceneQuery((BooleanNode) rootNode,
					filterNodeToArgScopeMap, rtensNeeded);
		} else {
			return buildLuceneQuery((FilterNode) rootNode,
					filterNodeToArgScopeMap);
		}
	}

	/**
	 * A null side is left out, so an AND with one skipped child yields a BooleanQuery with a
	 * single clause, and two null sides return null so the parent drops this node as well.
	 */
	private Query buildLuceneQuery(BooleanNode rootNode,
			Map<FilterNode, Set<?>> filterNodeToArgScopeMap, boolean rtensNeeded)
			throws ServiceException, AuthenticationException,
			AuthorizationException {
		BooleanQuery.Builder boolQueryBuilder = new BooleanQuery.Builder();

		Node left = rootNode.getLeftNode();
		Query luceneLeft = buildLuceneQuery(left, filterNodeToArgScopeMap);
		if (luceneLeft != null) {
			boolQueryBuilder.add(luceneLeft,
					getChildOccur(rootNode, left, rtensNeeded));
		}
		Node right = rootNode.getRightNode();
		Query luceneRight = buildLuceneQuery(right, filterNodeToArgScopeMap);
		if (luceneRight != null) {
			boolQueryBuilder.add(luceneRight,
					getChildOccur(rootNode, right, rtensNeeded));
		}

		if (luceneLeft == null && luceneRight == null) {
			return null;
		}

		return boolQueryBuilder.build();
	}

	private Occur getChildOccur(BooleanNode rootNode, Node child,
			boolean rtensNeeded) {
		Occur fieldOccur;
		// AND children become FILTER clauses that match without adding score, or MUST when scoring
		// is needed. Any other operator gives SHOULD, and a BooleanQuery holding only SHOULD
		// clauses needs at least one of them to match.
		if (rootNode.getOp() == BooleanNode.Operator.AND) {
			// Use FILTER unless scoring is needed
			if (rtensNeeded)
				fieldOccur = Occur.MUST;
			else
				fieldOccur = Occur.FILTER;
		} else {
			fieldOccur = Occur.SHOULD;
		}
		return fieldOccur;
	}

	private Query buildLuceneQuery(FilterNode filterNode,
			Map<FilterNode, Set<?>> filterNodeToArgScopeMap)
			throws ServiceException, AuthenticationException,
			AuthorizationException {
		// A skipped node returns null, which the enclosing boolean node leaves out.
		if (filterNode.isSkippedInSearch())
			return null;

		// The element type of the set depends on the field: attribute ids for search filters,
		// model or type ids, timestamps, or AttributeType entries, matching the unchecked casts
		// below.
		Set<?> filterArgs = filterNodeToArgScopeMap.get(filterNode);

		if (filterNode.isSearchFilter()) {
			SearchFilterNode sfn = (SearchFilterNode) filterNode;
			return buildSearchQuery(sfn.getSearchText(), (Set<Integer>) filterArgs);
		}

		ValueFilterNode vfn = (ValueFilterNode) filterNode;
		Operator op = vfn.getOp();

		Query forLucene = null;

		// Field types with no case leave forLucene null, so the filter is dropped from the query.
		switch (filterNode.getField().getType()) {
		case CONTENT:
			forLucene = buildModelIdFilter((Set<Integer>) filterArgs);
			break;
		case CATEGORY:
		case OBJECT_TYPE:
			forLucene = buildEntityTypeFilter((Set<Integer>) filterArgs);
			break;
		case LAST_MODIFIED:
			forLucene = buildLastModificationTimeFilter((Set<Long>) filterArgs);
			break;
		case LABEL:
			forLucene = buildIdOrHasFilter(op, (Set<Integer>) filterArgs,
					"Labels", Has.LABEL);
			break;
		case STEWARD:
			forLucene = buildIdOrHasFilter(op, (Set<Integer>) filterArgs,
					"Stewards", Has.STEWARD);
			break;
		case SEMANTIC_TYPE:
			forLucene = buildIdOrHasFilter(op, (Set<Integer>) filterArgs,
					"SemanticTypes", Has.SEMANTIC_TYPE);
			break;
		case ENDORSED_BY:
			forLucene = buildIdOrHasFilter(op, (Set<Integer>) filterArgs,
					"EndorsementUserIds", Has.ENDORSEMENT);
			break;
		case CERTIFIED_BY:
			forLucene = buildIdOrHasFilter(op, (Set<Integer>) filterArgs,
					"CertificationUserIds", Has.CERTIFICATION);
			break;
		case COMMENTED_BY:
			forLucene = buildIdOrHasFilter(op, (Set<Integer>) filterArgs,
					"CommentUserIds", Has.COMMENT);
			break;
		case WARNED_BY:
			forLucene = buildIdOrHasFilter(op, (Set<Integer>) filterArgs,
					"WarningUserIds", Has.WARNING);
			break;
		case ATTRIBUTE:
		case CUSTOM_ATTRIBUTE:
		case UDP:
			forLucene = buildAttributeFilter(vfn, (Set<AttributeType>) filterArgs);
			break;
		default:
			break;
		}
		
		// Only term id attribute filters and semantic type filters are changed by this; other
		// queries come back unchanged.
		if (forRelated)
			forLucene = boostForRelated(vfn, forLucene);

		return forLucene;
	}

	/**
	 * Needs modelMap, so it relies on the constructor having completed.
	 */
	public Map<Integer, DataType> getCustAttrFieldTypeMap()
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		if (custAttrFieldTypeMap == null) {
			buildCustomAttributeDataTypeMap();
		}
		return custAttrFieldTypeMap;
	}

	// Build the map attrId -> custom attribute data type, keeping only the
	// custom attributes scoped to a profile of a model in the context.
	private void buildCustomAttributeDataTypeMap()
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		custAttrFieldTypeMap = new HashMap<>();
		// The break keeps one entry per attribute once any of its scopes maps to a profile id
		// present in modelMap.
		for (CustomAttribute attr : services.getRepository()
				.listCustomAttributes(sessionId)) {
			for (EntityType entityType : attr.getScopes()) {
				if (modelMap.containsKey(MIRProfileId.getProfileId(entityType
						.getId()))) {
					custAttrFieldTypeMap.put(attr.getId(), attr.getDataType());
					break;
				}
			}
		}
	}

	private Query buildModelIdFilter(Set<Integer> filterArgs) {
		// An empty model set matches nothing, unlike the type filter below, where an empty set
		// widens to all types.
		if (!filterArgs.isEmpty()) {
			return IntPoint.newSetQuery("ModelId", (Set<Integer>) filterArgs);
		} else {
			// model id should be accessible based on context, unless empty,
			// always find no docs
			return new MatchNoDocsQuery();
		}
	}

	private Query buildEntityTypeFilter(Set<Integer> filterArgs) {
		if (!filterArgs.isEmpty()) {
			// With no types given, the range 1 to Integer.MAX_VALUE matches any document whose
			// type value is positive.
			return IntPoint.newSetQuery(business ? "BusinessType"
					: "EntityType", filterArgs);
		}

		// all object types
		return IntPoint.newRangeQuery(business ? "BusinessType"
				: "EntityType", 1, Integer.MAX_VALUE);
	}

	private Query buildSearchQuery(String filterQuery, Set<Integer> filterArgs)
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		SearchText searchText = services.getSearch().parseFilterQuery(
				sessionId, filterQuery);

		// Queries like name:aa* are considered to be an attribute
		// search and result into a search text with just the parent name and
		// one complete match(aa*). If complete match has a wildcard, treat it
		// as any word instead.
		if (!searchText.getParentName().isEmpty()
				&& searchText.getCompleteMatches().size() == 1) {
			// The set holds exactly one element here, so the first array entry is that value.
			String attributeValue = (String) searchText.getCompleteMatches()
					.toArray()[0];
			if (LuceneQueryUtil.wordContainsWildcard(attributeValue)) {
				searchText.getCompleteMatches().clear();
				searchText.addAnyWord(attributeValue);
			}
		}

		LuceneText luceneText = createLuceneText(searchText,
				(Set<Integer>) filterArgs);

		// Building this may trigger the lazy custom attribute map load.
		LuceneQueryUtil luceneUtil = new LuceneQueryUtil(luceneText,
				this.getCustAttrFieldTypeMap());
		if (forRelated) {
			return luceneUtil.buildRelatedSearchQuery();
		}
		return luceneUtil.buildSearchQuery();
	}

	private Query boostForRelated(ValueFilterNode vfn,
			Query forLucene) {

		/*
		 * Apply term guid search term with overwhelming weighting and semantic
		 * type with strong weighting
		 */
		if (forRelated) {
			// A term id attribute filter gets a boost of 200 and a semantic type filter 50, so in
			// related searches these clauses outweigh other matches.
			if (vfn.getField().getType() == FieldType.ATTRIBUTE
					&& vfn.getField()
							.getAttributeName()
							.equals(AttributeSystemType.TERM_ID.getDisplayName())) {
				return getBoostQuery(forLucene, 200.0f);
			} else if (vfn.getField().getType() == FieldType.SEMANTIC_TYPE) {
				return getBoostQuery(forLucene, 50.0f);
			}
		}
		return forLucene;
	}

	/**
	 * Apply BoostQuery to given query
	 * 
	 * @param query,
	 *            Query to boost
	 * @param boostValue,
	 *            float boosting value
	 * @return Query, the new boosted query, or original value for value of 0.0f
	 */
	private Query getBoostQuery(Query query, float boostValue) {
		// A boost of 0.0f returns the query unwrapped instead of a zero-weight BoostQuery.
		if (boostValue != 0.0f) {
			return new BoostQuery(query, boostValue);
		}

		return query;
	}

	private LuceneText createLuceneText(SearchText searchText,
			Set<Integer> filterAttrs) throws AuthenticationException,
			AuthorizationException, ServiceException {
		LuceneText luceneText;

		// Create the LuceneText
		luceneText = new LuceneText(searchText, filterAttrs);

		// Add fields
		boolean addAll = filterAttrs.contains(-5);

		// Add custom attributes
		if (addAll) {
			// Uses the same profile scoping as the custom attribute type map. MULTI_ENUM
			// attributes search their filter field and every other type its plain field, and the
			// break adds each attribute only once.
			for (CustomAttribute customAttribute : services.getRepository()
					.listCustomAttributes(sessionId)) {
				for (EntityType entityType : customAttribute.getScopes()) {
					if (modelMap.containsKey(MIRProfileId.getProfileId(entityType
							.getId()))) {
						if (LuceneQueryUtil.getCustomAttributeFieldType(customAttribute
								.getId(), this.getCustAttrFieldTypeMap()) == DataType.MULTI_ENUM) {
							luceneText
									.addSearchFieldName(LuceneFields
											.getCustomAttributeFilterFieldName(((CustomAttribute) customAttribute)
													.getId()));
						} else {
							luceneText
									.addSearchFieldName(LuceneFields
											.getCustomAttributeFieldName(((CustomAttribute) customAttribute)
													.getId()));
						}
						break;
					}
				}
			}

			// Add user defined properties
			Entity[] udps = ((SearchInternal) services.getSearch())
					.listUserDefinedProperties(sessionId, contextId,
							this.modelIds, null, business);
			if (udps != null) {
				for (Entity udp : udps) {
					luceneText
							.addSearchFieldName(LuceneFields.getUdpFieldName(udp
									.getName()));
				}
			}

			// Get searchable attributes from all applicable search profiles
			for (Iterator<Entry<Integer, Collection<ModelInfo>>> mapIter = modelMap
					.entrySet().iterator(); mapIter.hasNext();) {
				Collection<Integer> attrIds = RepositoryProfiles.getProfile(
						mapIter.next().getKey()).getSearchableAttributeIds();
				for (Iterator<Integer> attrIter = attrIds.iterator(); attrIter
						.hasNext();) {
					int attributeId = attrIter.next();
					if (attributeId == GlossaryConstants.TERM__ABBREVIATION
							|| attributeId == GlossaryConstants.TERM__ALT_ABBREVIATION) {
						luceneText
								.addSearchFieldName(LuceneFields
										.getAttributeFilterFieldName(attributeId));
					} else {
						luceneText
								.addSearchFieldName(LuceneFields
										.getAttributeFieldName(attributeId));
					}
				}
			}

			// Comments text
			luceneText.addSearchFieldName("CommentsText");

			// Add additional requested attributes
			for (int attrId : filterAttrs) {
				if (attrId > MIRProfileId.getId(1, 0)) {
					luceneText.addSearchFieldName(LuceneFields
							.getAttributeFieldName(attrId));
				}
			}
		}

		// Add requested attributes
		for (int attrId : filterAttrs) {
			if (attrId > MIRProfileId.getId(1, 0)) {
				luceneText.addSearchFieldName(LuceneFields
						.getAttributeFieldName(attrId));
			}
		}

		return luceneText;
	}

	/**
	 * An empty set makes Collections.min throw. Both branches build the same range, excluding the
	 * min and max themselves: arguments {100, 200} give Timestamp 101 to 199. A single argument
	 * gives an inverted range that matches no documents, and a minimum of Long.MAX_VALUE makes
	 * addExact throw ArithmeticException.
	 */
	private Query buildLastModificationTimeFilter(Set<Long> filterArgs) {
		Long minLong = Collections.min(filterArgs);
		Long maxLong = Collections.max(filterArgs);
		if (minLong == Long.MIN_VALUE && maxLong == Long.MAX_VALUE) {
			return LongPoint.newRangeQuery("Timestamp",
					Math.addExact(Collections.min(filterArgs), 1L),
					Math.addExact(Collections.max(filterArgs), -1L));
		} else {
			return LongPoint.newRangeQuery("Timestamp", Math.addExact(minLong, 1L),
					Math.addExact(maxLong, -1L));
		}
	}

	/**
	 * The allowed attributes become Lucene filter field names, and the custom attribute types let
	 * LuceneQueryUtil build each field's query by data type.
	 */
	private Query buildAttributeFilter(ValueFilterNode filterNode, Set<AttributeType> validAttrs)
			throws ServiceException, AuthenticationException,
			AuthorizationException {
		return LuceneQueryUtil.buildQueryForAttributeFilter(
				createLuceneFieldFilter(filterNode, validAttrs),
				this.getCustAttrFieldTypeMap());
	}

	/**
	 * Build a query for the given filter node using the set of filter args.
	 * Used for label/steward/semantic type/endorsement/certification/
	 * comment/warning filters.
	 * 
	 * @param op
	 *            the op code of the original filter
	 * @param filterArgs
	 * @param luceneFieldName
	 * @param hasEnum
	 * @return a query combining the equality or existence of the given
	 *         parameters
	 */
	private Query buildIdOrHasFilter(Operator op,
			Set<Integer> filterArgs, String luceneFieldName, Has hasEnum) {
		// Each id becomes an exact doc-values match. For arguments {3, 7}, equals-any matches
		// documents holding 3 or 7, while equals-all requires both.
		if (op.isEquals() || op.isEqualsAny() || op.isEqualsAll()) {
			// Shortcut for empty reference set
			if (filterArgs.isEmpty())
				return new MatchNoDocsQuery();

			// Equals/Equals Any uses SHOULD, Equals All uses MUST
			BooleanQuery.Builder boolQueryBuilder = new BooleanQuery.Builder();
			Occur queryBehavior;
			queryBehavior = (op.isEqualsAll()) ? Occur.MUST : Occur.SHOULD;
			for (Integer currentId : filterArgs) {
				boolQueryBuilder.add(SortedNumericDocValuesField.newSlowRangeQuery(luceneFieldName,
						currentId, currentId), queryBehavior);
			}
			if (op.isNot()) {
				// NOT is applied as match-all with the query as MUST_NOT
				BooleanQuery.Builder forNotBuilder = new BooleanQuery.Builder();
				// A BooleanQuery with only a MUST_NOT clause matches nothing, so match-all
				// supplies the documents to exclude from.
				forNotBuilder.add(new MatchAllDocsQuery(), Occur.MUST);
				forNotBuilder.add(boolQueryBuilder.build(),
						Occur.MUST_NOT);
				return forNotBuilder.build();
			}

			return boolQueryBuilder.build();
		} else if (op.isExists()) {
			// Existence is read from the multi-valued Has field, whose values are Has enum
			// ordinals, so reordering that enum changes which documents match.
			BooleanQuery.Builder boolQueryBuilder = new BooleanQuery.Builder();
			Occur queryBehavior = Occur.MUST;
			if (op.isNot()) {
				queryBehavior = Occur.MUST_NOT;
				// As in the equality case, NOT needs a match-all MUST clause for the MUST_NOT
				// clause to subtract from.
				boolQueryBuilder.add(new MatchAllDocsQuery(), Occur.MUST);
			}

			// Match the has field
			boolQueryBuilder.add(SortedNumericDocValuesField.newSlowExactQuery("Has",
					hasEnum.ordinal()), queryBehavior);

			return boolQueryBuilder.build();
		}
		// Default condition
		return new MatchNoDocsQuery();
	}

	private LuceneFieldFilter createLuceneFieldFilter(ValueFilterNode filterNode,
			Set<AttributeType> validAttrList)
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		Operator op = filterNode.getOp();

		List<String> valueList = new ArrayList<>();
		// Null values are dropped, and the rest are joined with U+2028 into one string for
		// LuceneFieldFilter.
		for (Value value : filterNode.getValues()) {
			if (value.getValue() != null)
				valueList.add(value.getValue());
		}
		String filterValueString = StringUtil.join(valueList, "\u2028");
		Collection<String> luceneFieldNames = LuceneFields
				.getLuceneFilterFieldNames(validAttrList);
		return new LuceneFieldFilter(luceneFieldNames, filterValueString, op);
	}

	private void setModelIds() throws AuthenticationException,
			AuthorizationException, ServiceException {
		// Get the model ids of interest (based on context)
		modelIds = ((SearchInternal) services.getSearch())
				.getModelIdsInContext(sessionId, contextId, business);
	}

	private void setModelMap() throws AuthenticationException,
			AuthorizationException, ServiceException {
		// Build a map from < profile ID > -> set(ModelInfo)
		modelMap = new TreeMap<>();
		for (Iterator<Integer> modelIdIter = modelIds.iterator(); modelIdIter
				.hasNext();) {
			// Each model is looked up under the repository root model id, and ids with no
			// ModelInfo are left out of the map.
			ModelInfo modelInfo = services
					.getRepository()
					.getModelInfo(sessionId,
							new ObjectIdentifier(Repository.ROOT.getModelId(),
									modelIdIter.next()));
			if (modelInfo != null) {
				// The business flag picks which profile a model is grouped under, matching the
				// profile choice made in searches.
				int profileId = (business) ? modelInfo.getBusinessProfileId()
						: modelInfo.getTechnicalProfileId();
				Collection<ModelInfo> modelColl = modelMap.get(profileId);
				if (modelColl == null) {
					modelColl = new ArrayList<>();
					modelMap.put(profileId, modelColl);
				}
				modelColl.add(modelInfo);
			}
		}
	}
}
