package MITI.sdk.profiles.impl;

import MITI.MIRException;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRObject;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileGroup;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.impl.memory.MemoryDataProvider;
import MITI.server.services.common.mir.LinkIdentifier;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.util.config.MimbConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The profiles, and a profiler presenting the objects of models held by a data provider as the
 * entities of a profile.
 * <p>
 * The Meta Integration profile (id 0) is the metamodel itself: an entity for each element type,
 * a property for each of its attributes and a link for each of its links, the links owning their
 * objects leading to children. The other profiles are read from the XML files below the
 * conf/MIRProfiles/profiles directory of the home directory: a Profile element (name, id) holding
 * Entity elements (id, name, elementType, and optionally nativeType, contentProfile, excluded),
 * which hold Property elements (id, name, attributeType), Link elements (id, roleName, link (the
 * metamodel link they follow), child, entities (the names of the entities they lead to, separated
 * by ",")) and Group elements (name) of links.
 */
public class MIRProfiler
{
	public static final String META_INTEGRATION = "Meta Integration";

	private static volatile Map<Integer, MIRProfile> profiles;

	private final MemoryDataProvider provider;

	public MIRProfiler(MemoryDataProvider provider)
	{
		this.provider = provider;
	}

	/**
	 * Reads the profiles again: the Meta Integration profile and those of the profile files.
	 */
	public static synchronized void loadProfiles()
	{
		TreeMap<Integer, MIRProfile> loaded = new TreeMap<Integer, MIRProfile>();
		MIRProfile metamodel = createMetaIntegrationProfile();
		loaded.put(metamodel.getId(), metamodel);
		File directory = new File(MimbConfiguration.getMimbHome(), "conf/MIRProfiles/profiles");
		for (File file : listFiles(directory))
		{
			MIRProfile profile = read(file);
			if (profile != null && profile.getId() != 0)
				loaded.put(profile.getId(), profile);
		}
		profiles = loaded;
	}

	/**
	 * Makes sure the profiles are read, for the profile of the id to be found.
	 */
	public static void loadProfile(int profileId)
	{
		if (profiles == null)
			loadProfiles();
	}

	private static Map<Integer, MIRProfile> profiles()
	{
		if (profiles == null)
			loadProfiles();
		return profiles;
	}

	public static MIRProfile getProfile(int profileId)
	{
		return profiles().get(profileId);
	}

	public static MIRProfile getProfile(String name)
	{
		for (MIRProfile p : profiles().values())
			if (p.getName().equals(name))
				return p;
		return null;
	}

	public static boolean existsProfile(String name)
	{
		return getProfile(name) != null;
	}

	/**
	 * The id of the profile of the name, -1 when there is none.
	 */
	public static int getProfileId(String name) throws MIRException
	{
		MIRProfile p = getProfile(name);
		return p == null ? -1 : p.getId();
	}

	public static String[] getProfileNames()
	{
		ArrayList<String> names = new ArrayList<String>();
		for (MIRProfile p : profiles().values())
			names.add(p.getName());
		return names.toArray(new String[names.size()]);
	}

	public static boolean isMetaIntegrationProfile(String name)
	{
		return META_INTEGRATION.equals(name);
	}

	/**
	 * The entity of the id, in the profile the id names; null when there is none.
	 */
	public static MIRProfileEntity getProfileEntity(int entityId)
	{
		MIRProfile profile = getProfile(MIRProfileId.getProfileId(entityId));
		return profile == null ? null : profile.getProfileEntityById(entityId);
	}

	/**
	 * The object of the definition as the profile of the name presents it; null when the profile,
	 * the object or its entity is missing.
	 */
	public ProfiledObject getObject(ObjectDefinition definition, String profileName)
	{
		MIRProfile profile = getProfile(profileName);
		MIRObject object = provider.getObject(definition);
		if (profile == null || object == null)
			return null;
		MIRProfileEntity entity = profile.getProfileEntity(object);
		return entity == null ? null : new ProfiledObject(object, provider.getObjectDefinition(object, null), entity, (byte) 3);
	}

	/**
	 * The objects shown below the object of the definition: the group nodes of its entity that
	 * lead to objects, and the objects its entity's own links lead to; below a group node, the
	 * objects of the group's links. Objects the profile has no entity for are left out.
	 */
	public Set<ProfiledObject> list(ObjectDefinition definition, String profileName)
	{
		LinkedHashSet<ProfiledObject> result = new LinkedHashSet<ProfiledObject>();
		MIRProfile profile = getProfile(profileName);
		MIRObject object = provider.getObject(definition);
		if (profile == null || object == null)
			return result;
		MIRProfileEntity entity = profile.getProfileEntity(object);
		if (entity == null)
			return result;
		String groupName = definition instanceof MITI.sdk.profiles.ProfiledObjectDefinition ? ((MITI.sdk.profiles.ProfiledObjectDefinition) definition).getGroupName() : null;
		if (groupName != null)
		{
			MIRProfileGroup group = entity.getGroups().get(groupName);
			if (group != null)
				for (MIRProfileLink link : group.getProfileLinks())
					follow(profile, object, link, result);
			return result;
		}
		for (MIRProfileGroup group : entity.getProfileGroups())
		{
			LinkedHashSet<ProfiledObject> members = new LinkedHashSet<ProfiledObject>();
			for (MIRProfileLink link : group.getProfileLinks())
				follow(profile, object, link, members);
			if (!members.isEmpty())
				result.add(new ProfiledObject(object, provider.getObjectDefinition(object, group.getName()), entity, (byte) 3));
		}
		for (MIRProfileLink link : entity.getProfileLinks())
			follow(profile, object, link, result);
		return result;
	}

