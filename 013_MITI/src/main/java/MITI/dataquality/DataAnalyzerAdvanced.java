/*
 * Runs a chosen set of Talend profiling analyzers over a dataset's columns and copies their
 * per-column results back onto the ProfiledColumn objects. The constructor derives each column's
 * suggested data type and semantic type into arrays indexed by column position. It creates only
 * the analyzers named in the EnumSet and stores them in the inherited analyzers array.
 * closeInternal later walks the columns in that same order, takes one result from each enabled
 * analyzer per column, and records indicators, histograms and invalid values according to the
 * column's suggested data type. toString renders the raw results of every enabled analyzer as
 * indented text.
 */
package MITI.dataquality;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.talend.dataprep.api.dataset.ColumnMetadata;
import org.talend.dataprep.api.dataset.statistics.HistogramRange;
import org.talend.dataprep.api.dataset.statistics.date.StreamDateHistogramAnalyzer;
import org.talend.dataprep.api.dataset.statistics.date.StreamDateHistogramStatistics;
import org.talend.dataprep.api.dataset.statistics.number.StreamNumberHistogramAnalyzer;
import org.talend.dataprep.api.dataset.statistics.number.StreamNumberHistogramStatistics;
import org.talend.dataprep.api.type.Type;
import org.talend.dataprep.transformation.actions.date.DateParser;
import org.talend.dataquality.common.inference.Analyzer;
import org.talend.dataquality.common.inference.ValueQualityStatistics;
import org.talend.dataquality.semantic.snapshot.StandardDictionarySnapshotProvider;
import org.talend.dataquality.semantic.statistics.SemanticQualityAnalyzer;
import org.talend.dataquality.statistics.numeric.histogram.Range;
import org.talend.dataquality.statistics.numeric.quantile.QuantileAnalyzer;
import org.talend.dataquality.statistics.numeric.quantile.QuantileStatistics;
import org.talend.dataquality.statistics.numeric.summary.SummaryAnalyzer;
import org.talend.dataquality.statistics.numeric.summary.SummaryStatistics;
import org.talend.dataquality.statistics.quality.DataTypeQualityAnalyzer;
import org.talend.dataquality.statistics.type.DataTypeEnum;

/**
 * Keeps a typed reference to each analyzer beside the untyped analyzers array, so results can be
 * read with their concrete statistics types afterwards.
 */
class DataAnalyzerAdvanced extends DataAnalyzerBase {

    /**
     * Each of these six fields stays null unless its DataAnalyzerType was requested in the
     * constructor; closeInternal and toString test for null before use, so a disabled analyzer
     * contributes nothing.
     */
    StreamNumberHistogramAnalyzer streamNumberHistogramAnalyzer;
    StreamDateHistogramAnalyzer streamDateHistogramAnalyzer;
    QuantileAnalyzer quantileAnalyzer;
    SummaryAnalyzer summaryAnalyzer;
    DataTypeQualityAnalyzer dataTypeQualityAnalyzer;
    SemanticQualityAnalyzer semanticQualityAnalyzer;

