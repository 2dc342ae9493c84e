package MITI.sdk;

import MITI.MIRException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

/**
 * An object of a model. What it holds is described by its meta class (found from the class name,
 * or that of the nearest superclass the metamodel knows: MIRClass is the element type Class):
 * attribute values, and links to other objects, each link
 * kept on both ends. An object owned through a link of type 3 has its owner as parent and is
 * deleted with it.
 * <p>
 * Objects order by creation, so the collections of a link list their objects in the order they
 * were made.
 */
public class MIRObject extends MIR_Object implements Comparable<MIRObject>
{
	private static final AtomicLong SEQUENCE = new AtomicLong();

	private final long sequence = SEQUENCE.incrementAndGet();
	private final MIRMetaClass metaClass;
	private final Object[] values;
	private final Object[] links;
	private int objectId;
	private int modelId;

	protected MIRObject()
	{
		MIRMetaClass c = null;
		for (Class<?> k = getClass(); c == null && k != MIR_Object.class; k = k.getSuperclass())
			if (k.getSimpleName().startsWith("MIR"))
				c = MIRMetaClass.getByName(k.getSimpleName().substring(3));
		if (c == null)
			throw new IllegalStateException(getClass().getName());
		metaClass = c;
		values = new Object[metaClass.attributeSize()];
		links = new Object[metaClass.links().size()];
	}

	public MIRMetaClass getMetaClass()
	{
		return metaClass;
	}

	public short getElementType()
	{
		return metaClass.getID();
	}

	public boolean isInstanceOf(short elementType)
	{
		return metaClass.isSubClassOf(elementType);
	}

	public int getObjectId()
	{
		return objectId;
	}

	public void setObjectId(int objectId)
	{
		this.objectId = objectId;
	}

	public int getModelId()
	{
		return modelId;
	}

	public void setModelId(int modelId)
	{
		this.modelId = modelId;
	}

	public String getName()
	{
		return getString("Name");
	}

	public boolean setName(String name)
	{
		return set("Name", name);
	}

	/**
	 * The names of the object and of its owners, from the outermost down, separated by "/". The
	 * path stops below the model holding the object, unless withModels is set: then it goes on
	 * through the models, contents and folders above.
	 */
	public String getPath(boolean withModels)
	{
		StringBuilder path = new StringBuilder(getName());
		for (MIRObject o = getParent(); o != null; o = o.getParent())
		{
			if (o instanceof MIRModel && !withModels)
				break;
			path.insert(0, '/').insert(0, o.getName());
		}
		return path.toString();
	}

	public String getPath()
	{
		return getPath(false);
	}

	@Override
	public int compareTo(MIRObject o)
	{
		return Long.compare(sequence, o.sequence);
	}

	/**
	 * The object that owns this one, null when none does.
	 */
	public MIRObject getParent()
	{
		for (MIRMetaLink l : metaClass.links())
			if (l.getType() == 2 && links[l.getIndex()] != null)
				return (MIRObject) links[l.getIndex()];
		return null;
	}

	/**
	 * Hands this object and every object it owns, depth first, to the operation, as
	 * MIRModel.depthTraversal does for a model.
	 */
	public void depthTraversal(MIRTraversalOperation operation) throws MIRException
	{
		if (!operation.traverse(this))
			return;
		operation.pre_process(this, true);
		for (MIRObject child : owned())
			child.depthTraversal(operation);
		operation.post_process(this);
	}

	/**
	 * Deletes the objects this one owns, then removes every link of this object, on both ends.
	 */
	public boolean delete()
	{
		for (MIRMetaLink l : metaClass.links())
		{
			if (links[l.getIndex()] == null)
				continue;
			for (MIRObject o : linked(l))
			{
				if (l.getType() == 3)
					o.delete();
				else
					unlink(l, o);
			}
		}
		return true;
	}

	/**
	 * The objects this one owns, link by link.
	 */
	List<MIRObject> owned()
	{
		ArrayList<MIRObject> result = new ArrayList<MIRObject>();
		for (MIRMetaLink l : metaClass.links())
			if (l.getType() == 3)
				result.addAll(linked(l));
		return result;
	}

