/*
 * Turns MQL select, where and order-by strings into an MQLQuery, or into validation messages, for
 * one session and context. parseAndProcessQuery drives the work: it loads user-defined property
 * names when the text has angle brackets, parses each part with the ANTLR lexer and parser, and
 * rewrites the where tree. The rewrite expands semantic-search filters, maps names to ids into a
 * shared filterSets map, and adds default content and entity-type filters. It then replaces
 * steward filters with content filters derived from stewardship. Problems go to a
 * ValidationMessageHandler that lives as long as the instance, and parseQuery turns logged errors
 * into a thrown exception.
 */
package MITI.server.services.search.impl.mql;

import MITI.code.parser.mql.MqlLexer;
import MITI.code.parser.mql.MqlParserImpl;
import MITI.code.parser.mql.MqlVisitorImpl;
import MITI.messages.MIRSearch.SEARCH;
import MITI.server.services.Services;
import MITI.server.services.authorization.AuthorizationInternal;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.search.Header;
import MITI.server.services.search.HeaderColumn;
import MITI.server.services.search.MQLQuery;
import MITI.server.services.search.SortOrder;
import MITI.server.services.search.ValidationMessage;
import MITI.server.services.search.internal.SearchInternal;
import MITI.server.services.search.mql.parsetree.BooleanNode;
import MITI.server.services.search.mql.parsetree.Expression;
import MITI.server.services.search.mql.parsetree.Field;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Node;
import MITI.server.services.search.mql.parsetree.Operator;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.SelectList;
import MITI.server.services.search.mql.parsetree.Value;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.server.services.search.mql.parsetree.ValueType;
import MITI.util.ArrayUtil;
import MITI.util.text.MessageLiteral;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.DiagnosticErrorListener;
import org.antlr.v4.runtime.ParserRuleContext;

public class MQLParser
{
	private Services services;
	private SessionHandle sessionId;
	private ObjectIdentifier contextId;
	
	/**
	 * Chooses which grammar entry rule parseMql starts from: select lists or filter expressions.
	 */
	public enum Part { SELECT, FILTERS }
	
	/**
	 * Passed on to the name mapper, the model lookup and the built query. When true, it also drops
	 * root models of type 302 in the steward model filtering.
	 */
	private boolean business = true;
	/**
	 * Maps each user-defined property name to every id carrying that name, since several
	 * properties can share one name. Stays null unless initUdpNameToIdMap ran.
	 */
	private TreeMap<String, TreeSet<ObjectIdentifier>> udpNameToIdMap = null;
	/**
	 * Collects messages from every call on this instance; it is created once in the constructor
	 * and never reset.
	 */
	private ValidationMessageHandler handler = null;
	
	public MQLParser(Services services, SessionHandle sessionId, ObjectIdentifier contextId, boolean business)
	{
		this.services = services;
		this.sessionId = sessionId;
		this.contextId = contextId;
		this.business = business;
		this.handler = new ValidationMessageHandler();
	}
	
	/**
	 * Returns the query only when nothing logged an error; handler.checkError throws otherwise,
	 * after the whole query has been processed.
	 */
	public MQLQuery parseQuery(String mqlSelect, String mqlWhere, String mqlOrderBy) throws ServiceException
	{
		MQLQuery query = parseAndProcessQuery(mqlSelect, mqlWhere, mqlOrderBy);
		
		handler.checkError();

		return query;
	}

	/**
	 * Reports problems instead of throwing. The copied messages come from the instance's single
	 * handler, so they also include any logged by earlier calls on the same instance.
	 */
	public boolean validateQuery(String mqlSelect, String mqlWhere, String mqlOrderBy, Collection<ValidationMessage> messages)
	{
		boolean valid = true;

		parseAndProcessQuery(mqlSelect, mqlWhere, mqlOrderBy);
		
		for (ValidationMessage message : handler.getValidationMessages())
		{
			if (message.getLevel() == MessageLiteral.ERROR)
				valid = false;

			messages.add(new ValidationMessage(message.getLevel(), message.getMessage()));
		}

		return valid;
	}
	
