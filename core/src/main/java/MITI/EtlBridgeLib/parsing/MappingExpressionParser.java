package MITI.EtlBridgeLib.parsing;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.messages.MIREtlBridgeLib.ETLLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the expression (operation) of a feature map and links the source features it names: a
 * column of a source classifier of its classifier map or of an input of its transformation,
 * named alone (when only one source has it) or after its classifier (table.column). Function
 * names, keywords, literals and parameters are not columns. A qualified name that resolves to no
 * column is a parse error of the map.
 */
public class MappingExpressionParser
{
	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("SELECT", "FROM", "WHERE", "AND", "OR", "NOT", "NULL", "IS", "IN",
			"LIKE", "BETWEEN", "CASE", "WHEN", "THEN", "ELSE", "END", "AS", "DISTINCT", "TRUE", "FALSE", "EXISTS", "ASC", "DESC", "OVER", "PARTITION",
			"BY", "ORDER", "GROUP", "HAVING", "ON", "JOIN", "INTERVAL", "DATE", "TIMESTAMP", "ESCAPE", "ALL", "ANY", "SOME"));

	protected final DesignTreeProcessor imvProcessor;
	protected final int imvParserType;
	protected final int imvDbType;

	public MappingExpressionParser(DesignTreeProcessor aProcessor, int aParserType, int aDbType)
	{
		imvProcessor = aProcessor;
		imvParserType = aParserType;
		imvDbType = aDbType;
	}

	/**
	 * Links the source features the operation of the map names; false (after a warning) when a
	 * name could not be resolved.
	 */
	public boolean parse(MIRFeatureMap aMap)
	{
		String expression = aMap.getOperation();
		if (expression == null || expression.trim().isEmpty())
			return true;
		List<MIRClassifier> sources = getSourceClassifiers(aMap.getClassifierMap());
		String where = aMap.getDestinationFeature() != null ? aMap.getDestinationFeature().getPath() : aMap.getPath();
		boolean ok = true;
		for (List<String> name : getColumnNames(expression))
		{
			Set<MIRFeature> found = resolve(sources, name);
			String text = String.join(".", name);
			if (found.size() == 1)
			{
				MIRFeature feature = found.iterator().next();
				if (!aMap.getSourceFeatures().contains(feature))
					aMap.addSourceFeature(feature);
			}
			else if (found.size() > 1)
			{
				ETLLIB.WRN_AMBIGOUS_MAPING_ATTRIBUTE_NAME.log(text, where);
				ok = false;
			}
			else if (name.size() > 1)
			{
				ETLLIB.WRN_MISSING_MAPING_ATTRIBUTE.log(text, where);
				ok = false;
			}
		}
		return ok;
	}

	/** The classifiers the map reads: its source classifiers, and the inputs of its transformation. */
	protected List<MIRClassifier> getSourceClassifiers(MIRClassifierMap aClassifierMap)
	{
		LinkedHashSet<MIRClassifier> sources = new LinkedHashSet<MIRClassifier>();
		if (aClassifierMap != null)
		{
			sources.addAll(aClassifierMap.getSourceClassifiers());
			MIRTransformation transformation = aClassifierMap.getTransformation();
			if (transformation != null)
				sources.addAll(transformation.getInputTransformationDataSets());
		}
		return new ArrayList<MIRClassifier>(sources);
	}

	/** The names of the expression that may be columns, each as its dotted parts. */
	List<List<String>> getColumnNames(String expression)
	{
		EtlLexer lexer = new EtlLexer(expression, false);
		List<List<String>> names = new ArrayList<List<String>>();
		int[] next = new int[1];
		int i = 0;
		while (i < lexer.tokens.size())
		{
			EtlLexer.Token token = lexer.tokens.get(i);
			if (!token.isName())
			{
				i++;
				continue;
			}
			List<String> name = lexer.readName(i, next);
			i = next[0];
			boolean function = i < lexer.tokens.size() && lexer.tokens.get(i).isSymbol("(");
			boolean keyword = token.kind == EtlLexer.Kind.WORD && name.size() == 1 && KEYWORDS.contains(name.get(0).toUpperCase());
			boolean parameter = name.get(0).startsWith("@") || name.get(0).startsWith("$") || name.get(0).startsWith("#");
			List<String> column = getColumnName(name, function);
			if (column != null && !column.isEmpty() && !keyword && !parameter && !column.get(column.size() - 1).equals("*"))
				names.add(column);
		}
		return names;
	}

	/**
	 * The column a name of the expression may be (its dotted parts): the name itself, unless it is
	 * called (a function); null when it is no column.
	 */
	protected List<String> getColumnName(List<String> aName, boolean aCalled)
	{
		return aCalled ? null : aName;
	}

	/** The features the name gives among the classifiers: by its column and, when qualified, its classifier. */
	protected Set<MIRFeature> resolve(List<MIRClassifier> sources, List<String> name)
	{
		Set<MIRFeature> found = new LinkedHashSet<MIRFeature>();
		String column = name.get(name.size() - 1);
		String table = name.size() > 1 ? name.get(name.size() - 2) : null;
		for (MIRClassifier classifier : sources)
		{
			if (table != null && !table.equalsIgnoreCase(classifier.getName()))
				continue;
			MIRFeature feature = findFeature(classifier, column);
			if (feature != null)
				found.add(feature);
		}
		return found;
	}

	static MIRFeature findFeature(MIRClassifier classifier, String name)
	{
		MIRFeature feature = classifier.getFeature(name);
		if (feature != null)
			return feature;
		for (MIRFeature f : classifier.getFeatures())
			if (f.getName().equalsIgnoreCase(name))
				return f;
		return null;
	}
}
