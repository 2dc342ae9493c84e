/*
 * Turns a DataFrame sort call into a sort transformation in the model. The handler finds the
 * source data set among the called object's attachments and collects sort column names from the
 * "col" and "cols" arguments, flattening nested sequences. It passes both to Transformations.sort
 * with a builder from getTransformationBuilder. Without a source data set it returns an empty list
 * and builds nothing.
 */
package MITI.pyspark.sql.dataframe;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.SortingTransformationBuilder;
import MITI.bridges.spark.common.TransformationBuilder;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformationDataSet;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * pyspark.sql.classes.DataFrame.sort transformations handler
 */
public class DataFrame_sort extends TransformationHandlerBase {

	/**
	 * Name of transformation that is used in conceptual model 
	 */
	protected String transformationName = "Sort";
	
	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments,
			ExecutionAtom obj, MIRModel model) {
		// Every attachment is scanned, so when several data sets are attached the last one found
		// wins.
		MIRClassifier sourceClassifier = null;
		for(MIRObject mirObject : obj.getAttachments())
		{
			if(mirObject instanceof MIRTransformationDataSet)
			{
				sourceClassifier = (MIRClassifier)mirObject;
			}
		}
		
		// No attached data set means there is nothing to sort, so no model objects are returned.
		if(sourceClassifier == null)
		{
			return Collections.emptyList();
		}
		
		List<String> columnNameList = new LinkedList<String>();
		// A scalar "col" adds one name, and a sequence adds each element's value. An inner
		// sequence also adds each of its own elements.
		ExecutionAtom colsArg = SparkUtil.getArgument(arguments, "col");
		if ( colsArg != null) {
			if ( colsArg instanceof Sequence ) {
				Sequence colsArgSeq = (Sequence)colsArg;
				for ( ExecutionAtom valueAtom : colsArgSeq.getValues()) {
					if ( valueAtom instanceof Sequence ) {
						Sequence valueAtomSeq = (Sequence)valueAtom;
						for ( ExecutionAtom valueAtom2 : valueAtomSeq.getValues()) {
							columnNameList.add(valueAtom2.getValue());
						}
					}
					
					columnNameList.add(valueAtom.getValue());
				}
			}
			else {
				columnNameList.add(colsArg.getValue());
			}
		}
		
		colsArg = SparkUtil.getArgument(arguments, "cols");
		Sequence colsArgSeq = (Sequence)colsArg;
		for ( ExecutionAtom valueAtom : colsArgSeq.getValues()) {
			if ( valueAtom instanceof Sequence ) {
				Sequence valueAtomSeq = (Sequence)valueAtom;
				for ( ExecutionAtom valueAtom2 : valueAtomSeq.getValues()) {
					columnNameList.add(valueAtom2.getValue());
				}
				continue;
			}
			
			else if (valueAtom.getOriginalType().equalsIgnoreCase("pyspark.sql.column.Column")) {
				// Atoms typed as a Column, like those the col function handler builds, contribute
				// their name rather than their value.
				columnNameList.add(valueAtom.getName());
			}
			else {
				columnNameList.add(valueAtom.getValue());
			}
		}
		
		// The builder comes from the protected factory below, so a subclass can supply another
		// builder.
		TransformationBuilder transformationBuilder = this.getTransformationBuilder(transformationName);
		return Transformations.sort ( columnNameList, sourceClassifier,  (MIRDiModel) model, transformationBuilder);
	}

	/**
	 * Returns transformation builder to build transformation with given name
	 * @param transname name of transformation to be used
	 * @return transformation builder
	 */
	protected TransformationBuilder getTransformationBuilder(String transname) {
		return new SortingTransformationBuilder(transname);
	}

}
