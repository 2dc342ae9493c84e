package MITI.server.services.search.impl.lucene.statement;

import java.io.IOException;

import org.apache.lucene.index.DocValues;
import org.apache.lucene.index.LeafReaderContext;
import org.apache.lucene.index.NumericDocValues;
import org.apache.lucene.search.DoubleValues;
import org.apache.lucene.search.DoubleValuesSource;
import org.apache.lucene.search.IndexSearcher;

/**
 * The score of a hit ranked by the tags of its entity: the index writer keeps in the Boost field
 * what certifications, endorsements and warnings make of an entity. A boost b above 0 multiplies
 * the score by 1 + b/10, one below 0 divides it by 1 - b/10; an entity without boost keeps its
 * score.
 */
public class TagBoostValuesSource extends DoubleValuesSource
{
	private static final String FIELD = "Boost";

	static double factor(long boost)
	{
		return boost >= 0 ? 1 + boost / 10.0 : 1 / (1 - boost / 10.0);
	}

	@Override
	public DoubleValues getValues(LeafReaderContext ctx, final DoubleValues scores) throws IOException
	{
		final NumericDocValues boosts = DocValues.getNumeric(ctx.reader(), FIELD);
		return new DoubleValues()
		{
			private double value;

			@Override
			public double doubleValue()
			{
				return value;
			}

			@Override
			public boolean advanceExact(int doc) throws IOException
			{
				double score = scores != null && scores.advanceExact(doc) ? scores.doubleValue() : 0;
				long boost = boosts.advanceExact(doc) ? boosts.longValue() : 0;
				value = score * factor(boost);
				return true;
			}
		};
	}

	@Override
	public boolean needsScores()
	{
		return true;
	}

	@Override
	public DoubleValuesSource rewrite(IndexSearcher searcher)
	{
		return this;
	}

	@Override
	public boolean isCacheable(LeafReaderContext ctx)
	{
		return DocValues.isCacheable(ctx, FIELD);
	}

	@Override
	public int hashCode()
	{
		return FIELD.hashCode();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof TagBoostValuesSource;
	}

	@Override
	public String toString()
	{
		return "tagboost(" + FIELD + ")";
	}
}
