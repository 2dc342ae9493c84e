/*
 * Holds the profiling result for one column: a date, a total count, a count used for semantic
 * types, the inferred data type, and lists of values, patterns, semantic types, data types,
 * histogram ranges and statistics. It is a plain mutable bean with no logic. The counts start at
 * 0, while the date, type and lists stay at Java defaults (0 or null) until set. Each setter
 * stores the given list reference as it is, so the caller and this object share one list.
 */
package MITI.server.services.businessview;

import MITI.dataquality.ProfiledColumnDataType;

import java.util.List;

public class ColumnDataProfile
{
    /**
     * No initializer, so the date reads 0 until setDate is called. The class does not fix its
     * unit.
     */
    private long date;
    private long totalCount = 0;
    /**
     * Kept apart from totalCount; nothing here ties the two counts together or checks that one is
     * at most the other.
     */
    private long semanticTypeSampleCount = 0;
    private ProfiledColumnDataType dataType;
    /**
     * These four lists share the element type DataProfileValue, so a reader must know which getter
     * a list came from to interpret it.
     */
    private List<DataProfileValue> distinctValues;
    private List<DataProfileValue> patterns;
    private List<DataProfileValue> semanticTypes;
    private List<DataProfileValue> dataTypes;
    private List<HistogramRange> histogramRanges;
    private List<DataProfileStatistic> statistics;

    public long getDate()
    {
        return date;
    }

    public void setDate(long date)
    {
        this.date = date;
    }

    public List<DataProfileValue> getDistinctValues()
    {
        return distinctValues;
    }

    /**
     * Stores the reference without copying, so later changes to the caller's list show through
     * getDistinctValues; null is accepted.
     */
    public void setDistinctValues(List<DataProfileValue> distinctValues)
    {
        this.distinctValues = distinctValues;
    }

    public List<DataProfileValue> getPatterns()
    {
        return patterns;
    }

    public void setPatterns(List<DataProfileValue> patterns)
    {
        this.patterns = patterns;
    }

    public List<DataProfileValue> getSemanticTypes()
    {
        return semanticTypes;
    }

    public void setSemanticTypes(List<DataProfileValue> semanticTypes)
    {
        this.semanticTypes = semanticTypes;
    }

    public List<DataProfileValue> getDataTypes()
    {
        return dataTypes;
    }

    public void setDataTypes(List<DataProfileValue> dataTypes)
    {
        this.dataTypes = dataTypes;
    }

    public List<HistogramRange> getHistogramRanges()
    {
        return histogramRanges;
    }

    public void setHistogramRanges(List<HistogramRange> histogramRanges)
    {
        this.histogramRanges = histogramRanges;
    }

    public List<DataProfileStatistic> getStatistics()
    {
        return statistics;
    }

    public void setStatistics(List<DataProfileStatistic> statistics)
    {
        this.statistics = statistics;
    }

    public long getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(long totalCount)
    {
        this.totalCount = totalCount;
    }

    public long getSemanticTypeSampleCount()
    {
        return semanticTypeSampleCount;
    }

    public void setSemanticTypeSampleCount(long semanticTypeSampleCount)
    {
        this.semanticTypeSampleCount = semanticTypeSampleCount;
    }

    public ProfiledColumnDataType getDataType()
    {
        return dataType;
    }

    public void setDataType(ProfiledColumnDataType dataType)
    {
        this.dataType = dataType;
    }
}
