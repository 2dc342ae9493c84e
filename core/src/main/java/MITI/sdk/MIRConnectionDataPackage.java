package MITI.sdk;

import java.util.SortedSet;

/**
 * A package of what a store connection reaches.
 */
public abstract class MIRConnectionDataPackage extends MIRDataPackage
{
	protected MIRConnectionDataPackage()
	{
	}

	public boolean addClassifier(MIRClassifier value)
	{
		return addLink("Classifier", value);
	}

	public MIRClassifier getClassifier(String name)
	{
		return (MIRClassifier) getLink("Classifier", name);
	}

	public int getClassifierCount()
	{
		return getLinkCount("Classifier");
	}

	public SortedSet<MIRClassifier> getClassifiers()
	{
		return getLinks("Classifier");
	}

	/**
	 * The store connection holding this package, directly or through the namespaces above it.
	 */
	public MIRStoreConnection getStoreConnection()
	{
		for (MIRObject o = getParent(); o != null; o = o.getParent())
			if (o instanceof MIRStoreConnection)
				return (MIRStoreConnection) o;
		return null;
	}
}
