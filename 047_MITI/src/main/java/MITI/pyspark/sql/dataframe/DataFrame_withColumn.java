/*
 * Models DataFrame.withColumn. The attached classifier becomes the primary source and the
 * "colName" argument names the new column. The "col" argument supplies both the source objects and
 * the operation text, and all of these are passed to Transformations.withColumn.
 */
package MITI.pyspark.sql.dataframe;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * pyspark.sql.classes.Dataframe.withColumn transformations handler 
 *
 */
public class DataFrame_withColumn extends TransformationHandlerBase {

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments,
			ExecutionAtom obj, MIRModel model) {
		// Stays null when no classifier is attached, and is still passed on. When several
		// classifiers are attached, the last one found wins.
		MIRClassifier primarySource 		= null;
		for(MIRObject src : obj.getAttachments())
		{
			if(src instanceof MIRClassifier)
			{
				primarySource = (MIRClassifier) src;
			}
		}
		
		/** get target columns name */
		String targetColumnName = SparkUtil.getStringArgument(arguments, "colName");
		
		/** help structures */
		List<MIRObject> mirObjects 		= new LinkedList<MIRObject>();
		// Stays empty unless the column expression carries an operation.
		String transformation = "";

		/** get input source columns */
		ExecutionAtom colsArg  = SparkUtil.getArgument(arguments, "col");
		if(colsArg != null)
		{
			// The attachments of the column expression are the model objects the new column reads
			// from.
			mirObjects.addAll(colsArg.getAttachments());

			if(colsArg.getOperation() != null)
			{
				transformation = colsArg.getOperation();
			}
		}
		
		return Transformations.withColumn(primarySource, targetColumnName, transformation, mirObjects, (MIRDiModel) model);
	}

}
