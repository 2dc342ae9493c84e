/*
 * Returns a new reader atom that carries the options set so far plus the one given now. Chained
 * calls such as option("header", "true").csv(path) thus reach the load, which finds each option as
 * a member by name.
 */
package MITI.pyspark.sql.readwriter;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.Collections;
import java.util.List;

/**
 * DataFrameReader.option(key, value) and format(source): the reader returned keeps the options
 * given so far, which the load reads.
 */
public class DataFrameReader_option extends TransformationHandlerBase {

	@Override
	protected ExecutionAtom handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model, ExecutionAtom output) {
		ExecutionAtom reader = obj.copy(obj.getName());
		// Only these three names are carried over to the new reader, the ones the load asks for.
		for (String name : new String[] { "header", "sep", "format" }) {
			if (obj.getMember(name) != null) {
				reader.addMember(obj.getMember(name));
			}
		}
		String key = SparkUtil.getStringArgument(arguments, "key");
		// A key means option(key, value). Without one, the call is taken as format(source), whose
		// value is stored under "format".
		ExecutionAtom value = SparkUtil.getArgument(arguments, key != null ? "value" : "source");
		// When the value is missing, the reader still keeps the earlier options.
		if (value != null) {
			ExecutionAtom option = value.copy(key != null ? key : "format");
			reader.addMember(option);
		}
		return reader;
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		return Collections.emptyList();
	}
}
