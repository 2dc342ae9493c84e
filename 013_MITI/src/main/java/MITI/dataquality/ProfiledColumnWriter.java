/*
 * Builds the XML text for one ProfiledColumn. It writes a profile element whose attributes hold
 * the creation time in UTC, the semantic scan count and the total count, then one kpi element per
 * stored indicator, then one section per frequency list, invalid value set and the histogram, each
 * made of item elements. The constants are shared with ProfiledColumnReader, so changing one
 * changes both the written form and what can be read back.
 */
package MITI.dataquality;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;

/**
 * Provide serialization for profiling results
 */
final class ProfiledColumnWriter{
	static final String CREATION_DATETIME = "cDate";
	static final String COUNT_SEMANTIC_SCANS = "cntSScans";
	static final String COUNT_ALL = "count";
	static final String KEY_PROFILING_INDICATOR = "kpi";
	static final String LOWER = "lower";
	static final String UPPER = "upper";
	static final String DATATYPE_FREQUENCY = "dtFreq";
	static final String SEMANTICTYPE_FREQUENCY = "stFreq";
	static final String PATTERN_FREQUENCY = "ptrnFreq";
	static final String VALUE_FREQUENCY = "valFreq";
	static final String INVALID_VALUES_TYPE = "invValsType";
	static final String INVALID_VALUES_CATEGORY = "invValsCategory";
	static final String HISTOGRAM = "histogram";
	private static final String ITEM = "item";
	static final String VALUE = "value";
	static final String KEY = "key";
	static final String TYPE = "type";
	static String write(ProfiledColumn p){
		StringBuilder sb = new StringBuilder();
		// Formatted in UTC so the stored creation time does not depend on the default time zone of
		// the machine.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));
		String creationDate = sdf.format(p.getCreationTime());
        // The profile element is opened here and closed only by writeEndElement at the end, so
        // every section written below becomes one of its children.
        DataProfilerUtil.writeElement(sb, "profile", false, 
        		new String[]{CREATION_DATETIME, creationDate},
        		new String[]{COUNT_SEMANTIC_SCANS, String.valueOf(p.getCountSemanticScans())},
        		new String[]{COUNT_ALL, String.valueOf(p.getCountAll())});
        if (p.getKeyProfilingIndicators() != null){
        	// Reads the kpis map directly, so the total count that getKeyProfilingIndicators adds
        	// is not written here; it goes only into the count attribute above.
        	for (Map.Entry<String, Object> kpi : p.kpis.entrySet()){
        		String vtype;
        		if (kpi.getValue() instanceof Integer){
        			vtype = "i";
        		}else if (kpi.getValue() instanceof Long){
        			vtype = "l";
        		}else if (kpi.getValue() instanceof Double){
        			vtype = "d";
        		}else{
        			vtype = "s";
        		}
        		DataProfilerUtil.writeElement(sb, KEY_PROFILING_INDICATOR, true, 
        				new String[]{KEY, kpi.getKey()},
        				new String[]{VALUE, String.valueOf(kpi.getValue())},
        				new String[]{TYPE, vtype});
        	}
        }
    	// Sections are always written, even when empty, so the reader finds an element for each
    	// list.
    	DataProfilerUtil.writeElement(sb, DATATYPE_FREQUENCY, serializeFrequencyList(p.getDataTypeFrequency()));
    	DataProfilerUtil.writeElement(sb, SEMANTICTYPE_FREQUENCY, serializeFrequencyList(p.getSemanticTypeFrequency()));
    	DataProfilerUtil.writeElement(sb, PATTERN_FREQUENCY, serializeFrequencyList(p.getPatternFrequency()));
    	DataProfilerUtil.writeElement(sb, VALUE_FREQUENCY, serializeFrequencyList(p.getValueFrequency()));
    	DataProfilerUtil.writeElement(sb, INVALID_VALUES_TYPE, serialize(p.getInvalidValuesType()));
    	DataProfilerUtil.writeElement(sb, INVALID_VALUES_CATEGORY, serialize(p.getInvalidSemanticValues()));
    	// The suggested data type passed here must match what the reader derives from the data
    	// type list, or bounds written as numbers could be read as dates.
    	DataProfilerUtil.writeElement(sb, HISTOGRAM, serialize(p.getHistogram(), p.getSuggestedDataType()));
        DataProfilerUtil.writeEndElement(sb, "profile");
		return sb.toString();
	}

	private static String serialize(Collection<String> items) {
		StringBuilder sb = new StringBuilder();
		if (items != null){
	    	for (String item : items){
	    		// Each set member becomes an item with only a key attribute, which is all
	    		// deserializeSet reads back.
	    		DataProfilerUtil.writeElement(sb, ITEM, true, new String[]{KEY, item});
			}
		}
		return sb.toString();
	}
	
	private static <T> String serializeFrequencyList(List<FrequencyListItem<T>> items) {
		StringBuilder sb = new StringBuilder();
		if (items != null){
	    	for (FrequencyListItem<T> item : items){
	        	DataProfilerUtil.writeElement(sb, ITEM, true, 
	        			new String[]{KEY, String.valueOf(item.getKey())},
	        			new String[]{VALUE, String.valueOf(item.getValue())});
			}
		}
		return sb.toString();
	}
	
	private static String serialize(List<HistogramItem<?>> items, ProfiledColumnDataType type) {
		StringBuilder sb = new StringBuilder();
		if (items != null){
	    	// DATE buckets get their bounds formatted in UTC like the creation time; INTEGER and
	    	// DOUBLE buckets use String.valueOf.
	    	if (type == ProfiledColumnDataType.DATE){
	    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    		sdf.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));
	    		for (HistogramItem<?> item : items){
	    			DataProfilerUtil.writeElement(sb, ITEM, true, 
	    					new String[]{VALUE, String.valueOf(item.getValue())},
	    					new String[]{LOWER, sdf.format(item.getLower())},
	    					new String[]{UPPER, sdf.format(item.getUpper())});
	    		}
	    	}else if (type == ProfiledColumnDataType.INTEGER || type == ProfiledColumnDataType.DOUBLE){
	    		for (HistogramItem<?> item : items){
	    			DataProfilerUtil.writeElement(sb, ITEM, true, 
	    					new String[]{VALUE, String.valueOf(item.getValue())},
	    					new String[]{LOWER, String.valueOf(item.getLower())},
	    					new String[]{UPPER, String.valueOf(item.getUpper())});
	    		}
	    	}
		}
		return sb.toString();
	}
}
