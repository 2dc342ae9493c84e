package MITI.dataquality;

import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;

import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

/**
 * A utility class for profiling SDK elements such as a classifier (e.g., a table) and a Feature(e.g., a column)
 */
public class MIRDataProfiler implements AutoCloseable {
    DataProfiler profiler;
    DataSampler sampler;
    List<MIRFeature> features;
    long rowCount;

    /**
     * Constructor, the selected classifier is a reference for the profiling which helps defining data structures and algorithms necessary for computing Key profiling indicators.
     * Warning: Any classifier's feature is expected to exist in the rows provided to {{@link #analyze(String[])}}.
     * @param classifier which the features belong to. Optional if features are provided in another setter.
     * @param serverTimeZoneID The server time zone. This is used to to convert dates from data to UTCs.
     * @param sampleSize allows choosing the size of a random sample. This can be zero if no sample should be collected.
     * @param analyzerTypes choose the enabled types of analysis. If none are given, no selection is passed to the profiler.
     */
    public MIRDataProfiler(MIRClassifier classifier, String serverTimeZoneID, int sampleSize, DataAnalyzerType... analyzerTypes) {
		// The sampler's headers follow the classifier's features in position order. A null
		// classifier gives null headers, which setClassifier or setFeatures can fill in later.
		this(classifier, serverTimeZoneID, new TabularDataSampler(sampleSize, new Date(), classifier != null ? getHeaders(classifier.getFeatureByPosition()) : null), analyzerTypes);
	}
 
    /**
     * Constructor, the selected classifier is a reference for the profiling which helps defining data structures and algorithms necessary for computing Key profiling indicators.
     * @param classifier which the features belong to.
     * @param serverTimeZoneID The server time zone. This is used to to convert dates from data to UTCs.
     * @param sampler The user data is sent to. The size and type of sample is choosen by a subclass of DataSampler.
     * @param analyzerTypes choose the enabled types of analysis. If none are given, no selection is passed to the profiler.
     */
	public MIRDataProfiler(MIRClassifier classifier, String serverTimeZoneID, DataSampler sampler, DataAnalyzerType... analyzerTypes) {
		// A null or empty list becomes null rather than an empty set, so the profiler gets no
		// selection. EnumSet.copyOf on an empty list would throw IllegalArgumentException.
		EnumSet<DataAnalyzerType> analyzers = analyzerTypes == null || analyzerTypes.length == 0 ? null : EnumSet.copyOf(Arrays.asList(analyzerTypes));
		profiler = new DataProfiler(0, serverTimeZoneID, analyzers);
		this.sampler = sampler;
		// This runs after the sampler is assigned so that a TabularDataSampler receives the
		// classifier's headers.
		setClassifier(classifier);
	}

 
    /**
     * Optional initialization for features when deferred, or if the set of selected features is smaller than that of the selected classifier that was set in the profiler constructor.  
     * Warning: If a classier has already been set, overriding the features may result in inconsistent indices and desynchronized rows of data provided to {{@link #analyze(String[])}}
     * This may be acceptable when this list is amended.
     * @param classifier which the features belong to where the metadata of the selected features are fetched for key profiling indicators
     */
    public void setClassifier(MIRClassifier classifier){
        // A null classifier leaves the current features and sampler headers unchanged.
        if (classifier != null){
        	this.features = classifier.getFeatureByPosition();
        	if (sampler instanceof TabularDataSampler){
        		((TabularDataSampler)this.sampler).setHeaders(getHeaders(classifier.getFeatureByPosition()));
        	}
        }
    }
 
 
    /**
     * Optional initialization for features when deferred.
     * This is NOT encouraged when a classier has been set already in the constructor.
     * Reason: Overriding the features may result in inconsistent indices and desynchronized rows of data provided to {{@link #analyze(String[])}}.
     * Any features selected in this method are expected to exist in the rows provided to {{@link #analyze(String[])}}
     * @param features the array of features to be profiled
     */
    public void setFeatures(MIRFeature ... features){
        // A null or empty argument is ignored and the previous features stay in place.
        if (features != null && features.length > 0){
        	this.features = Arrays.asList(features);
        	if (sampler instanceof TabularDataSampler){
        		((TabularDataSampler)this.sampler).setHeaders(getHeaders(this.features));
        	}
        }
    }
 