	/**
	 * A new object of the same class with the attribute values of this one; its links are not
	 * copied.
	 */
	@Override
	public MIRObject clone()
	{
		try
		{
			MIRObject copy = getClass().getDeclaredConstructor().newInstance();
			copy.copyValues(this);
			return copy;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(getClass().getName(), e);
		}
	}

	// attributes

	/**
	 * Takes the attribute values of another object, for the attributes both have; links are left
	 * alone.
	 */
	protected final void copyValues(MIRObject other)
	{
		for (MIRMetaAttribute attribute : other.metaClass.attributes())
			if (attribute.getID() != 172 && metaClass.isSubClassOf(attribute.getOwner().getID()))
				values[attribute.getIndex()] = other.values[attribute.getIndex()];
	}

	Object getValue(MIRMetaAttribute attribute)
	{
		Object value = values[attribute.getIndex()];
		return value != null ? value : attribute.getDefault();
	}

	boolean setValue(MIRMetaAttribute attribute, Object value)
	{
		values[attribute.getIndex()] = value;
		return true;
	}

	/**
	 * True when the attribute was set to a value other than its default.
	 */
	boolean hasValue(MIRMetaAttribute attribute)
	{
		Object value = values[attribute.getIndex()];
		return value != null && !value.equals(attribute.getDefault()) && !(value instanceof MIRDate && ((MIRDate) value).isNull());
	}

	private MIRMetaAttribute attribute(String name)
	{
		MIRMetaAttribute attribute = metaClass.getAttribute(name);
		if (attribute == null)
			throw new IllegalArgumentException(metaClass.getName() + "." + name);
		return attribute;
	}

	protected final Object get(String attribute)
	{
		return getValue(attribute(attribute));
	}

	protected final String getString(String attribute)
	{
		return (String) get(attribute);
	}

	protected final boolean getBoolean(String attribute)
	{
		return (Boolean) get(attribute);
	}

	protected final byte getByte(String attribute)
	{
		return (Byte) get(attribute);
	}

	protected final short getShort(String attribute)
	{
		return (Short) get(attribute);
	}

	protected final int getInt(String attribute)
	{
		return (Integer) get(attribute);
	}

	protected final MIRDate getDate(String attribute)
	{
		MIRDate date = (MIRDate) get(attribute);
		return date != null ? date : new MIRDate();
	}

	/**
	 * Sets an attribute; null sets it back to its default.
	 */
	protected final boolean set(String attribute, Object value)
	{
		return setValue(attribute(attribute), value);
	}

	// links

	private MIRMetaLink link(String name)
	{
		MIRMetaLink link = metaClass.getLink(name);
		if (link == null)
			throw new IllegalArgumentException(metaClass.getName() + "." + name);
		return link;
	}

	/**
	 * The objects linked through the link, as a copy.
	 */
	List<MIRObject> linked(MIRMetaLink link)
	{
		Object value = links[link.getIndex()];
		if (value == null)
			return Collections.emptyList();
		if (value instanceof MIRObject)
			return Collections.singletonList((MIRObject) value);
		@SuppressWarnings("unchecked")
		TreeSet<MIRObject> set = (TreeSet<MIRObject>) value;
		return new ArrayList<MIRObject>(set);
	}

	private boolean isLinked(MIRMetaLink link, MIRObject o)
	{
		Object value = links[link.getIndex()];
		if (value instanceof TreeSet)
			return ((TreeSet<?>) value).contains(o);
		return value == o;
	}

	private boolean isFull(MIRMetaLink link)
	{
		return !link.isMany() && links[link.getIndex()] != null;
	}

	@SuppressWarnings("unchecked")
	private void put(MIRMetaLink link, MIRObject o)
	{
		if (!link.isMany())
		{
			links[link.getIndex()] = o;
			return;
		}
		TreeSet<MIRObject> set = (TreeSet<MIRObject>) links[link.getIndex()];
		if (set == null)
			links[link.getIndex()] = set = new TreeSet<MIRObject>();
		set.add(o);
	}

	private void take(MIRMetaLink link, MIRObject o)
	{
		Object value = links[link.getIndex()];
		if (value == o)
			links[link.getIndex()] = null;
		else if (value instanceof TreeSet)
		{
			((TreeSet<?>) value).remove(o);
			if (((TreeSet<?>) value).isEmpty())
				links[link.getIndex()] = null;
		}
	}

