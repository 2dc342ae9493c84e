package MITI.server.services.mapping;

import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.profiles.RepositoryProfiles;

/**
 * An entity that can participate in the mapping tree.
 **/
public class MappingEntity extends Entity {

	/**
	 * Attribute type under which create(MIRObject) stores a MIRModelObject's physical name and
	 * from which getPhysicalNameOrName reads it.
	 */
	private static final AttributeType PHYSICAL_NAME = new AttributeType(106,2);

	/**
	 * The relationship type in relation to the queryFolder entity that this 
	 * query mapping entity has.
	 */
	private int relationshipType = 1;

	/**
	 * Private so that instances come only from the create factories, each of which sets the id
	 * first.
	 */
	private MappingEntity(ObjectIdentifier id) {
		super();
		setId(id);
	}

	public int getRelationshipType() {
		return relationshipType;
	}

	/**
	 * Creates a mapping entity from the given MIRObject, or returns null if it is null.
	 */
	public static MappingEntity create(MIRObject obj) {
		if (obj == null)
			return null;
		
		// A new ObjectIdentifier is built from the model and object ids, not taken from the source
		// object.
		MappingEntity entity = new MappingEntity(new ObjectIdentifier(obj.getModelId(), obj.getObjectId()));
		// Only MIRModelObject supplies a physical name, so other objects get no PHYSICAL_NAME
		// attribute.
		if (obj instanceof MIRModelObject) {
			entity.addAttribute(new Attribute(PHYSICAL_NAME, ((MIRModelObject) obj).getPhysicalName()));
		}
		entity.setEntityType(MIRElementType2EntityType(obj.getElementType()));
		entity.setName(obj.getName());
		return entity;
	}

	/**
	 * Creates a mapping entity from the relationship's entity and keeps the relationship type.
	 */
	public static MappingEntity create(Relationship relationship) {
		// The relationship and its entity must be non-null: the result is dereferenced to keep the
		// type, so this overload never returns null.
		final MappingEntity entity = MappingEntity.create(relationship.getEntity());
		// Replaces the default relationship type of 1.
		entity.relationshipType = relationship.getRelationshipType().getSystemType();
		return entity;
	}

	/**
	 * Creates a mapping entity copying the given entity, or returns null if it is null.
	 */
	public static MappingEntity create(Entity move) {
		if (move == null)
			return null;
		
		MappingEntity entity = new MappingEntity(move.getId());
		entity.setAttributes(move.getAttributes());
		entity.setName(move.getName());
		entity.setEntityType(move.getEntityType());
		return entity;
	}

	/**
	 * Creates a mapping entity with the given id, name and system type, or returns null if the id is null.
	 */
	public static MappingEntity create(ObjectIdentifier docRoot, String name, int type) {
		if (docRoot == null)
			return null;
		
		MappingEntity entity = new MappingEntity(new ObjectIdentifier(docRoot.getModelId(), docRoot.getObjectId()));
		entity.setName(name);
		// A fresh EntityType on which only the system type is set.
		EntityType entityType = new EntityType();
		entityType.setSystemType(type);
		entity.setEntityType(entityType);
		return entity;
	}

	/**
	 * Returns the PHYSICAL_NAME of the entities or its NAME, if the physical name is empty.
	 */
	public String getPhysicalNameOrName() {
		String phyName = getStringValue(PHYSICAL_NAME);
		if (phyName.isEmpty()) {
			phyName = getName();
			// Never returns null: with no physical name and no name, the result is "".
			if (phyName == null)
				phyName = "";
		}
		return phyName;
	}

	/**
	 * Maps the MIRObject's elementType to an Entity Type
	 */
	private static EntityType MIRElementType2EntityType(short elementType) {
		return RepositoryProfiles.getEntityType(elementType, 0);

	}
}
