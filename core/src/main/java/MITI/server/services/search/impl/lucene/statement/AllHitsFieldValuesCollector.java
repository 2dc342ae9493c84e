package MITI.server.services.search.impl.lucene.statement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.LeafReader;
import org.apache.lucene.index.LeafReaderContext;
import org.apache.lucene.search.SimpleCollector;

/**
 * Collects the stored values of a field over every hit of a search, counting the hits that hold
 * each value.
 */
public class AllHitsFieldValuesCollector extends SimpleCollector
{
	private final String field;
	private final Set<String> fields;
	private final Map<String, Integer> counts = new TreeMap<String, Integer>();
	private LeafReader reader;

	public AllHitsFieldValuesCollector(String field)
	{
		this.field = field;
		this.fields = Collections.singleton(field);
	}

	@Override
	protected void doSetNextReader(LeafReaderContext context) throws IOException
	{
		reader = context.reader();
	}

	@Override
	public void collect(int doc) throws IOException
	{
		Document document = reader.document(doc, fields);
		for (String value : document.getValues(field))
			counts.merge(value, 1, Integer::sum);
	}

	@Override
	public boolean needsScores()
	{
		return false;
	}

	/**
	 * At most limit values, the most frequent first; values as frequent as each other in their
	 * order.
	 */
	public Collection<String> getTopFreqValues(int limit)
	{
		List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(counts.entrySet());
		entries.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
		List<String> values = new ArrayList<String>();
		for (Map.Entry<String, Integer> entry : entries)
		{
			if (values.size() >= limit)
				break;
			values.add(entry.getKey());
		}
		return values;
	}
}
