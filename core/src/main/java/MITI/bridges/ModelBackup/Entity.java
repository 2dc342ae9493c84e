package MITI.bridges.ModelBackup;

import java.util.ArrayList;
import java.util.List;

/**
 * Object read from an E element of a backup model, with what the later elements attach to it:
 * its attributes (always a list), and its relationships, data packaging links, lineage links and
 * tags (null until one is attached).
 */
public class Entity {
	public int id;
	public int systemType;
	public int entityType;
	public String name;

	private final List<Attribute> attributes = new ArrayList<Attribute>();
	private List<Relationship> relationships;
	private List<DataPackagingLink> dataPackagingLinks;
	private List<LineageLink> lineageLinks;
	private List<Tag> tags;

	public Entity() {
		this.id = 0;
		this.systemType = 0;
		this.entityType = 0;
		this.name = "";
	}

	public void addAttribute(Attribute attribute) {
		attributes.add(attribute);
	}

	public List<Attribute> getAttributes() {
		return attributes;
	}

	public void addRelationship(Relationship relationship) {
		if (relationships == null) {
			relationships = new ArrayList<Relationship>();
		}
		relationships.add(relationship);
	}

	public List<Relationship> getRelationships() {
		return relationships;
	}

	public void addDataPackagingLink(DataPackagingLink link) {
		if (dataPackagingLinks == null) {
			dataPackagingLinks = new ArrayList<DataPackagingLink>();
		}
		dataPackagingLinks.add(link);
	}

	public void addLineageLink(LineageLink link) {
		if (lineageLinks == null) {
			lineageLinks = new ArrayList<LineageLink>();
		}
		lineageLinks.add(link);
	}

	public List<LineageLink> getLineageLinks() {
		return lineageLinks;
	}

	public void addTag(Tag tag) {
		if (tags == null) {
			tags = new ArrayList<Tag>();
		}
		tags.add(tag);
	}

	public List<Tag> getTags() {
		return tags;
	}
}
