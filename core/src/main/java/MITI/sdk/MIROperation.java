/*
 * Describes an operation by its arguments, return type and semantics text, all stored through the
 * generic attribute and link calls.
 */
package MITI.sdk;

import java.util.List;

/**
 * An operation: a stored procedure, a trigger.
 */
public abstract class MIROperation extends MIRNamespaceElement
{
	protected MIROperation()
	{
	}

	public boolean addArgument(MIRArgument value)
	{
		return addLink("Argument", value);
	}

	/**
	 * A clashing name gets '_' and the first free number, so id becomes id_1.
	 */
	public boolean addArgumentUniqueName(MIRArgument value)
	{
		return addLinkUniqueName("Argument", value, '_');
	}

	public boolean addReturnType(MIRType value)
	{
		return addLink("ReturnType", value);
	}

	/**
	 * Sorted by each argument's position, not by creation, into a new list the caller may change.
	 */
	public List<MIRArgument> getArgumentByPosition()
	{
		return getLinksByPosition("Argument");
	}

	public int getArgumentCount()
	{
		return getLinkCount("Argument");
	}

	public MIRType getReturnType()
	{
		return (MIRType) getLink("ReturnType");
	}

	public String getSemantics()
	{
		return getString("Semantics");
	}

	public boolean setSemantics(String value)
	{
		return set("Semantics", value);
	}
}
