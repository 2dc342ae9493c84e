/*
 * Holds one column's profiling results and turns them into a string and back. The results are the
 * data type, semantic type, pattern and value frequency lists, the invalid value sets, the
 * histogram buckets and named key profiling indicators. serialize trims the semantic type and
 * value lists, has ProfiledColumnWriter build XML text and passes it through Encryption.encrypt.
 * deserialize parses the text directly when it starts with "<", otherwise decrypts it first, and
 * hands the root element to ProfiledColumnReader. The data type that getSuggestedValue picks from
 * the data type list also decides how the writer and reader handle histogram bounds.
 */
package MITI.dataquality;

import MITI.util.Encryption;
import MITI.util.Pair;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * A class containing the profiling results of one column. It is written by {{@link ProfiledColumnWriter}} and read by {{@link ProfiledColumnReader}}
 */
public class ProfiledColumn
{
	/**
	 * Set only through a constructor; the writer formats it in UTC, so it must not be null when
	 * serialize runs.
	 */
	private Date creationTime;

	/**
	 * Total number of values seen. It is stored as its own attribute rather than in kpis, and
	 * getKeyProfilingIndicators adds it back under the name "Count".
	 */
	private long countAll;

    /**
     * Maps each indicator's display name to a sort position for getKeyProfilingIndicators.
     * Standard indicators come first (1 to 6), then numeric or text ones (10 and up); names not
     * listed fall to Undefined and sort last.
     */
    enum KeyProfilingIndicator{
        Count("Count", 1),Distinct("Distinct", 2),Duplicate("Duplicate", 3),Valid("Valid", 4),Empty("Empty", 5),Invalid("Invalid", 6),//standard
        Min("Min", 10),Max("Max", 11),Mean("Mean", 12),Variance("Variance", 13),Median("Median", 14),LowerQuantile("Lower quantile", 15),UpperQuantile("Upper quantile", 16),// numerical
        AvgLength("Avg length", 10), MinLength("Min length", 11), MaxLength("Max length", 12), // text
        Undefined("", Integer.MAX_VALUE);
        private final String name;
        private final int position;
        
        KeyProfilingIndicator(String name, int position) {
            this.name = name;
            this.position = position;
        }

        String getName(){
            return name;
        }

        /**
         * Lookup is by display name, such as "Lower quantile", not by enum constant name; an
         * unknown name gives Undefined.
         */
        static KeyProfilingIndicator fromString(String name){
            init();
            KeyProfilingIndicator indicator = indicators.get(name);
            if(indicator == null) indicator = Undefined;
            return indicator;
        }
        
        /**
         * Built lazily on the first fromString call from each constant's display name.
         */
        private static Map<String, KeyProfilingIndicator> indicators = null;
        private static void init(){
            if(indicators == null){
                indicators = new HashMap<String, KeyProfilingIndicator>();
                for(KeyProfilingIndicator indicator : KeyProfilingIndicator.values()){
                    indicators.put(indicator.name, indicator);
                }
            }
        }
    }


	private List<FrequencyListItem<ProfiledColumnDataType>> dataTypeFrequency = new LinkedList<>();
	private Set<String> dataTypeInvalidValues = new HashSet<>();
	private List<FrequencyListItem<String>> semanticTypeFrequency = new LinkedList<>();
	private Set<String> semanticTypeInvalidValues = new HashSet<>();
	private List<FrequencyListItem<String>> patternFrequency = new LinkedList<>();
	private List<FrequencyListItem<String>> valueFrequency = new LinkedList<>();
	private List<HistogramItem<?>> histogram = new LinkedList<HistogramItem<?>>();
	/**
	 * Keys are indicator display names and values are Integer, Long, Double or String, the four
	 * types the writer tags and the reader restores; insertion order is kept, so the written XML
	 * lists them in the order they were added.
	 */
	LinkedHashMap<String, Object> kpis = new LinkedHashMap<>();
	private long countSemanticScans;

	ProfiledColumn(List<FrequencyListItem<ProfiledColumnDataType>> dataTypeFrequency){
		this(dataTypeFrequency, new Date());
	}

	/**
	 * A null list keeps the empty default, so getDataTypeFrequency never returns null.
	 */
	ProfiledColumn(List<FrequencyListItem<ProfiledColumnDataType>> dataTypeFrequency, Date creationTime){
		if (dataTypeFrequency != null){
			this.dataTypeFrequency = dataTypeFrequency;
		}
		this.creationTime = creationTime;
	}

