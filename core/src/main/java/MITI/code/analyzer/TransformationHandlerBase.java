package MITI.code.analyzer;

import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.List;

/**
 * Handler of a library function (registered under its qualified name, e.g.
 * pyspark.sql.dataframe.DataFrame.join): the analyzer calls it with the arguments named after the
 * function's parameters, the object the method is called on, and the model, in place of the
 * function's body.
 */
public abstract class TransformationHandlerBase {

	/**
	 * Builds the model objects of the call and attaches them to output, the value the call
	 * returns (typed after the function's declared result).
	 */
	protected ExecutionAtom handle(List<? extends ExecutionAtom> arguments,
			ExecutionAtom obj, MIRModel model, ExecutionAtom output) {
		List<MIRObject> objects = handle(arguments, obj, model);
		if (objects != null) {
			output.addAttachments(objects);
		}
		return output;
	}

	/**
	 * Builds the model objects of the call; they become the attachments of the returned value.
	 */
	protected abstract List<MIRObject> handle(List<? extends ExecutionAtom> arguments,
			ExecutionAtom obj, MIRModel model);

	ExecutionAtom execute(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model, ExecutionAtom output) {
		return handle(arguments, obj, model, output);
	}
}
