package MITI.sdk;

/**
 * An arrow from one step of a job to the next.
 */
public class MIRStepReference extends MIRModelObject
{
	public MIRStepReference()
	{
	}

	public boolean addPredecessorStepElement(MIRStepElement value)
	{
		return addLink("PredecessorStepElement", value);
	}

	public boolean addSuccessorStepElement(MIRStepElement value)
	{
		return addLink("SuccessorStepElement", value);
	}
}
