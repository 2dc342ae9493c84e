package MITI.pyspark.sql.dataframe;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformationDataAttribute;

import java.util.Collections;
import java.util.List;

/**
 * A column of a data frame (df.name, df["name"], df.col("name"), df("name") in Scala): the column
 * of the data frame's data set, found by name, else made there with its source upstream. The
 * value is a Column named and valued after the column.
 */
public class DataFrame_column extends TransformationHandlerBase {

	@Override
	protected ExecutionAtom handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model, ExecutionAtom output) {
		String name = arguments.isEmpty() ? null : arguments.get(0).getValue();
		if (name == null) {
			return output;
		}
		ExecutionAtom column = new ExecutionAtom(name);
		column.setOriginalType(output.getOriginalType().isEmpty() ? "pyspark.sql.column.Column" : output.getOriginalType());
		column.setValue(name);
		column.setOperation(output.getOperation());
		column.addAttachments(handle(arguments, obj, model));
		return column;
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		MIRClassifier dataSet = SparkUtil.dataSet(obj);
		String name = arguments.isEmpty() ? null : arguments.get(0).getValue();
		if (dataSet == null || name == null || "*".equals(name)) {
			return Collections.emptyList();
		}
		MIRFeature feature = dataSet.getFeature(name);
		if (feature == null) {
			feature = SparkUtil.convert(model, new MIRTransformationDataAttribute(), name, null);
			dataSet.addFeature(feature);
			feature.setPosition((short) dataSet.getFeatureCount());
			SparkUtil.makeSourceFeature((MIRDiModel) model, feature);
		}
		return Collections.singletonList(feature);
	}
}
