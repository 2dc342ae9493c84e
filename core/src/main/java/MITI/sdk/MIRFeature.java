/*
 * Abstract feature of a classifier, with links to its classifier, type and feature maps, an
 * Optional flag, an initial value and an int of lineage option bits. Most methods forward a role
 * or attribute name to inherited methods; the last two treat LineageOptions as a bit set.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A feature of a classifier: a column, an attribute, a measure.
 */
public abstract class MIRFeature extends MIRModelElement
{
	protected MIRFeature()
	{
	}

	public boolean addType(MIRType value)
	{
		return addLink("Type", value);
	}

	public MIRClassifier getClassifier()
	{
		return (MIRClassifier) getLink("Classifier");
	}

	public MIRFeatureMap getDestinationOfFeatureMap()
	{
		// Takes the first map in sorted order, or null when there is none; any further destination
		// maps are ignored.
		SortedSet<MIRFeatureMap> objects = getLinks("DestinationOfFeatureMap");
		return objects.isEmpty() ? null : objects.first();
	}

	public boolean getOptional()
	{
		return getBoolean("Optional");
	}

	public MIRFeatureMap getSourceOfFeatureMap(String name)
	{
		return (MIRFeatureMap) getLink("SourceOfFeatureMap", name);
	}

	public int getSourceOfFeatureMapCount()
	{
		return getLinkCount("SourceOfFeatureMap");
	}

	public SortedSet<MIRFeatureMap> getSourceOfFeatureMaps()
	{
		return getLinks("SourceOfFeatureMap");
	}

	public MIRType getType()
	{
		return (MIRType) getLink("Type");
	}

	public boolean removeType()
	{
		return removeLink("Type", getLink("Type"));
	}

	public boolean setInitialValue(String value)
	{
		return set("InitialValue", value);
	}

	public boolean setLineageOptions(int value)
	{
		return set("LineageOptions", value);
	}

	public boolean setOptional(boolean value)
	{
		return set("Optional", value);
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
		// ORs bits in and never clears any: options 0b0101 with option 0b0010 store 0b0111.
		// Clearing a bit needs setLineageOptions.
		return set("LineageOptions", getInt("LineageOptions") | option);
	}

	/**
	 * True when every bit of the option is among the lineage options.
	 */
	public boolean hasLineageOption(int option)
	{
		// Every bit of the option must be set: options 0b0101 with option 0b0011 give 0b0001,
		// which is not equal, so false. Option 0 always gives true.
		return (getInt("LineageOptions") & option) == option;
	}
}
