/*
 * Base of transformations: classifier maps and input, output and error data sets are kept as named
 * links, along with the owning DI model. Input and output sets each have an add, a unique-name
 * add, a contains test, a lookup by name, a count, an iterator and a set getter. Each also has a
 * no-argument getter that returns the first linked set or null. The error set has only an add and
 * that first-or-null getter.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * A transformation of data sets.
 */
public abstract class MIRTransformation extends MIRStepElement
{
	protected MIRTransformation()
	{
	}

	public boolean addClassifierMap(MIRClassifierMap value)
	{
		return addLink("ClassifierMap", value);
	}

	public boolean addErrorTransformationDataSet(MIRTransformationDataSet value)
	{
		return addLink("ErrorTransformationDataSet", value);
	}

	public boolean addInputTransformationDataSet(MIRTransformationDataSet value)
	{
		return addLink("InputTransformationDataSet", value);
	}

	public boolean addInputTransformationDataSetUniqueName(MIRTransformationDataSet value)
	{
		// Writes the same link as the plain add, through the inherited unique-name variant with
		// '_' as its character argument.
		return addLinkUniqueName("InputTransformationDataSet", value, '_');
	}

	public boolean addOutputTransformationDataSet(MIRTransformationDataSet value)
	{
		return addLink("OutputTransformationDataSet", value);
	}

	public boolean addOutputTransformationDataSetUniqueName(MIRTransformationDataSet value)
	{
		return addLinkUniqueName("OutputTransformationDataSet", value, '_');
	}

	public boolean containsInputTransformationDataSet(MIRTransformationDataSet value)
	{
		// Tests the input link only; a set linked solely as output gives false here.
		return containsLink("InputTransformationDataSet", value);
	}

	public boolean containsOutputTransformationDataSet(MIRTransformationDataSet value)
	{
		return containsLink("OutputTransformationDataSet", value);
	}

	public MIRClassifierMap getClassifierMap(String name)
	{
		return (MIRClassifierMap) getLink("ClassifierMap", name);
	}

	public SortedSet<MIRClassifierMap> getClassifierMaps()
	{
		return getLinks("ClassifierMap");
	}

	public MIRDiModel getDiModel()
	{
		return (MIRDiModel) getLink("DiModel");
	}

	public MIRTransformationDataSet getErrorTransformationDataSet()
	{
		SortedSet<MIRTransformationDataSet> objects = getLinks("ErrorTransformationDataSet");
		// Null when no error set is linked; with several, the first in the sorted set's order is
		// returned.
		return objects.isEmpty() ? null : objects.first();
	}

	public MIRTransformationDataSet getInputTransformationDataSet()
	{
		SortedSet<MIRTransformationDataSet> objects = getLinks("InputTransformationDataSet");
		// For a transformation with one input, this is that set: the first linked input in sorted
		// order, or null when there is none.
		return objects.isEmpty() ? null : objects.first();
	}

	public MIRTransformationDataSet getInputTransformationDataSet(String name)
	{
		return (MIRTransformationDataSet) getLink("InputTransformationDataSet", name);
	}

	public int getInputTransformationDataSetCount()
	{
		return getLinkCount("InputTransformationDataSet");
	}

	public <T> Iterator<T> getInputTransformationDataSetIterator()
	{
		// The caller picks T; the elements are input data sets, so any other T fails with a cast
		// error when an element is used.
		return getLinkIterator("InputTransformationDataSet");
	}

	public SortedSet<MIRTransformationDataSet> getInputTransformationDataSets()
	{
		return getLinks("InputTransformationDataSet");
	}

	public MIRTransformationDataSet getOutputTransformationDataSet()
	{
		SortedSet<MIRTransformationDataSet> objects = getLinks("OutputTransformationDataSet");
		// Same rule as the input form: the first output set in sorted order, or null when none is
		// linked.
		return objects.isEmpty() ? null : objects.first();
	}

	public MIRTransformationDataSet getOutputTransformationDataSet(String name)
	{
		return (MIRTransformationDataSet) getLink("OutputTransformationDataSet", name);
	}

	public int getOutputTransformationDataSetCount()
	{
		return getLinkCount("OutputTransformationDataSet");
	}

	public <T> Iterator<T> getOutputTransformationDataSetIterator()
	{
		return getLinkIterator("OutputTransformationDataSet");
	}

	public SortedSet<MIRTransformationDataSet> getOutputTransformationDataSets()
	{
		return getLinks("OutputTransformationDataSet");
	}
}
