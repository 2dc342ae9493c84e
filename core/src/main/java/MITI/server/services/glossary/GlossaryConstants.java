package MITI.server.services.glossary;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;

/**
 * The types of the glossary profile: its entities (model, category, term), their attributes, the
 * groups of their children and the relationships between terms and categories, as profile ids
 * (the glossary profile's id times a million plus the local id), and the repository objects that
 * store them. Names and descriptions are the system attributes.
 */
public class GlossaryConstants {
	private static int id(int localId) {
		return MIRProfileId.getId(ProfileIds.META_INTEGRATION__GLOSSARY, localId);
	}

	// entities
	public static final int MODEL = id(101);
	public static final int CATEGORY = id(102);
	public static final int TERM = id(103);
	public static final int[] ENTITIES = { MODEL, CATEGORY, TERM };

	// attributes
	/** The name and description are the metamodel's (system types name and description). */
	public static final int NAME = 174;
	public static final int DESCRIPTION = 65;
	public static final int STATUS = id(3);
	public static final int TERM__TYPE = id(4);
	public static final int TERM__DATA_TYPE = id(5);
	public static final int TERM__ABBREVIATION = id(6);
	public static final int TERM__ALT_ABBREVIATION = id(7);
	public static final int DOCUMENTATION = id(8);
	public static final int STATE = id(12);
	public static final int[] CATEGORY_ATTRIBUTES = { NAME, DESCRIPTION, DOCUMENTATION };
	public static final int[] TERM_ATTRIBUTES = { NAME, DESCRIPTION, STATUS, STATE, TERM__TYPE, TERM__DATA_TYPE, TERM__ABBREVIATION,
			TERM__ALT_ABBREVIATION, DOCUMENTATION };

	// groups of children
	public static final int CATEGORIES = id(201);
	public static final int TERMS = id(202);
	public static final int REFERENCES = id(203);

	// relationships between terms, and between categories and terms
	public static final int TERM__SYNONYM__TERM_ID = id(301);
	public static final int TERM__PREFERED_SYNONYM__TERM_ID = id(302);
	public static final int TERM__MORE_GENERAL__TERM_ID = id(303);
	public static final int TERM__MORE_SPECIFIC__TERM_ID = id(304);
	public static final int TERM__CONTAINS__TERM_ID = id(305);
	public static final int TERM__CONTAINED_BY__TERM_ID = id(306);
	public static final int TERM__REPRESENTS__TERM_ID = id(307);
	public static final int TERM__REPRESENTED_BY__TERM_ID = id(308);
	public static final int TERM__SEE_ALSO__TERM_ID = id(309);
	public static final int CATEGORY__REFERENCE__TERM_ID = id(310);
	public static final int TERM__REFERENCED_BY__CATEGORY_ID = id(311);
	public static final int[] TERM_REFERENCES = { TERM__SYNONYM__TERM_ID, TERM__PREFERED_SYNONYM__TERM_ID, TERM__MORE_GENERAL__TERM_ID,
			TERM__MORE_SPECIFIC__TERM_ID, TERM__CONTAINS__TERM_ID, TERM__CONTAINED_BY__TERM_ID, TERM__REPRESENTS__TERM_ID,
			TERM__REPRESENTED_BY__TERM_ID, TERM__SEE_ALSO__TERM_ID };

	/**
	 * The system type of the objects of each entity: the model (9, which makes the repository
	 * record the model of its version), a package (10) and a classifier (1).
	 */
	private static int systemType(int entityType) {
		if (entityType == TERM)
			return 1;
		if (entityType == CATEGORY)
			return 10;
		return 9;
	}

	/** The system type of an attribute: its own for names and descriptions, else none. */
	private static int attributeSystemType(int attributeType) {
		return attributeType == NAME ? AttributeType.NAME : attributeType == DESCRIPTION ? AttributeType.DESCRIPTION : 0;
	}

	private GlossaryConstants() {
	}

	/** The value of the attribute. */
	public static Attribute getAttribute(int attributeType, String value) {
		return new Attribute(new AttributeType(attributeType, attributeSystemType(attributeType)), value);
	}

	/** The value of the attribute as the repository stores it. */
	public static DbAttribute getDbAttribute(int attributeType, String value) {
		return new DbAttribute(new DbType(attributeType, attributeSystemType(attributeType)), 0, value);
	}

	/** A new object of the entity type. */
	public static DbEntity getEntity(int entityType, String name) {
		return new DbEntity(name, new DbType(entityType, systemType(entityType)));
	}

	/**
	 * The aggregation that holds a child of the entity type in its parent: categories and terms
	 * in their own groups (kept as a collection), anything else in none. The parent type is not
	 * used.
	 */
	public static DbRelationship getRelationship(int parentType, int entityType) {
		int group = entityType == CATEGORY ? CATEGORIES : entityType == TERM ? TERMS : 0;
		return new DbRelationship(new DbType(0, 1), group, group != 0 ? Byte.valueOf((byte) 7) : null);
	}

	/** The references of the relationship types, each in the references group. */
	public static DbRelationship[] getRelationships(int[] relationshipTypes) {
		DbRelationship[] result = new DbRelationship[relationshipTypes.length];
		for (int i = 0; i < relationshipTypes.length; i++)
			result[i] = new DbRelationship(new DbType(relationshipTypes[i], 0), REFERENCES, null);
		return result;
	}

	/**
	 * The relationship types that are the reverse of the type (a more general term of a term has
	 * the term as more specific one); a synonym or see-also link is its own reverse; null for the
	 * types without reverse.
	 */
	public static int[] getReverseRelationships(int relationshipType) {
		if (relationshipType == TERM__MORE_GENERAL__TERM_ID)
			return new int[] { TERM__MORE_SPECIFIC__TERM_ID };
		if (relationshipType == TERM__MORE_SPECIFIC__TERM_ID)
			return new int[] { TERM__MORE_GENERAL__TERM_ID };
		if (relationshipType == TERM__CONTAINS__TERM_ID)
			return new int[] { TERM__CONTAINED_BY__TERM_ID };
		if (relationshipType == TERM__CONTAINED_BY__TERM_ID)
			return new int[] { TERM__CONTAINS__TERM_ID };
		if (relationshipType == TERM__REPRESENTS__TERM_ID)
			return new int[] { TERM__REPRESENTED_BY__TERM_ID };
		if (relationshipType == TERM__REPRESENTED_BY__TERM_ID)
			return new int[] { TERM__REPRESENTS__TERM_ID };
		if (relationshipType == CATEGORY__REFERENCE__TERM_ID)
			return new int[] { TERM__REFERENCED_BY__CATEGORY_ID };
		if (relationshipType == TERM__REFERENCED_BY__CATEGORY_ID)
			return new int[] { CATEGORY__REFERENCE__TERM_ID };
		if (relationshipType == TERM__SYNONYM__TERM_ID || relationshipType == TERM__SEE_ALSO__TERM_ID)
			return new int[] { relationshipType };
		return null;
	}
}
