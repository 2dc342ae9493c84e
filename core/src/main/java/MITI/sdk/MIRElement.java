/*
 * Base for named model objects. It holds string attributes for comment, description, physical name
 * and the tool's native id and type, a short Position, and links to notes, property values and
 * element maps where the element is client or supplier. Every accessor except getRootModel
 * forwards a role or attribute name to an inherited method; getRootModel climbs the parent chain
 * through getParent.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * An object with a name, a description and the native identity it had in its tool.
 */
public abstract class MIRElement extends MIRObject
{
	protected MIRElement()
	{
	}

	public boolean addNote(MIRNote value)
	{
		return addLink("Note", value);
	}

	public boolean addPropertyValue(MIRPropertyValue value)
	{
		return addLink("PropertyValue", value);
	}

	public int getClientOfElementMapCount()
	{
		return getLinkCount("ClientOfElementMap");
	}

	/**
	 * The iterator is generic in T, so the caller picks the element type unchecked; a wrong choice
	 * fails only at the cast when an item is read.
	 */
	public <T> Iterator<T> getClientOfElementMapIterator()
	{
		return getLinkIterator("ClientOfElementMap");
	}

	public String getComment()
	{
		return getString("Comment");
	}

	public String getDescription()
	{
		return getString("Description");
	}

	public String getNativeId()
	{
		return getString("NativeId");
	}

	public String getNativeType()
	{
		return getString("NativeType");
	}

	public int getNoteCount()
	{
		return getLinkCount("Note");
	}

	public String getPhysicalName()
	{
		return getString("PhysicalName");
	}

	public short getPosition()
	{
		return getShort("Position");
	}

	public MIRPropertyValue getPropertyValue(String name)
	{
		return (MIRPropertyValue) getLink("PropertyValue", name);
	}

	public <T> Iterator<T> getPropertyValueIterator()
	{
		return getLinkIterator("PropertyValue");
	}

	public SortedSet<MIRPropertyValue> getPropertyValues()
	{
		return getLinks("PropertyValue");
	}

	public int getSupplierOfElementMapCount()
	{
		return getLinkCount("SupplierOfElementMap");
	}

	public <T> Iterator<T> getSupplierOfElementMapIterator()
	{
		return getLinkIterator("SupplierOfElementMap");
	}

	public boolean setComment(String value)
	{
		return set("Comment", value);
	}

	public boolean setDescription(String value)
	{
		return set("Description", value);
	}

	public boolean setNativeId(String value)
	{
		return set("NativeId", value);
	}

	public boolean setNativeType(String value)
	{
		return set("NativeType", value);
	}

	public boolean setPhysicalName(String value)
	{
		return set("PhysicalName", value);
	}

	public boolean setPosition(short value)
	{
		return set("Position", value);
	}

	/**
	 * The outermost model holding this element: the model of its content, up to the multi-model
	 * that holds the content. Null for an element no model holds.
	 */
	public MIRModel getRootModel()
	{
		// Starts from this element when it is itself a model, so a model with no model above it is
		// its own root.
		MIRModel root = this instanceof MIRModel ? (MIRModel) this : null;
		// Overwrites root at each model met while climbing, so the last and outermost one wins;
		// for attribute, class, model, multi-model the result is the multi-model.
		for (MIRObject o = getParent(); o != null; o = o.getParent())
			if (o instanceof MIRModel)
				root = (MIRModel) o;
		return root;
	}
}
