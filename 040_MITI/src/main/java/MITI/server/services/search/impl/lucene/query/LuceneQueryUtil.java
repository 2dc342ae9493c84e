package MITI.server.services.search.impl.lucene.query;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.mir.SearchText;
import MITI.server.services.search.impl.lucene.LuceneFields;
import MITI.server.services.search.impl.lucene.LuceneIndex;
import MITI.server.services.search.mql.parsetree.Operator;
import MITI.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.lucene.document.IntPoint;
import org.apache.lucene.document.SortedSetDocValuesField;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanClause.Occur;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.BoostQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.WildcardQuery;
import org.apache.lucene.search.join.JoinUtil;
import org.apache.lucene.search.join.ScoreMode;
import org.apache.lucene.search.spans.SpanMultiTermQueryWrapper;
import org.apache.lucene.search.spans.SpanNearQuery;
import org.apache.lucene.search.spans.SpanTermQuery;
import org.apache.lucene.util.BytesRef;

/**
 * A set of utility methods for Lucene query building
 *
 */
public class LuceneQueryUtil {

	private LuceneText									text;
	protected Map<Integer, CustomAttribute.DataType>	custAttrFieldTypeMap;

	public LuceneQueryUtil(LuceneText text,
			Map<Integer, CustomAttribute.DataType> custAttrFieldTypeMap) {
		this.text = text;
		this.custAttrFieldTypeMap = custAttrFieldTypeMap;
	}

	/**
	 * Builds a search query based on the text and fields that are to be
	 * searched
	 *
	 * @return - A Lucene booleanQuery
	 * @throws ServiceException
	 */
	public Query buildSearchQuery() throws ServiceException {

		// A null text gives a null query, not one that matches nothing, so callers must check for
		// it.
		if (text == null) {
			return null;
		}

		// Collections of search words
		Collection<String> completeMatches = text.getSearchText()
				.getCompleteMatches();
		Collection<String> anyWords = text.getSearchText().getAnyWords();
		String parentName = text.getSearchText().getParentName();

		// parentName must not be null. Empty means a plain search; any other value switches to a
		// parent/child join search.
		if (parentName.isEmpty()) {

			Query completeMatchQuery = null;

			// When complete matches exist, this part of the query ignores the any, exact and not
			// words.
			if (!completeMatches.isEmpty()) {
				completeMatchQuery = buildQueryForCompleteMatch(completeMatches);
			} else {
				completeMatchQuery = buildQueryForNonCompleteMatch();
			}

			// Search additional cases, such as Table.Column
			Query additionalQuery = buildAdditionalSearchQueries();

			if (additionalQuery != null) {

				BooleanQuery.Builder builder = new BooleanQuery.Builder();
				// Both clauses are SHOULD, so a document matching either query is returned. An
				// empty additional query matches nothing and so adds no results.
				builder.add(completeMatchQuery, BooleanClause.Occur.SHOULD);
				builder.add(additionalQuery, BooleanClause.Occur.SHOULD);

				return builder.build();

			} else {
				return completeMatchQuery;
			}

		} else {

			// Search for a parent and children objects matching a criteria

			String parentToFind = null;

			// Only the first word is used. With neither complete matches nor any words, next()
			// throws NoSuchElementException.
			if (completeMatches.size() > 0) {
				parentToFind = completeMatches.iterator().next();
			} else {
				parentToFind = anyWords.iterator().next();
			}

			BooleanQuery.Builder childBuilder = null;

			if (parentName.equals("*") && parentToFind.equals("*")) {
				return new MatchAllDocsQuery();
			} else if (parentName.equals("*")) {

				// The join collects ParentId from documents whose name matches parentToFind and
				// returns the documents with that Id, i.e. their parents. parentName is "*", so
				// buildToQuery adds no further restriction.
				childBuilder = new BooleanQuery.Builder();
				// Lowercased here because a word containing a wildcard is queried as given,
				// without the analyzer. A boost of 0 means no BoostQuery wrapper, not a zero
				// score.
				addQueryForWord(childBuilder, "NameText",
						parentToFind.toLowerCase(),
						BooleanClause.Occur.SHOULD, 0.0f, false,
						custAttrFieldTypeMap);
				addQueryForWord(childBuilder, "BusinessNameText",
						parentToFind.toLowerCase(),
						BooleanClause.Occur.SHOULD, 0.0f, false,
						custAttrFieldTypeMap);

				// From query - object name was specified, but a parent name was
				// not

				return buildParentChildQuery(parentName, childBuilder.build(),
						"ParentId", "Id");

			} else {

				// To query - a parent name was specified

				childBuilder = new BooleanQuery.Builder();
				addQueryForWord(childBuilder, "NameText",
						parentName.toLowerCase(), BooleanClause.Occur.SHOULD,
						0.0f, false, custAttrFieldTypeMap);
				addQueryForWord(childBuilder, "BusinessNameText",
						parentName.toLowerCase(), BooleanClause.Occur.SHOULD,
						0.0f, false, custAttrFieldTypeMap);

				// Ids of documents named parentName are matched against ParentId, giving their
				// children. buildToQuery then keeps the children whose own name matches
				// parentToFind.
				return buildParentChildQuery(parentToFind, childBuilder.build(),
						"Id", "ParentId");
			}

		}

	}

