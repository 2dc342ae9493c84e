/*
 * Joins a left and a right query table, with join conditions linked as objects and a Condition
 * string, a Contexts string and a byte Type as attributes. Every method here writes; nothing is
 * read back.
 */
package MITI.sdk;

/**
 * A join between two query tables.
 */
public class MIRJoinRelationship extends MIRModelObject
{
	public MIRJoinRelationship()
	{
	}

	public boolean addJoinCondition(MIRJoinCondition value)
	{
		return addLink("JoinCondition", value);
	}

	public boolean addLeftClassifier(MIRQueryTable value)
	{
		return addLink("LeftClassifier", value);
	}

	public boolean addRightClassifier(MIRQueryTable value)
	{
		return addLink("RightClassifier", value);
	}

	public boolean setCondition(String value)
	{
		return set("Condition", value);
	}

	public boolean setContexts(String value)
	{
		return set("Contexts", value);
	}

	public boolean setType(byte value)
	{
		return set("Type", value);
	}
}
