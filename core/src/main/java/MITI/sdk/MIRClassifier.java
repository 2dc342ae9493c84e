/*
 * Base of tables, views and data sets: its features, operations, classifier maps, connection data
 * package and flat file descriptors are all kept as links by metamodel name, read back by name,
 * count, iterator, sorted set or position. Its lineage options are an int of bits that
 * setLineageOption only ever adds to.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

/**
 * An element with features: a table, a view, a data set.
 */
public abstract class MIRClassifier extends MIRNamespaceElement
{
	protected MIRClassifier()
	{
	}

	public boolean addClassifierMap(MIRClassifierMap value)
	{
		return addLink("ClassifierMap", value);
	}

	public boolean addConnectionDataPackage(MIRConnectionDataPackage value)
	{
		return addLink("ConnectionDataPackage", value);
	}

	public boolean addFeature(MIRFeature value)
	{
		return addLink("Feature", value);
	}

	public boolean addFeatureUniqueName(MIRFeature value)
	{
		// Uses '_' as the separator; the two-argument form takes another.
		return addLinkUniqueName("Feature", value, '_');
	}

	public boolean addFeatureUniqueName(MIRFeature value, char separator)
	{
		return addLinkUniqueName("Feature", value, separator);
	}

	public boolean addFlatFileDescriptor(MIRFlatFileDescriptor value)
	{
		return addLink("FlatFileDescriptor", value);
	}

	public boolean addOperation(MIROperation value)
	{
		return addLink("Operation", value);
	}

	public MIRClassifierMap getClassifierMap()
	{
		SortedSet<MIRClassifierMap> objects = getLinks("ClassifierMap");
		// The first ClassifierMap in the set's sort order, or null when there is none, so with
		// several maps only one is returned.
		return objects.isEmpty() ? null : objects.first();
	}

	public MIRConnectionDataPackage getConnectionDataPackage()
	{
		return (MIRConnectionDataPackage) getLink("ConnectionDataPackage");
	}

	public MIRClassifierMap getDestinationOfClassifierMap()
	{
		SortedSet<MIRClassifierMap> objects = getLinks("DestinationOfClassifierMap");
		// As getClassifierMap, but over the DestinationOfClassifierMap links: first in sort order
		// or null.
		return objects.isEmpty() ? null : objects.first();
	}

	public SortedSet<MIRClassifierMap> getDestinationOfClassifierMaps()
	{
		return getLinks("DestinationOfClassifierMap");
	}

	public MIRFeature getFeature(String name)
	{
		return (MIRFeature) getLink("Feature", name);
	}

	public List<MIRFeature> getFeatureByPosition()
	{
		// Ordered by position, not by the sorted-set order getFeatures gives.
		return getLinksByPosition("Feature");
	}

	public int getFeatureCount()
	{
		return getLinkCount("Feature");
	}

	public <T> Iterator<T> getFeatureIterator()
	{
		// T is not checked against the feature type; the caller picks it.
		return getLinkIterator("Feature");
	}

	public SortedSet<MIRFeature> getFeatures()
	{
		return getLinks("Feature");
	}

	public MIROperation getOperation(String name)
	{
		return (MIROperation) getLink("Operation", name);
	}

	public int getOperationCount()
	{
		return getLinkCount("Operation");
	}

	public <T> Iterator<T> getOperationIterator()
	{
		return getLinkIterator("Operation");
	}

	public int getSourceOfClassifierMapCount()
	{
		return getLinkCount("SourceOfClassifierMap");
	}

	public boolean removeFeature(MIRFeature value)
	{
		return removeLink("Feature", value);
	}

	public int getLineageOptions()
	{
		return getInt("LineageOptions");
	}

	/**
	 * Adds the option bits to the lineage options.
	 */
	public boolean setLineageOption(int option)
	{
		// ORs the bits into the stored value, so no bit is cleared here; e.g. stored 1 with option
		// 4 gives 5.
		return set("LineageOptions", getInt("LineageOptions") | option);
	}
}
