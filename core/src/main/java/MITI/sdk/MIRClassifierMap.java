/*
 * Records how a destination classifier is derived: the source and control classifiers it reads,
 * its feature maps and expressions, and an Operation text, each kept by link or attribute name.
 * getTransformation reaches the transformation linked to the map.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A map deriving a destination classifier from source classifiers.
 */
public class MIRClassifierMap extends MIRModelObject
{
	public MIRClassifierMap()
	{
	}

	public boolean addControlClassifier(MIRClassifier value)
	{
		// Control classifiers are kept in their own link, apart from the sources.
		return addLink("ControlClassifier", value);
	}

	public boolean addDestinationClassifier(MIRClassifier value)
	{
		return addLink("DestinationClassifier", value);
	}

	public boolean addExpression(MIRExpression value)
	{
		return addLink("Expression", value);
	}

	public boolean addFeatureMap(MIRFeatureMap value)
	{
		return addLink("FeatureMap", value);
	}

	public boolean addSourceClassifier(MIRClassifier value)
	{
		return addLink("SourceClassifier", value);
	}

	public boolean containsControlClassifier(MIRClassifier value)
	{
		// Tells whether the value is among the ControlClassifier links.
		return containsLink("ControlClassifier", value);
	}

	public boolean containsSourceClassifier(MIRClassifier value)
	{
		// Tells whether the value is among the SourceClassifier links.
		return containsLink("SourceClassifier", value);
	}

	public SortedSet<MIRClassifier> getControlClassifiers()
	{
		return getLinks("ControlClassifier");
	}

	public MIRClassifier getDestinationClassifier()
	{
		// Reads one object from the DestinationClassifier link.
		return (MIRClassifier) getLink("DestinationClassifier");
	}

	public MIRFeatureMap getFeatureMap(String name)
	{
		// Looks up a feature map by name.
		return (MIRFeatureMap) getLink("FeatureMap", name);
	}

	public SortedSet<MIRFeatureMap> getFeatureMaps()
	{
		return getLinks("FeatureMap");
	}

	public String getOperation()
	{
		return getString("Operation");
	}

	public MIRClassifier getSourceClassifier(String name)
	{
		// Looks up a source classifier by name; getSourceClassifiers gives them all in sort order.
		return (MIRClassifier) getLink("SourceClassifier", name);
	}

	public int getSourceClassifierCount()
	{
		return getLinkCount("SourceClassifier");
	}

	public SortedSet<MIRClassifier> getSourceClassifiers()
	{
		return getLinks("SourceClassifier");
	}

	public MIRTransformation getTransformation()
	{
		return (MIRTransformation) getLink("Transformation");
	}

	public boolean removeFeatureMap(MIRFeatureMap value)
	{
		// Takes one feature map out of the FeatureMap link.
		return removeLink("FeatureMap", value);
	}

	public boolean setOperation(String value)
	{
		return set("Operation", value);
	}
}
