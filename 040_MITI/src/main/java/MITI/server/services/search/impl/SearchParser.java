/*
 * Turns free search text into search filters, either as a FilterCriteria with steward, label,
 * entity-type and text parts, or as a parse-tree Node built from the same parts. Each query is
 * tried against three whole-string templates in a fixed order: "<word> <type>", "<type> with
 * <word> [label]" and "<word> in <category>". Only when none of them matches is the text split
 * into tokens, each of which gets its role from its leading character. Words pass through getWord,
 * which strips quotes, adds wildcards and records warnings into the caller's message collection.
 * The compiled patterns are static and shared, and each call creates its own Matchers.
 */
package MITI.server.services.search.impl;

import MITI.messages.MIRSearch.SEARCH;
import MITI.sdk.constants.MIRSearchConstants;
import MITI.server.services.Services;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.filters.EntityTypeFilter;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.LabelFilter;
import MITI.server.services.common.filters.StewardFilter;
import MITI.server.services.common.filters.TextFilter;
import MITI.server.services.common.mir.SearchText;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.search.ValidationMessage;
import MITI.server.services.search.mql.parsetree.Field;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Node;
import MITI.server.services.search.mql.parsetree.Operator;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.Value;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.server.services.search.mql.parsetree.ValueType;
import MITI.util.text.MessageLiteral;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchParser {

	private static String MY = "my";

	private static String POSSESSIVE = "'s";

	private static String IN = "in";

	private static String WITH = "with";

	private static String LABEL = "label";

	/**
	 * Atomic group, so the engine never gives back part of a whitespace run while backtracking.
	 */
	private static String SPACE = "(?>\\s+)";

	/**
	 * One token: a repeat of runs of non-space, non-quote characters or of double-quoted pieces
	 * with no backslash or quote inside, so a quoted "Customer Id" stays one word; it can also
	 * match the empty string.
	 */
	private static String WORD = "(?>(?:[^\\s\"]+)|\"(?:[^\\\\\"])*\")*";

	/**
	 * Matches a dot only when an even number of quotes follows it to the end of the text, that is
	 * a dot outside any quoted piece; a."b.c" splits into a and "b.c" only.
	 */
	private static String SPLIT_DOT = "\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)";

	/**
	 * Alternations of every category and type name, each wrapped in a capturing group, so they
	 * supply the group numbers the matchers below read.
	 */
	private static String CATEGORIES = SemanticSearchCategory.getPattern();

	private static String TYPES = SemanticSearchType.getPattern();

	/**
	 * For example "my tables" gives group 1 "my" and group 2 "tables"; case-insensitive matching
	 * lets "My Tables" match too.
	 */
	private static Pattern typePattern = Pattern.compile("^(" + WORD + ")" + SPACE + TYPES + "$", Pattern.CASE_INSENSITIVE);

	/**
	 * For example: tables with "Sales Region" label gives type "tables", the quoted word and group
	 * 3 "label"; without the trailing label, group 3 is null.
	 */
	private static Pattern withTypePattern = Pattern.compile("^" + TYPES + SPACE + WITH + SPACE + "(" + WORD + ")(?:" + SPACE + "(" + LABEL + "))?" + "$", Pattern.CASE_INSENSITIVE);

	/**
	 * For example "customer in glossary" gives word "customer" and category "glossary".
	 */
	private static Pattern inCategoryPattern = Pattern.compile("^(" + WORD + ")" + SPACE + IN + SPACE + CATEGORIES + "$", Pattern.CASE_INSENSITIVE);

	/**
	 * Used with find() to pull tokens one after another; because WORD can match empty, empty
	 * matches at whitespace are produced and dropped by the caller.
	 */
	private static Pattern wordPattern = Pattern.compile("(" + WORD + ")");

	private Services services;

	public SearchParser(Services services, SessionHandle sh) {
		this.services = services;
	}

	/**
	 * Discards the validation messages, so warnings about unknown stewards or labels do not reach
	 * the caller.
	 */
	public FilterCriteria parseSearchQuery(SessionHandle sh, String text, int[] types) {
		return parseSearchQuery(sh, text, types, new TreeSet<ValidationMessage>());
	}

	/**
	 * Returns null when the text is null or empty or when tokenizing yields no words, otherwise a
	 * TextFilter over the given types; collected messages are discarded.
	 */
	public TextFilter parseFilterQuery(SessionHandle sh, String text, int[] types) {
		TreeSet<ValidationMessage> messages = new TreeSet<ValidationMessage>();
		if (text != null && !text.isEmpty()) {
			SearchText searchText = SearchParser.getSearchText(text, messages);
			if (!searchText.isEmpty()) {
				return new TextFilter(searchText, types);
			}
		}
		return null;
	}

	/**
	 * Unlike the instance overload, this returns the SearchText even when it is empty, and null
	 * only for null or empty text.
	 */
	public static SearchText parseFilterQuery(SessionHandle sh, String text) {
		TreeSet<ValidationMessage> messages = new TreeSet<ValidationMessage>();
		if (text != null && !text.isEmpty()) {
			return SearchParser.getSearchText(text, messages);
		}
		return null;
	}

	/**
	 * Runs the full criteria parse with null types only to collect messages, and returns the first
	 * one in the set's sort order, or null when there are none; the steward and label lookups
	 * still run.
	 */
	public ValidationMessage validateSearchQuery(SessionHandle sh, String text) {
		TreeSet<ValidationMessage> messages = new TreeSet<ValidationMessage>();
		parseSearchQuery(sh, text, null, messages);
		if (!messages.isEmpty()) {
			return messages.first();
		}
		return null;
	}

	/**
	 * Builds the same interpretation as the criteria parser but as tree nodes, without resolving
	 * stewards or labels through the services: "my" becomes a steward node with value ME, a name
	 * ending in 's becomes a steward string, and a label stays a string value. An entity-type node
	 * is added only when the type resolves to a non-empty list. Null or empty text adds an error
	 * message, and the tree is built from no nodes.
	 */
	public Node parseSearchQuery(SessionHandle sh, String text, int[] types, Collection<ValidationMessage> messages, int limit) throws ServiceException {
		Collection<Node> nodes = new ArrayList<Node>();
		SearchText searchText = new SearchText();
		if (text != null && !text.isEmpty()) {
			Matcher typeMatcher = typePattern.matcher(text);
			Matcher withTypeMatcher = withTypePattern.matcher(text);
			Matcher inCategoryMatcher = inCategoryPattern.matcher(text);
			if (typeMatcher.matches()) {
				String name = typeMatcher.group(1);
				String type = typeMatcher.group(2);
				if (name.equalsIgnoreCase(MY)) {
					ValueFilterNode node = new ValueFilterNode(Operator.EQUALS, new Field(FieldType.STEWARD));
					node.addValue(new Value(ValueType.ME));
					nodes.add(node);
				} else if (name.endsWith(POSSESSIVE)) {
					// Drops the two characters of 's, so "john's" yields steward "john"; wildcard
					// false keeps the name exact.
					String steward = SearchParser.getWord(name.substring(0, name.length() - 2), false, messages);
					ValueFilterNode node = new ValueFilterNode(Operator.EQUALS, new Field(FieldType.STEWARD));
					node.addValue(new Value(ValueType.STRING, steward));
					nodes.add(node);
				} else {
					String word = SearchParser.getWord(name, true, messages);
					searchText.addAnyWord(word);
				}
				int[] entityTypes = getEntityTypes(type, false);
				if (entityTypes != null && entityTypes.length > 0) {
					nodes.add(new ValueFilterNode(FieldType.OBJECT_TYPE, entityTypes));
				}
			} else if (withTypeMatcher.matches()) {
				String type = withTypeMatcher.group(1);
				String name = withTypeMatcher.group(2);
				String attribute = withTypeMatcher.group(3);
				if (LABEL.equalsIgnoreCase(attribute)) {
					String label = SearchParser.getWord(name, false, messages);
					ValueFilterNode node = new ValueFilterNode(Operator.EQUALS, new Field(FieldType.LABEL));
					node.addValue(new Value(ValueType.STRING, label));
					nodes.add(node);
				} else {
					String parentName = SearchParser.getWord(name, true, messages);
					// For example "columns with cust" yields parent name "*" and any-word
					// "*cust*", limited to the column entity types.
					searchText.setParentName("*");
					searchText.addAnyWord(parentName);
				}
				int[] entityTypes = getEntityTypes(type, false);
				if (entityTypes != null && entityTypes.length > 0) {
					nodes.add(new ValueFilterNode(FieldType.OBJECT_TYPE, entityTypes));
				}
			} else if (inCategoryMatcher.matches()) {
				String name = inCategoryMatcher.group(1);
				String category = inCategoryMatcher.group(2);
				searchText.addAnyWord(SearchParser.getWord(name, true, messages));
				int[] entityTypes = getEntityTypes(category, true);
				if (entityTypes != null && entityTypes.length > 0) {
					nodes.add(new ValueFilterNode(FieldType.OBJECT_TYPE, entityTypes));
				}
			} else {
				// No template matched, so the whole text is tokenized; this replaces the empty
				// SearchText created above.
				searchText = SearchParser.getSearchText(text, messages);
			}
			if (!searchText.isEmpty()) {
				// Null types fall back to MIRSearchConstants.NAMES_ONLY.
				nodes.add(new SearchFilterNode(searchText, types != null ? types : MIRSearchConstants.NAMES_ONLY));
			}
		} else {
			messages.add(new ValidationMessage(MessageLiteral.ERROR, "Search text is empty"));
		}
		return FilterNode.buildFilterTree(nodes, true);
	}

	/**
	 * Picks the lookup table by the category flag; both tables return null for an unknown name.
	 */
	private int[] getEntityTypes(String type, boolean category) {
		if (category) {
			return SemanticSearchCategory.getEntityTypes(type);
		}
		return SemanticSearchType.getEntityTypes(type);
	}

	/**
	 * Resolves stewards and labels through the services with the session, so the result holds ids
	 * rather than names. Any lookup exception is swallowed and shows up only as a warning message.
	 */
	private FilterCriteria parseSearchQuery(SessionHandle sh, String text, int[] types, Collection<ValidationMessage> messages) {
		FilterCriteria searchCriteria = new FilterCriteria();
		SearchText searchText = new SearchText();
		if (text != null && !text.isEmpty()) {
			Matcher typeMatcher = typePattern.matcher(text);
			Matcher withTypeMatcher = withTypePattern.matcher(text);
			Matcher inCategoryMatcher = inCategoryPattern.matcher(text);
			if (typeMatcher.matches()) {
				String name = typeMatcher.group(1);
				String type = typeMatcher.group(2);
				if (name.equalsIgnoreCase(MY)) {
					// "my" resolves straight to the session's user id without a service call.
					searchCriteria.setStewardFilter(new StewardFilter(new Integer[] { sh.getUserId() }));
				} else if (name.endsWith(POSSESSIVE)) {
					String steward = SearchParser.getWord(name.substring(0, name.length() - 2), false, messages);
					try {
						Grantee[] stewards = services.getAuthorization().listStewards(sh);
						// The first case-insensitive name match wins.
						for (Grantee s : stewards) {
							if (s.getName().equalsIgnoreCase(steward)) {
								searchCriteria.setStewardFilter(new StewardFilter(new Integer[] { s.getId().getObjectId() }));
								break;
							}
						}
						// no matching steward: use a filter that matches nothing
						if (searchCriteria.getStewardFilter() == null) {
							searchCriteria.setStewardFilter(new StewardFilter(new Integer[] { 0 }));
						}
					} catch (AuthenticationException e) {
					} catch (AuthorizationException e) {
					}
					// listing the stewards failed
					if (searchCriteria.getStewardFilter() == null) {
						messages.add(new ValidationMessage(MessageLiteral.WARNING, SEARCH.WARN_SEMANTIC_SEARCH_STEWARD_DOES_NOT_EXIST.getMessage(text, steward)));
					}
				} else {
					String word = SearchParser.getWord(name, true, messages);
					searchText.addAnyWord(word);
				}
				// The captured type always comes from the TYPES alternation, so the
				// case-insensitive lookup finds a constant.
				searchCriteria.setEntityTypeFilter(new EntityTypeFilter(SemanticSearchType.getEntityTypes(type)));
			} else if (withTypeMatcher.matches()) {
				String type = withTypeMatcher.group(1);
				String name = withTypeMatcher.group(2);
				String attribute = withTypeMatcher.group(3);
				if (LABEL.equalsIgnoreCase(attribute)) {
					Label label = null;
					try {
						// Wildcard is false, so the label is looked up by its exact name with any
						// quotes removed.
						label = services.getRepository().getLabel(sh, SearchParser.getWord(name, false, messages));
					} catch (AuthenticationException e) {
					} catch (AuthorizationException e) {
					} catch (ServiceException e) {
					}
					if (label != null) {
						searchCriteria.setLabelFilter(new LabelFilter(Collections.singleton(label.getId())));
					} else {
						// The warning shows the name as typed, quotes included.
						messages.add(new ValidationMessage(MessageLiteral.WARNING, SEARCH.WARN_SEMANTIC_SEARCH_LABEL_DOES_NOT_EXIST.getMessage(text, name)));
					}
				} else {
					String parentName = SearchParser.getWord(name, true, messages);
					searchText.setParentName("*");
					searchText.addAnyWord(parentName);
				}
				searchCriteria.setEntityTypeFilter(new EntityTypeFilter(SemanticSearchType.getEntityTypes(type)));
			} else if (inCategoryMatcher.matches()) {
				String name = inCategoryMatcher.group(1);
				String category = inCategoryMatcher.group(2);
				searchText.addAnyWord(SearchParser.getWord(name, true, messages));
				searchCriteria.setEntityTypeFilter(new EntityTypeFilter(SemanticSearchCategory.getEntityTypes(category)));
			} else {
				searchText = SearchParser.getSearchText(text, messages);
			}
			if (!searchText.isEmpty()) {
				searchCriteria.setTextFilter(new TextFilter(searchText, types != null ? types : MIRSearchConstants.NAMES_ONLY));
			}
		} else {
			messages.add(new ValidationMessage(MessageLiteral.ERROR, "Search text is empty"));
		}
		return searchCriteria;
	}

	/**
	 * Tokenizes with wordPattern and gives each token a role by its first character: + exact word,
	 * - excluded word, . complete match, an inner dot a parent.child pair, a lone quoted token an
	 * exact phrase, and anything else a wildcarded any-word. For example, sales.amount -temp gives
	 * parent "sales", complete match "amount" and not-word "temp". Tokens are collected first so
	 * the quoted case can check the token count.
	 */
	private static SearchText getSearchText(String text, Collection<ValidationMessage> messages) {
		SearchText searchText = new SearchText();
		Matcher matcher = wordPattern.matcher(text);
		ArrayList<String> words = new ArrayList<String>();
		while (matcher.find()) {
			String word = matcher.group().trim();
			if (!word.isEmpty()) {
				words.add(word);
			}
		}
		for (String word : words) {
			if (word.startsWith("+")) {
				// Wildcard is true here, so +cust is stored as exact word "*cust*", while +"cust"
				// stays "cust".
				searchText.addExactWord(SearchParser.getWord(word.substring(1, word.length()), true, messages));
			} else if (word.startsWith("-")) {
				searchText.addNotWord(SearchParser.getWord(word.substring(1, word.length()), false, messages));
			} else if (word.startsWith(".")) {
				searchText.addCompleteMatch(SearchParser.getWord(word.substring(1, word.length()), false, messages));
			} else if (word.contains(".")) {
				// Splits on unquoted dots; a.b.c gives three parts and falls back to a single
				// any-word "*a.b.c*".
				String[] parts = word.split(SPLIT_DOT);
				if (parts.length == 2) {
					searchText.setParentName(SearchParser.getWord(parts[0], false, messages));
					searchText.addCompleteMatch(SearchParser.getWord(parts[1], false, messages));
				} else {
					searchText.addAnyWord(SearchParser.getWord(word, true, messages));
				}
			} else if (word.startsWith("\"") && word.endsWith("\"") && words.size() == 1) {
				searchText.addExactWord(SearchParser.getWord(word, true, messages));
			} else {
				searchText.addAnyWord(SearchParser.getWord(word, true, messages));
			}
		}
		return searchText;
	}

	/**
	 * Strips enclosing double quotes first, and that return skips wildcards. Otherwise, with
	 * wildcard set, it wraps the word in * unless the word already starts or ends with one, so
	 * "cust" becomes "*cust*" but "cust*" stays as is. An empty word or a bare pair of quotes adds
	 * a warning and yields "".
	 */
	private static String getWord(String word, boolean wildcard, Collection<ValidationMessage> messages) {
		if (!word.isEmpty() && !word.equals("\"\"")) {
			if (word.startsWith("\"") && word.endsWith("\"")) {
				return word.substring(1, word.length() - 1);
			}
			if (wildcard && !word.startsWith("*") && !word.endsWith("*")) {
				return "*" + word + "*";
			}
			return word;
		}
		messages.add(new ValidationMessage(MessageLiteral.WARNING, SEARCH.INVALID_WORD.toString(word)));
		return "";
	}
}
