/*
 * Holds a table's or entity's keys and indexes as links looked up by name, reaches its class type
 * and primary candidate key, and sets its CppClassType and CppPersistent attributes.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A class: a table or an entity.
 */
public class MIRClass extends MIRClassifier
{
	public MIRClass()
	{
	}

	public boolean addIndex(MIRIndex value)
	{
		return addLink("Index", value);
	}

	public boolean addKey(MIRKey value)
	{
		return addLink("Key", value);
	}

	public MIRClassType getClassType()
	{
		return (MIRClassType) getLink("ClassType");
	}

	public MIRIndex getIndex(String name)
	{
		// Looks up by name among the Index links only.
		return (MIRIndex) getLink("Index", name);
	}

	public MIRKey getKey(String name)
	{
		// Looks up by name among the Key links; removeKey takes a key back out of the same link.
		return (MIRKey) getLink("Key", name);
	}

	public SortedSet<MIRKey> getKeys()
	{
		return getLinks("Key");
	}

	public MIRCandidateKey getPrimaryCandidateKey()
	{
		return (MIRCandidateKey) getLink("PrimaryCandidateKey");
	}

	public boolean removeKey(MIRKey value)
	{
		return removeLink("Key", value);
	}

	public boolean setCppClassType(byte value)
	{
		return set("CppClassType", value);
	}

	public boolean setCppPersistent(boolean value)
	{
		return set("CppPersistent", value);
	}
}