	/**
	 * Service failures during name lookup are logged as errors rather than propagated, so the
	 * returned query can hold a null header or an unprocessed tree. filterSets receives the id set
	 * resolved for each filter node and travels with the query.
	 */
	private MQLQuery parseAndProcessQuery(String mqlSelect, String mqlWhere, String mqlOrderBy)
	{
		Header header = null;
		Node whereTree = null;
		SortOrder orderBy = SortOrder.NONE;
		
		TreeMap<FilterNode, Set<?>> filterSets = new TreeMap<FilterNode, Set<?>>();

		try
		{
			// The property list is fetched only when brackets appear, since that is what hasUdp
			// takes as a sign of a bracketed attribute name.
			if (hasUdp(mqlSelect) || hasUdp(mqlWhere))
				initUdpNameToIdMap();

			header = ((mqlSelect != null) && !mqlSelect.isEmpty()) ? parseSelect(mqlSelect) : null;
			
			whereTree = ((mqlWhere != null) && !mqlWhere.isEmpty()) ? parseWhere(mqlWhere, handler) : null;
			
			// Runs even when there is no where clause, so a missing where still gains the default
			// content and entity-type filters.
			whereTree = processFilterTree(whereTree, filterSets);

			orderBy = parseOrderBy(mqlOrderBy);
		}
		catch (AuthenticationException | AuthorizationException | ServiceException exception)
		{			
			handler.logMessage(MessageLiteral.ERROR, SEARCH.ERR_VALIDATING_MQL_QUERY_EXCEPTION.getMessage(exception.getMessage()));
		}
		
		return new MQLQuery(header, whereTree, filterSets, orderBy, business);
	}
    
    /**
     * Resolves the entity type ids a where clause restricts to under the given parent ids,
     * intersecting across top-level category and object-type filters. For example, one filter
     * mapping to {0,3,4} becomes {3,4}, and a second mapping to {4,5} leaves {4}. Returns null for
     * an empty clause, no parents, an unparsable clause, or no such filters.
     */
    public static Set<Integer> getEntityTypeIds(Services services, SessionHandle sessionId, Collection<Integer> parentIds, String mqlWhere) throws ServiceException, AuthenticationException, AuthorizationException
	{
		if ((mqlWhere == null) || mqlWhere.isEmpty() || (parentIds == null) || parentIds.isEmpty())
			return null;

		ValidationMessageHandler handler = new ValidationMessageHandler();
		
		Node whereTree = ((mqlWhere != null) && !mqlWhere.isEmpty()) ? parseWhere(mqlWhere, handler) : null;
		
		if (whereTree == null)
			return null;

		NameToIdMapper mapper = new NameToIdMapper(services, sessionId, parentIds, true, handler);

		TreeMap<FilterNode, Set<?>> filterSets = new TreeMap<FilterNode, Set<?>>();
		
		Node tree = replaceSemanticSearchTextFilter(services, sessionId, handler, whereTree, null, mapper);

		if (tree != null)
			whereTree = tree;
		
		// If no type filter exists yet, this adds an object-type filter that has no values.
		tree = addEntityTypeFilter(whereTree, filterSets);
		
		if (tree != null)
			whereTree = tree;

		List<FilterNode> entityTypeFilters = new ArrayList<FilterNode>();
		
		collectTopLevelFilterNodes(whereTree, FieldType.CATEGORY, entityTypeFilters);

		collectTopLevelFilterNodes(whereTree, FieldType.OBJECT_TYPE, entityTypeFilters);

		if (entityTypeFilters.isEmpty())
			return null;
		
		Set<Integer> mappedObjectTypeIds = null;

		for (FilterNode filter : entityTypeFilters)
		{
			Set<Integer> typeIds = mapper.getEntityTypeIds((ValueFilterNode)filter);

			// Id 0 is dropped from each mapped set before it takes part in the intersection.
			typeIds.remove(Integer.valueOf(0));

			if (mappedObjectTypeIds == null)
				mappedObjectTypeIds = typeIds;
			else
				mappedObjectTypeIds.retainAll(typeIds);
		}
		
		return mappedObjectTypeIds;
	}
	
	/**
	 * Public form for callers that want an exception rather than messages: it parses with a fresh
	 * handler and throws on any logged error.
	 */
	public static Node parseWhere(String mqlWhere) throws ServiceException
	{		
		ValidationMessageHandler handler = new ValidationMessageHandler();
		
		Node whereTree = parseWhere(mqlWhere, handler);
		
		handler.checkError();
		
		return whereTree;
	}
	
