/*
 * One side of a join: it links to a classifier and uses the Left flag to mark whether it is the
 * left side.
 */
package MITI.sdk;

/**
 * One side of a join.
 */
public class MIRJoinRole extends MIRModelObject
{
	public MIRJoinRole()
	{
	}

	public boolean addClassifier(MIRClassifier value)
	{
		return addLink("Classifier", value);
	}

	public MIRClassifier getClassifier()
	{
		return (MIRClassifier) getLink("Classifier");
	}

	public boolean setLeft(boolean value)
	{
		return set("Left", value);
	}
}