	/**
	 * Links o through the link and this object through its reverse. Refuses (false) a null object,
	 * one that is not of the link's destination type, one already linked, and a link whose end
	 * takes one object and already holds another on either side: an object owned by another must
	 * be removed from it before it is added elsewhere.
	 */
	boolean addLink(MIRMetaLink link, MIRObject o)
	{
		if (o == null || !link.getDestinationMetaClass().isSuperClassOf(o.getElementType()) || !metaClass.isSubClassOf(link.getOwner().getID()))
			return false;
		MIRMetaLink reverse = link.getReverse();
		if (isLinked(link, o) || isFull(link) || o.isFull(reverse))
			return false;
		put(link, o);
		o.put(reverse, this);
		return true;
	}

	boolean unlink(MIRMetaLink link, MIRObject o)
	{
		if (o == null || !isLinked(link, o))
			return false;
		take(link, o);
		o.take(link.getReverse(), this);
		return true;
	}

	protected final MIRObject getLink(String link)
	{
		Object value = links[link(link).getIndex()];
		return value instanceof MIRObject ? (MIRObject) value : null;
	}

	protected final boolean addLink(String link, MIRObject o)
	{
		return addLink(link(link), o);
	}

	/**
	 * Adds o after giving it a name no other object of the link has: its name, or its name followed
	 * by the separator and the first number from 1 that makes it unique.
	 */
	protected final boolean addLinkUniqueName(String link, MIRObject o, char separator)
	{
		MIRMetaLink l = link(link);
		if (o instanceof MIRElement)
		{
			MIRElement element = (MIRElement) o;
			String name = element.getName();
			String unique = name;
			for (int i = 1; isNameUsed(l, unique, o); i++)
				unique = name + separator + i;
			if (!unique.equals(name))
				element.setName(unique);
		}
		return addLink(l, o);
	}

	private boolean isNameUsed(MIRMetaLink link, String name, MIRObject except)
	{
		for (MIRObject o : linked(link))
			if (o != except && o instanceof MIRElement && MIRObjectCollections.sameName(((MIRElement) o).getName(), name))
				return true;
		return false;
	}

	protected final boolean removeLink(String link, MIRObject o)
	{
		return unlink(link(link), o);
	}

	/**
	 * Removes every object of the link.
	 */
	protected final boolean removeLinks(String link)
	{
		MIRMetaLink l = link(link);
		List<MIRObject> objects = linked(l);
		for (MIRObject o : objects)
			unlink(l, o);
		return !objects.isEmpty();
	}

	protected final boolean containsLink(String link, MIRObject o)
	{
		return o != null && isLinked(link(link), o);
	}

	protected final int getLinkCount(String link)
	{
		Object value = links[link(link).getIndex()];
		if (value == null)
			return 0;
		return value instanceof TreeSet ? ((TreeSet<?>) value).size() : 1;
	}

	@SuppressWarnings("unchecked")
	protected final <T> SortedSet<T> getLinks(String link)
	{
		Object value = links[link(link).getIndex()];
		TreeSet<T> result = new TreeSet<T>();
		if (value instanceof TreeSet)
			result.addAll((TreeSet<T>) value);
		else if (value != null)
			result.add((T) value);
		return result;
	}

	/**
	 * The objects of the link ordered by their position.
	 */
	protected final <T extends MIRElement> List<T> getLinksByPosition(String link)
	{
		ArrayList<T> result = new ArrayList<T>(this.<T>getLinks(link));
		result.sort((a, b) -> Short.compare(a.getPosition(), b.getPosition()));
		return result;
	}

	protected final <T> Iterator<T> getLinkIterator(String link)
	{
		return this.<T>getLinks(link).iterator();
	}

	/**
	 * The object of the link with the given name, null when there is none.
	 */
	protected final MIRObject getLink(String link, String name)
	{
		for (MIRObject o : linked(link(link)))
			if (o instanceof MIRElement && MIRObjectCollections.sameName(((MIRElement) o).getName(), name))
				return o;
		return null;
	}
}
