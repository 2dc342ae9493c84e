/*
 * Rebuilds short JSON text samples from parse events using a Jackson generator that writes to a
 * StringWriter. The caller reports objects, fields, values and arrays along with its stack of
 * parents. When an element directly under the root finishes, the accumulated text goes to every
 * registered consumer and a fresh writer and generator are created. Arrays below the root keep
 * only their first elements: after the limit is hit, every event is ignored until that same array
 * closes. endObject and addValue return false once samplesCntMax samples have been produced.
 */
package MITI.bridges.json.Import.dataquality;

import MITI.bridges.json.Import.JsonMetadataLoader.ArrayDataContext;
import MITI.bridges.json.Import.JsonMetadataLoader.JsonParent;
import MITI.bridges.json.Import.metadata.DbType.FieldType;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class JsonDataSamplesGenerator implements IDataSamplesProvider  {

// helper method
private void processException(IOException e) {
	 // Stack trace element 1 is the method that called this helper, so the log names where the
	 // IOException happened.
	 String methodName = new Throwable().fillInStackTrace().getStackTrace()[1].getMethodName();
	 BLIB.DBG_DEBUG.log(methodName + e.getMessage());
}

	/**
	 * Non-root arrays are cut off once their elementsCount equals this limit.
	 */
	private final int arrayElementsCntLimit = 3;
	/**
	 * STRING values longer than this are cut to this length, and " ..." is appended.
	 */
	private final int textValuesLengthLimit = 20;

	 private List<IDataSamplesConsumer> dataSamplesConsumers = new ArrayList<IDataSamplesConsumer>();

	 private JsonFactory jsonFactory = new JsonFactory();
	  /**
	   * The writer and generator are replaced for each sample by initSamplesGenerator.
	   */
	  private Writer writer  =  null;
	  private JsonGenerator generator = null;

	  private long samplesCnt = 0;

	  private final long samplesCntMax;


     /**
      * Closing the generator flushes its buffered output into the writer, so this must run before
      * toString. The closed generator can't be reused afterwards.
      */
     public String getJsonText()
     {
         try
         {
             generator.close();
         }
         catch(IOException e) {
        	 processException(e);
         }
         return writer.toString();
     }

     public JsonDataSamplesGenerator(IDataSamplesConsumer consumer, long samplesCntMax) {
		this.samplesCntMax = samplesCntMax;
		this.registerSamplesConsumer(consumer);
		initSamplesGenerator();
	}

	private void initSamplesGenerator() {
		{
	        try
	        {
	            // setup JSON
	            writer = new StringWriter();
	            generator = jsonFactory.createGenerator(writer);
	        }
	        catch (IOException e)
	        {
	            // On failure, the writer has already been replaced, but the generator from before
	            // is kept (null on the very first call).
	            e.printStackTrace();
	        }
	    }
	}

	private boolean isFinished()
	{
	    // A maximum of zero or less means there is no sample limit.
	    if ( samplesCntMax > 0 && samplesCnt == samplesCntMax ) return true;
	    return false;
	}

	/**
	 * Holds the array whose element limit was hit. While it is non-null, every event is skipped
	 * until closeArray receives this same parent.
	 */
	private JsonParent elementsLimitExceededArray = null;

	//helper methods
	boolean isElementsLimitExceededArrayNotFinished()
	{
	    return elementsLimitExceededArray != null;
	}

	@Override
	 public void startObject(Stack<JsonParent> parentStack, MIRClassifier cl,
			MIRFeature mirFeature) {

	    if(isElementsLimitExceededArrayNotFinished())
	            return;

	    // The entry just below the top of the stack is taken as the container of the object being
	    // started, so the stack must hold at least two entries.
	    JsonParent parent = parentStack.get(parentStack.size() - 2);
	    if(parent.isArray())
	    {
	    	ArrayDataContext aContext = parent.getArray();
	    	// Root arrays are exempt, because each of their elements becomes its own sample.
	    	if(!isRootArray(aContext) && (aContext.elementsCount == arrayElementsCntLimit)) {
	            elementsLimitExceededArray = parent;
	    		return;
	    	}
	    }
	    try {
			generator.writeStartObject();
		} catch (IOException e) {
			processException(e);
		}
	}

	@Override
	public boolean endObject(Stack<JsonParent> parentStack, JsonParent p, MIRClassifier cl) {

        if(isElementsLimitExceededArrayNotFinished())
            return true;

		 try {
			 generator.writeEndObject();
			 } catch (IOException e) {
				processException(e);
			 }

		// This returns false only when the sample limit has just been reached.
		return testEndSample(parentStack);
	}

	private boolean testEndSample(Stack<JsonParent> parentStack) {
		  //Check for end of objects
	  if(isParentRoot(parentStack)) {
	    	  samplesCnt++;
	    	  // Consumers receive the finished text before the generator is replaced or the run
	    	  // ends.
	    	  refreshSamplesConsumers(getJsonText());
	    	  if(isFinished()) {
	    		  BLIB.DBG_DEBUG.log(String.format("Profiling has been completed for %d objects.",samplesCnt));
	    		  // Returning false tells the caller to stop producing events.
	    		  return false;
	    	  }
	    	  else
	    		  initSamplesGenerator();
	      }
		return true;
	}

	@Override
	public void addField(MIRFeature mirFeature) {

        if(isElementsLimitExceededArrayNotFinished())
                return;

	    try {
			generator.writeFieldName(mirFeature.getName());
		} catch (IOException e) {
			processException(e);
		}
	}

	@Override
	public boolean addValue(Stack<JsonParent> parentStack, JsonParent p,
			FieldType t, String value) {

        if(isElementsLimitExceededArrayNotFinished())
            return true;

	    if(p.isArray())
	    {
	    	ArrayDataContext aContext = p.getArray();
	    	// Scalar array elements obey the same element limit as objects.
	    	if(!isRootArray(aContext) && (aContext.elementsCount == arrayElementsCntLimit)) {
	            elementsLimitExceededArray = p;
	    		return true;
	    	}
	    }

	    try {
			switch (t)
			{
			    case LONG:
			    case DOUBLE:
			    case BOOLEAN:
			    case NULL:
			    	// These values are written verbatim, so the value must already be valid JSON
			    	// literal text.
			    	generator.writeRawValue(value);
			        break;
			    case STRING:
			    	// A 25-character string becomes its first 20 characters followed by " ...", 24
			    	// characters in all.
			    	if(value.length() > textValuesLengthLimit)
			    			value = value.substring(0, textValuesLengthLimit) + " ...";
			        generator.writeString(value);
			        break;
			    case REFERENCED_DOCUMENT:
			    case OBJECT_ID:
			    case EMBEDDED_DOCUMENT:
			    case SYMBOL:
			    case TIMESTAMP:
			    case DATE:
			    	// These types are written as JSON strings without truncation.
			    	generator.writeString(value);
			        break;
			    default:
			        BLIB.DBG_DEBUG.log("Undefined filed type " + t);
			        break;
			}
		} catch (IOException e) {
			processException(e);
		}
	// A scalar directly under the root also completes a sample.
	return testEndSample(parentStack);
	}

	@Override
	public void openArray(MIRFeature mirFeature, ArrayDataContext arrayContext) {

        if(isElementsLimitExceededArrayNotFinished())
            return;

        //we don't wrap values by array
        if(isRootArray(arrayContext))
        	return;

	    try {
			generator.writeStartArray();
		} catch (IOException e) {
			processException(e);
		}
	}

	@Override
	public void closeArray(Stack<JsonParent> parentStack, JsonParent p,
			ArrayDataContext arrayContext) {

           // Resetting before the skip check lets the truncated array write its own closing
           // bracket, which keeps the output balanced. Arrays nested inside it stay skipped.
           if(p.equals(elementsLimitExceededArray))
        	   elementsLimitExceededArray = null;

	        if(isElementsLimitExceededArrayNotFinished())
	            return;

	        //we don't wrap values by array
	        if(isRootArray(arrayContext))
	        	return;
	    try {
			generator.writeEndArray();
		} catch (IOException e) {
			processException(e);
		}
	    //notify samples consumers
	    if (isParentRoot(parentStack)) {
	    		// Consumers get the text so far; samplesCnt is not changed and no new generator is
	    		// created here.
	    		refreshSamplesConsumers(getJsonText());
	         }
	}


    private boolean isRootArray(ArrayDataContext arrayContext)
    {
        // An array with no parent attribute counts as a root array.
        return (arrayContext.getArrayParentAttribute() == null);
    }


	public  void registerSamplesConsumer(IDataSamplesConsumer samplesConsumer)
	{
	    dataSamplesConsumers.add(samplesConsumer);
	}

	 private void refreshSamplesConsumers(String sample)
	 {
	    for (IDataSamplesConsumer consumer : dataSamplesConsumers)
	    {
	         consumer.onObjectTextPrepared(sample);
	    }
	 }

	public long getProcessedSamplesCount(){
		return samplesCnt;
	}

	 boolean isParentRoot(Stack<JsonParent> parentStack) {

		 // A stack of size 2 means the current element sits directly under the root. A stack of
		 // size 3 whose entry at index 1 is an array means the element belongs to a top-level
		 // array.
		 if(parentStack.size() == 2)
		   return true;

		//objects directly inside a top-level array
		if( parentStack.get(1).isArray() &&  parentStack.size() == 3 )
		 	return true;

		 return false;
	}
}
