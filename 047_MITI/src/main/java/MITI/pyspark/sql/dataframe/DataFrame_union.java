/*
 * Models a DataFrame union by taking the data set attached to the called object and the one
 * attached to the first argument. Both go to Transformations.union under the name "Union".
 */
package MITI.pyspark.sql.dataframe;

import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformationDataSet;

import java.util.Collections;
import java.util.List;

public class DataFrame_union extends TransformationHandlerBase {

	/** Name of transformation that is used in conceptual model */
	protected String transformationName = null;
	
	public DataFrame_union()
	{
		super();
		transformationName = "Union";
	}
	
	
	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments,
			ExecutionAtom obj, MIRModel model) {
		
		MIRTransformationDataSet obj1 = null;
		
		// Only the first attachment is used. An absent or featureless data set yields an empty
		// result.
		if(obj.getAttachmentsCount()!=0) {
			obj1 = (MIRTransformationDataSet)obj.getAttachments().get(0);
		}
		if (obj1 == null || obj1.getFeatureCount()==0){
			return Collections.emptyList();
		}
		
		MIRTransformationDataSet obj2 = null;
		// The second data set stays null when there is no argument or it has no attachments, and
		// is passed on as null.
		if(!arguments.isEmpty() && arguments.get(0)!=null && (arguments.get(0).getAttachmentsCount()!=0)) {
			obj2 = (MIRTransformationDataSet)arguments.get(0).getAttachments().get(0);
		}

		return Transformations.union(transformationName, obj1, obj2, (MIRDiModel) model);
	}

}
