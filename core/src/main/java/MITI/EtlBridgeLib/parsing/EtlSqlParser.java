package MITI.EtlBridgeLib.parsing;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRTransformation;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Parses the SQL statement of a classifier map of a runtime (the query of a reader, the
 * statement of an ELT or SQL component) into its lineage: the tables it reads are the map's
 * sources and each column it gives is mapped from the columns it reads. A table the statement
 * reads that the transformation does not know yet becomes a connection data set of it, in the
 * package of its other connection data sets, with the columns the statement reads from it.
 */
public class EtlSqlParser extends MIRExpressionAnalyzer
{
	protected final DesignTreeProcessor imvProcessor;
	protected final DesignTreeProcessor.RuntimeProcessor imvRuntimeProcessor;
	protected final int imvParserType;
	protected final String imvSql;
	/** The transformation of the classifier map being parsed. */
	protected MIRTransformation imvParsingInTransformation;

	private final Set<MIRClassifier> imvCreatedTables = new HashSet<MIRClassifier>();

	public EtlSqlParser(DesignTreeProcessor aProcessor, DesignTreeProcessor.RuntimeProcessor aRuntimeProcessor, int aParserType, int aDbType, String aSql)
	{
		super(MIRLogger.getLogger(), aDbType, 0);
		imvProcessor = aProcessor;
		imvRuntimeProcessor = aRuntimeProcessor;
		imvParserType = aParserType;
		imvSql = aSql;
	}

	/** Parses the statement given as the operation of the map. */
	@Override
	public boolean parse(MIRClassifierMap aMap) throws MIRException
	{
		imvParsingInTransformation = aMap.getTransformation();
		if (imvParsingInTransformation == null)
			return false;
		if (!imvSql.equals(aMap.getOperation()))
			aMap.setOperation(imvSql);
		return super.parse(aMap);
	}

	@Override
	public void getSrcElements(LookupOptions options, Collection<MIRClassifier> objects, Collection<MIRElement> srcElements)
	{
		int found = srcElements.size();
		super.getSrcElements(options, objects, srcElements);
		if (srcElements.size() > found || options.getName().isEmpty())
			return;
		if (options.getElementType() == 75)
		{
			MIRConnectionDataSet table = createTable(options.getName());
			if (table != null)
				srcElements.add(table);
		}
		else if (objects.size() == 1 && imvCreatedTables.containsAll(objects))
		{
			MIRClassifier table = objects.iterator().next();
			MIRConnectionDataAttribute column = new MIRConnectionDataAttribute();
			column.setName(options.getName());
			column.setPosition((short) (table.getFeatureCount() + 1));
			table.addFeature(column);
			srcElements.add(column);
		}
	}

	/** A new connection data set of the transformation, beside its others; null when it has none. */
	private MIRConnectionDataSet createTable(String aName)
	{
		if (!(imvParsingInTransformation instanceof MIRConnectedTransformation))
			return null;
		MIRConnectedTransformation transformation = (MIRConnectedTransformation) imvParsingInTransformation;
		for (MIRConnectionDataSet dataSet : transformation.getConnectionDataSets())
		{
			MIRConnectionDataPackage dataPackage = dataSet.getConnectionDataPackage();
			if (dataPackage == null)
				continue;
			MIRConnectionDataSet table = new MIRConnectionDataSet();
			table.setName(aName);
			dataPackage.addClassifier(table);
			transformation.addConnectionDataSet(table);
			imvCreatedTables.add(table);
			return table;
		}
		return null;
	}
}