	/**
	 * Builds a query for a related object (Table.Column) type search
	 *
	 * @return - A Lucene booleanQuery
	 * @throws ServiceException
	 */
	public Query buildRelatedSearchQuery() throws ServiceException {

		// Boost exact name matches of the exact words
		BooleanQuery.Builder builder = new BooleanQuery.Builder();
		// Each exact word gets a 100 boost as a whole lowercased name on the String fields, with
		// leading and trailing '*' removed.
		for (String word : (Collection<String>) text.getSearchText().getExactWords()) {

			String boostString = exactNameBoostString(word);

			if (!boostString.isEmpty()) {

				if (text.searchName()) {
					addQueryForWord(builder, "NameString", boostString,
							BooleanClause.Occur.SHOULD, 100, false,
							custAttrFieldTypeMap);
				}

				if (text.searchBusinessName()) {
					addQueryForWord(builder, "BusinessNameString", boostString,
							BooleanClause.Occur.SHOULD, 100, false,
							custAttrFieldTypeMap);
				}

			}
		}

		// Exact words are handled above, clear them for the word queries
		text.getSearchText().setExactWords(new String[0]);

		if (text.searchName()) {
			builder.add(buildQueryForWords("NameText", 10),
					BooleanClause.Occur.SHOULD);
		}

		if (text.searchBusinessName()) {
			builder.add(buildQueryForWords("BusinessNameText", 10),
					BooleanClause.Occur.SHOULD);
		}

		if (text.searchPhysicalName()) {
			builder.add(buildQueryForWords("PhysicalNameText", 10),
					BooleanClause.Occur.SHOULD);
		}

		return builder.build();

	}

	/**
	 * Buils a Lucene query for an object filter
	 *
	 * @return - A Lucene booleanQuery
	 * @throws ServiceException
	 */
	public static Query buildQueryForAttributeFilter(LuceneFieldFilter filter,
			Map<Integer, CustomAttribute.DataType> custAttrFieldTypeMap)
			throws ServiceException {

		BooleanQuery.Builder builder = new BooleanQuery.Builder();

		// Negated operators start from all documents
		if (filter.getOperator().isNot()) {
			// A negated filter starts from all documents and removes those matched by the positive
			// query, which is added as MUST_NOT below. For example, NOT equals x keeps documents
			// that have the field with a value other than x.
			builder.add(new MatchAllDocsQuery(), Occur.MUST);

			// Unless negating existence, keep only documents that have one of
			// the fields
			if (!filter.getOperator().isExists()) {
				// Requires at least one of the fields, so a document lacking the field is not
				// counted as a match. With no names, this empty query matches nothing.
				BooleanQuery.Builder rangeBuilder = new BooleanQuery.Builder();
				for (String name : filter.getNames()) {
					Query docValuesField = SortedSetDocValuesField
							.newSlowExactQuery("AllFieldNames", new BytesRef(
									name));
					rangeBuilder.add(docValuesField, Occur.SHOULD);
				}

				builder.add(rangeBuilder.build(), Occur.MUST);
			}
		}

		// A match on AllFieldNames means that the attribute is present in the
		// object's metadata
		BooleanQuery.Builder createDateBuilder = new BooleanQuery.Builder();
		// With no names, the query below stays empty, and as MUST it matches no documents.
		for (String name : filter.getNames()) {

			if (filter.getOperator().isEquals()) {

				// Single-valued fields get start and end marker tokens around the value.
				// Multi-valued fields are compared by exact doc value instead.
				addQueryForWord(
						createDateBuilder,
						name,
						filter.getValue(),
						Occur.SHOULD,
						1,
						!isMultiValued(name, custAttrFieldTypeMap),
						custAttrFieldTypeMap);

			} else if (filter.getOperator().isEqualsAny()
					|| filter.getOperator().isEqualsAll()) {

				addQueryForMultiValueAttributeFilter(createDateBuilder, name,
						filter.getValue(), filter.getOperator(), Occur.SHOULD,
						1, custAttrFieldTypeMap);

			} else if (filter.getOperator().isLike()) {

				addQueryForLikeAttributeFilter(createDateBuilder,
						filter.getOperator(), name, filter.getValue(),
						Occur.SHOULD, 1, custAttrFieldTypeMap);

			} else {

				// Any other operator only tests that one of the fields is present on the document.
				Query docValuesField = SortedSetDocValuesField
						.newSlowExactQuery("AllFieldNames", new BytesRef(name));
				createDateBuilder.add(docValuesField, Occur.SHOULD);

			}
		}

		BooleanQuery createDateQuery = createDateBuilder.build();

		if (filter.getOperator().isNot()) {
			builder.add(createDateQuery, Occur.MUST_NOT);
		} else {
			builder.add(createDateQuery, Occur.MUST);
		}

		return builder.build();
	}

