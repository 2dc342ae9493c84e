package MITI.bridges.spark.common;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the Spark SQL of a classifier map (a spark.sql query): the tables after FROM and JOIN
 * become its sources (read as tables of the Spark catalog), the select list the columns of its
 * output, each fed by the source columns its expression names.
 */
public class SparkSqlParser {

	/**
	 * Words of SQL that are not column names
	 */
	static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("SELECT", "FROM", "WHERE", "AND", "OR", "NOT", "AS",
			"JOIN", "INNER", "LEFT", "RIGHT", "FULL", "OUTER", "CROSS", "ON", "GROUP", "BY", "ORDER", "HAVING", "LIMIT",
			"DISTINCT", "CASE", "WHEN", "THEN", "ELSE", "END", "IS", "NULL", "IN", "LIKE", "BETWEEN", "ASC", "DESC",
			"TRUE", "FALSE", "UNION", "ALL", "CAST", "EXISTS"));

	private static final Pattern TABLE = Pattern.compile("(?i)\\b(?:FROM|JOIN)\\s+([\\w.`]+)(?:\\s+(?:AS\\s+)?(\\w+))?");
	private static final Pattern IDENTIFIER = Pattern.compile("'[^']*'|\"[^\"]*\"|([A-Za-z_][\\w.`]*)\\s*(\\()?");

	protected final MIRLogger logger;
	protected final MIRDiModel model;

	public SparkSqlParser(MIRLogger logger, MIRDiModel model) {
		this.logger = logger;
		this.model = model;
	}

	/**
	 * The names an expression reads (not keywords, functions or strings), without their table
	 * prefix.
	 */
	static List<String> columns(String expression) {
		List<String> names = new ArrayList<>();
		Matcher matcher = IDENTIFIER.matcher(expression);
		while (matcher.find()) {
			String name = matcher.group(1);
			if (name == null || matcher.group(2) != null || KEYWORDS.contains(name.toUpperCase(Locale.ROOT)) || name.matches("[0-9].*")) {
				continue;
			}
			name = name.replace("`", "");
			name = name.substring(name.lastIndexOf('.') + 1);
			if (!names.contains(name)) {
				names.add(name);
			}
		}
		return names;
	}

	/**
	 * Reads the query of the map's operation into its sources and destination.
	 */
	public void parse(MIRClassifierMap map) throws MIRException {
		String sql = map.getOperation();
		if (sql == null || !sql.trim().toUpperCase(Locale.ROOT).startsWith("SELECT")) {
			throw new MIRException("Not a query: " + sql);
		}
		MIRClassifier output = map.getDestinationClassifier();
		Matcher tables = TABLE.matcher(sql);
		List<MIRClassifier> sources = new ArrayList<>();
		while (tables.find()) {
			String table = tables.group(1).replace("`", "");
			for (MIRObject read : Transformations.loadTable("Spark", "HIVE", table, table, this.model)) {
				sources.add((MIRClassifier) read);
				MIRClassifierMap connection = SparkUtil.connectClassifiers((MIRClassifier) read, output);
				this.model.addClassifierMap(connection);
			}
		}
		if (sources.isEmpty()) {
			throw new MIRException("No table in: " + sql);
		}
		Matcher from = Pattern.compile("(?i)\\bFROM\\b").matcher(sql);
		String selectList = from.find() ? sql.substring(sql.toUpperCase(Locale.ROOT).indexOf("SELECT") + 6, from.start()) : "";
		for (String item : split(selectList)) {
			Matcher alias = Pattern.compile("(?i)^(.*?)(?:\\s+AS)?\\s+([A-Za-z_]\\w*)$").matcher(item.trim());
			String expression = item.trim();
			String name = expression.substring(expression.lastIndexOf('.') + 1);
			if (alias.matches() && !KEYWORDS.contains(alias.group(2).toUpperCase(Locale.ROOT)) && !alias.group(1).trim().isEmpty()) {
				expression = alias.group(1);
				name = alias.group(2);
			}
			MIRFeature feature = SparkUtil.convert(this.model, new MIRTransformationDataAttribute(), name, null);
			output.addFeature(feature);
			feature.setPosition((short) output.getFeatureCount());
			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
			featureMap.setOperation(expression);
			for (String column : columns(expression)) {
				for (MIRClassifier source : sources) {
					MIRFeature sourceFeature = source.getFeature(column);
					if (sourceFeature == null) {
						sourceFeature = SparkUtil.convert(this.model, new MIRTransformationDataAttribute(), column, null);
						source.addFeature(sourceFeature);
						SparkUtil.makeSourceFeature(this.model, sourceFeature);
					}
					MIRBridgeLib.addSourceFeature(featureMap, sourceFeature);
				}
			}
		}
	}

	/**
	 * The items of a select list, split at the commas outside parentheses.
	 */
	static List<String> split(String list) {
		List<String> items = new ArrayList<>();
		int depth = 0;
		int start = 0;
		for (int i = 0; i < list.length(); i++) {
			char c = list.charAt(i);
			depth += c == '(' ? 1 : c == ')' ? -1 : 0;
			if (c == ',' && depth == 0) {
				items.add(list.substring(start, i));
				start = i + 1;
			}
		}
		if (!list.substring(start).trim().isEmpty()) {
			items.add(list.substring(start));
		}
		return items;
	}

	/**
	 * Reads the condition of a feature map's operation: the columns it names, found (or made)
	 * among the columns of the map's source, become its source features.
	 */
	public void parse(MIRFeatureMap map) throws MIRException {
		String condition = map.getOperation();
		MIRClassifierMap classifierMap = map.getClassifierMap();
		if (condition == null || classifierMap == null || classifierMap.getSourceClassifiers().isEmpty()) {
			throw new MIRException("No condition to read");
		}
		MIRClassifier source = classifierMap.getSourceClassifiers().first();
		for (String column : columns(condition)) {
			MIRFeature feature = source.getFeature(column);
			if (feature == null) {
				feature = SparkUtil.convert(this.model, new MIRTransformationDataAttribute(), column, null);
				source.addFeature(feature);
				SparkUtil.makeSourceFeature(this.model, feature);
			}
			MIRBridgeLib.addSourceFeature(map, feature);
		}
	}
}
