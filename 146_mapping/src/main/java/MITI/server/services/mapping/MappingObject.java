package MITI.server.services.mapping;

import MITI.server.services.common.mir.AttributeValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An object representing a mapping in the mapping tree
 */
public class MappingObject {

	public enum MAPPING_STATE {
		NOT_MAPPED(1), PARTIALLY_MAPPED(2), COMPLETELY_MAPPED(3), UNRESOLVED(4), BULK(5);

		private int id;
		/**
		 * Enum statics initialise after the constants, so the map is filled in the static block
		 * and not in the constructor.
		 */
		private static Map<Integer, MAPPING_STATE> id2State = new HashMap<Integer, MAPPING_STATE>();

		static {
			for (MAPPING_STATE state : MAPPING_STATE.values()) {
				id2State.put(state.getId(), state);
			}
		}

		private MAPPING_STATE(int id) {
			this.id = id;
		}

		/**
		 * Never returns null: ids with no matching state fall back to NOT_MAPPED.
		 */
		public static MAPPING_STATE fromId(int id) {
			MAPPING_STATE state = id2State.get(id);
			if (state == null) {
				state = NOT_MAPPED;
			}
			return state;
		}

		public int getId() {
			return id;
		}
	}

	/**
	 * The state of this mapping in the mapping tree
	 */
	private MAPPING_STATE mappingState = MAPPING_STATE.NOT_MAPPED;

	/**
	 * The values for the operations properties
	 */
	private AttributeValue[] operationVals;

	/**
	 * The mapping object that this object represents in the mapping
	 */
	private MappingEntity mappingObject;

	/**
	 * The model object that this object represents in the mapping
	 */
	private MappingEntity modelObject;

	/**
	 * The objects from the mapping mapped onto by the modelObject
	 */
	private List<MappingEntity> mappedMappingObjects = new ArrayList<MappingEntity>();

	/**
	 * The objects from the model mapped onto by the mappedObject
	 */
	private List<MappingEntity> mappedModelObjects = new ArrayList<MappingEntity>();

	/**
	 * Crates a new mapping object from the given model object
	 */
	public MappingObject(MappingEntity modelObject, MappingEntity mappingObject, MAPPING_STATE mapping) {
		this.modelObject = modelObject;
		this.mappingObject = mappingObject;
		mappingState = mapping;
	}

	/**
	 * Sets the mapping object for this mapping
	 */
	public void setMappingObject(MappingEntity mappingObject) {
		this.mappingObject = mappingObject;
	}

	/**
	 * Returns the mapping object for this mapping
	 */
	public MappingEntity getMappingObject() {
		return mappingObject;
	}

	/**
	 * Adds a new pair of model/mapped object that is mapped together for this pair of
	 * modelObject/mappingObject
	 */
	public void addMappedElements(MappingEntity entity, MappingEntity t) {
		// Both entities are copied through MappingEntity.create(Entity), and a null argument adds
		// a null entry. The two lists grow together, so index i of each forms one pair.
		mappedMappingObjects.add(MappingEntity.create(entity));
		mappedModelObjects.add(MappingEntity.create(t));
	}

	/**
	 * Returns the list of the CWMMapped object that represent the mapped mapping.
	 */
	public List<MappingEntity> getMappedMappingObjects() {
		// Returns the live list, so caller changes alter this object.
		return mappedMappingObjects;
	}

	/**
	 * Returns the list of the CWMMapped object that represent the mapped model.
	 */
	public List<MappingEntity> getMappedModelObjects() {
		return mappedModelObjects;
	}

	/**
	 * @param modelObject
	 *            the modelObject to set
	 */
	public void setModelObject(MappingEntity modelObject) {
		this.modelObject = modelObject;
	}

	/**
	 * @return the modelObject
	 */
	public MappingEntity getModelObject() {
		return modelObject;
	}

	/**
	 * Sets the state of this mapping in the mapping tree
	 */
	public void setMappingState(MAPPING_STATE mappingState) {
		this.mappingState = mappingState;
	}

	/**
	 * @return the mappingState
	 */
	public MAPPING_STATE getMappingState() {
		return mappingState;
	}

	/**
	 * Sets the values for the mapping operation properties
	 */
	public void setOperationVals(AttributeValue[] operationVals) {
		this.operationVals = operationVals;
	}

	/**
	 * Returns the values for the mapping operation properties
	 */
	public AttributeValue[] getOperationVals() {
		return operationVals;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Must use the same fields as equals: mappingObject by its own hashCode, and modelObject
		// by its id only. The mapped lists, state and operation values are left out.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((mappingObject == null) ? 0 : mappingObject.hashCode());
		result = prime * result + ((modelObject == null) ? 0 : modelObject.getId().hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The getClass comparison means a subclass instance never equals a MappingObject.
		if (getClass() != obj.getClass())
			return false;
		MappingObject other = (MappingObject) obj;
		if (mappingObject == null) {
			if (other.mappingObject != null)
				return false;
		} else if (!mappingObject.equals(other.mappingObject))
			return false;
		if (modelObject == null) {
			if (other.modelObject != null)
				return false;
		} else if (!modelObject.getId().equals(other.modelObject.getId()))
			return false;
		return true;
	}

	/**
	 * Leaves out the mapping state and operation values.
	 */
	@Override
	public String toString() {

		StringBuilder b = new StringBuilder();

		b.append("MappingObject [");
		b.append("mappedMappingObjects=");
		b.append(mappedMappingObjects);
		b.append(", mappedModelObjects=");
		b.append(mappedModelObjects);
		b.append(", mappingObject=");
		b.append(mappingObject);
		b.append(", modelObject=");
		b.append(modelObject);
		b.append("]");

		return b.toString();
	}

}