    /**
     * Position i in every array and list built here describes columns[i], and later each
     * analyzer's results are matched to columns by that same position. The data type is the value
     * getSuggestedValue picks from the column's data type frequency; it feeds both the
     * DataTypeEnum array and, through toTalendString, the ColumnMetadata list.
     */
    DataAnalyzerAdvanced(ProfiledColumn[] columns, EnumSet<DataAnalyzerType> analyzerTypes) {
        this.columns = columns;

        DataTypeEnum[] dataTypeEnums = new DataTypeEnum[columns.length];
        String[] semanticTypeEnums = new String[columns.length];
        List<ColumnMetadata> columnMetadatas =  new ArrayList<>();
        for (int i = 0; i < columns.length; i++) {
            ProfiledColumn column = columns[i];
            ProfiledColumnDataType dt = column.getSuggestedValue(column.getDataTypeFrequency());
            dataTypeEnums[i] = DataTypeEnum.get(dt.toString());
            String semanticType = column.getSuggestedValue(column.getSemanticTypeFrequency());
            // The ternary leaves no null entry in the semantic type array handed to the semantic
            // analyzer.
            semanticTypeEnums[i] = semanticType != null? semanticType : ""; // use empty string when no semantic type is suggested
            // Only the type is set on each metadata entry, which the date histogram analyzer
            // receives together with the same data type array.
            columnMetadatas.add(ColumnMetadata.Builder.column().type(Type.valueOf(dt.toTalendString())).build());
        }

        // since the analyzer list have different Generic types, use Analyzer instead for the analyzer list
        List<Analyzer> analyzerList = new ArrayList<>();

        // The assignment inside add keeps a typed field while the list stores a raw Analyzer; the
        // checks run in a fixed order, so enabled analyzers appear as number histogram, date
        // histogram, quantile, summary, data type quality, then semantic quality.
        if (analyzerTypes.contains(DataAnalyzerType.StreamNumberHistogram)) {
            analyzerList.add(streamNumberHistogramAnalyzer = new StreamNumberHistogramAnalyzer(dataTypeEnums));
        }

        if (analyzerTypes.contains(DataAnalyzerType.StreamDateHistogram)) {
            // A new DateParser is created per instance of this class and passed with the column
            // metadata to the date histogram analyzer.
            analyzerList.add(streamDateHistogramAnalyzer = new StreamDateHistogramAnalyzer(columnMetadatas, dataTypeEnums, new DateParser()));
        }

        if (analyzerTypes.contains(DataAnalyzerType.Quantile)) {
            analyzerList.add(quantileAnalyzer = new QuantileAnalyzer(dataTypeEnums));
        }

        if (analyzerTypes.contains(DataAnalyzerType.Summary)) {
            analyzerList.add(summaryAnalyzer = new SummaryAnalyzer(dataTypeEnums));
        }

        if (analyzerTypes.contains(DataAnalyzerType.DataTypeQuality)) {
            analyzerList.add(dataTypeQualityAnalyzer = new DataTypeQualityAnalyzer(dataTypeEnums));
        }

        if (analyzerTypes.contains(DataAnalyzerType.SemanticQuality)) {
            // A standard dictionary snapshot is fetched whenever semantic quality is enabled, and
            // the semantic type names are paired by position with the columns.
            analyzerList.add(semanticQualityAnalyzer = new SemanticQualityAnalyzer(new StandardDictionarySnapshotProvider().get(), semanticTypeEnums));
        }

        // casting an analyzer list into an array
        analyzers = analyzerList.toArray(new Analyzer[analyzerList.size()]);
    }

