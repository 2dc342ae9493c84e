package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRStoreConnection;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Analyzes the SQL of a data source, custom query or information link: the tables it reads are
 * found, or made, in the packages (schemas) of the connection, their columns as the query names
 * them, and the columns of the query in the data set it fills.
 */
public class SQLExpressionParser extends MIRExpressionAnalyzer
{
  private final MIRTibcoSpotfireImport importer;
  private MIRStoreConnection           connection;

  public SQLExpressionParser(MIRLogger log, MIRTibcoSpotfireImport importer)
  {
    super(log, 0, 0);
    this.importer = importer;
  }

  public void setConnection(MIRStoreConnection connection)
  {
    this.connection = connection;
  }

  @Override
  public void getSrcElements(LookupOptions options, Collection<MIRClassifier> objects, Collection<MIRElement> srcElements)
  {
    int before = srcElements.size();
    super.getSrcElements(options, objects, srcElements);
    if (srcElements.size() > before || options.getName().isEmpty())
      return;
    if (options.getElementType() == 75)
    {
      if (connection == null)
        return;
      MIRConnectionPackage schema = importer.createSchema(connection, options.getQualifier());
      MIRClassifier table = importer.createTable(connection, schema, options.getName(), null);
      if (table != null)
        srcElements.add(table);
      return;
    }
    // A column of no known table is made in the table its qualifier names, else in the only table read.
    List<MIRClassifier> candidates = new ArrayList<MIRClassifier>();
    for (MIRClassifier classifier : objects)
      if (options.getQualifier().isEmpty() || classifier.getName().equalsIgnoreCase(options.getQualifier()))
        candidates.add(classifier);
    if (candidates.size() == 1)
    {
      MIRFeature column = importer.createColumn(candidates.get(0), options.getName(), null);
      if (column != null)
        srcElements.add(column);
    }
  }

  @Override
  public MIRFeature getDstFeature(MIRClassifier dst, LookupOptions options)
  {
    MIRFeature feature = super.getDstFeature(dst, options);
    if (feature == null && !options.isPositionBased() && !options.getName().isEmpty())
      feature = importer.createColumn(dst, options.getName(), null);
    return feature;
  }
}