	/**
	 * Adds the profiled objects the link leads to from the object.
	 */
	public void follow(MIRProfile profile, MIRObject object, MIRProfileLink link, Set<ProfiledObject> result)
	{
		MIRMetaLink metaLink = MIRMetaLink.getByAssociationType(link.getLinkIdentifier().associationType());
		if (metaLink == null)
			return;
		for (MIRObject o : metaLink.get(object))
		{
			MIRProfileEntity e = profile.getProfileEntity(o);
			if (e != null && !e.isExcluded() && isSupplier(link, e))
				result.add(new ProfiledObject(o, provider.getObjectDefinition(o, null), e, metaLink.getType()));
		}
	}

	private static boolean isSupplier(MIRProfileLink link, MIRProfileEntity entity)
	{
		for (String name : link.getSupplierEntities())
			if (name.equals(entity.getName()))
				return true;
		return false;
	}

	private static MIRProfile createMetaIntegrationProfile()
	{
		MIRProfile profile = new MIRProfile(0, META_INTEGRATION);
		List<MIRMetaClass> classes = new ArrayList<MIRMetaClass>();
		for (short t = 0; t < 1024; t++)
			if (MIRMetaClass.getByElementType(t) != null)
				classes.add(MIRMetaClass.getByElementType(t));
		for (MIRMetaClass c : classes)
		{
			MIRProfileEntity entity = new MIRProfileEntity(c.getID(), c.getName(), c.getID(), "", "", false);
			for (MIRMetaAttribute a : c.getAttributes())
				if (a.getID() != 172)
					entity.addProperty(new MIRProfileProperty(a.getID(), a.getName(), a.getID()));
			for (byte i = 0; i < c.getLinkCount(); i++)
			{
				MIRMetaLink l = c.getLink(i);
				ArrayList<String> suppliers = new ArrayList<String>();
				for (MIRMetaClass d : classes)
					if (d.isSubClassOf(l.getDestinationMetaClass().getID()))
						suppliers.add(d.getName());
				boolean child = l.getType() == 3 && !(l.getName().equals("Model") && l.getOwner().getName().equals("Content"));
				entity.addLink(new MIRProfileLink(new LinkIdentifier(l.getID(), l.getID(), l.getType() == 3), l.getName(), child, suppliers.toArray(new String[suppliers.size()])));
			}
			profile.addProfileEntity(entity);
		}
		return profile;
	}

	private static List<File> listFiles(File directory)
	{
		ArrayList<File> files = new ArrayList<File>();
		File[] children = directory.listFiles();
		if (children != null)
			for (File f : children)
			{
				if (f.isDirectory())
					files.addAll(listFiles(f));
				else if (f.getName().endsWith(".xml"))
					files.add(f);
			}
		return files;
	}

	/**
	 * Reads a profile file; null when it is not one.
	 */
	private static MIRProfile read(File file)
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			Document document = factory.newDocumentBuilder().parse(file);
			Element root = document.getDocumentElement();
			int id = Integer.parseInt(root.getAttribute("id"));
			MIRProfile profile = new MIRProfile(id, root.getAttribute("name"));
			for (Element e : children(root, "Entity"))
			{
				short elementType = MITI.sdk.MIRElementType.getByName(e.getAttribute("elementType"));
				MIRProfileEntity entity = new MIRProfileEntity(MIRProfileId.getId(id, Integer.parseInt(e.getAttribute("id"))), e.getAttribute("name"), elementType, e.getAttribute("nativeType"), e.getAttribute("contentProfile"), e.getAttribute("excluded").equals("true"));
				for (Element p : children(e, "Property"))
				{
					MIRMetaAttribute a = attribute(MIRMetaClass.getByElementType(elementType), p.getAttribute("attributeType"));
					entity.addProperty(new MIRProfileProperty(MIRProfileId.getId(id, Integer.parseInt(p.getAttribute("id"))), p.getAttribute("name"), a == null ? -1 : a.getID()));
				}
				for (Element l : children(e, "Link"))
					entity.addLink(readLink(id, elementType, l));
				for (Element g : children(e, "Group"))
					for (Element l : children(g, "Link"))
						entity.addLink(g.getAttribute("name"), readLink(id, elementType, l));
				profile.addProfileEntity(entity);
			}
			return profile;
		}
		catch (IOException | RuntimeException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e)
		{
			return null;
		}
	}

	private static MIRProfileLink readLink(int profileId, short elementType, Element l)
	{
		MIRMetaLink metaLink = link(MIRMetaClass.getByElementType(elementType), l.getAttribute("link"));
		short association = metaLink == null ? -1 : metaLink.getID();
		boolean aggregation = metaLink != null && metaLink.getType() == 3;
		int id = MIRProfileId.getShortId(MIRProfileId.getId(profileId, Integer.parseInt(l.getAttribute("id"))));
		String entities = l.getAttribute("entities");
		return new MIRProfileLink(new LinkIdentifier((short) id, association, aggregation), l.getAttribute("roleName"), l.getAttribute("child").equals("true"), entities.isEmpty() ? new String[0] : entities.split(","));
	}

	private static MIRMetaAttribute attribute(MIRMetaClass c, String name)
	{
		for (MIRMetaAttribute a : c.getAttributes())
			if (a.getName().equals(name))
				return a;
		return null;
	}

	private static MIRMetaLink link(MIRMetaClass c, String name)
	{
		for (byte i = 0; i < c.getLinkCount(); i++)
			if (c.getLink(i).getName().equals(name))
				return c.getLink(i);
		return null;
	}

	private static List<Element> children(Element parent, String tag)
	{
		ArrayList<Element> result = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Node n = nodes.item(i);
			if (n instanceof Element && ((Element) n).getTagName().equals(tag))
				result.add((Element) n);
		}
		return result;
	}
}
