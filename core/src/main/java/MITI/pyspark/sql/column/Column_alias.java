package MITI.pyspark.sql.column;

import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.Collections;
import java.util.List;

/**
 * Column.alias(*alias) (Scala's alias and as): the column valued after its (first) alias, with the
 * columns and the expression of the column it renames. A column named only (col("name")), which
 * has no columns yet, is kept as its member COLUMN, for the select to find it in its data frame.
 */
public class Column_alias extends TransformationHandlerBase {

	public static final String COLUMN = "column";

	@Override
	protected ExecutionAtom handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model, ExecutionAtom output) {
		ExecutionAtom alias = arguments.isEmpty() ? null : arguments.get(0);
		if (alias instanceof Sequence) {
			alias = ((Sequence) alias).getValueCount() == 0 ? null : ((Sequence) alias).getValues().get(0);
		}
		// An expression whose columns are not known (of columns named only, or of none) is left
		// unnamed, as the select does not take it for a column read under the alias.
		if (alias == null || alias.getValue() == null || (obj.getAttachmentsCount() == 0 && obj.getValue() == null)) {
			return output;
		}
		output.setValue(alias.getValue());
		output.setOperation(obj.getOperation());
		output.addAttachments(obj.getAttachments());
		if (obj.getAttachmentsCount() == 0 && obj.getValue() != null) {
			output.addMember(obj.copy(COLUMN));
		}
		return output;
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		return Collections.emptyList();
	}
}
