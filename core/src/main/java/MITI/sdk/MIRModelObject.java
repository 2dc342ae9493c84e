/*
 * Gives each model object its stereotype and design level attributes and its business rule and
 * synonym links. Each call passes a fixed name to the inherited store, which checks the name
 * against the meta class and keeps both ends of every link.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * An element of a model.
 */
public abstract class MIRModelObject extends MIRElement
{
	protected MIRModelObject()
	{
	}

	public boolean addAssociatedBusinessRule(MIRBusinessRule value)
	{
		return addLink("AssociatedBusinessRule", value);
	}

	public boolean addSynonym(MIRSynonym value)
	{
		return addLink("Synonym", value);
	}

	/**
	 * Iterates over a fresh copy ordered by creation, so links may be added or removed during the
	 * loop.
	 */
	public <T> Iterator<T> getAssociatedBusinessRuleIterator()
	{
		return getLinkIterator("AssociatedBusinessRule");
	}

	public SortedSet<MIRBusinessRule> getAssociatedBusinessRules()
	{
		return getLinks("AssociatedBusinessRule");
	}

	public String getStereotype()
	{
		return getString("Stereotype");
	}

	public int getSynonymCount()
	{
		return getLinkCount("Synonym");
	}

	public SortedSet<MIRSynonym> getSynonyms()
	{
		return getLinks("Synonym");
	}

	public byte getDesignLevel()
	{
		return getByte("DesignLevel");
	}

	public boolean setDesignLevel(byte value)
	{
		return set("DesignLevel", value);
	}

	public boolean setStereotype(String value)
	{
		return set("Stereotype", value);
	}
}
