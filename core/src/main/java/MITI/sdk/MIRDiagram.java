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

	public SortedSet<MIRModelElement> getModelElements()
	{
		return getLinks("ModelElement");
	}
}