	/**
	 * Adds a query for each value of a multi value filter, joined according
	 * to the operator
	 *
	 * @param builder
	 * @param fieldName
	 * @param value
	 * @param operator
	 * @param occur
	 * @param boost
	 */
	private static void addQueryForMultiValueAttributeFilter(
			BooleanQuery.Builder builder, String fieldName, String value,
			Operator operator, Occur occur, final float boost,
			Map<Integer, CustomAttribute.DataType> custAttrFieldTypeMap)
			throws ServiceException {

		if (value == null) {
			return;
		}

		// Values are separated by the U+2028 character, and each item is trimmed. EqualsAny needs
		// one item to match; EqualsAll needs every item.
		String[] items = value.split("\u2028");
		if (items.length > 0) {

			BooleanQuery.Builder subBuilder = new BooleanQuery.Builder();

			for (String word : items) {

				addQueryForWord(subBuilder, fieldName, word.trim(), operator
						.isEqualsAny() ? Occur.SHOULD : Occur.MUST, 1.0f,
						true, custAttrFieldTypeMap);

			}

			BooleanQuery subBuilderQuery = subBuilder.build();
			builder.add(subBuilderQuery, occur);
		}
	}

	/**
	 * Add a query for an attribute filter, where the specified operator is used
	 * to refine the search
	 *
	 * for example, with the "Contains" operator the first token gets a leading
	 * wildcard and the last token gets a trailing wildcard.
	 *
	 * @param builder
	 * @param occur
	 * @param boost
	 * @throws ServiceException
	 */
	private static void addQueryForLikeAttributeFilter(
			BooleanQuery.Builder builder, Operator operator, String fieldName,
			String value, Occur occur, final float boost,
			Map<Integer, CustomAttribute.DataType> custAttrFieldTypeMap)
			throws ServiceException {

		// A null or empty value adds no clause, which leaves the caller's query for this field
		// empty.
		if ((value == null) || value.isEmpty()) {
			return;
		}

		// Tokenize search field
		List<String> words = tokenizeText(fieldName, value, true, operator,
				custAttrFieldTypeMap);

		// Add wildcards to the tokens according to the operator

		if (operator.isStartsWith()) {
			// Assumes at least one token. StartsWith turns [mmattrstart, ab, cd] into
			// [mmattrstart, ab, cd*]. EndsWith turns [ab, cd, mmattrend] into [*ab, cd,
			// mmattrend].
			words.set(words.size() - 1, words.get(words.size() - 1) + "*");
		} else if (operator.isEndsWith()) {
			words.set(0, "*" + words.get(0));
		} else if (operator.isContains()) {
			// Contains turns [ab] into [*ab*] and [ab, cd] into [*ab, cd*].
			if (words.size() == 1) {
				words.set(0, "*" + words.get(0) + "*");
			} else {
				words.set(0, "*" + words.get(0));
				words.set(words.size() - 1, words.get(words.size() - 1) + "*");
			}
		}

		// noWildcards is false, so the added '*' become WildcardQuery terms inside the span
		// phrase.
		addQueryForPhrase(builder, fieldName, words, occur, boost, false);

	}