	/**
	 * Yields null when the text does not parse to a Node, for example when the visitor produced
	 * another Expression type.
	 */
	private static Node parseWhere(String mqlWhere, ValidationMessageHandler handler) throws ServiceException
	{		
		Expression expression = parseMql(mqlWhere, handler, Part.FILTERS);
		
		Node node = null;
		
		if ((expression != null) && (expression instanceof Node))
			node = (Node)expression;
		
		return node;
	}
	
	/**
	 * A rough test: the text must contain both '<' and '>' somewhere. "<Owner> = 'x'" passes; "a <
	 * 3" alone does not.
	 */
	private boolean hasUdp(String mqlExpression)
	{
		if ((mqlExpression != null) && mqlExpression.contains("<") && mqlExpression.contains(">"))
			return true;
		
		return false;
	}

	/**
	 * Builds the name-to-ids map from every user-defined property visible in the context, adding
	 * each id under its name.
	 */
	private void initUdpNameToIdMap() throws AuthenticationException, AuthorizationException, ServiceException
	{
		udpNameToIdMap = new TreeMap<String, TreeSet<ObjectIdentifier>>();

		Entity[] udps = ((SearchInternal)services.getSearch()).listUserDefinedProperties(sessionId, contextId, null, null, true);

		if (udps != null)
		{
			for (Entity udp : udps)
			{
				if (!udpNameToIdMap.containsKey(udp.getName()))
					udpNameToIdMap.put(udp.getName(), new TreeSet<ObjectIdentifier>());
				
				udpNameToIdMap.get(udp.getName()).add(udp.getId());
			}
		}
	}
	
	/**
	 * An empty or unparsable select list is logged as an error, and the returned header may then
	 * be null.
	 */
	private Header parseSelect(String mqlSelect) throws ServiceException, AuthenticationException, AuthorizationException
	{		
		Expression expression = parseMql(mqlSelect, handler, Part.SELECT);
		
		Header header = null;
		
		if ((expression != null) && (expression instanceof SelectList))
			header = buildHeader((SelectList)expression, mqlSelect);
		
		if ((header == null) || (header.getColumns() == null) || (header.getColumns().size() == 0))
			handler.logMessage(MessageLiteral.ERROR, SEARCH.ERR_MQL_INVALID_SELECT.getMessage());
		
		return header;
	}
	
	/**
	 * The comparison ignores case. "name" and the NAME_ASC text both give NAME_ASC. Any
	 * unrecognised value falls back to NONE with a warning, so a bad order-by never fails the
	 * query.
	 */
	private SortOrder parseOrderBy(String mqlOrderBy)
	{		
		SortOrder orderBy = SortOrder.NONE;

		if ((mqlOrderBy == null) || mqlOrderBy.isEmpty())
			return orderBy;

		if (mqlOrderBy.equalsIgnoreCase(SortOrder.NAME_ASC.getText()) || mqlOrderBy.equalsIgnoreCase("name"))
			orderBy = SortOrder.NAME_ASC;
		
		else if (mqlOrderBy.equalsIgnoreCase(SortOrder.NAME_DESC.getText()))
			orderBy = SortOrder.NAME_DESC;
		
		else if (mqlOrderBy.equalsIgnoreCase(SortOrder.RELEVANCE.getText()))
			orderBy = SortOrder.RELEVANCE;

		else
		{
			orderBy = SortOrder.NONE;

			handler.logMessage(MessageLiteral.WARNING, SEARCH.WARN_MQL_ORDERBY_IGNORED.getMessage(mqlOrderBy));
		}
		
		return orderBy;
	}

