/*
 * Builds the analysis chain for search text. Characters first pass through a mapping filter that
 * turns separators into spaces. The standard tokenizer then splits words, tokens are lower-cased
 * unless the analyzer was built case-sensitive, and a stop filter runs last.
 */
package MITI.server.services.search.impl.lucene;

import java.io.Reader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.CharArraySet;
import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.StopwordAnalyzerBase;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.charfilter.MappingCharFilter;
import org.apache.lucene.analysis.charfilter.NormalizeCharMap;
import org.apache.lucene.analysis.standard.StandardFilter;
import org.apache.lucene.analysis.standard.StandardTokenizer;

public final class SearchAnalyzer extends StopwordAnalyzerBase 
{
    boolean caseSensitive = false;

    public SearchAnalyzer(boolean caseSensitive) {
        // The stop set is empty, so the StopFilter added below removes no token.
        super(CharArraySet.EMPTY_SET);
        this.caseSensitive = caseSensitive;
    }
    
      
    @Override
    protected TokenStreamComponents createComponents(String fieldName) {
        StandardTokenizer src = new StandardTokenizer();
        TokenStream tok = new StandardFilter(src);
        if (!caseSensitive) {
            tok = new LowerCaseFilter(tok);
        }
        tok = new StopFilter(tok, stopwords);
        return new TokenStreamComponents(src, tok) {
            @Override
            protected void setReader(final Reader reader) {
                super.setReader(reader);
            }
        };
    }

    @Override
    protected Reader initReader(String fieldName, Reader reader) {
        NormalizeCharMap.Builder builder = new NormalizeCharMap.Builder();
        // map separator characters to spaces before tokenizing
        builder.add(".", " ");
        builder.add("_", " ");
        builder.add("'", " ");
        builder.add(":", " ");
        NormalizeCharMap map = builder.build();

        // Without this mapping, the standard tokenizer keeps "customer.first_name" as one token;
        // once mapped it yields "customer", "first" and "name".
        MappingCharFilter filter = new MappingCharFilter(map, reader);
        return filter;
    }
}
