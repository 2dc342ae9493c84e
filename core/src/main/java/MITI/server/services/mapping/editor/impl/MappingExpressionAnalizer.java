package MITI.server.services.mapping.editor.impl;

import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryJoin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the expressions of a mapping model: the operation of a feature map, whether an expression
 * aggregates, and the column pairs of a join.
 */
public class MappingExpressionAnalizer {
	private static final Pattern AGGREGATION = Pattern.compile(
			"\\b(SUM|COUNT|AVG|MIN|MAX|STDDEV|STDDEV_POP|STDDEV_SAMP|VARIANCE|VAR_POP|VAR_SAMP|LISTAGG|STRING_AGG|ARRAY_AGG|MEDIAN)\\s*\\(",
			Pattern.CASE_INSENSITIVE);

	private MappingExpressionAnalizer() {
	}

	/**
	 * The operation of the feature map as an expression over its source features, each named
	 * "Parent.Name": its operation where it names the sources so; "" when it has none.
	 */
	public static String convertOperation(MIRFeatureMap featureMap) throws MIRException {
		String operation = featureMap.getOperation();
		if (operation == null || operation.trim().isEmpty())
			return "";
		String result = operation.trim();
		for (MIRFeature source : featureMap.getSourceFeatures()) {
			if (source.getClassifier() == null)
				continue;
			String qualified = source.getClassifier().getName() + '.' + source.getName();
			if (result.contains(qualified))
				continue;
			// a source named alone in the operation is qualified with its table
			result = result.replaceAll("(?<![\\w.])" + Pattern.quote(source.getName()) + "(?![\\w])", Matcher.quoteReplacement(qualified));
		}
		return result;
	}

	/**
	 * Whether the expression calls an aggregate function (SUM, COUNT, AVG, MIN, MAX ...).
	 */
	public static boolean containsAggregationFunctions(String expression, MIRFeature destination) {
		if (expression == null || expression.isEmpty())
			return false;
		return AGGREGATION.matcher(stripQuoted(expression)).find();
	}

	private static String stripQuoted(String expression) {
		return expression.replaceAll("'[^']*'", "''");
	}

	/**
	 * The pairs (left column, right column) the join condition equates: the source features of
	 * the feature map the join is the destination of, each term "a = b" of its operation giving a
	 * pair; without such terms the columns of the left tables are paired in order with those of
	 * the right tables.
	 */
	public static List<MIRFeature[]> getColumnPairs(MIRQueryJoin join, Set<MIRClassifier> leftTables, Set<MIRClassifier> rightTables) throws MIRException {
		List<MIRFeature[]> pairs = new ArrayList<MIRFeature[]>();
		MIRFeatureMap condition = join.getDestinationOfFeatureMap();
		if (condition == null)
			return pairs;
		List<MIRFeature> left = new ArrayList<MIRFeature>();
		List<MIRFeature> right = new ArrayList<MIRFeature>();
		for (MIRFeature f : condition.getSourceFeatures()) {
			if (leftTables.contains(f.getClassifier()))
				left.add(f);
			else if (rightTables.contains(f.getClassifier()))
				right.add(f);
		}
		String operation = condition.getOperation();
		if (operation != null && !operation.trim().isEmpty()) {
			for (String term : operation.split("(?i)\\s+AND\\s+")) {
				String[] sides = term.split("=");
				if (sides.length != 2)
					continue;
				MIRFeature a = find(sides[0], left, right);
				MIRFeature b = find(sides[1], left, right);
				if (a == null || b == null)
					continue;
				if (left.contains(a) && right.contains(b))
					pairs.add(new MIRFeature[] { a, b });
				else if (left.contains(b) && right.contains(a))
					pairs.add(new MIRFeature[] { b, a });
			}
			if (!pairs.isEmpty())
				return pairs;
		}
		for (int i = 0; i < left.size() && i < right.size(); i++)
			pairs.add(new MIRFeature[] { left.get(i), right.get(i) });
		return pairs;
	}

	private static MIRFeature find(String side, List<MIRFeature> left, List<MIRFeature> right) {
		String text = side.trim().replaceAll("[()\"\\[\\]`]", "").toUpperCase(Locale.ROOT);
		for (List<MIRFeature> features : List.of(left, right)) {
			for (MIRFeature f : features) {
				String name = f.getName().toUpperCase(Locale.ROOT);
				String qualified = f.getClassifier() == null ? name : f.getClassifier().getName().toUpperCase(Locale.ROOT) + '.' + name;
				if (text.equals(qualified))
					return f;
			}
		}
		for (List<MIRFeature> features : List.of(left, right)) {
			for (MIRFeature f : features) {
				String name = f.getName().toUpperCase(Locale.ROOT);
				if (text.equals(name) || text.endsWith('.' + name))
					return f;
			}
		}
		return null;
	}
}
