/*
 * Abstract diagram holding links to the model elements it shows and to its design package; each
 * method passes its role name to the inherited link methods.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A diagram.
 */
public abstract class MIRDiagram extends MIRModelObject
{
	protected MIRDiagram()
	{
	}

	public boolean addModelElement(MIRModelElement value)
	{
		return addLink("ModelElement", value);
	}

	public boolean containsModelElement(MIRModelElement value)
	{
		return containsLink("ModelElement", value);
	}

	public MIRDesignPackage getDesignPackage()
	{
		return (MIRDesignPackage) getLink("DesignPackage");
	}

	public SortedSet<MIRModelElement> getModelElements()
	{
		return getLinks("ModelElement");
	}
}
