package MITI.bridges.spark.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.code.ParserBase;
import MITI.code.analyzer.ExecutionAtom;
import MITI.pyspark.sql.column.Column_alias;
import MITI.pyspark.sql.dataframe.DataFrame_column;
import MITI.pyspark.sql.dataframe.DataFrame_filter;
import MITI.pyspark.sql.dataframe.DataFrame_groupBy;
import MITI.pyspark.sql.dataframe.DataFrame_join;
import MITI.pyspark.sql.dataframe.DataFrame_select;
import MITI.pyspark.sql.dataframe.DataFrame_sort;
import MITI.pyspark.sql.dataframe.DataFrame_union;
import MITI.pyspark.sql.dataframe.DataFrame_withColumn;
import MITI.pyspark.sql.functions.Col;
import MITI.pyspark.sql.group.GroupedDataAggregate;
import MITI.pyspark.sql.readwriter.DataFrameReader_load;
import MITI.pyspark.sql.readwriter.DataFrameReader_option;
import MITI.pyspark.sql.readwriter.DataFrameWriter_save;
import MITI.pyspark.sql.session.SparkSession_sql;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformationDataAttribute;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the Spark import: the data sets and columns it copies from one step to the next,
 * their maps, the columns found upstream as the code names them, and the handlers of the Spark
 * API's calls.
 */
public class SparkUtil {

	private SparkUtil() {
	}

	/**
	 * The argument of the name (the parameter it was given to), else null.
	 */
	public static ExecutionAtom getArgument(List<? extends ExecutionAtom> arguments, String name) {
		for (ExecutionAtom argument : arguments) {
			if (argument != null && name.equals(argument.getName())) {
				return argument;
			}
		}
		return null;
	}

	/**
	 * The value of the argument of the name, else null.
	 */
	public static String getStringArgument(List<? extends ExecutionAtom> arguments, String name) {
		ExecutionAtom argument = getArgument(arguments, name);
		return argument == null ? null : argument.getValue();
	}

	/**
	 * The data set a data frame value stands for: the last classifier attached to it, else null.
	 */
	public static MIRClassifier dataSet(ExecutionAtom atom) {
		MIRClassifier dataSet = null;
		if (atom != null) {
			for (MIRObject object : atom.getAttachments()) {
				if (object instanceof MIRClassifier) {
					dataSet = (MIRClassifier) object;
				}
			}
		}
		return dataSet;
	}

