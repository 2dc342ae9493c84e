/*
 * Map deriving one destination feature from source features, optionally under control features,
 * grouped by a classifier map. Operation holds its text and Bulk holds a flag. Every method
 * forwards a role or attribute name to the inherited link or value methods, so the role strings
 * must match the metamodel exactly.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * A map deriving a destination feature from source features.
 */
public class MIRFeatureMap extends MIRModelObject
{
	public MIRFeatureMap()
	{
	}

	public boolean addClassifierMap(MIRClassifierMap value)
	{
		return addLink("ClassifierMap", value);
	}

	public boolean addControlFeature(MIRFeature value)
	{
		return addLink("ControlFeature", value);
	}

	public boolean addDestinationFeature(MIRFeature value)
	{
		return addLink("DestinationFeature", value);
	}

	public boolean addSourceFeature(MIRFeature value)
	{
		return addLink("SourceFeature", value);
	}

	public boolean getBulk()
	{
		return getBoolean("Bulk");
	}

	public MIRClassifierMap getClassifierMap()
	{
		return (MIRClassifierMap) getLink("ClassifierMap");
	}

	public SortedSet<MIRFeature> getControlFeatures()
	{
		return getLinks("ControlFeature");
	}

	public MIRFeature getDestinationFeature()
	{
		return (MIRFeature) getLink("DestinationFeature");
	}

	public String getOperation()
	{
		return getString("Operation");
	}

	public MIRFeature getSourceFeature(String name)
	{
		return (MIRFeature) getLink("SourceFeature", name);
	}

	public int getSourceFeatureCount()
	{
		return getLinkCount("SourceFeature");
	}

	/**
	 * The iterator's element type is chosen by the caller and is unchecked.
	 */
	public <T> Iterator<T> getSourceFeatureIterator()
	{
		return getLinkIterator("SourceFeature");
	}

	public SortedSet<MIRFeature> getSourceFeatures()
	{
		return getLinks("SourceFeature");
	}

	/**
	 * Fetches the current destination link first, because removeLink takes the linked object.
	 */
	public boolean removeDestinationFeature()
	{
		return removeLink("DestinationFeature", getLink("DestinationFeature"));
	}

	public boolean removeSourceFeature(MIRFeature value)
	{
		return removeLink("SourceFeature", value);
	}

	public boolean removeSourceFeatures()
	{
		// Drops every source feature link in one call, unlike removeSourceFeature, which drops one
		// given feature.
		return removeLinks("SourceFeature");
	}

	public boolean setBulk(boolean value)
	{
		return set("Bulk", value);
	}

	public boolean setOperation(String value)
	{
		return set("Operation", value);
	}
}
