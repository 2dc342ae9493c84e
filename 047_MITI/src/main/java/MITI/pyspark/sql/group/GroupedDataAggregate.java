package MITI.pyspark.sql.group;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;

import java.util.LinkedList;
import java.util.List;

/**
 * pyspark.sql.classes.GroupedData transformations handler using specified
 * transformation name hidden to conceptual model
 */
public class GroupedDataAggregate extends TransformationHandlerBase {
	/** Name of transformation to be used in concepts */
	protected String transformationName = null;

	/**
	 * Constructor for {@code GroupedDataAggregate}
	 * 
	 * @param transam
	 *            Name of transformation
	 */
	public GroupedDataAggregate(String transam) {
		super();
		this.transformationName = transam;
	}

	/**
	 * Handles optional aggregation columns arguments
	 * 
	 * @param result
	 *            output list to add column names
	 * @param arguments
	 *            source argument list to get names from
	 */
	protected void fillAggColumns(List<String> result,
			List<? extends ExecutionAtom> arguments) {
		/** get columname argument */
		ExecutionAtom colsArg = SparkUtil.getArgument(arguments, "cols");
		// Requires a cols argument that is a Sequence. Its elements may be single atoms or
		// Sequences, which are flattened one level in call order.
		Sequence atoms = (Sequence) colsArg;

		/*
		 * As argument he can get both one sequence and one column at a time.
		 */
		for (ExecutionAtom valueAtom : atoms.getValues()) {
			if (valueAtom instanceof Sequence) {
				Sequence valueAtomSeq = (Sequence) valueAtom;
				for (ExecutionAtom valueAtom2 : valueAtomSeq.getValues()) {
					result.add(valueAtom2.getValue());
				}
				continue;
			} else {
				result.add(valueAtom.getValue());
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * MITI.code.analyzer.TransformationHandlerBase#handle(java.util.
	 * List, MITI.code.analyzer.ExecutionAtom, MITI.sdk.MIRModel)
	 */
	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments,
			ExecutionAtom obj, MIRModel model) {
		/** resulting objects */
		List<MIRObject> result = new LinkedList<MIRObject>();
		MIRTransformationDataSet sourcedf = null;

		// Without an attached data set nothing is aggregated, and the empty result is returned.
		if (obj.getAttachmentsCount() == 0) {
			return result;
		} else {
			sourcedf = (MIRTransformationDataSet) obj.getAttachments().get(0);
		}
		// The source data set must be the output of an aggregation transformation. That
		// transformation is reused and renamed rather than created.
		MIRAggregationTransformation transformation = sourcedf
				.getOutputOfAggregationTransformation();

		/**
		 * Set name of existing transformation, remove and re-add to model to
		 * take in account potentially altered name
		 */
		((MIRDiModel) model)
				.removeTransformation(transformation);
		transformation.setName(transformationName);
		((MIRDiModel) model)
				.addTransformationUniqueName(transformation);

		List<String> columnNameList = new LinkedList<String>();
		// Each column name gets its own target attribute and feature map in the loop below.
		fillAggColumns(columnNameList, arguments);

		/**
		 * Aggregation transformations has only one classifier map
		 */
		MIRClassifierMap classifierMap = (MIRClassifierMap) transformation
				.getClassifierMaps().first();
		MIRTransformationDataSet inputDataSet = transformation
				.getInputTransformationDataSet();

		/** for each column */
		for (String columnName : columnNameList) {
			/**
			 * Create attribute in target data set corresponding to function
			 * application
			 */
			MIRFeature systemTransformationDataAttribute = SparkUtil.convert(
					model, new MIRTransformationDataAttribute(),
					transformationName + "(" + columnName + ")", null);
			// The target attribute is named transformationName(columnName), e.g. "max" and "age"
			// give "max(age)". It is added to the aggregation output data set.
			sourcedf.addFeature(systemTransformationDataAttribute);
			/**
			 * Extract attribute of primary source by column name that user
			 * specified
			 */
			MIRFeature attr = inputDataSet.getFeature(columnName);
			// A column not yet present on the input data set is created there, so every feature
			// map has a source feature.
			if (attr == null) {
				attr = SparkUtil.convert(model,
						new MIRTransformationDataAttribute(), columnName, null);
				inputDataSet.addFeature(attr);
			}
			MIRFeatureMap featureMap = new MIRFeatureMap();
			/**
			 * Create feature map from el in primary source to in attr of df
			 */
			featureMap.addSourceFeature(attr);
			featureMap.addDestinationFeature(systemTransformationDataAttribute);
			classifierMap.addFeatureMap(featureMap);
			// The input attribute is also registered as a source feature of the model.
			SparkUtil.makeSourceFeature((MIRDiModel) model, attr);
		}
		// The returned list holds only the aggregation output data set.
		result.add(sourcedf);
		return result;
	}
}
