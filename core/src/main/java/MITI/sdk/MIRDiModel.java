/*
 * Typed accessors for a data integration model's links: activity steps, classifier maps, input and
 * output data sets, parameter contexts and definitions, and transformations. Each is a one-line
 * call to an inherited method keyed by a role name string. A misspelt role string still compiles
 * but reaches a different role or none, so the strings must match the metamodel exactly.
 * getSqlQuery is the one method with logic of its own.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A data integration model: transformations between store connections.
 */
public class MIRDiModel extends MIRMappingModel
{
	public MIRDiModel()
	{
	}

	public boolean addActivityStepUniqueName(MIRStepElement value)
	{
		// The unique-name adds pass '_' to addLinkUniqueName, which decides how a clashing name is
		// altered.
		return addLinkUniqueName("ActivityStep", value, '_');
	}

	public boolean addClassifierMap(MIRClassifierMap value)
	{
		return addLink("ClassifierMap", value);
	}

	public boolean addInputConnectionDataSetUniqueName(MIRConnectionDataSet value)
	{
		return addLinkUniqueName("InputConnectionDataSet", value, '_');
	}

	public boolean addOutputConnectionDataSetUniqueName(MIRConnectionDataSet value)
	{
		return addLinkUniqueName("OutputConnectionDataSet", value, '_');
	}

	public boolean addParameterContext(MIRNamedParameterContext value)
	{
		return addLink("ParameterContext", value);
	}

	public boolean addParameterDefinition(MIRParameterDefinition value)
	{
		return addLink("ParameterDefinition", value);
	}

	public boolean addTransformation(MIRTransformation value)
	{
		return addLink("Transformation", value);
	}

	public boolean addTransformationUniqueName(MIRTransformation value)
	{
		return addLinkUniqueName("Transformation", value, '_');
	}

	public int getParameterContextCount()
	{
		return getLinkCount("ParameterContext");
	}

	public int getParameterDefinitionCount()
	{
		return getLinkCount("ParameterDefinition");
	}

	public SortedSet<MIRNamedParameterContext> getParameterContexts()
	{
		return getLinks("ParameterContext");
	}

	public SortedSet<MIRParameterDefinition> getParameterDefinitions()
	{
		return getLinks("ParameterDefinition");
	}

	public MIRTransformation getTransformation(String name)
	{
		return (MIRTransformation) getLink("Transformation", name);
	}

	public SortedSet<MIRTransformation> getTransformations()
	{
		return getLinks("Transformation");
	}

	public boolean removeTransformation(MIRTransformation value)
	{
		return removeLink("Transformation", value);
	}

	/**
	 * The SQL query of the model: the first of its transformations that is one, or null.
	 */
	public MIRSqlQuery getSqlQuery()
	{
		// Walks the sorted set in its own order, so with two SQL queries the one sorting first
		// wins; with no transformations the loop never runs and null is returned.
		for (MIRTransformation t : this.<MIRTransformation>getLinks("Transformation"))
			if (t instanceof MIRSqlQuery)
				return (MIRSqlQuery) t;
		return null;
	}
}