	/**
	 * Changes this object before writing: empty semantic type keys are dropped, the semantic types
	 * are cut to the five with the highest counts, and value frequencies are discarded whenever a
	 * histogram exists.
	 */
	public String serialize(){
		Iterator<FrequencyListItem<String>> it = semanticTypeFrequency.iterator();
		while (it.hasNext()){
			if (it.next().getKey().isEmpty()){
				it.remove();
			}
		}
		// Example: seven semantic types with counts 9, 1, 7, 3, 5, 2 and 8 are sorted to 9, 8, 7,
		// 5, 3, 2, 1 and only the first five are kept.
		if (semanticTypeFrequency.size() > 5){
			Collections.sort(semanticTypeFrequency, new Comparator<FrequencyListItem<String>>() {
				@Override
				public int compare(FrequencyListItem<String> o1, FrequencyListItem<String> o2) {
					return (int)(o2.getValue() - o1.getValue());
				}});
			// The field now holds a subList view of the sorted list rather than a new list.
			semanticTypeFrequency = semanticTypeFrequency.subList(0, 5);
		}
		// With a histogram present the value frequency list is cleared, so only the bucket counts
		// are stored for this column.
		if (!histogram.isEmpty()){
			valueFrequency.clear();
		}
		return Encryption.encrypt(ProfiledColumnWriter.write(this));
	}

	public static ProfiledColumn deserialize(String value) throws ParserConfigurationException, SAXException, IOException{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// serialized profiles never contain a DOCTYPE; reject it to keep external entities out
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		factory.setExpandEntityReferences(false);
		// The DocumentBuilder is created after the parser features are set, so the DOCTYPE
		// restriction applies to this parse.
		return ProfiledColumnReader.read(factory.newDocumentBuilder().parse(new InputSource(new StringReader(value.startsWith("<")? value : Encryption.decrypt(value)))).getDocumentElement());
	}

	/**
	 * Returns the key with the largest count; on a tie the earlier item wins. Example:
	 * (INTEGER,3), (STRING,5), (DOUBLE,5) gives STRING. A null or empty list gives null.
	 */
	public static <T> T getSuggestedValue(List<FrequencyListItem<T>> frequencyList){ // returns the key of the most frequent item
		if(frequencyList == null){
			return null;
		}
		FrequencyListItem<T> best = null;
		for (FrequencyListItem<T> item : frequencyList){
			if(best == null || (item != null && best.getValue() < item.getValue())){
				best = item;
			}
		}
		return best != null? best.getKey(): null;
	}
	
	public void addKeyProfilingIndicator(String kpi, String value){
		kpis.put(kpi, value);
	}
	
	public void addKeyProfilingIndicator(String kpi, Integer value){
		kpis.put(kpi, value);
	}
	
	public void addKeyProfilingIndicator(String kpi, Long value){
		kpis.put(kpi, value);
	}
	
	public void addKeyProfilingIndicator(String kpi, Double value){
		kpis.put(kpi, value);
	}
	
	public Object getKeyProfilingIndicator(String kpi){
		return kpis.get(kpi);
	}
	
	/**
	 * Builds a new list on each call: the total count first as "Count", then every stored
	 * indicator, all sorted by the position of their display name.
	 */
	public List<Pair<String, Object>> getKeyProfilingIndicators(){
		List<Pair<String, Object>> arr = new LinkedList<>();
        arr.add(new Pair<String, Object>(KeyProfilingIndicator.Count.getName(), countAll));
		for (Map.Entry<String, Object> entry : kpis.entrySet()){
			arr.add(new Pair<String, Object>(entry.getKey(), entry.getValue()));
		}
		Collections.sort(arr, new Comparator<Pair<String, Object>>() {
			@Override
			public int compare(Pair<String, Object> obj1, Pair<String, Object> obj2) {
				if(obj1 == obj2){
					return 0;
				}if(obj1 == null){
					return -1;
				}if(obj2 == null){
					return 1;
				}
				// Comparing positions puts "Count" (1) before "Distinct" (2) and any unrecognized
				// name (Integer.MAX_VALUE) at the end; equal positions keep their insertion order
				// because Collections.sort is stable.
				return KeyProfilingIndicator.fromString(obj1.obj1).position - KeyProfilingIndicator.fromString(obj2.obj1).position;
			}});
		return arr;
	}
	
