package MITI.pyspark.sql.group;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformationDataSet;
import MITI.util.Pair;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * pyspark.sql.classes.GroupedData.agg function transformations handler
 *
 */
public class GroupedData_agg extends TransformationHandlerBase {

	/**
	 * get source columns from argument list
	 * @param arguments
	 * @return set of {@code Pair} of (column name, aggregate function)
	 */
	protected Set<Pair<String, String>> getAggColumns(List<? extends ExecutionAtom> arguments) {
		/** list of columns*/
		Set<Pair<String,String>> resultCols = new HashSet<Pair<String,String>>();

		/** get columname arguments*/
		ExecutionAtom colsArg  = SparkUtil.getArgument(arguments, "exprs");
		// Requires an exprs argument that is a Sequence. Results go into a Set, so a repeated
		// (column, function) pair is kept once and call order is lost.
		Sequence atoms = (Sequence)colsArg;
		
		/** 
		 * Process control for call:  agg(f_1, ..., f_2).
		 * Put pair of attribute from {@code MIRTransformationDataSet} and aggregating column.
		*/
		for(ExecutionAtom atom : atoms.getValues()) {
		
			if ( atom instanceof Sequence ) {
				Sequence atomSeq = (Sequence)atom;
				for (ExecutionAtom dictEl : atomSeq.getValues()) {
					
					/**In case, when called with expression as follows:
					   col -> agg_function
					*/
					if((Object) dictEl instanceof MITI.code.analyzer.Pair){
						// For a Pair element the right side is the column and the left side the
						// function, so the stored pair is (right, left).
						MITI.code.analyzer.Pair dictPair = (MITI.code.analyzer.Pair) (Object) dictEl;
						String aggColumn			= dictPair.getRight().getValue();
						String aggFunction			= dictPair.getLeft().getValue();
							
						resultCols.add(new Pair<String,String>(aggColumn,aggFunction));
						continue;
					}
					
					/** Otherwise it is a map of columns like this:
						"{ "col1": "agg_function1, "col2": "agg_function2}"
					*/
					else 
					{
						// For a map entry the element name is the column and its first
						// attachment's name is the function. For example, an entry named "age"
						// with attachment "max" gives ("age", "max").
						String aggColumn		 	= dictEl.getName();
						String aggFunction 			= dictEl.getAttachments().get(0).getName();
						resultCols.add(new Pair<String,String>(aggColumn,aggFunction));
						continue;						
					}
				}
				continue;
			}
			/** Otherwise it is a pair of (agg_function, col) */
			else {
				String aggColumn 		= atom.getName();
				// An atom without an attached function carries no aggregation and is skipped.
				if ( atom.getAttachmentsCount() == 0 || atom.getAttachments().get(0) == null )
					continue;
				String aggFunction 	= atom.getAttachments().get(0).getName();
		
				resultCols.add(new Pair<String,String>(aggColumn, aggFunction));
				continue;
			}
		}
		return resultCols;
	}
	
	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments,
			ExecutionAtom obj, MIRModel model) {
		/*
		 * pairs of (column name, aggregate function) to be aggregated
		 */
		Set<Pair<String,String>> resultCols = getAggColumns(arguments);

		/** primary data set */
		MIRTransformationDataSet sourcedf = null;	
			// The exprs argument is read before this check, so it is needed even when no data set
			// is attached.
			if ( obj.getAttachmentsCount()!= 0) {
				sourcedf = (MIRTransformationDataSet) obj.getAttachments().get(0);
			}
		
		// With no attached data set, no aggregation objects are built.
		if ( sourcedf == null ) {
			return Collections.emptyList();
		}
			
		// The source must be the output of an aggregation transformation, which receives the
		// collected pairs.
		return Transformations.agg(sourcedf.getOutputOfAggregationTransformation(), resultCols, (MIRDiModel) model);
	}

}
