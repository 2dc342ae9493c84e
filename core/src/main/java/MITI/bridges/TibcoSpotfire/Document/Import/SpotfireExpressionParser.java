package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the columns a Spotfire expression of a transformation uses: each [column] it names is a
 * column of a data set the transformation reads (made there when it has none of the name), and a
 * plain name is one when such a column exists. They become the sources of the feature map.
 */
public class SpotfireExpressionParser
{
  /** A [bracketed] name (]] stands for ]), a 'string', a "string", or a plain name. */
  private static final Pattern TOKEN = Pattern.compile("\\[((?:[^\\]]|\\]\\])*)\\]|'(?:[^']|'')*'|\"(?:[^\"]|\"\")*\"|([A-Za-z_][A-Za-z0-9_]*)");

  private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("and", "or", "not", "true", "false", "null", "as", "over",
      "in", "case", "when", "then", "else", "end", "is", "between"));

  private final MIRLogger              logger;
  private final MIRTibcoSpotfireImport importer;
  private MIRDataSet                   context;

  public SpotfireExpressionParser(MIRLogger logger, MIRTibcoSpotfireImport importer)
  {
    this.logger = logger;
    this.importer = importer;
  }

  /** The data set whose columns the expressions compute. */
  public void setContext(MIRDataSet context)
  {
    this.context = context;
  }

  public void parse(MIRFeatureMap featureMap) throws MIRException
  {
    if (context == null)
      throw new MIRException("No data set to read the expression in");
    String expression = featureMap.getOperation();
    if (expression == null || expression.isEmpty())
      return;
    MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(context, false);
    List<MIRClassifier> sources = classifierMap == null ? new ArrayList<MIRClassifier>() : new ArrayList<MIRClassifier>(classifierMap.getSourceClassifiers());
    for (MIRFeature feature : readColumns(expression, sources))
      if (feature != featureMap.getDestinationFeature())
        MIRBridgeLib.addSourceFeature(featureMap, feature);
  }

  private Set<MIRFeature> readColumns(String expression, List<MIRClassifier> sources)
  {
    Set<MIRFeature> features = new LinkedHashSet<MIRFeature>();
    Matcher matcher = TOKEN.matcher(expression);
    while (matcher.find())
    {
      if (matcher.group(1) != null)
      {
        MIRFeature feature = find(sources, matcher.group(1).replace("]]", "]"), true);
        if (feature != null)
          features.add(feature);
      }
      else if (matcher.group(2) != null)
      {
        String name = matcher.group(2);
        // A name followed by ( is a function.
        int next = matcher.end();
        while (next < expression.length() && Character.isWhitespace(expression.charAt(next)))
          next++;
        if ((next < expression.length() && expression.charAt(next) == '(') || KEYWORDS.contains(name.toLowerCase(Locale.ROOT)))
          continue;
        MIRFeature feature = find(sources, name, false);
        if (feature != null)
          features.add(feature);
      }
    }
    return features;
  }

  private MIRFeature find(List<MIRClassifier> sources, String name, boolean make)
  {
    for (MIRClassifier source : sources)
    {
      MIRFeature feature = importer.getFeatureByName(source, name, false);
      if (feature != null)
        return feature;
    }
    if (make && !sources.isEmpty())
      return importer.createColumn(sources.get(0), name, null);
    return null;
  }
}
