/*
 * Groups parameter definitions and nested parameter contexts through two links. Each add returns
 * false for null, for the wrong type or for an object already linked, and each get returns a new
 * set ordered by creation.
 */
package MITI.sdk;

import java.util.SortedSet;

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

	public SortedSet<MIRNamedParameterContext> getChildParameterContexts()
	{
		return getLinks("ChildParameterContext");
	}

	public SortedSet<MIRParameterDefinition> getParameterDefinitions()
	{
		return getLinks("ParameterDefinition");
	}
}
