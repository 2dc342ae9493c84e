package MITI.server.services.search.impl.lucene;

import MITI.server.services.common.ServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.DelegatingAnalyzerWrapper;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;

/**
 * The analyzer of the search index, for indexing and for the words of a query alike. The filter
 * fields of the attributes (attf_, custf_ and udpf_) are split at white space only, so that a
 * value keeps its punctuation and a wildcard matches inside it; every other text field is split
 * into words by the SearchAnalyzer. Case is folded unless the analyzer is case sensitive.
 */
public class IndexAnalyzer extends DelegatingAnalyzerWrapper
{
	private final Analyzer searchAnalyzer;
	private final Analyzer filterAnalyzer;

	public IndexAnalyzer(boolean caseSensitive)
	{
		super(PER_FIELD_REUSE_STRATEGY);
		searchAnalyzer = new SearchAnalyzer(caseSensitive);
		filterAnalyzer = new FilterAnalyzer(caseSensitive);
	}

	@Override
	protected Analyzer getWrappedAnalyzer(String fieldName)
	{
		return LuceneFields.isFilterableAttributeField(fieldName) ? filterAnalyzer : searchAnalyzer;
	}

	/**
	 * The tokens of a text, in order, as the field indexes them.
	 */
	public List<String> tokenizeText(String fieldName, String text) throws ServiceException
	{
		List<String> tokens = new ArrayList<String>();
		try (TokenStream stream = tokenStream(fieldName, text))
		{
			CharTermAttribute term = stream.addAttribute(CharTermAttribute.class);
			stream.reset();
			while (stream.incrementToken())
				tokens.add(term.toString());
			stream.end();
		}
		catch (IOException e)
		{
			throw new ServiceException(e.getMessage(), e);
		}
		return tokens;
	}

	@Override
	public void close()
	{
		super.close();
		searchAnalyzer.close();
		filterAnalyzer.close();
	}
}
