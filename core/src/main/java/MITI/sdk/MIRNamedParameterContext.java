package MITI.sdk;

/**
 * A named context of parameters.
 */
public class MIRNamedParameterContext extends MIRModelObject
{
	public MIRNamedParameterContext()
	{
	}

	public boolean addChildParameterContext(MIRNamedParameterContext value)
	{
		return addLink("ChildParameterContext", value);
	}

	public boolean addParameterDefinition(MIRParameterDefinition value)
	{
		return addLink("ParameterDefinition", value);
	}
}
