/*
 * Collects data-profiling results and JSON sample texts for the attributes of parsed JSON objects.
 * Each value passed to addAttributeValue goes to a per-feature MIRDataProfiler, and every such
 * profiler shares one JsonDataSampler. Profiling stops once the number of distinct classifiers
 * reaches the configured maximum. Sample texts arrive through onObjectTextPrepared. close() must
 * run last: it hands the collected samples to the sampler, then sets the row count on each
 * profiler and closes it.
 */
package MITI.bridges.json.Import.dataquality;

import MITI.dataquality.DataAnalyzerType;
import MITI.dataquality.DataQualityException;
import MITI.dataquality.JsonDataSampler;
import MITI.dataquality.MIRDataProfiler;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JsonDataProfiler implements Closeable, IDataSamplesConsumer  {

	 /**
	  * Holds one profiler per feature, created when that feature's first value arrives and kept
	  * until close().
	  */
	 private Map<MIRFeature,MIRDataProfiler> profiledObjects = new HashMap<MIRFeature,MIRDataProfiler>();
	 /**
	  * Records the values fed to each profiler: the first value stores 1 and each later value adds
	  * one.
	  */
	 private Map<MIRDataProfiler,Integer> profiledRecordsCount = new HashMap<MIRDataProfiler,Integer>();
	 /**
	  * Holds the distinct classifiers seen so far; each new one increments profileObjectsCount.
	  */
	 private Set<MIRClassifier> profiledClassifiers = new HashSet<MIRClassifier>() ;

	 private  JsonDataSampler dSampler = null;

	 boolean isProfileSamplesRequired = false;
	 /**
	  * A value of zero or less disables the object limit.
	  */
	 private final long profileObjectsCountMax;
	 private long profileObjectsCount = 0;

	 public JsonDataProfiler(long profileObjectsCountMax,int samplesCount) {

		this.profileObjectsCountMax = profileObjectsCountMax;
		// When this is false, close() skips handing samples to the sampler.
		this.isProfileSamplesRequired = samplesCount > 0;
		dSampler = new JsonDataSampler(samplesCount,new Date());
	}

	 /**
	  * Latches once the limit is hit, so every later call returns at once and the debug message is
	  * logged only once.
	  */
	 boolean isObjecsCountLimit = false;

	public void addAttributeValue(MIRFeature feature,String value)
	{

	   // The check runs before registration. With a max of 2, the value of a second new classifier
	   // is still profiled, but the next call of any kind returns here.
	   if( isObjecsCountLimit  || ( (profileObjectsCountMax > 0) && (profileObjectsCount == profileObjectsCountMax) ) )
	   {
		   if(!isObjecsCountLimit)
		   {
		       BLIB.DBG_DEBUG.log(String.format("Loaded data profiling for %d objects",profileObjectsCountMax));
		       isObjecsCountLimit = true;
		   }

		   return;

	   }

		   //Register profiled objects
		   if(profiledClassifiers.add(feature.getClassifier()))
		        profileObjectsCount++;

		   // Each call overwrites the feature's comment, so the last value seen wins.
		   feature.setComment(value);

		   MIRDataProfiler profiler = profiledObjects.get(feature);

		   if(profiler == null)
		    {

		       // The override makes the feature's root model the profiling container; no analyzer
		       // types are passed.
		       profiler = new MIRDataProfiler(null,null, dSampler,new DataAnalyzerType[]{}){

		    	   @Override
		    	    public MIRElement getProfilingContainer(MIRFeature feature)
		    	    {
		    	        return feature.getRootModel();
		    	    }

		       };

		       profiler.setFeatures(new MIRFeature[]{feature});
		      profiledObjects.put(feature,profiler);
		      profiledRecordsCount.put(profiler,1);

		    }
		    else
		    {
		    	@SuppressWarnings("boxing")
				Integer i = profiledRecordsCount.get(profiler);
		        profiledRecordsCount.put(profiler,i + 1);
		    }


			   try {
				// Each value is analyzed as a one-element batch. A failure is only logged, and
				// later values are still processed.
				profiler.analyze(new String[]{value});
			} catch (DataQualityException e) {
				 BLIB.DBG_DEBUG.log("Failed to analyze data. Error:" + e.getMessage());
			}

	}



	@SuppressWarnings("boxing")
	@Override
	public void close() throws IOException{


		   // Samples are stored before the profilers are closed below.
		   if((dSampler != null) && (isProfileSamplesRequired)) {
				  dSampler.setSample(getFormattedSamples());
		  }

		   for (Map.Entry<MIRFeature, MIRDataProfiler> entry : profiledObjects.entrySet()) {
	           try {

	        	    MIRDataProfiler profiledObject = entry.getValue();



			        // Every profiler gets the same row count, the number of profiled top-level
			        // objects, not its own per-feature value count.
			        profiledObject.setRowCount(profileObjectsCount);

			        profiledObject.close();
	           }
	           catch (DataQualityException e) {
	               // A failure on one profiler is logged, and the remaining profilers are still
	               // closed.
	               BLIB.DBG_DEBUG.log(String.format("Data profiling failed on:%s. Error: %s", entry.getKey().getPath(false), e.getMessage()));
	           }
	       }
	}


	private String getFormattedSamples()
	{
	    StringBuilder res = new StringBuilder();
	    // A single sample is kept as is. Otherwise the samples are joined into an array: "{a}" and
	    // "{b}" give "[{a},{b}]", and no samples give "[]".
	    if (samples.size() == 1)
	        res.append(samples.get(0));
	    else
	    {
	        res.append("[");
	        samples.forEach((s) -> { res.append(s + ","); });

	        //drop the trailing comma
	        if (!samples.isEmpty())
	            res.setLength(res.length() - 1);

	        res.append("]");
	    }

	    return res.toString();
	}


	private List<String> samples = new ArrayList<String>();

	 @Override
	public void onObjectTextPrepared(String json) {
		// Samples are kept in arrival order, one per call.
		samples.add(json);
		  BLIB.DBG_DEBUG.log(String.format("Loaded sample #%d: %s",samples.size(),json));

	}

	/**
	 * Replaces the classifier-based count, which feeds both the limit check and the row count set
	 * in close().
	 */
	public void setProfiledTopLevelObjectsCount(long value)
	{
	    profileObjectsCount = value;
	}


}
