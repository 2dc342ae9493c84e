/*
 * Describes one element type that MIRMetaModel loads: MIRMetaModel fills CLASSES and
 * CLASSES_BY_NAME, passes each declared attribute and link to declared, and then calls resolve on
 * every class. Until resolve runs, the attribute and link lists are null, so every getter that
 * reads them needs resolve to have run first. resolve copies the parent's members ahead of the
 * class's own members and numbers each one by its position. The name maps therefore find inherited
 * members as well.
 */
package MITI.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The description of one element type: its parent, whether it is abstract, and its attributes and
 * links, inherited ones first, so an attribute or link keeps its index in every subclass.
 */
public class MIRMetaClass
{
	private final short id;
	private final String name;
	private final short parentId;
	private final boolean isAbstract;
	private MIRMetaClass parent;
	private final ArrayList<MIRMetaAttribute> declaredAttributes = new ArrayList<MIRMetaAttribute>();
	private final ArrayList<MIRMetaLink> declaredLinks = new ArrayList<MIRMetaLink>();
	private ArrayList<MIRMetaAttribute> attributes;
	private ArrayList<MIRMetaLink> links;
	private final HashMap<String, MIRMetaAttribute> attributesByName = new HashMap<String, MIRMetaAttribute>();
	private final HashMap<String, MIRMetaLink> linksByName = new HashMap<String, MIRMetaLink>();

	MIRMetaClass(short id, String name, short parentId, boolean isAbstract)
	{
		this.id = id;
		this.name = name;
		this.parentId = parentId;
		this.isAbstract = isAbstract;
	}

	void declared(MIRMetaAttribute attribute)
	{
		declaredAttributes.add(attribute);
	}

	void declared(MIRMetaLink link)
	{
		declaredLinks.add(link);
	}

	/**
	 * Joins the class to its parent and lists the inherited attributes and links before its own.
	 */
	void resolve()
	{
		// Each class resolves its parent first, so a class can be reached again through one of its
		// children; the non-null list marks it as done and keeps the work to a single pass.
		if (attributes != null)
			return;
		attributes = new ArrayList<MIRMetaAttribute>();
		links = new ArrayList<MIRMetaLink>();
		// A negative parent id, or one equal to the class's own id, marks a root. For example, a
		// class with 2 declared attributes whose parent has 3 ends with 5 attributes, and its own
		// sit at indexes 3 and 4.
		if (parentId >= 0 && parentId != id)
		{
			parent = MIRMetaModel.CLASSES[parentId];
			parent.resolve();
			attributes.addAll(parent.attributes);
			links.addAll(parent.links);
		}
		attributes.addAll(declaredAttributes);
		links.addAll(declaredLinks);
		// An inherited attribute is the same object as in the parent's list, and that list is a
		// prefix of this one, so setIndex writes the same index again. When two attributes share a
		// name, the later one, the subclass's, wins in the map.
		for (int i = 0; i < attributes.size(); i++)
		{
			attributes.get(i).setIndex(i);
			attributesByName.put(attributes.get(i).getName(), attributes.get(i));
		}
		for (int i = 0; i < links.size(); i++)
		{
			links.get(i).setIndex(i);
			linksByName.put(links.get(i).getName(), links.get(i));
		}
	}

	public static MIRMetaClass getByElementType(short elementType)
	{
		if (elementType < 0 || elementType >= MIRMetaModel.CLASSES.length)
			return null;
		return MIRMetaModel.CLASSES[elementType];
	}

	static MIRMetaClass getByName(String name)
	{
		return MIRMetaModel.CLASSES_BY_NAME.get(name);
	}

	public short getID()
	{
		return id;
	}

	public short getElementType()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public MIRMetaClass getParent()
	{
		return parent;
	}

	public boolean isAbstract()
	{
		return isAbstract;
	}

	/**
	 * True when this class is the given element type or derives from it.
	 */
	public boolean isSubClassOf(short elementType)
	{
		// Walks up the parent chain that resolve sets; before resolve, only the class's own id
		// matches.
		for (MIRMetaClass c = this; c != null; c = c.parent)
			if (c.id == elementType)
				return true;
		return false;
	}

	/**
	 * True when the given element type is this class or derives from it.
	 */
	public boolean isSuperClassOf(short elementType)
	{
		MIRMetaClass c = getByElementType(elementType);
		return c != null && c.isSubClassOf(id);
	}

	public byte getAttributeCount()
	{
		// Counts above 127 wrap to negative bytes; getAttribute(byte) undoes this with & 0xFF, so
		// byte -1 reads index 255.
		return (byte) attributes.size();
	}

	public MIRMetaAttribute getAttribute(byte index)
	{
		return attributes.get(index & 0xFF);
	}

	public MIRMetaAttribute getAttribute(int index)
	{
		return attributes.get(index);
	}

	public List<MIRMetaAttribute> getAttributes()
	{
		return Collections.unmodifiableList(attributes);
	}

	/**
	 * A linear search through inherited and declared attributes; it gives null when no attribute
	 * of this class or its ancestors has the id.
	 */
	public MIRMetaAttribute getAttributeByID(short attributeType)
	{
		for (MIRMetaAttribute a : attributes)
			if (a.getID() == attributeType)
				return a;
		return null;
	}

	MIRMetaAttribute getAttribute(String name)
	{
		return attributesByName.get(name);
	}

	int attributeSize()
	{
		return attributes.size();
	}

	public byte getLinkCount()
	{
		return (byte) links.size();
	}

	public MIRMetaLink getLink(byte index)
	{
		return links.get(index & 0xFF);
	}

	public MIRMetaLink getLinkByID(short associationType)
	{
		for (MIRMetaLink l : links)
			if (l.getID() == associationType)
				return l;
		return null;
	}

	MIRMetaLink getLink(String name)
	{
		return linksByName.get(name);
	}

	/**
	 * Unlike getAttributes, this hands package callers the list itself, so any change to it would
	 * reach every lookup by index.
	 */
	List<MIRMetaLink> links()
	{
		return links;
	}

	List<MIRMetaAttribute> attributes()
	{
		return attributes;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