	/**
	 * The parser's default error listeners are swapped for a DiagnosticErrorListener. Syntax
	 * errors are counted by the parser and logged after visiting, so an expression can still be
	 * returned alongside a syntax-error message. A null mqlExpression is not handled here, so
	 * callers check it first.
	 */
	private static Expression parseMql(String mqlExpression, ValidationMessageHandler handler, Part parseTarget)
	{
		Expression expression = null;
		
		try
		{
			// The string is encoded to UTF-8 bytes and read back as a stream; the only checked
			// failure this path raises is the IOException handled below.
			CharStream input = CharStreams.fromStream(new ByteArrayInputStream(mqlExpression.getBytes(StandardCharsets.UTF_8)));

			MqlLexer lexer = new MqlLexer(input);
			
			CommonTokenStream tokens = new CommonTokenStream(lexer);
			
			MqlParserImpl parser = new MqlParserImpl(tokens, handler);
			
			parser.removeErrorListeners();
			
			parser.addErrorListener(new DiagnosticErrorListener());
			
			ParserRuleContext parseTree = null;
			
			if (parseTarget == Part.FILTERS)
				parseTree = parser.filters();

			else if (parseTarget == Part.SELECT)
				parseTree = parser.select();
			
			if (parseTree != null)
			{
				MqlVisitorImpl visitor = new MqlVisitorImpl();

				expression = visitor.visit(parseTree);
			}
			
			if (parser.getNumberOfSyntaxErrors() > 0)
				handler.logMessageForSyntaxError(mqlExpression);
		}
		catch (IOException exception)
		{
			handler.logMessageForParserError(mqlExpression, exception.getMessage());
		}
		
		return expression;
	}
	
	/**
	 * Builds one column per selected field, each carrying the attribute types the mapper found
	 * assignable. The header is marked distinct only when the list holds exactly one distinct
	 * field that is neither Last Modified Date nor a UI attribute. Other distinct uses are logged
	 * as errors and leave distinct false.
	 */
	private Header buildHeader(SelectList selectList, String mqlSelect) throws ServiceException, AuthenticationException, AuthorizationException
	{
    	if ((selectList == null) || (selectList.getFields().size() == 0))
    		return null;

		ArrayList<HeaderColumn> headerColumns = new ArrayList<HeaderColumn>();
		
		Map<Field, Set<AttributeType>> fieldToTypesMap = new NameToIdMapper(services, sessionId, contextId, business, udpNameToIdMap, handler).mapSelectFields(selectList);
		
		boolean distinct = false;

		for (Field field : selectList.getFields())
		{
			HeaderColumn column = new HeaderColumn(field.getAttributeName());

			if (field.isDistinct())
			{
				if (selectList.getFields().size() != 1)
					handler.logMessageForInvalidDistinct(mqlSelect, "When a distinct attribute appears in the select list, no other attribute can appear in the select list");

				else
				{
					// With exactly one field in the list, this is the same field as the loop's
					// current one.
					Field selectField = selectList.getFields().iterator().next();
					
					if (selectField.getAttributeName().equalsIgnoreCase(AttributeSystemType.LAST_MODIFIED_DATE.getDisplayName()))
						handler.logMessageForInvalidDistinct(mqlSelect, "[Last Modified Date] cannot be used as the distinct attribute");

					else if (selectField.getType() == FieldType.UI_ATTRIBUTE)
					{
						String message = Field.getMQLAttributeName(selectField.getType(), selectField.getAttributeName())+" cannot be used as the distinct attribute";

						handler.logMessageForInvalidDistinct(mqlSelect, message);
					}
					else
						distinct = true;
				}
			}

			Set<AttributeType> assignableTypes = fieldToTypesMap.get(field);
			
			if (assignableTypes != null) 
			{
				for (AttributeType type : assignableTypes)
					column.addType(type);
			}
			
			headerColumns.add(column);
		}
		
		Header header = new Header(headerColumns);
		
		header.setDistinct(distinct);

		return header;
	}
	
	/**
	 * The order matters. Semantic-search filters are expanded before mapping so that their
	 * replacement filters get id sets. Default filters are added after mapping and supply their
	 * own sets. Steward processing comes last because it reads the content filter sets, including
	 * an added default one.
	 */
	private Node processFilterTree(Node whereTree, Map<FilterNode, Set<?>> filterSets) throws AuthenticationException, AuthorizationException, ServiceException
	{
		NameToIdMapper mapper = new NameToIdMapper(services, sessionId, contextId, business, udpNameToIdMap, handler); 
				
		Node tree = replaceSemanticSearchTextFilter(services, sessionId, handler, whereTree, null, mapper);
		
		if (tree != null)
			whereTree = tree;
		
		// Fills filterSets with the resolved id set for each filter in the tree.
		mapper.mapFilters(whereTree, null, false, filterSets);
		
		tree = addContentFilter(whereTree, filterSets);
		
		if (tree != null)
			whereTree = tree;
		
		tree = addEntityTypeFilter(whereTree, filterSets);

		if (tree != null)
			whereTree = tree;
		
		tree = processStewardFilter(whereTree, filterSets);
		
		if (tree != null)
			whereTree = tree;

		return whereTree;
	}
	
