/*
 * Holds one profile's definitions of entities, properties (attributes), links (relationships) and
 * groups, each stored in a TreeMap keyed by the object's own short id. load builds a profile from
 * an XML document. The public constructor instead fills only the entity map, taking one entry for
 * each named element type. Lookups by id first reduce the incoming id with
 * MIRProfileId.getShortId, while lookups by name scan the map. Ids handed out are full ids from
 * getFullId, which combines the profile id with the object id through MIRProfileId.getId, unless
 * MIRProfiler.isMetaIntegrationProfile accepts the profile name, in which case the plain object id
 * is kept.
 */
package MITI.server.services.repository.profiles;

import MITI.sdk.MIRElementType;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.RelationshipType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class RepositoryProfile {
	private String profileName = null;
	private String profilePath = null;
	private int profileId = -1;
	/**
	 * Because these are TreeMaps, every list built from values() comes out in ascending short-id
	 * order.
	 */
	private Map<Integer,ProfileObjectId> entities = new TreeMap<Integer,ProfileObjectId>();
	private Map<Integer,ProfileObjectId> attributes = new TreeMap<Integer,ProfileObjectId>();
	private Map<Integer,ProfileObjectId> relationships = new TreeMap<Integer,ProfileObjectId>();
	private Map<Integer,ProfileObjectId> groups = new TreeMap<Integer,ProfileObjectId>();
	
	/**
	 * This is an inner, non-static class, so getFullId reads the enclosing profile's profileName
	 * and profileId at call time, not when the object is created.
	 */
	private class ProfileObjectId {
		private String name = null;
		private int id = 0;
		private String defaultIcon = null;
		private boolean isSearchable = false;
		
		/**
		 * This constructor serves the built-in element types: the icon name equals the type name,
		 * and every such entity is searchable.
		 */
		ProfileObjectId(int id, String name) {
			this.name = name;
			this.id = id;
			this.defaultIcon = name;
			this.isSearchable = true;
		}
		
		/**
		 * A missing or non-numeric id makes parseInt throw, and that exception reaches the catch
		 * in load, leaving the remaining objects unloaded.
		 */
		ProfileObjectId(Element obj) {
			this.name = obj.getAttribute("name");
			this.id = Integer.parseInt(obj.getAttribute("id"));
			this.defaultIcon = MIRElementType.toString(MIRElementType.getByName(obj.getAttribute("defaultIcon")));
			
			// Because getAttribute returns "" for an absent attribute, an Entity is searchable
			// unless it says exactly "false", while a Property is searchable only when it says
			// exactly "true"; Link and Group objects stay false.
			if(obj.getNodeName().equals("Entity"))
				isSearchable = !obj.getAttribute("isSearchable").equals("false");
			else if(obj.getNodeName().equals("Property"))
				isSearchable = obj.getAttribute("isSearchable").equals("true");
		}
		
		public int getFullId() {
			return MIRProfiler.isMetaIntegrationProfile(profileName) ? id : MIRProfileId.getId(profileId, id);
		}
		
		public String getName() {
			return name;
		}
		
		public int getId() {
			return id;
		}
		
		/**
		 * A null or empty icon name is reported as null, so callers only need one check.
		 */
		public String getDefaultIcon() {
			return defaultIcon!=null && !defaultIcon.isEmpty() ? defaultIcon : null;
		}
		
		public boolean isSearchable() {
			return isSearchable;
		}
	}
	
	private RepositoryProfile() {
	}
	
	/**
	 * For each short value i from 0 to 356 for which MIRElementType.toString gives a name, an
	 * entity with id i is added under that name; attributes, relationships and groups stay empty.
	 */
	public RepositoryProfile(String name, int id) {
		profileName = name;
		profileId = id;
		
		for(short i=0; i<357; i++) {
			String elementType = MIRElementType.toString(i);
			
			// skip unused element type values
			if(elementType!=null) {
				ProfileObjectId po = new ProfileObjectId(i, elementType);
				
				entities.put(po.getId(), po);
			}
		}
	}
	
	public String getProfileName() {
		return profileName;
	}
	
	public String getProfilePath() {
		return profilePath;
	}
	
	public int getProfileId() {
		return profileId;
	}
	
	public String getEntityName(int id) {
		return getObjectName(entities, id);
	}
	
	public boolean canSearch(int id) {
		ProfileObjectId po = getProfileObjectId(entities, id);
		
		if(po!=null)
			return po.isSearchable;
		
		return false;
	}
	
	public String getDefaultIcon(int id) {
		ProfileObjectId po = getProfileObjectId(entities, id);
		
		if(po!=null)
			return po.getDefaultIcon();
		
		return null;
	}
	
	public String getAttributeName(int id) {
		return getObjectName(attributes, id);
	}
	
	public String getRelationshipName(int id) {
		return getObjectName(relationships, id);
	}
	
	public String getGroupName(int id) {
		return getObjectName(groups, id);
	}
	
	public int getEntityId(String name) {
		return getObjectId(entities, name);
	}
	
	/**
	 * The display name is the requested name, which equals the matched object's name because the
	 * match is an exact equals.
	 */
	public EntityType getEntityType(String name) {
		ProfileObjectId po = getProfileObjectId(entities, name);
		
		if(po!=null) {
			EntityType entityType = new EntityType();
			
			entityType.setDisplayName(name);
			entityType.setId(po.getFullId());
			
			return entityType;
		}
		
		return null;
	}
	
	public AttributeType getAttributeType(String name) {
		ProfileObjectId po = getProfileObjectId(attributes, name);
		
		if(po!=null) {
			AttributeType attrType = new AttributeType();
			
			attrType.setDisplayName(name);
			attrType.setId(po.getFullId());
			
			return attrType;
		}
		
		return null;
	}
	
	public List<EntityType> getEntityTypes() {
		List<EntityType> entityTypes = new ArrayList<EntityType>();
		
		for(ProfileObjectId po: entities.values()) {
			EntityType entityType = new EntityType();
			
			entityType.setId(po.getFullId());
			entityType.setDisplayName(po.getName());
			
			entityTypes.add(entityType);
		}
		
		return entityTypes;
	}
	
	public int getAttributeId(String name) {
		return getObjectId(attributes, name);
	}
	
	public List<AttributeType> getAttributeTypes() {
		List<AttributeType> attrTypes = new ArrayList<AttributeType>();
		
		for(ProfileObjectId po: attributes.values()) {
			AttributeType attrType = new AttributeType();
			
			attrType.setId(po.getFullId());
			attrType.setDisplayName(po.getName());
			
			attrTypes.add(attrType);
		}
		
		return attrTypes;
	}
	
	/**
	 * Only attributes marked searchable are included, as full ids in ascending short-id order.
	 */
	public Collection<Integer> getSearchableAttributeIds() {
		List<Integer> attrIds = new ArrayList<Integer>();
		
		for(ProfileObjectId po: attributes.values()) {
			if(po.isSearchable())
				attrIds.add(po.getFullId());
		}
		
		return attrIds;
	}
	
	public boolean isAttributeTypeSearchable(int id) {
		ProfileObjectId po = getProfileObjectId(attributes, id);
		
		if(po!=null)
			return po.isSearchable();
		
		return false;
	}
	
	public int getLinkId(String name) {
		return getObjectId(relationships, name);
	}
	
	public List<RelationshipType> getLinkTypes() {
		List<RelationshipType> linkTypes = new ArrayList<RelationshipType>();
		
		for(ProfileObjectId po: relationships.values()) {
			RelationshipType linkType = new RelationshipType();
			
			linkType.setId(po.getFullId());
			linkType.setDisplayName(po.getName());
			
			linkTypes.add(linkType);
		}
		
		return linkTypes;
	}
	
	public int getGroupId(String name) {
		return getObjectId(groups, name);
	}
	
	private String getObjectName(Map<Integer,ProfileObjectId> entities, int id) {
		ProfileObjectId po = getProfileObjectId(entities, id);
		
		if(po!=null)
			return po.getName();
		
		return null;
	}
	
	/**
	 * -1 signals that no object in the given map has that name.
	 */
	private int getObjectId(Map<Integer,ProfileObjectId> entities, String name) {
		ProfileObjectId po = getProfileObjectId(entities, name);
		
		if(po!=null)
			return po.getFullId();
		
		return -1;
	}
	
	private ProfileObjectId getProfileObjectId(Map<Integer,ProfileObjectId> entities, int id) {
		return entities.get(MIRProfileId.getShortId(id));
	}
	
	/**
	 * This is a linear scan; if two objects share a name, the one with the lower short id is
	 * returned.
	 */
	private ProfileObjectId getProfileObjectId(Map<Integer,ProfileObjectId> entities, String name) {
		for(ProfileObjectId po: entities.values()) {
			if(po.getName().equals(name))
				return po;
		}
		
		return null;
	}
	
	/**
	 * Any parse or load failure is printed and swallowed, so the caller still gets a profile,
	 * which may have a null name, an id of -1 or partly filled maps.
	 */
	public static RepositoryProfile load(InputStream is) {
		RepositoryProfile profile = new RepositoryProfile();
		
		try {
			profile.loadProfile(createXMLDocument(is).getDocumentElement());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return profile;
	}
	
	private static Document createXMLDocument(InputStream is) throws SAXException, IOException, ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// external entities and DTDs are not resolved
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		return factory.newDocumentBuilder().parse(is);
	}
	
	private void loadProfile(Element profileNode) {
		profileName = profileNode.getAttribute("name");
		// For example, "Profile Name (Vendor Name)" becomes "Profile Name/Vendor Name".
		profilePath = profileName.replace(" (", "/").replace(")", ""); // Assumes the profile name format is "Profile Name (Vendor Name)"
		
		try {
			// On a bad id the name and path stay set, profileId stays -1 and no objects are
			// loaded.
			profileId = Integer.parseInt(profileNode.getAttribute("id"));
		} catch(NumberFormatException e) {
			return; // Skip this profile
		}
		
		loadObjects(profileNode, "Entity", entities);
		loadObjects(profileNode, "Property", attributes);
		loadObjects(profileNode, "Link", relationships);
		loadObjects(profileNode, "Group", groups);
	}
	
	/**
	 * getElementsByTagName matches all descendants in document order, and put overwrites, so when
	 * two elements share an id the later one wins.
	 */
	private void loadObjects(Element profileNode, String tag, Map<Integer,ProfileObjectId> objs) {
		int id = 0;
		
		NodeList objNodes = profileNode.getElementsByTagName(tag);
		
		for(int i=0; i<objNodes.getLength(); i++) {
			ProfileObjectId po = new ProfileObjectId((Element)objNodes.item(i));
			
			objs.put(po.getId(), po);
		}
	}
	
	@Override
	public String toString() {
		return "[" + String.valueOf(profileId) + "] " + profileName;
	}
}
