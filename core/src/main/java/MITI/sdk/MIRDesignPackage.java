package MITI.sdk;

import java.util.SortedSet;

/**
 * A package of the design (logical or physical) of a model.
 */
public class MIRDesignPackage extends MIRPackage
{
	public MIRDesignPackage()
	{
	}

	public boolean addDiagram(MIRDiagram value)
	{
		return addLink("Diagram", value);
	}

	public SortedSet<MIRDiagram> getDiagrams()
	{
		return getLinks("Diagram");
	}

	public boolean setUserDefined(boolean value)
	{
		return set("UserDefined", value);
	}
}