	/**
	 * Replaces each semantic-search text filter by the tree that the search service parses from
	 * its text, limited to the filter's search properties. Filters under a BooleanNode are swapped
	 * in place in their parent, and the method returns null. Only when the root itself is such a
	 * filter is the replacement returned, for the caller to install. Filters with empty text are
	 * left as they are.
	 */
	private static Node replaceSemanticSearchTextFilter(Services services, SessionHandle sessionId, ValidationMessageHandler handler, Node node, BooleanNode parent, NameToIdMapper mapper) throws AuthenticationException, AuthorizationException, ServiceException
	{
		if (node == null)
			return null;

		if (node instanceof BooleanNode)
		{
			BooleanNode booleanNode = (BooleanNode)node;
			
			replaceSemanticSearchTextFilter(services, sessionId, handler, booleanNode.getLeftNode(), booleanNode, mapper);
			
			replaceSemanticSearchTextFilter(services, sessionId, handler, booleanNode.getRightNode(), booleanNode, mapper);
					
			return null;
		}

		FilterNode filterNode = (FilterNode)node;
		
		if (filterNode.getField().getType() != FieldType.SEMANTIC_SEARCH_TEXT)
			return null;
		
		SearchFilterNode searchFilterNode = (SearchFilterNode)filterNode;
		
		String searchText = searchFilterNode.getSearchText();
		
		Node replacement = null;

		if (!searchText.isEmpty())
		{
			Set<Integer> propertyIds = NameToIdMapper.getSearchPropertyIds(searchFilterNode, handler);

			replacement = services.getSearch().parseSearchQuery(sessionId, searchText, ArrayUtil.toIntArray(propertyIds));
			
			boolean leftNode = (parent != null) && (parent.getLeftNode() == filterNode);
			
			if (parent != null)
			{
				if (leftNode)
					parent.setLeftNode(replacement);
				else
					parent.setRightNode(replacement);
			}
		}
		
		return replacement;
	}
	
	/**
	 * Descends only through AND nodes, so filters under an OR are not collected. For (A AND (B OR
	 * C)), only A counts. Filters marked as skipped in search are left out, and a null type
	 * collects filters of every type.
	 */
	private static void collectTopLevelFilterNodes(Node whereTree, FieldType type, List<FilterNode> filterNodes)
	{
		if (whereTree == null)
			return;

		if (whereTree instanceof BooleanNode)
		{
			BooleanNode booleanNode = (BooleanNode)whereTree;
			
			if (booleanNode.getOp() == BooleanNode.Operator.AND)
			{
				collectTopLevelFilterNodes(booleanNode.getLeftNode(), type, filterNodes);
				collectTopLevelFilterNodes(booleanNode.getRightNode(), type, filterNodes);
			}
		}
		else
		{
			FilterNode filterNode = (FilterNode)whereTree;

			if (!filterNode.isSkippedInSearch())
			{
				if ((type == null) || (filterNode.getField().getType() == type))
					filterNodes.add(filterNode);
			}
		}
	}
	
	/**
	 * Adds an EQUALS_ANY content filter over the context's model ids when no top-level content
	 * filter exists. No filter is added when the context has no models. Returns the new root, or
	 * null to mean the tree is unchanged.
	 */
	private Node addContentFilter(Node whereTree, Map<FilterNode, Set<?>> filterSets) throws AuthenticationException, AuthorizationException, ServiceException
	{		
		List<FilterNode> existingContentFilters = new ArrayList<FilterNode>();
		
		collectTopLevelFilterNodes(whereTree, FieldType.CONTENT, existingContentFilters);
		
		if (existingContentFilters.isEmpty())
		{
			Set<Integer> modelIds = ((SearchInternal)services.getSearch()).getModelIdsInContext(sessionId, contextId, business);
			
			if (!modelIds.isEmpty())
			{
				ValueFilterNode added = new ValueFilterNode(Operator.EQUALS_ANY, new Field(FieldType.CONTENT));

				for (Integer modelId : modelIds)
					added.addValue(new Value(ValueType.NUMBER, String.valueOf(modelId)));

				filterSets.put(added, modelIds);
				
				if (whereTree == null)
					return added;
				
				return new BooleanNode(BooleanNode.Operator.AND, whereTree, added); 
			}
		}
		
		return null;
	}

