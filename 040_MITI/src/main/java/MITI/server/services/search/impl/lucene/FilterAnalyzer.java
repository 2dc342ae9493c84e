/*
 * Supplies Lucene with a token pipeline for each field: the Analyzer base calls createComponents,
 * which pairs the whitespace tokenizer with its filtered stream. The constructor's flag fixes case
 * handling for every field this analyzer serves.
 */
package MITI.server.services.search.impl.lucene;

import java.io.Reader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.CharArraySet;
import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.StopwordAnalyzerBase;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.core.UnicodeWhitespaceTokenizer;

// whitespace analyzer whose TokenStream goes through a StopFilter and, unless case sensitive, a LowerCaseFilter
public class FilterAnalyzer extends StopwordAnalyzerBase
{
	boolean caseSensitive = false;

	public FilterAnalyzer(boolean caseSensitive)
	{
		// Passing the empty set means the StopFilter built in createComponents drops no tokens.
		super(CharArraySet.EMPTY_SET);
		this.caseSensitive = caseSensitive;
	}

	@Override
	protected TokenStreamComponents createComponents(String fieldName)
	{
		// UnicodeWhitespaceTokenizer also splits on Unicode space separators
		UnicodeWhitespaceTokenizer src = new UnicodeWhitespaceTokenizer();
		TokenStream tok = new StopFilter(src, stopwords);
		// With caseSensitive false, "Customer" and "customer" index as the same term.
		if (!caseSensitive)
			tok = new LowerCaseFilter(tok);
		return new TokenStreamComponents(src, tok)
		{
			@Override
			protected void setReader(final Reader reader)
			{
				super.setReader(reader);
			}
		};
	}
}
