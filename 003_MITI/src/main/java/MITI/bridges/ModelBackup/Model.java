/*
 * Holds a parsed model: entities in an array indexed by object id, plus lists of custom attributes
 * and diagrams. maxObjectId must be set and initialize called before any addEntity call.
 */
package MITI.bridges.ModelBackup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Model {
	public int modelType;
	public int technicalProfile;
	public int businessProfile;
	public int maxObjectId;
	/**
	 * Slot i holds the entity whose id is i; gaps stay null, and the array is null until
	 * initialize.
	 */
	private Entity entities[];
	private List<CustomAttribute> customAttributes;
	private List<Diagram> diagrams;
	
	public Model() {
		this.modelType = 0;
		this.technicalProfile = 0;
		this.businessProfile = 0;
		this.maxObjectId = 0;
		this.entities = null;
		this.customAttributes = new ArrayList<CustomAttribute>();
		this.diagrams = new ArrayList<Diagram>();
	}
	
	public void initialize() {
		this.entities = new Entity[0];
	}
	
	public void addEntity(Entity entity) {
		int id = entity.id;
		// Ids outside 0..maxObjectId are dropped silently.
		if (id < 0 || id > this.maxObjectId) {
			return;
		}
		if (id >= this.entities.length) {
			// Grows to at least id+1, doubling where possible but capped at maxObjectId+1; e.g.
			// length 4, id 5, max 100 gives 8.
			long newLength = Math.max((long) id + 1,
					Math.min((long) this.entities.length * 2, (long) this.maxObjectId + 1));
			if (newLength > Integer.MAX_VALUE) {
				return;
			}
			this.entities = Arrays.copyOf(this.entities, (int) newLength);
		}
		this.entities[id] = entity;
	}
	
	public Entity getEntity(int id) {
		if (entities == null) {
			return null;
		}
		// Unknown ids give null, so the parser skips records pointing at missing entities.
		if (id < 0 || id >= this.entities.length) {
			return null;
		}
			
		return this.entities[id];
	}
	
	public Entity[] getEntities() {
		return this.entities;
	}
	
	public void addDiagram(Diagram diagram) {
		this.diagrams.add(diagram);
	}

	public List<Diagram> getDiagrams() {
		return this.diagrams;
	}
	
	public void addCustomAttribute(CustomAttribute customAttribute) {
		this.customAttributes.add(customAttribute);
	}
	
	public List<CustomAttribute> getCustomAttributes() {
		return this.customAttributes;
	}
}
