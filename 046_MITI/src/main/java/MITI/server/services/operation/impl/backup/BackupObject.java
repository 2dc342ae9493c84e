/*
 * Holds one entity of a backup together with the extra data saved with it: its child entries, the
 * server and transformation parameters, relationships, security grants by role, steward ids and
 * label names. A tree is built by addChild, which also stamps the child's parentId with this
 * entity's id. Each setX bulk setter clears its collection and refills it through the matching
 * addX, so a setter replaces rather than merges. The getters hand back the live collections rather
 * than copies.
 */
package MITI.server.services.operation.impl.backup;

import MITI.sdk.MIR_Object;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.SecurityGrant;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.Label;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class BackupObject {

	private Entity obj;
	private ObjectIdentifier parentId;
	private ArrayList<BackupObject> children = new ArrayList<>();
	private String server;
	private MimbTransformationParameter params;
	private ArrayList<Relationship> relationships = new ArrayList<>();
	/**
	 * Maps a role id to the ids granted that role. The TreeMap keeps roles in ascending id order,
	 * and a role's list is only created when its first grant arrives.
	 */
	private TreeMap<Integer, Collection<ObjectIdentifier>> grants = new TreeMap<>();
	/**
	 * The TreeSet drops duplicate steward ids and keeps them sorted.
	 */
	private TreeSet<ObjectIdentifier> stewards = new TreeSet<>();
	/**
	 * Holds label names only, so duplicate names collapse into one entry.
	 */
	private HashSet<String> labels = new HashSet<>();

	public BackupObject(Entity obj) {
		this.obj = obj;
	}

	public ObjectIdentifier getId() {
		return obj.getId();
	}

	public int getType() {
		return obj.getEntityType().getId();
	}

	// 159 is the MIR type id of content objects
	public boolean isContent() {
		return MIR_Object.isInstanceOf(
					(short)obj.getEntityType().getId(),
					(short)159);
	}

	// 31 is the MIR type id of version objects
	public boolean isVersion() {
		return MIR_Object.isInstanceOf(
					(short)obj.getEntityType().getId(),
					(short)31);
	}

	public Entity getEntity() {
		return obj;
	}

	public ObjectIdentifier getParentId() {
		return parentId;
	}

	public void setAttributes(Collection<Attribute> attributes) {
		obj.setAttributes(attributes);
	}

	public void addChild(BackupObject child) {
		// Set before adding, so every child carries its parent's id; adding the same child to a
		// second parent overwrites the first id.
		child.parentId = obj.getId();
		children.add(child);
	}

	public Collection<BackupObject> getChildren() {
		return children;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public MimbTransformationParameter getParams() {
		return params;
	}

	public void setParams(MimbTransformationParameter params) {
		this.params = params;
	}

	public void addRelationship(Relationship relationship) {
		relationships.add(relationship);
	}

	public Collection<Relationship> getRelationships() {
		return relationships;
	}

	public void setRelationships(Relationship[] relationships) {
		this.relationships.clear();
		for (Relationship relationship : relationships)
			addRelationship(relationship);
	}

	public Map<Integer, Collection<ObjectIdentifier>> getSecurityGrants() {
		return grants;
	}

	public void addSecurityGrant(int role, ObjectIdentifier grant) {
		Collection<ObjectIdentifier> ids = grants.get(role);
		if (ids == null) {
			ids = new ArrayList<ObjectIdentifier>();
			grants.put(role, ids);
		}
		ids.add(grant);
	}

	public void setSecurityGrants(SecurityGrant[] grants) {
		this.grants.clear();

		// Flattens each grant into one entry per user group. For example, a role with id 3 granted
		// to groups A and B adds A and B under key 3.
		for (SecurityGrant sg : grants)
			for (Grantee ug : sg.getUserGroups())
				addSecurityGrant(sg.getRole().getId(), ug.getId());
	}

	public Collection<ObjectIdentifier> getStewards() {
		return stewards;
	}

	public void addSteward(ObjectIdentifier steward) {
		stewards.add(steward);
	}

	public void setStewards(Grantee[] stewards) {
		this.stewards.clear();
		for (Grantee steward : stewards)
			addSteward(steward.getId());
	}

	public Collection<String> getLabels() {
		return labels;
	}

	public void addLabel(String label) {
		labels.add(label);
	}

	public void setLabels(Collection<Label> labels) {
		this.labels.clear();
		// Stores the name only, so the label's id is not kept.
		for (Label label : labels) {
			addLabel(label.getName());
		}
	}
}