    /**
     * Each enabled analyzer's result list is read through one iterator advanced exactly once per
     * column, so the k-th result lands on columns[k]. next() is called before the data type check,
     * so a column whose type does not match still consumes its result; moving next() inside the
     * check would shift every later result onto the wrong column. If a list runs out early,
     * hasNext leaves the remaining columns without that analyzer's values.
     */
    @Override
    @SuppressWarnings("unchecked")
    void closeInternal() {
        Iterator<StreamNumberHistogramStatistics> streamNumberHistogramAnalyzerResultIterator = streamNumberHistogramAnalyzer != null ? (streamNumberHistogramAnalyzer.getResult()).iterator() : null;
        Iterator<StreamDateHistogramStatistics> streamDateHistogramAnalyzerResultIterator = streamDateHistogramAnalyzer != null ? (streamDateHistogramAnalyzer.getResult()).iterator() : null;
        Iterator<QuantileStatistics> quantileAnalyzerResultIterator = quantileAnalyzer!= null ? quantileAnalyzer.getResult().iterator() : null;
        Iterator<SummaryStatistics> summaryAnalyzerResultIterator = summaryAnalyzer != null ? summaryAnalyzer.getResult().iterator() : null;
        Iterator<ValueQualityStatistics> dataTypeQualityAnalyzerResultIterator = dataTypeQualityAnalyzer != null ? dataTypeQualityAnalyzer.getResult().iterator() : null;
        Iterator<ValueQualityStatistics> semanticQualityAnalyzerResultIterator = semanticQualityAnalyzer != null ? semanticQualityAnalyzer.getResult().iterator() : null;

        for (ProfiledColumn column : columns) {
            // The type used here comes from getSuggestedDataType, whereas the constructor gave the
            // analyzers the value from getSuggestedValue on the data type frequency.
            ProfiledColumnDataType dt = column.getSuggestedDataType();

            // - update column object's key profiling indicator with resulting statistics.
            if (streamNumberHistogramAnalyzerResultIterator != null && streamNumberHistogramAnalyzerResultIterator.hasNext()) {
                StreamNumberHistogramStatistics result = streamNumberHistogramAnalyzerResultIterator.next();
                // get min, max, mean and histogram from the result
                if (dt == ProfiledColumnDataType.INTEGER || dt == ProfiledColumnDataType.DOUBLE) {
                    // Min, max and mean are recorded only for INTEGER and DOUBLE columns; for
                    // other columns the number histogram result is consumed and discarded.
                    column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Min.getName(), result.getMin());
                    column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Max.getName(), result.getMax());
                    column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Mean.getName(), result.getMean());
                    List<HistogramItem<?>> histogram = new LinkedList<>();
                    for (Map.Entry<Range, Long> e : result.getHistogram().entrySet()) {
                        if (e.getValue() != null) { // some values could be null
                            // Each bin with a non-null count becomes one item of count, lower
                            // bound and upper bound; a range from 0 to 10 holding 4 values yields
                            // an item with count 4, lower 0 and upper 10.
                            histogram.add(new HistogramItem(e.getValue(), e.getKey().getLower(), e.getKey().getUpper()));
                        }
                    }
                    if (!histogram.isEmpty()) { // only set histogram if it is non-empty
                        // The number and date branches test mutually exclusive types, so at most
                        // one of them sets a given column's histogram.
                        column.setHistogram(histogram);
                    }
                }
            }

            if (streamDateHistogramAnalyzerResultIterator != null && streamDateHistogramAnalyzerResultIterator.hasNext()) {
                StreamDateHistogramStatistics result = streamDateHistogramAnalyzerResultIterator.next();
                // get the date histogram from the result
                if (dt == ProfiledColumnDataType.DATE) {
                    List<HistogramItem<?>> histogram = new LinkedList<>();
                    for (HistogramRange range : result.getHistogram().getItems()) {
                        if (range.getRange() != null) { // maybe range null in some cases
                            // Range bounds are numbers cast to long and passed to java.util.Date,
                            // which reads them as milliseconds since the epoch; the cast truncates
                            // any fraction, so a bound of 1500.7 becomes 1500 ms.
                            HistogramItem item = new HistogramItem(range.getOccurrences(), new Date((long)range.getRange().getMin()), new Date((long)range.getRange().getMax()));
                            histogram.add(item);
                        }
                    }
                    if (!histogram.isEmpty()) { // only set histogram if it is non-empty
                        column.setHistogram(histogram);
                    }
                }
            }

            if (quantileAnalyzerResultIterator != null && quantileAnalyzerResultIterator.hasNext()) {
                QuantileStatistics result = quantileAnalyzerResultIterator.next();
                if (dt == ProfiledColumnDataType.INTEGER || dt == ProfiledColumnDataType.DOUBLE) {
                    // The lower and upper quartiles are stored under the LowerQuantile and
                    // UpperQuantile indicator names, and only for INTEGER and DOUBLE columns.
                    column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Median.getName(), result.getMedian());
                    column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.LowerQuantile.getName(), result.getLowerQuartile());
                    column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.UpperQuantile.getName(), result.getUpperQuartile());
                }
            }

            if (summaryAnalyzerResultIterator != null && summaryAnalyzerResultIterator.hasNext()) {
                SummaryStatistics result = summaryAnalyzerResultIterator.next();
                if (dt == ProfiledColumnDataType.INTEGER || dt == ProfiledColumnDataType.DOUBLE) {
                    // Only variance is copied from the summary result; min, max and mean on the
                    // column come from the number histogram instead.
                    column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Variance.getName(), result.getVariance());
                }
            }

            // for data quality info
            if (dataTypeQualityAnalyzerResultIterator != null && dataTypeQualityAnalyzerResultIterator.hasNext()) {
                ValueQualityStatistics result = dataTypeQualityAnalyzerResultIterator.next();
                // Data type quality counts are recorded for every column whatever its suggested
                // type, along with the invalid values themselves.
                column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Empty.getName(), result.getEmptyCount());
                column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Valid.getName(), result.getValidCount());
                column.addKeyProfilingIndicator(ProfiledColumn.KeyProfilingIndicator.Invalid.getName(), result.getInvalidCount());
                column.setInvalidValuesType(result.getInvalidValues());
            }

            // for data quality info
            if (semanticQualityAnalyzerResultIterator != null && semanticQualityAnalyzerResultIterator.hasNext()) {
                ValueQualityStatistics result = semanticQualityAnalyzerResultIterator.next();
                // Only the invalid values are kept from the semantic result; its counts are shown
                // only in toString output.
                column.setInvalidSemanticValues(result.getInvalidValues());
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder bld = new StringBuilder();

        if (dataTypeQualityAnalyzer != null) {
            List<ValueQualityStatistics> list = dataTypeQualityAnalyzer.getResult();
            printDataTypeQuality(list, bld);
        }

        if (semanticQualityAnalyzer != null) {
            List<ValueQualityStatistics> list = semanticQualityAnalyzer.getResult();
            printSemanticQuality(list, bld);
        }

        if (summaryAnalyzer != null) {
            List<SummaryStatistics> list = summaryAnalyzer.getResult();
            printSummary(list, bld);
        }

        if (quantileAnalyzer != null) {
            List<QuantileStatistics> list = quantileAnalyzer.getResult();
            printQuantile(list, bld);
        }

        if (streamNumberHistogramAnalyzer != null) {
            List<StreamNumberHistogramStatistics> list = streamNumberHistogramAnalyzer.getResult();
            printStreamNumberHistogram(list, bld);
        }

        if (streamDateHistogramAnalyzer != null) {
            List<StreamDateHistogramStatistics> list = streamDateHistogramAnalyzer.getResult();
            printStreamDateHistogram(list, bld);
        }

        return bld.toString();
    }

    /**
     * Each row starts with a quoted running index, which equals the column position because
     * results are listed in column order.
     */
    private void printStreamDateHistogram(List<StreamDateHistogramStatistics> list, StringBuilder bld) {
        bld.append("StreamDateHistogram: \n");
        int cnt = 0;
        for (StreamDateHistogramStatistics st : list) {
            StringBuilder histogramItems = new StringBuilder();
            for(HistogramRange range : st.getHistogram().getItems()) {
                // A separator is added only when the builder already holds text, so items come out
                // as [..], [..] with no leading or trailing comma.
                if (histogramItems.length() > 0) histogramItems.append(", ");
                histogramItems.append("[min: " + range.getRange().getMin() + ", " + "max: " + range.getRange().getMax() + ", " + "occurrences: " + range.getOccurrences() + "]");
            }
            bld.append("\t\t'" + (cnt++) + "'(histogram: " + histogramItems + "); \n");
        }
    }

    private void printSemanticQuality(List<ValueQualityStatistics> list, StringBuilder bld) {
        bld.append("SemanticQuality: \n");
        int cnt = 0;
        for (ValueQualityStatistics st : list) {
            StringBuilder invalidValues = new StringBuilder();
            // Invalid and unknown values are each joined with a comma and space in iteration
            // order; values a and b read as a, b.
            for (String invalidValue : st.getInvalidValues()) {
                if (invalidValues.length() > 0) invalidValues.append(", ");
                invalidValues.append(invalidValue);
            }
            StringBuilder unknownValues = new StringBuilder();
            for (String unknownValue : st.getUnknownValues()) {
                if (unknownValues.length() > 0) unknownValues.append(", ");
                unknownValues.append(unknownValue);
            }
            bld.append("\t\t'" + (cnt++) + "'(count: " + st.getCount() + ", " +
                    "emptyCount: " + st.getEmptyCount() + ", " + "invalidCount: " + st.getInvalidCount() + ", " +
                    "validCount: " + st.getValidCount() + ", " + "unknownCount: " + st.getUnknownCount() + "invalidValues: " + invalidValues + "unknownValues: " + unknownValues + "); \n");
        }
    }

    /**
     * Uses the same row layout as printSemanticQuality, applied to the data type quality results.
     */
    private void printDataTypeQuality(List<ValueQualityStatistics> list, StringBuilder bld) {
        bld.append("DataTypeQuality: \n");
        int cnt = 0;
        for (ValueQualityStatistics st : list) {
            StringBuilder invalidValues = new StringBuilder();
            for (String invalidValue : st.getInvalidValues()) {
                if (invalidValues.length() > 0) invalidValues.append(", ");
                invalidValues.append(invalidValue);
            }
            StringBuilder unknownValues = new StringBuilder();
            for (String unknownValue : st.getUnknownValues()) {
                if (unknownValues.length() > 0) unknownValues.append(", ");
                unknownValues.append(unknownValue);
            }
            bld.append("\t\t'" + (cnt++) + "'(count: " + st.getCount() + ", " +
                    "emptyCount: " + st.getEmptyCount() + ", " + "invalidCount: " + st.getInvalidCount() + ", " +
                    "validCount: " + st.getValidCount() + ", " + "unknownCount: " + st.getUnknownCount() + "invalidValues: " + invalidValues + "unknownValues: " + unknownValues + "); \n");
        }
    }

    private void printSummary(List<SummaryStatistics> list, StringBuilder bld) {
        bld.append("Summary: \n");
        int cnt = 0;
        for (SummaryStatistics st : list) {
            // Writes max, min, mean, sum and variance for each column, labelled by column
            // position.
            bld.append("\t\t'" + (cnt++) + "'(max: " + st.getMax() + ", " +
                    "min: " + st.getMin() + ", " + "mean: " + st.getMean() + ", " +
                    "sum: " + st.getSum() + ", " + "variance: " + st.getVariance() + "); \n");
        }
    }

    private void printStreamNumberHistogram(List<StreamNumberHistogramStatistics> list, StringBuilder bld) {
        bld.append("StreamNumberHistogram: \n");
        int cnt = 0;
        for (StreamNumberHistogramStatistics st : list) {
            StringBuilder histogramItems = new StringBuilder();
            // Every histogram entry is printed, including bins with a null count, which
            // closeInternal leaves out.
            for(Map.Entry<Range, Long> e : st.getHistogram().entrySet()) {
                if (histogramItems.length() > 0) histogramItems.append(", ");
                histogramItems.append("[lower: " + e.getKey().getLower() + "upper: " + e.getKey().getUpper() + "val: " + e.getValue() + "]");
            }
            bld.append("\t\t'" + (cnt++) + "'(max: " + st.getMax() + ", " +
                    "min: " + st.getMin() + ", " + "mean: " + st.getMean() + ", " +
                    "bins: " + st.getNumberOfBins() + ", " + "noValues: " + st.getNumberOfValues() + ", " + "histogram : " + histogramItems + "); \n");
        }
    }

    private void printQuantile(List<QuantileStatistics> list, StringBuilder bld) {
        bld.append("Quantile: \n");
        int cnt = 0;
        for (QuantileStatistics st : list) {
            // Reports the value returned by getQuantile(1.0) alongside the median and both
            // quartiles.
            bld.append("\t\t'" + (cnt++) + "'(quantile: " + st.getQuantile(1.0) + ", " +
                    "median: " + st.getMedian() + ", " + "upperQuartile: " + st.getUpperQuartile() + ", " +
                    "lowerQuartile: " + st.getLowerQuartile() + "); \n");
        }
    }
}
