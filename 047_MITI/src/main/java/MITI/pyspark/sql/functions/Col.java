/*
 * Handles pyspark.sql.functions.col by turning the call result into an atom typed as a Column
 * whose value is the first argument. It creates no model objects.
 */
package MITI.pyspark.sql.functions;

import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * pyspark.sql.functions.col transformations handler
 *
 */
public class Col extends TransformationHandlerBase {

	/*
	 * (non-Javadoc)
	 * 
	 * @see MITI.code.analyzer.TransformationHandlerBase#handle(java.util.
	 * List, MITI.code.analyzer.ExecutionAtom, MITI.sdk.MIRModel,
	 * MITI.code.analyzer.ExecutionAtom)
	 */
	@Override
	protected ExecutionAtom handle(List<? extends ExecutionAtom> arguments,
			ExecutionAtom obj, MIRModel model, ExecutionAtom output) {
		// The base result is built first so its name can be kept. With no arguments it is returned
		// unchanged.
		ExecutionAtom result = super.handle(arguments, obj, model, output);
		if (arguments.isEmpty() == false) {
			String sequenceOfColumnNames = arguments.get(0).getValue();

			// A new atom replaces the base one and keeps only its name. The type string matches
			// the one DataFrame_sort checks for Column arguments.
			ExecutionAtom resultNew = new ExecutionAtom(result.getName());
			resultNew.setOriginalType("pyspark.sql.column.Column");
			resultNew.setValue(sequenceOfColumnNames);
			result = resultNew;
		}

		
				return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see MITI.code.analyzer.TransformationHandlerBase#handle(java.util.
	 * List, MITI.code.analyzer.ExecutionAtom, MITI.sdk.MIRModel)
	 */
	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments,
			ExecutionAtom obj, MIRModel model) {
		// Returns a fresh empty list, so a col call adds nothing to the model.
		List<MIRObject> mirSourceList = new LinkedList<MIRObject>();
		return mirSourceList;
	}

}
