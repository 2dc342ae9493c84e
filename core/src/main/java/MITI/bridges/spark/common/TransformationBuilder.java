package MITI.bridges.spark.common;

import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

/**
 * Makes the transformation of a call and attaches its data sets, so that one flow
 * (Transformations.sort) builds transformations of several kinds.
 */
public abstract class TransformationBuilder {

	private final String transformationName;

	protected TransformationBuilder(String transformationName) {
		this.transformationName = transformationName;
	}

	public String getTransformationName() {
		return this.transformationName;
	}

	public abstract MIRTransformation createTransformation();

	public void addInputTransformationDataSet(MIRTransformation transformation, MIRTransformationDataSet dataSet) {
		transformation.addInputTransformationDataSet(dataSet);
	}

	public void addOutputTransformationDataSet(MIRTransformation transformation, MIRTransformationDataSet dataSet) {
		transformation.addOutputTransformationDataSet(dataSet);
	}
}