	/**
	 * Builds a parent-child query
	 *
	 * @param parentToFind
	 * @param childQuery
	 * @param fromField
	 * @param toField
	 * @return
	 */
	private Query buildParentChildQuery(String parentToFind, Query childQuery,
			String fromField, String toField) throws ServiceException {

		try {
			// createJoinQuery runs the child query against this searcher at build time, so the
			// result reflects the index as it was then. fromField is read as single-valued, and
			// ScoreMode.None makes the join add no score.
			IndexSearcher searcher = LuceneIndex.acquireSearcher();
			Query parentQuery = JoinUtil.createJoinQuery(fromField, false, toField,
					childQuery, searcher, ScoreMode.None);

			final BooleanQuery.Builder builder = new BooleanQuery.Builder();
			builder.add(parentQuery, Occur.MUST);

			Query parentNameQuery = buildToQuery(parentToFind);
			builder.add(parentNameQuery, BooleanClause.Occur.MUST);
			LuceneIndex.releaseSearcher(searcher);
			return builder.build();
		} catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}


	}

	private Query buildToQuery(String parentToFind) throws ServiceException {
		Query parentNameQuery;

		// A bare "*" matches every document. Other wildcards search the name fields, and a plain
		// name needs an exact whole-name match.
		if (wordContainsWildcard(parentToFind)) {

			if (parentToFind.equals("*")) {
				parentNameQuery = new MatchAllDocsQuery();
			} else {

				// To query for a parent name search using a wildcard

				BooleanQuery.Builder parentNameQueryBuilder = new BooleanQuery.Builder();

				addQueryForWord(parentNameQueryBuilder, "NameText",
						parentToFind.toLowerCase(), BooleanClause.Occur.SHOULD,
						0.0f, false, custAttrFieldTypeMap);
				addQueryForWord(parentNameQueryBuilder, "BusinessNameText",
						parentToFind.toLowerCase(), BooleanClause.Occur.SHOULD,
						0.0f, false, custAttrFieldTypeMap);

				parentNameQuery = parentNameQueryBuilder.build();
			}

		} else {

			// To query for a complex match of a parent object name

			Collection<String> nameNotToFind = new ArrayList<String>();
			nameNotToFind.add(parentToFind);
			parentNameQuery = buildQueryForCompleteMatch(nameNotToFind);

		}

		return parentNameQuery;
	}

	/**
	 * build any additional query cases and additional tier searches needed for
	 * query searches like Table.Column
	 *
	 * @return
	 */
	private Query buildAdditionalSearchQueries() throws ServiceException {

		BooleanQuery.Builder builder = new BooleanQuery.Builder();
		SearchText searchText = text.getSearchText();

		// Table.Column search
		if (searchText.getParentName().isEmpty()
				&& searchText.getNotWords().isEmpty()
				&& searchText.getExactWords().isEmpty()
				&& (searchText.getAnyWords().size() == 2)) {

			// Applies only to exactly two any words with no parent, not or exact words. For
			// [orders, id], this finds documents whose name matches id and whose parent is named
			// exactly orders. The word order follows getAnyWords iteration.
			int index = 0;
			String fromWord = "";
			String toWord = "";

			for (String word : (Collection<String>) searchText.getAnyWords()) {
				if (index == 0) {
					fromWord = word;
				}

				if (index == 1) {
					toWord = word;
					break;
				}

				index++;
			}

			Collection<String> completeMatches = new ArrayList<String>();
			completeMatches.add(fromWord);

			Query completeMatchQuery = buildQueryForCompleteMatch(completeMatches);

			// From query - object name was specified, and a parent name was
			// specified
			Query parentQuery = buildParentChildQuery(toWord,
					completeMatchQuery, "Id", "ParentId");

			builder.add(parentQuery, BooleanClause.Occur.SHOULD);

		}

		// When the condition fails, this returns an empty query, never null, and it matches
		// nothing.
		return builder.build();
	}

	/**
	 * Builds a query for a set of fields and their corresponding search
	 * keywords
	 *
	 * @return
	 * @throws ServiceException
	 */
	private Query buildQueryForNonCompleteMatch() throws ServiceException {

		// Boosts rank results: whole-name match 100, name phrase 30, name words 10, descriptions
		// 0.3, other search fields 0.2.
		BooleanQuery.Builder builder = new BooleanQuery.Builder();
		Collection<String> exactWords = text.getSearchText().getExactWords();

		if (text.searchName() || text.searchBusinessName()) {

			if (text.searchName()) {
				builder.add(buildQueryForWords("NameText", 10),
						BooleanClause.Occur.SHOULD);
			}

			if (text.searchBusinessName()) {
				builder.add(buildQueryForWords("BusinessNameText", 10),
						BooleanClause.Occur.SHOULD);
			}

			String boostString = exactNameBoostString();
			String exactPhraseString = exactPhraseBoostString();

			if (!boostString.isEmpty()) {

				if (text.searchName()) {
					addQueryForWord(builder, "NameString", boostString,
							BooleanClause.Occur.SHOULD, 100, false,
							custAttrFieldTypeMap);
				}

				if (text.searchBusinessName()) {
					addQueryForWord(builder, "BusinessNameString", boostString,
							BooleanClause.Occur.SHOULD, 100, false,
							custAttrFieldTypeMap);
				}
			}

			if (!exactPhraseString.isEmpty()) {

				if (text.searchName()) {
					addQueryForWord(builder, "NameText", exactPhraseString,
							BooleanClause.Occur.SHOULD, 30, false,
							custAttrFieldTypeMap);
				}

				if (text.searchBusinessName()) {
					addQueryForWord(builder, "BusinessNameText",
							exactPhraseString, BooleanClause.Occur.SHOULD, 30,
							false, custAttrFieldTypeMap);
				}

			}

		}

		if (text.searchPhysicalName()) {
			builder.add(buildQueryForWords("PhysicalNameText", 10),
					BooleanClause.Occur.SHOULD);
		}

		if (text.searchDescription()) {
			builder.add(buildQueryForWords("DescriptionText", 0.3f),
					BooleanClause.Occur.SHOULD);
		}

		if (text.searchBusinessDescription()) {
			builder.add(buildQueryForWords("BusinessDescriptionText", 0.3f),
					BooleanClause.Occur.SHOULD);
		}

		for (String fieldName : text.getSearchFieldNames()) {
			// An untokenized single-valued field holds one whole term. Two or more exact words,
			// each a MUST on that field, could not all match it, so such a field is left out.
			if (isFieldTokenized(fieldName, custAttrFieldTypeMap)
					|| (exactWords == null)
					|| (exactWords.size() < 2)
					|| isMultiValued(fieldName, custAttrFieldTypeMap)) {
				builder.add(buildQueryForWords(fieldName, 0.2f),
						BooleanClause.Occur.SHOULD);
			}
		}

		return builder.build();
	}

	/**
	 * Creates a boost string for an exact name match
	 *
	 * @return
	 */
	private String exactNameBoostString() {

		Collection<String> exactWords = text.getSearchText().getExactWords();
		Collection<String> anyWords = text.getSearchText().getAnyWords();
		Collection<String> excludeWords = text.getSearchText().getNotWords();

		// The boost applies only to a plain any-words search or to a single exact word, both with
		// no not words. For example, any words [cust*, order] give "cust order".
		if ((anyWords != null) && (anyWords.size() > 0)
				&& ((exactWords == null) || (exactWords.size() == 0))
				&& ((excludeWords == null) || (excludeWords.size() == 0))) {

			Collection<String> transformedWords = new ArrayList<String>();
			for (String word : anyWords) {
				// Only leading and trailing runs of '*' are removed; inner '*' and '?' remain.
				word = word.replaceAll("^\\*+", "");
				word = word.replaceAll("\\*+$", "");
				transformedWords.add(word);
			}

			return StringUtil.join(transformedWords, " ").toLowerCase();

		} else {
			if ((exactWords != null) && (exactWords.size() == 1)
					&& ((anyWords == null) || (anyWords.size() == 0))
					&& ((excludeWords == null) || (excludeWords.size() == 0))) {

				String exactPhrase = exactWords.iterator().next();
				exactPhrase = exactPhrase.replaceAll("^\\*+", "");
				exactPhrase = exactPhrase.replaceAll("\\*+$", "");

				return exactPhrase.toLowerCase();

			}
		}

		return "";

	}

	/**
	 * Same trimming for a single word. A word made only of '*' gives "".
	 */
	private static String exactNameBoostString(String word) {

		word = word.replaceAll("^\\*+", "");
		word = word.replaceAll("\\*+$", "");

		return word.toLowerCase();
	}

	/**
	 * Create an exact phrase string, that matches a set of words as a phrase,
	 * but results in a higher rank than a standard match
	 *
	 * @return
	 */
	private String exactPhraseBoostString() {

		Collection<String> exactWords = text.getSearchText().getExactWords();
		Collection<String> anyWords = text.getSearchText().getAnyWords();
		Collection<String> excludeWords = text.getSearchText().getNotWords();

		// Unlike exactNameBoostString, a single exact word gives no phrase boost here.
		if ((anyWords != null) && (anyWords.size() > 0)
				&& ((exactWords == null) || (exactWords.size() == 0))
				&& ((excludeWords == null) || (excludeWords.size() == 0))) {

			Collection<String> transformedWords = new ArrayList<String>();
			for (String word : anyWords) {
				word = word.replaceAll("^\\*+", "");
				word = word.replaceAll("\\*+$", "");
				transformedWords.add(word);
			}

			return StringUtil.join(transformedWords, " ").toLowerCase();

		}

		return "";

	}

	/**
	 * Build the query for searches that require a complex match of a set words,
	 * not a single "any words" search
	 *
	 * @param completeMatches
	 *            - A collection of names to find
	 * @return
	 * @throws ServiceException
	 */
	private Query buildQueryForCompleteMatch(Collection<String> completeMatches)
			throws ServiceException {

		// Find objects by a complex names search
		BooleanQuery.Builder builder = new BooleanQuery.Builder();
		for (String word : completeMatches) {

			// Empty words are skipped. If every word is skipped, the empty query matches nothing.
			if (word.isEmpty()) {
				continue;
			}

			// Words are compared as whole lowercased terms on the String fields, with no analysis
			// or wildcards.
			word = word.toLowerCase();

			if (text.searchName()) {
				builder.add(new TermQuery(new Term("NameString", word)),
						BooleanClause.Occur.SHOULD);
			}

			if (text.searchPhysicalName()) {
				builder.add(
						new TermQuery(new Term("PhysicalNameString", word)),
						BooleanClause.Occur.SHOULD);
			}

			if (text.searchBusinessName()) {
				builder.add(new TermQuery(
						new Term("BusinessNameString", word)),
						BooleanClause.Occur.SHOULD);
			}

			for (String fieldName : text.getSearchFieldNames()) {

				// Only multi-valued custom fields take part, and they are matched by exact doc
				// value.
				if (isMultiValued(fieldName, custAttrFieldTypeMap)) {
					Query docValuesField = SortedSetDocValuesField
							.newSlowExactQuery(fieldName, new BytesRef(word));
					builder.add(docValuesField, BooleanClause.Occur.SHOULD);
				}
			}

		}

		return builder.build();
	}

	private static void addQueryForPhrase(BooleanQuery.Builder builder,
			String fieldName, List<String> phraseParts, Occur occur,
			final float boost, boolean noWildcards) {

		// Several parts form an ordered phrase with slop 0, so each part must follow the previous
		// one directly. An empty list adds nothing.
		if (phraseParts.size() > 1) {

			// Use phrase search
			SpanNearQuery.Builder spanBuilder = new SpanNearQuery.Builder(
					fieldName, true);
			spanBuilder.setSlop(0);

			for (String analyzedWord : phraseParts) {

				// When noWildcards is set, '*' and '?' are literal characters inside a phrase.
				if (!noWildcards && wordContainsWildcard(analyzedWord)) {
					spanBuilder
							.addClause(new SpanMultiTermQueryWrapper<WildcardQuery>(
									new WildcardQuery(
											new Term(fieldName, analyzedWord))));
				} else {
					spanBuilder.addClause(new SpanTermQuery(new Term(fieldName,
							analyzedWord)));
				}
			}

			SpanNearQuery phraseQuery = spanBuilder.build();
			builder.add(buildBoostQuery(phraseQuery,
					boost), occur);

		} else if (phraseParts.size() == 1) {

			// A single word - don't use phrase search
			String analyzedWord = phraseParts.get(0);

			Query query;
			// A single word uses a wildcard query even when noWildcards is set.
			if (wordContainsWildcard(analyzedWord)) {
				query = new WildcardQuery(new Term(fieldName, analyzedWord));
			} else {
				query = new TermQuery(new Term(fieldName, analyzedWord));
			}

			builder.add(buildBoostQuery(query, boost), occur);

		}

	}

	/**
	 * Add a query the fieldName field and user provided words
	 *
	 * @param builder
	 * @param fieldName
	 * @param value
	 * @param occur
	 * @param boost
	 * @throws ServiceException
	 */
	private static void addQueryForWord(BooleanQuery.Builder builder,
			String fieldName, String value, Occur occur, final float boost,
			boolean markAttribute,
			Map<Integer, CustomAttribute.DataType> custAttrFieldTypeMap)
			throws ServiceException {

		// Tokenize search field
		List<String> analyzedWords = tokenizeText(fieldName, value,
				markAttribute, null, custAttrFieldTypeMap);

		// No tokens, as when the analyzer drops every word, adds no clause.
		if (analyzedWords.size() > 1) {

			// Use phrase search
			addQueryForPhrase(builder, fieldName, analyzedWords, occur, boost,
					LuceneFields.isFilterableAttributeField(fieldName));

		} else if (analyzedWords.size() == 1) {

			// Integer attribute fields use an exact point query, falling back
			// to a term query for non-numeric values
			if (LuceneFields.isAttributeField(fieldName)
					&& (getAttributeFieldType(fieldName, custAttrFieldTypeMap) == CustomAttribute.DataType.INTEGER)) {

				// Integer fields are untokenized, so the single token is the value with one
				// leading and one trailing '*' removed. For example, "*5" becomes an exact query
				// for 5.
				try {
					builder.add(
							buildBoostQuery(
							IntPoint.newExactQuery(fieldName, Integer
									.valueOf(analyzedWords.get(0))), boost),
							occur);
				} catch (NumberFormatException e) {
					// A non-numeric value falls back to an ordinary term. A wildcard term uses the
					// raw value, not the token.
					builder.add(buildBoostQuery(wordContainsWildcard(value) ?
							new WildcardQuery(new Term(fieldName, value)) :
							new TermQuery(new Term(fieldName, analyzedWords
									.get(0))),
							boost), occur);
				}

			} else if (isMultiValued(fieldName, custAttrFieldTypeMap)) {
				// Does not need tokenization - an exact value
				// search
				Query docValuesField = SortedSetDocValuesField
						.newSlowExactQuery(
						fieldName,
						new BytesRef(value.toLowerCase()
								.replaceAll("^\\*|\\*$", "").toLowerCase()));

				builder.add(docValuesField, occur);

			} else {

				// Wildcard words query the raw value, which callers lowercase, because
				// WildcardQuery terms are not analyzed.
				builder.add(buildBoostQuery(wordContainsWildcard(value)
						? new WildcardQuery(new Term(fieldName, value))
						: new TermQuery(new Term(fieldName, analyzedWords
								.get(0))), boost), occur);

			}

		}

	}

	private static Query buildBoostQuery(Query query, final float boost) {
		// A boost of 0 means no boost rather than a zero score: the query is returned unwrapped
		// with its normal weight.
		return (boost != 0) ? new BoostQuery(query, boost) : query;
	}

	/**
	 * Tokenizes the user provided string
	 *
	 * @param fieldName
	 *            - A Lucene field name
	 * @param value
	 *            - A search string
	 * @param useExtendedMode - add start and end markers for attribute fields
	 * @param operator - the like operator deciding which markers are added,
	 *            or null for both
	 * @param custAttrFieldTypeMap - custom attribute field type map
	 * @return A collection of tokens
	 * @throws ServiceException
	 */
	private static List<String> tokenizeText(
			String fieldName,
			String value,
			boolean useExtendedMode,
			Operator operator,
			Map<Integer, CustomAttribute.DataType> custAttrFieldTypeMap)
					throws ServiceException {

		// Tokenize search field
		List<String> analyzedWords = new ArrayList<String>();

		// An untokenized field becomes one token: the lowercased value with one leading and one
		// trailing '*' removed. For example, "**ab*" gives "*ab".
		if (!isFieldTokenized(fieldName, custAttrFieldTypeMap)) {
			// Does not need tokenization - an exact value search
			analyzedWords.add(value
					.toLowerCase().replaceAll("^\\*|\\*$", ""));

		} else {

			boolean isAttribute = LuceneFields.isAttributeField(fieldName);

			// Mark the start of the attribute value
			if (isAttribute && useExtendedMode && ((operator == null) ||
					operator.isStartsWith() || operator.isEquals())) {
				// The start marker is added for null, StartsWith or Equals, and the end marker for
				// null, EndsWith or Equals. Contains gets neither.
				analyzedWords.add("mmattrstart");
			}

			// Tokenize the search words
			analyzedWords.addAll(LuceneIndex.getAnalyzer().tokenizeText(fieldName, value));

			// Mark the end of the attribute value
			if (isAttribute && useExtendedMode && ((operator == null) ||
					operator.isEndsWith() || operator.isEquals())) {
				analyzedWords.add("mmattrend");
			}

		}

		return analyzedWords;

	}

	/**
	 * Builds a query for the exact, any and excluded search words on a field
	 *
	 * @param fieldName
	 * @param boost
	 * @throws ServiceException
	 */
	private Query buildQueryForWords(String fieldName, final float boost)
			throws ServiceException {

		Collection<String> words = text.getSearchText().getExactWords();
		Collection<String> anyWords = text.getSearchText().getAnyWords();
		Collection<String> notWords = text.getSearchText().getNotWords();

		BooleanQuery.Builder builder = new BooleanQuery.Builder();
		// Every exact word is required, at least one any word must match, and any not word
		// excludes the document. A query left with only the MUST_NOT clause matches nothing in
		// Lucene.
		for (String word : words) {
			addQueryForWord(builder, fieldName, word.toLowerCase(),
					BooleanClause.Occur.MUST, boost, false,
					custAttrFieldTypeMap);
		}

		if (anyWords.size() > 0) {
			BooleanQuery.Builder anyBuilder = new BooleanQuery.Builder();
			for (String word : anyWords) {
				addQueryForWord(anyBuilder, fieldName, word.toLowerCase(),
						BooleanClause.Occur.SHOULD, boost, false,
						custAttrFieldTypeMap);
				
			}
			builder.add(anyBuilder.build(), BooleanClause.Occur.MUST);
		}

		if (notWords.size() > 0) {
			BooleanQuery.Builder notBuilder = new BooleanQuery.Builder();
			for (String word : notWords) {
				addQueryForWord(notBuilder, fieldName, word.toLowerCase(),
						BooleanClause.Occur.SHOULD, boost, false,
						custAttrFieldTypeMap);
			}
			builder.add(notBuilder.build(), BooleanClause.Occur.MUST_NOT);
		}

		return builder.build();

	}

	/**
	 * Tests if the word contains a wildcard
	 *
	 * @param word
	 * @return
	 */
	public static boolean wordContainsWildcard(String word) {
		// '*' and '?' are the WildcardQuery metacharacters. A null word throws.
		return word.contains("*") || word.contains("?");
	}

	/**
	 * Return true if the field is in fact a text field
	 *
	 * @param fieldName
	 * @param custAttrFieldTypeMap
	 * @return
	 */
	private static boolean isFieldTokenized(String fieldName,
			Map<Integer, CustomAttribute.DataType> custAttrFieldTypeMap) {

		// Fields ending in "Text" are tokenized, as are single-valued attribute fields of type
		// STRING, TEXT or HTML. All other fields are searched as one exact term.
		return fieldName.endsWith("Text") ||
				(LuceneFields.isAttributeField(fieldName) && !isMultiValued(fieldName, custAttrFieldTypeMap) &&
						((getAttributeFieldType(fieldName, custAttrFieldTypeMap)
								== CustomAttribute.DataType.STRING) ||
						(getAttributeFieldType(fieldName, custAttrFieldTypeMap)
								== CustomAttribute.DataType.TEXT) ||
								(getAttributeFieldType(fieldName, custAttrFieldTypeMap)
										== CustomAttribute.DataType.HTML)));

	}

	/**
	 * Return attribute type object by its ID.
	 * If none found, assumes STRING type.
	 *
	 * @param id - the attribute ID
	 * @param custAttrFieldTypeMap - attribute ID to type map
	 * @return
	 */
	public static CustomAttribute.DataType getCustomAttributeFieldType(int id,
			Map<Integer, CustomAttribute.DataType> custAttrFieldTypeMap) {
		// An id missing from the map defaults to STRING, so that attribute is searched as
		// tokenized text.
		if (custAttrFieldTypeMap.containsKey(id)) {
			return custAttrFieldTypeMap.get(id);
		}
		// Defaults to string
		return CustomAttribute.DataType.STRING;
	}

	/**
	 * Return attribute type for specific field name.
	 * If none found, assumes STRING type.
	 *
	 * @param fieldName - the attribute name we're checking
	 * @param custAttrFieldTypeMap - attribute ID to type map
	 * @return
	 */
	public static CustomAttribute.DataType getAttributeFieldType(String fieldName,
			Map<Integer, CustomAttribute.DataType> custAttrFieldTypeMap) {

		if (fieldName.startsWith("cust_") || fieldName.startsWith("custf_")) {
			// "cust_12" and "custf_12" both give id 12. The text between the first and second
			// underscore must be an integer, or valueOf throws NumberFormatException.
			String idStr = fieldName.split("_")[1];
			return getCustomAttributeFieldType(Integer.valueOf(idStr), custAttrFieldTypeMap);
		}

		// Defaults to string

		return CustomAttribute.DataType.STRING;
	}

	/**
	 * Return true if field name represents abbreviation or multi value attribute.
	 *
	 * @param fieldName
	 * @param custAttrFieldTypeMap
	 * @return
	 */
	public static boolean isMultiValued(String fieldName,
			Map<Integer, CustomAttribute.DataType> custAttrFieldTypeMap) {
		// Abbreviation fields and MULTI_ENUM attributes are matched by exact doc value rather than
		// by tokens.
		return LuceneFields.isAbbreviation(fieldName) ||
				getAttributeFieldType(fieldName, custAttrFieldTypeMap)
						== CustomAttribute.DataType.MULTI_ENUM;
	}

}