	public long getCountAll(){
		return countAll;
	}
	
	public void setCountAll(long count){
		countAll = count;
	}

	/**
	 * Returns the creation date of the profile. 
	 */
	public Date getCreationTime(){
		return creationTime;
	}

	/**
	 * Drives histogram handling: the writer and reader use this value to decide whether bucket
	 * bounds are dates or numbers.
	 */
	public ProfiledColumnDataType getSuggestedDataType(){
		return getSuggestedValue(dataTypeFrequency);
	}
	
	/**
	 * Returns a list of data type items (frequency list).
	 */
	public List<FrequencyListItem<ProfiledColumnDataType>> getDataTypeFrequency(){
		return dataTypeFrequency;
	}
	
	/**
	 * Sets a list of data type items (frequency list).
	 */
	public void setDataTypeFrequency(List<FrequencyListItem<ProfiledColumnDataType>> dataTypeFrequency){
		if (dataTypeFrequency != null){
			this.dataTypeFrequency = dataTypeFrequency;
		}
	}
	
	
	/**
	 * Returns a list of semantic categories (frequency list).
	 */
	public List<FrequencyListItem<String>> getSemanticTypeFrequency(){
		return semanticTypeFrequency;
	}
	
	/**
	 * Sets a list of semantic type items (frequency list).
	 */
	public void setSemanticTypeFrequency(List<FrequencyListItem<String>> semanticTypeFrequency){
		if (semanticTypeFrequency != null){
			this.semanticTypeFrequency = semanticTypeFrequency;
		}
	}

	/**
	 * Returns a list of Patterns and their frequencies.
	 */
	public List<FrequencyListItem<String>> getPatternFrequency(){
		return patternFrequency;
	}

	/**
	 * Sets a list of pattern items (frequency list).
	 */
	public void setPatternFrequency(List<FrequencyListItem<String>> patternFrequency){
		if (patternFrequency != null){
			this.patternFrequency = patternFrequency;
		}
	}

	/**
	 * Returns a list of values and their frequencies.
	 */
	public List<FrequencyListItem<String>> getValueFrequency(){
		return valueFrequency;
	}

	/**
	 * Sets a list of value items (frequency list).
	 */
	public void setValueFrequency(List<FrequencyListItem<String>> valueFrequency){
		if (valueFrequency != null){
			this.valueFrequency = valueFrequency;
		}

	}

	/**
	 * Returns the number of records scanned for semantic types.
	 */
	public long getCountSemanticScans(){
		return countSemanticScans;
	}

	public void setCountSemanticScans(long cnt){
		countSemanticScans = cnt;
	}

	/**
	 * Returns a list of ranges (buckets) and the number of values per bucket.
	 */
	public List<HistogramItem<?>> getHistogram(){
		return histogram;
	}

	public void setHistogram(List<HistogramItem<?>> histogram){
		if (histogram != null){
			this.histogram = histogram;
		}
	}
	
	/**
	 * Returns a set of invalid values as per data types.
	 */
	public Set<String> getInvalidValuesType(){
		return dataTypeInvalidValues;
	}

	public void setInvalidValuesType(Set<String> values){
		if (values != null){
			dataTypeInvalidValues = values;
		}
	}

	public Set<String> getInvalidSemanticValues(){
		return semanticTypeInvalidValues;
	}

	public void setInvalidSemanticValues(Set<String> values){
		if (values != null){
			semanticTypeInvalidValues = values;
		}
	}


	/**
	 * Reads the indicator stored under "Distinct" as a Long and returns 0 when none was added; the
	 * two methods below work the same way for "Duplicate" and "Empty".
	 */
	public long getDistinctValues(){
		Long val = ((Long)getKeyProfilingIndicator(KeyProfilingIndicator.Distinct.name));
		return val == null ? 0 : val;
	}

	public long getDuplicateValues(){
		Long val = ((Long)getKeyProfilingIndicator(KeyProfilingIndicator.Duplicate.name));
		return val == null ? 0 : val;
	}
	
	public long getEmptyValues(){
		Long val = ((Long)getKeyProfilingIndicator(KeyProfilingIndicator.Empty.name));
		return val == null ? 0 : val;
	}
}