	/**
	 * A new classifier of the type with the name and the columns (name, type, position) of the
	 * source; the columns are connection data attributes in a connection data set, else
	 * transformation data attributes.
	 */
	public static <T extends MIRClassifier> T convert(MIRModel model, MIRClassifier source, Class<T> type) {
		T classifier;
		try {
			classifier = type.getDeclaredConstructor().newInstance();
		} catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
			throw new IllegalArgumentException(type.getName(), e);
		}
		classifier.setName(source.getName());
		for (MIRFeature feature : source.getFeatureByPosition()) {
			if (feature.getClass().getSimpleName().equals("MIRCondition")) {
				continue;
			}
			MIRFeature copy = newFeature(classifier);
			copy.setName(feature.getName());
			copy.setPosition(feature.getPosition());
			copy.setLineageOptions(feature.getLineageOptions());
			copy.addType(feature.getType() != null ? feature.getType() : MIRTypeLib.getUndefinedBaseType(model));
			classifier.addFeature(copy);
		}
		return classifier;
	}

	private static MIRFeature newFeature(MIRClassifier classifier) {
		return classifier instanceof MIRConnectionDataSet ? new MIRConnectionDataAttribute() : new MIRTransformationDataAttribute();
	}

	/**
	 * The feature with the name and the model's undefined type.
	 */
	public static <T extends MIRFeature> T convert(MIRModel model, T feature, String name, String dataType) {
		feature.setName(name);
		feature.addType(MIRTypeLib.getUndefinedBaseType(model));
		return feature;
	}

	/**
	 * The classifier map into the destination (the one it has, else a new one), with the source
	 * added and each column of the destination mapped from the source's column of the same name
	 * (or from the source's "*" column, which stands for all of its columns).
	 */
	public static MIRClassifierMap connectClassifiers(MIRClassifier source, MIRClassifier destination) {
		MIRClassifierMap map = destination.getDestinationOfClassifierMap();
		if (map == null) {
			map = new MIRClassifierMap();
			map.setName(destination.getName());
			map.addDestinationClassifier(destination);
		}
		MIRBridgeLib.addSourceClassifier(map, source);
		for (MIRFeature feature : destination.getFeatureByPosition()) {
			MIRFeature sourceFeature = source.getFeature(feature.getName());
			if (sourceFeature == null) {
				sourceFeature = source.getFeature("*");
			}
			if (sourceFeature != null) {
				mapFeature(map, sourceFeature, feature);
			}
		}
		return map;
	}

	private static void mapFeature(MIRClassifierMap map, MIRFeature source, MIRFeature destination) {
		MIRFeatureMap featureMap = destination.getDestinationOfFeatureMap();
		if (featureMap == null) {
			featureMap = new MIRFeatureMap();
			featureMap.setName(destination.getName());
			map.addFeatureMap(featureMap);
			featureMap.addDestinationFeature(destination);
		}
		MIRBridgeLib.addSourceFeature(featureMap, source);
	}

	/**
	 * Gives a column its source: the column of the same name in the classifiers its classifier is
	 * mapped from (those that have it, else all), made there (and, in turn, upstream) when the code names a column that the
	 * source's known columns lack.
	 */
	public static void makeSourceFeature(MIRDiModel model, MIRFeature feature) {
		makeSourceFeature(model, feature, feature.getName(), null, 0);
	}

	/**
	 * Gives a column the source column of the other one's name, through the inputs that come from
	 * the other one's data set.
	 */
	public static void makeSourceFeature(MIRDiModel model, MIRFeature feature, MIRFeature source) {
		makeSourceFeature(model, feature, source.getName(), source.getClassifier(), 0);
	}

	/**
	 * Whether the classifier is the origin or comes from it.
	 */
	private static boolean comesFrom(MIRClassifier classifier, MIRClassifier origin, int level) {
		if (classifier == origin) {
			return true;
		}
		if (level > 256) {
			return false;
		}
		for (MIRClassifierMap map : classifier.getDestinationOfClassifierMaps()) {
			for (MIRClassifier source : map.getSourceClassifiers()) {
				if (comesFrom(source, origin, level + 1)) {
					return true;
				}
			}
		}
		return false;
	}

	private static void makeSourceFeature(MIRDiModel model, MIRFeature feature, String name, MIRClassifier origin, int level) {
		MIRClassifier classifier = feature.getClassifier();
		if (classifier == null || level > 256) {
			return;
		}
		for (MIRClassifierMap map : classifier.getDestinationOfClassifierMaps()) {
			// Of the sources (the inputs of a join), those that have the column give it; when none
			// has it, each of them is given it.
			List<MIRClassifier> sources = new ArrayList<>();
			for (MIRClassifier source : map.getSourceClassifiers()) {
				if (source.getFeature(name) != null) {
					sources.add(source);
				}
			}
			for (MIRClassifier source : map.getSourceClassifiers()) {
				if (sources.isEmpty() && origin != null && comesFrom(source, origin, 0)) {
					sources.add(source);
				}
			}
			if (sources.isEmpty()) {
				sources.addAll(map.getSourceClassifiers());
			}
			for (MIRClassifier source : sources) {
				MIRFeature sourceFeature = source.getFeature(name);
				if (sourceFeature == null) {
					sourceFeature = convert(model, newFeature(source), name, null);
					source.addFeature(sourceFeature);
					sourceFeature.setPosition((short) source.getFeatureCount());
					makeSourceFeature(model, sourceFeature, name, origin, level + 1);
				}
				mapFeature(map, sourceFeature, feature);
			}
		}
	}

	/**
	 * The connection namespace of a file path (its folders), the file's name given to name.
	 */
	public static MIRConnectionNamespace getConnectionNamespace(MIRModel model, String path, StringBuilder name) {
		return MIRBridgeLib.getConnectionNamespace(model, path, name);
	}

	/**
	 * Numbers the classifier's columns from 1 in their order (the "*" column and conditions
	 * excepted).
	 */
	public static void setPositions(MIRClassifier classifier) {
		short position = 1;
		for (MIRFeature feature : classifier.getFeatureByPosition()) {
			if (!"*".equals(feature.getName()) && feature.getPosition() != Short.MAX_VALUE) {
				feature.setPosition(position++);
			}
		}
	}

	/**
	 * Registers the handlers of the Spark API's calls (the PySpark and Scala names).
	 */
	public static void registerTransformationHandlers(ParserBase parser) {
		for (String language : new String[] { "pyspark.sql.", "org.apache.spark.sql." }) {
			String dataFrame = language.startsWith("py") ? "pyspark.sql.dataframe.DataFrame." : "org.apache.spark.sql.Dataset.";
			String reader = language.startsWith("py") ? "pyspark.sql.readwriter.DataFrameReader." : "org.apache.spark.sql.DataFrameReader.";
			String writer = language.startsWith("py") ? "pyspark.sql.readwriter.DataFrameWriter." : "org.apache.spark.sql.DataFrameWriter.";
			for (String format : new String[] { "load", "csv", "json", "parquet", "orc", "text", "table" }) {
				parser.addOperationHandler(reader + format, new DataFrameReader_load(format));
			}
			for (String format : new String[] { "save", "csv", "json", "parquet", "orc", "text", "saveAsTable", "insertInto" }) {
				parser.addOperationHandler(writer + format, new DataFrameWriter_save(format));
			}
			parser.addOperationHandler(reader + "option", new DataFrameReader_option());
			parser.addOperationHandler(reader + "format", new DataFrameReader_option());
			parser.addOperationHandler(dataFrame + "join", new DataFrame_join());
			parser.addOperationHandler(dataFrame + "select", new DataFrame_select());
			parser.addOperationHandler(dataFrame + "filter", new DataFrame_filter());
			parser.addOperationHandler(dataFrame + "where", new DataFrame_filter());
			parser.addOperationHandler(dataFrame + "withColumn", new DataFrame_withColumn());
			parser.addOperationHandler(dataFrame + "union", new DataFrame_union());
			parser.addOperationHandler(dataFrame + "sort", new DataFrame_sort());
			parser.addOperationHandler(dataFrame + "orderBy", new DataFrame_sort());
			parser.addOperationHandler(dataFrame + "groupBy", new DataFrame_groupBy());
			String grouped = language.startsWith("py") ? "pyspark.sql.group.GroupedData." : "org.apache.spark.sql.RelationalGroupedDataset.";
			for (String function : new String[] { "max", "min", "sum", "avg", "mean" }) {
				parser.addOperationHandler(grouped + function, new GroupedDataAggregate(function));
			}
			parser.addOperationHandler(dataFrame + "__getattr__", new DataFrame_column());
			parser.addOperationHandler(dataFrame + "__getitem__", new DataFrame_column());
			parser.addOperationHandler(dataFrame + "col", new DataFrame_column());
			parser.addOperationHandler(dataFrame + "apply", new DataFrame_column());
			parser.addOperationHandler(language.startsWith("py") ? "pyspark.sql.functions.col" : "org.apache.spark.sql.functions.col", new Col());
			String column = language.startsWith("py") ? "pyspark.sql.column.Column." : "org.apache.spark.sql.Column.";
			parser.addOperationHandler(column + "alias", new Column_alias());
			parser.addOperationHandler(column + "as", new Column_alias());
			parser.addOperationHandler(language.startsWith("py") ? "pyspark.sql.session.SparkSession.sql" : "org.apache.spark.sql.SparkSession.sql", new SparkSession_sql());
		}
	}
}