	/**
	 * Returns null when a top-level category or object-type filter already exists. Otherwise it
	 * ANDs an object-type filter with no values onto the tree and records an empty id set for it.
	 */
	private static Node addEntityTypeFilter(Node whereTree, Map<FilterNode, Set<?>> filterSets) throws AuthenticationException, AuthorizationException, ServiceException
	{
		List<FilterNode> existingTypeFilters = new ArrayList<FilterNode>();
		
		collectTopLevelFilterNodes(whereTree, FieldType.CATEGORY, existingTypeFilters);
		
		collectTopLevelFilterNodes(whereTree, FieldType.OBJECT_TYPE, existingTypeFilters);
		
		if (!existingTypeFilters.isEmpty())
			return null;
			
		ValueFilterNode added = new ValueFilterNode(Operator.EQUALS_ANY, new Field(FieldType.OBJECT_TYPE));

		filterSets.put(added, new TreeSet<Integer>());

		if (whereTree == null)
			return added;
		
		return new BooleanNode(BooleanNode.Operator.AND, whereTree, added); 
	}
	
	/**
	 * Uses only the first top-level steward filter; its id set is copied, and the filter is marked
	 * skipped and removed from filterSets. Every top-level content filter is intersected into one
	 * model set and likewise skipped and removed. That set is narrowed by stewardship and split:
	 * non-type-303 models become one content filter. If getGlossaryModelIds finds any models, the
	 * tree is ANDed with (steward AND those models) OR that content filter. For example, narrowed
	 * {1,2,5} with glossary set {5,7} gives content {1,2} and a glossary branch over {5,7}.
	 */
	@SuppressWarnings("unchecked")
	private Node processStewardFilter(Node whereTree, Map<FilterNode, Set<?>> filterSets) throws AuthenticationException, AuthorizationException, ServiceException
	{
		if (whereTree == null)
			return null;
		
		List<FilterNode> stewardFilterNodes = new ArrayList<FilterNode>();
		
		collectTopLevelFilterNodes(whereTree, FieldType.STEWARD, stewardFilterNodes);
		
		if (stewardFilterNodes.size() > 0)
		{
			ValueFilterNode stewardFilterNode = (ValueFilterNode)stewardFilterNodes.get(0);
			
			// The set is copied before its filter is removed, because it is later reused for the
			// rebuilt steward filter.
			TreeSet<Integer> stewards = new TreeSet<Integer>((Set<Integer>)filterSets.get(stewardFilterNode));
			
			stewardFilterNode.setSkippedInSearch(true);
			
			filterSets.remove(stewardFilterNode);

			List<FilterNode> contentFilterNodes = new ArrayList<FilterNode>();
			
			collectTopLevelFilterNodes(whereTree, FieldType.CONTENT, contentFilterNodes);
			
			if (contentFilterNodes.size() > 0)
			{
				FilterNode firstContentFilterNode = contentFilterNodes.get(0);
				
				TreeSet<Integer> modelIds = new TreeSet<Integer>((Set<Integer>)filterSets.get(firstContentFilterNode));
				
				firstContentFilterNode.setSkippedInSearch(true);
				
				filterSets.remove(firstContentFilterNode);
				
				for (int i = 1; i < contentFilterNodes.size(); ++i)
				{
					FilterNode contentFilterNode = contentFilterNodes.get(i);
					
					Set<?> nextModelIds = filterSets.get(contentFilterNode);
					
					modelIds.retainAll(nextModelIds);
					
					contentFilterNode.setSkippedInSearch(true);
					
					filterSets.remove(contentFilterNode);
				}

				// Narrows modelIds in place and also rewrites stewards to the resolved steward
				// ids.
				filterNonGlossaryModelsByStewardFilter(modelIds, stewards, stewardFilterNode);

				if (modelIds.size() > 0)
				{
					Set<Integer> nonGlossaryModelIds = new TreeSet<Integer>();
					
					Set<Integer> glossaryModelIds = getGlossaryModelIds();
					
					for (Integer modelId : modelIds)
					{
						if (!glossaryModelIds.contains(modelId))
							nonGlossaryModelIds.add(modelId);
					}

					ValueFilterNode contentFilterNode = null;

					if (nonGlossaryModelIds.size() > 0)
					{
						contentFilterNode = new ValueFilterNode(Operator.EQUALS_ANY, new Field(FieldType.CONTENT));
						
						for (Integer modelId : nonGlossaryModelIds)
							contentFilterNode.addValue(new Value(ValueType.NUMBER, String.valueOf(modelId)));
						
						filterSets.put(contentFilterNode, nonGlossaryModelIds);
					}

					if (glossaryModelIds.size() > 0)
					{
						ValueFilterNode stewardFilter = new ValueFilterNode(stewardFilterNode.getOp(), new Field(FieldType.STEWARD));
						
						for (Integer stewardId : stewards)
							stewardFilter.addValue(new Value(ValueType.NUMBER, String.valueOf(stewardId)));
						
						filterSets.put(stewardFilter, stewards);
						
						
						ValueFilterNode glossaryModelsFilter = new ValueFilterNode(Operator.EQUALS_ANY, new Field(FieldType.CONTENT));

						for (Integer modelId : glossaryModelIds)
							glossaryModelsFilter.addValue(new Value(ValueType.NUMBER, String.valueOf(modelId)));
						
						filterSets.put(glossaryModelsFilter, glossaryModelIds);

						BooleanNode glossaryFilter = new BooleanNode(BooleanNode.Operator.AND, stewardFilter, glossaryModelsFilter);						
						
						if (contentFilterNode != null)
							glossaryFilter = new BooleanNode(BooleanNode.Operator.OR, glossaryFilter, contentFilterNode);							
						
						return new BooleanNode(BooleanNode.Operator.AND, whereTree, glossaryFilter);
					}
					
					if (contentFilterNode != null)
						return contentFilterNode;
				}
			}
		}

		return null;
	}
	
