package MITI.bridges.spark.common;

import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;

/**
 * Builds a sort: a generic transformation (the model has no sorting kind) of the given name.
 */
public class SortingTransformationBuilder extends TransformationBuilder {

	public SortingTransformationBuilder(String transformationName) {
		super(transformationName);
	}

	@Override
	public MIRTransformation createTransformation() {
		return new MIRGenericTransformation();
	}
}