    /**
     * Main method for data analysis. 
     * @param row of string data. Missing values are to be expressed as an empty string or null.
     * @throws DataQualityException
     */
    public void analyze(String... row) throws DataQualityException {
    	// The profiler and the sampler share one private copy, so later changes by the caller to
    	// its array do not alter stored records. A null array throws NullPointerException.
    	String[] copy = Arrays.copyOf(row, row.length);
		profiler.analyze(copy);
		// Only a TabularDataSampler receives rows here; other samplers get nothing from analyze.
		if (sampler instanceof TabularDataSampler){
			((TabularDataSampler)sampler).addRecord(copy);
		}
	}
    
    
    /**
     * Accepts any subclass of DataSampler.
     * @param sampler The user data is sent to. The size and type of sample is choosen by a subclass of DataSampler.
     */
	public void setSampler(DataSampler sampler){
		this.sampler = sampler;
	}
	
	public DataSampler getSampler(){
		return sampler;
	}
	
	public void setRowCount(long rowCount){
		this.rowCount = rowCount;
	}


	/**
     * Closes the profiler and stores the profiling results and samples as properties of the features and their container.
     * @throws DataQualityException
     */
	@Override
	public void close() throws DataQualityException {
		// The profiler is closed before its results are read below.
		profiler.close();
		// Without features nothing is stored, including the table-level profile and the samples.
		if (features == null || features.isEmpty()){
			return;
		}
		// The container comes from the first feature, so all features are expected to share it.
		MIRElement container = getProfilingContainer(features.get(0));
		ProfiledColumn[] results = profiler.getResults();
		if (results == null){// no results: store an empty profile per feature
			results = new ProfiledColumn[features.size()];
			Date now = new Date();
			for (int i = 0; i < results.length; i++){
				results[i] = new ProfiledColumn(null, now);
			}
		}
		int i = 0;
		MIRModel model = features.get(0).getRootModel();
		Iterator<MIRFeature> it = features.iterator();
		// Results are matched to features by position. The loop stops at the shorter of the two,
		// and any extras are not stored.
		while (i < results.length && it.hasNext()){
			MIRFeature feature = it.next();
			ProfiledColumn profiled = results[i];
			// Each profile is stored in the "dataProfiler" property under "DataQuality" for the
			// feature's element type.
			MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, feature.getElementType(), "DataQuality", (byte) 0, "dataProfiler", "", "SQL_VARCHAR", true), profiled.serialize(), feature);
			i++;
		}
		if (container != null){
			// Zero means no row count was set. The count of the first column is used instead: 1000
			// analyzed rows give 1000, and the empty-profile fallback gives 0.
			if (rowCount == 0){
				rowCount = results.length > 0? results[0].getCountAll() : 0;// this value gets stored in the container element
			}
			MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, container.getElementType(), "DataQuality", (byte) 0, "dataProfiler", "", "SQL_VARCHAR", true), new ProfiledTable(new Date(), rowCount).serialize(), container);
			// The sampler must be set whenever a container exists. Samples are written only when
			// the serialized text is non-empty.
			String samples = sampler.serialize();
			if (samples != null && !samples.isEmpty()){
				MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, container.getElementType(), "DataSampling", (byte) 0, "dataProfiler", "", "SQL_VARCHAR", true), samples, container);
			}
		}
	}
	
	/**
	 * Subclasses may choose an abstraction of the parent where table-level profiling results get stored. 
	 * E.g, a classifier may in turn be abstracted as a sql table or a data-directory.
	 * @param feature 
	 * @return The element to which a UDP and corresponding properties are attached.
	 */
	public MIRElement getProfilingContainer(MIRFeature feature){
		// Subclasses override this to store table-level results on a different element.
		return feature.getClassifier();// default behavior profiles the entire table as a classifier.
	}

 
	/**
	 * Header i matches column i of the rows given to analyze. A null list gives null.
	 */
	private static String[] getHeaders(List<MIRFeature> features){
		if (features == null){
			return null;
		}
		String[] headers = new String[features.size()];
		int i = 0;
		Iterator<MIRFeature> it = features.iterator();
		while(it.hasNext()){
			headers[i++] = it.next().getName();
		}
		return headers;
	}

}