	/**
	 * Works in three steps. First it resolves stewardIds in place: 0 is kept, other ids are looked
	 * up as grantees and kept if they are stewards. Second it gathers the objects each resolved
	 * steward owns. Third it keeps only those root models of the context that pass the operator's
	 * test, replacing the contents of intersectedModelIds.
	 */
	private void filterNonGlossaryModelsByStewardFilter(TreeSet<Integer> intersectedModelIds, TreeSet<Integer> stewardIds, ValueFilterNode stewardFilter) throws AuthenticationException, AuthorizationException, ServiceException
	{		
		TreeSet<Integer> intersectedStewardIds = new TreeSet<Integer>();
		
		for (int i : stewardIds)
		{
			if (i == 0)
			{
				intersectedStewardIds.add(0);
				continue;
			}
			
			ObjectIdentifier granteeId = new ObjectIdentifier(Repository.ROOT.getModelId(), i);
			
			Grantee grantee = services.getAuthorization().getGrantee(sessionId, granteeId);
			
			if (grantee.isSteward())
				intersectedStewardIds.add(grantee.getId().getObjectId());
			
			// user grantees also contribute the steward groups they belong to
			if (grantee.getType() == 176)
			{
				UserGroup [] userGroups = services.getAuthorization().listUserGroupsByUser(sessionId, grantee.getId());
				
				for (UserGroup userGroup : userGroups)
				{
					if (userGroup.isSteward())
						intersectedStewardIds.add(userGroup.getId().getObjectId());
				}
			}
		}

		stewardIds.clear();
		
		stewardIds.addAll(intersectedStewardIds);
							
		TreeSet<Integer> mergedStewardObjects = new TreeSet<Integer>();
		
		boolean noStewardObjects = false;

		int iterCount = 0;
		
		Operator op = stewardFilter.getOp();
		
		// For EQUALS_ALL the first steward seeds the set and later ones intersect it; otherwise
		// the sets are unioned. If steward A owns {10,11} and B owns {11,12}, EQUALS_ALL gives
		// {11} and other operators give {10,11,12}.
		for (Integer stewardId : intersectedStewardIds)
		{
			TreeSet<Integer> nextStewardObjectIds = new TreeSet<Integer>();

			ObjectIdentifier grantee = new ObjectIdentifier(Repository.ROOT.getModelId(), stewardId);

			for (ObjectIdentifier owner : ((AuthorizationInternal)services.getAuthorization()).getStewardObjects(sessionId, grantee))
				nextStewardObjectIds.add(owner.getObjectId());
			
			if (op.isEqualsAll() &&  (iterCount > 0))
				mergedStewardObjects.retainAll(nextStewardObjectIds);
			
			else
				mergedStewardObjects.addAll(nextStewardObjectIds);

			++iterCount;
		}

		if (mergedStewardObjects.isEmpty())
			noStewardObjects = true;

		TreeSet<Integer> intersectedModelIds2 = new TreeSet<Integer>();

		ContextInfo[] rootModels = services.getRepository().getContextInfo(sessionId, services.getRepository().getRootModelId(sessionId, contextId), true);
		
		Map<ObjectIdentifier, Grantee[]> rootContentToStewards = new TreeMap<ObjectIdentifier, Grantee[]>();
		
		for (ContextInfo rootModel : rootModels)
		{
			// An empty intersectedModelIds places no restriction on which root models are
			// considered; a non-empty one limits them to its members.
			if (rootModel.isSaved()
					&& (!rootModel._isMappingModel() || !rootModel._isEditableModel() || (rootModel.getType() == 409))
					&& (rootModel.getType() != 302 || !business) && (intersectedModelIds.isEmpty() || intersectedModelIds.contains(Integer.valueOf(rootModel.getModelId()))))
			{
				ObjectIdentifier rootContentId = services.getRepository().getRootContentId(sessionId, rootModel);
				
				// For EXISTS-type operators, only the presence of any steward on the root content
				// matters. Stewards are cached per root content id so that shared roots are looked
				// up once.
				if ((rootContentId != null) && op.isExists())
				{
					boolean exists = false;
					
					Grantee[] rootStewards = null;

					if (rootContentToStewards.containsKey(rootContentId))
						rootStewards = rootContentToStewards.get(rootContentId);

					else
					{
						rootStewards = services.getAuthorization().getStewards(sessionId, rootContentId);
						
						rootContentToStewards.put(rootContentId, rootStewards);
					}
					
					if (rootStewards.length > 0)
						exists = true;

					if ((rootModel.getType() != 303) && ((op == Operator.EXISTS && !exists) || (op == Operator.NOT_EXISTS && exists)))
						continue;
				}
				else if (rootModel.getType() != 303 && rootContentId != null)
				{
					// For positive operators a model is kept only if its root content is among the
					// merged steward objects, so no steward objects means no such model is kept.
					// For negated operators, models whose root content is steward-owned are
					// dropped. Type-303 models and models with no root content skip both tests.
					if ((!op.isNot() && (noStewardObjects || (!mergedStewardObjects.isEmpty() && !mergedStewardObjects.contains(rootContentId.getObjectId())))) 
							|| (op.isNot() && !noStewardObjects && (mergedStewardObjects.isEmpty() || mergedStewardObjects.contains(rootContentId.getObjectId()))))
						continue;
				}
				
				intersectedModelIds2.add(rootModel.getModelId());
			}
		}

		intersectedModelIds.clear();

		intersectedModelIds.addAll(intersectedModelIds2);
	}
	
	/**
	 * Collects the ids of the context's root models whose type is 303; processStewardFilter treats
	 * this set as the glossary models.
	 */
	private Set<Integer> getGlossaryModelIds() throws AuthenticationException, AuthorizationException, ServiceException
	{
		Set<Integer> modelIds = new TreeSet<Integer>();

		ContextInfo[] rootModels = services.getRepository().getContextInfo(sessionId, services.getRepository().getRootModelId(sessionId, contextId), true);
		
		for (ContextInfo rootModel : rootModels)
		{
			if (rootModel.getType() == 303)
				modelIds.add(rootModel.getModelId());			
		}
		
		return modelIds;
	}
}
