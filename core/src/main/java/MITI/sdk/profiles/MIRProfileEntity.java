package MITI.sdk.profiles;

import MITI.sdk.MIRObject;
import MITI.server.services.common.mir.LinkIdentifier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An entity of a profile: the model objects of one element type (and, when it says so, of one
 * native type) as the profile presents them, with their properties, links and link groups.
 */
public class MIRProfileEntity
{
	private final int id;
	private final String name;
	private final short elementType;
	private final String nativeType;
	private final String contentProfile;
	private final boolean excluded;
	private MIRProfile profile;
	private final ArrayList<MIRProfileProperty> properties = new ArrayList<MIRProfileProperty>();
	private final ArrayList<MIRProfileLink> links = new ArrayList<MIRProfileLink>();
	private final LinkedHashMap<String, MIRProfileGroup> groups = new LinkedHashMap<String, MIRProfileGroup>();

	/**
	 * An entity of the objects of the element type; with a native type, only of those objects
	 * whose native type it is. The content profile names the profile of the model of a content.
	 */
	public MIRProfileEntity(int id, String name, short elementType, String nativeType, String contentProfile, boolean excluded)
	{
		this.id = id;
		this.name = name;
		this.elementType = elementType;
		this.nativeType = nativeType;
		this.contentProfile = contentProfile;
		this.excluded = excluded;
	}

	void setProfile(MIRProfile profile)
	{
		this.profile = profile;
	}

	public void addProperty(MIRProfileProperty property)
	{
		properties.add(property);
	}

	public void addLink(MIRProfileLink link)
	{
		link.setOwner(this, null);
		links.add(link);
	}

	/**
	 * Adds the link to the group of the name, made when the entity has none yet.
	 */
	public void addLink(String groupName, MIRProfileLink link)
	{
		MIRProfileGroup group = groups.get(groupName);
		if (group == null)
			groups.put(groupName, group = new MIRProfileGroup(groupName, this));
		group.add(link);
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public short getElementType()
	{
		return elementType;
	}

	/**
	 * The native type the entity asks of its objects, "" when any will do.
	 */
	public String getNativeTypeCondition()
	{
		return nativeType;
	}

	/**
	 * The name of the profile of the model the entity's contents hold, "" when none is given.
	 */
	public String getContentProfile()
	{
		return contentProfile;
	}

	public boolean isExcluded()
	{
		return excluded;
	}

	public MIRProfile getProfile()
	{
		return profile;
	}

	/**
	 * True when the object is of the entity's element type and, when the entity gives one, of its
	 * native type.
	 */
	public boolean matches(MIRObject object)
	{
		if (!object.isInstanceOf(elementType))
			return false;
		if (nativeType.isEmpty())
			return true;
		return object instanceof MITI.sdk.MIRElement && nativeType.equals(((MITI.sdk.MIRElement) object).getNativeType());
	}

	public MIRProfileProperty[] getProfileAttributes()
	{
		return properties.toArray(new MIRProfileProperty[properties.size()]);
	}

	/**
	 * The links the entity holds directly, not those of its groups.
	 */
	public MIRProfileLink[] getProfileLinks()
	{
		return links.toArray(new MIRProfileLink[links.size()]);
	}

	public int getLinkCount()
	{
		return links.size();
	}

	public MIRProfileLinkList getProfileLinkList()
	{
		return new MIRProfileLinkList(links);
	}

	/**
	 * The identifiers of the entity's links, with those of its groups when withGroups is set.
	 */
	public LinkIdentifier[] getLinks(boolean withGroups)
	{
		ArrayList<LinkIdentifier> ids = new ArrayList<LinkIdentifier>();
		for (MIRProfileLink l : links)
			ids.add(l.getLinkIdentifier());
		if (withGroups)
			for (MIRProfileGroup g : groups.values())
				for (LinkIdentifier id : g.getLinks())
					ids.add(id);
		return ids.toArray(new LinkIdentifier[ids.size()]);
	}

	public int getGroupCount()
	{
		return groups.size();
	}

	/**
	 * The groups by name.
	 */
	public Map<String, MIRProfileGroup> getGroups()
	{
		return groups;
	}

	public MIRProfileGroup[] getProfileGroups()
	{
		return groups.values().toArray(new MIRProfileGroup[groups.size()]);
	}

	/**
	 * All the links of the entity, its own then those of its groups.
	 */
	public ArrayList<MIRProfileLink> getAllProfileLinks()
	{
		ArrayList<MIRProfileLink> all = new ArrayList<MIRProfileLink>(links);
		for (MIRProfileGroup g : groups.values())
			for (MIRProfileLink l : g.getProfileLinks())
				all.add(l);
		return all;
	}

	/**
	 * The child links of the profile's entities that lead to this entity.
	 */
	public MIRProfileLink[] getParentProfileLinks()
	{
		ArrayList<MIRProfileLink> parents = new ArrayList<MIRProfileLink>();
		for (MIRProfileEntity e : profile.getProfileEntities())
			for (MIRProfileLink l : e.getAllProfileLinks())
				for (MIRProfileEntity child : l.getChildren())
					if (child == this)
						parents.add(l);
		return parents.toArray(new MIRProfileLink[parents.size()]);
	}

	@Override
	public String toString()
	{
		return name;
	}
}
