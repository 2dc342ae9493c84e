package MITI.server.services.documenter.pdm;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.constants.EntityConstant;
import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;

import java.util.TreeMap;

/**
 * Physical Data Model constants.
 *
 */
public class PdmConstants extends PhysicalDataModelConstants
{
	/**
	 * Generate profile id.
	 *
	 * @param profileObjectId profile object id
	 * @return profile id
	 */
	private static int getProfileId(int profileObjectId)
	{
		// keep integer 0 (child of root)
		if (profileObjectId == 0)
			return profileObjectId;
		else
			return MIRProfileId.getId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL, profileObjectId);
	}

	/**
	 * Relationship map: key = parent entity id, value = aggregation.
	 */
	private static TreeMap<Integer, DbRelationship> relationships = new TreeMap<Integer, DbRelationship>();
	
	/**
	 * Use instead of constructor, to save in relationship map.
	 * Getter {@link #getAggregation(int)} should be called to reuse relationship.
	 * 
	 * @param dbEntity parent entity
	 * @param childObjectId child object id
	 * @param marker marker
	 * @return relationship
	 */
	private static final DbRelationship buildAggregation(EntityConstant dbEntity, int childObjectId, boolean marker)
	{
		// aggregations: relationship from model to its various elements
		DbRelationship result = new DbRelationship(new DbType(Integer.valueOf(0), Integer.valueOf(1)), getProfileId(childObjectId), 
			marker ? Byte.valueOf((byte) 7) : null);
		// Static fields initialize in textual order, so the relationships map must stay declared
		// above the constants that call this method; otherwise it is still null when they run. The
		// map is keyed by parent entity id, so a later aggregation for the same entity replaces
		// the earlier one.
		relationships.put(dbEntity.getId(), result);

		return result;
	}

	/**
	 * Use instead of constructor, to return relationship that are not entity related.
	 * 
	 * @param parentObjectId parent object id
	 * @param childObjectId child object id
	 * @param marker marker
	 * @return relationship
	 */
	private static final DbRelationship buildReference(int parentObjectId, int childObjectId, Byte marker)
	{
		// References are not put in the map, so getAggregation never returns them. An id of 0
		// passes through getProfileId unchanged; any other id becomes a profile id.
		return new DbRelationship(new DbType(Integer.valueOf(getProfileId(parentObjectId)), Integer.valueOf(0)), getProfileId(childObjectId),
				marker);
	}

	/**
	 * Retrieve aggregation, already built.
	 * 
	 * @param entityId id of parent entity
	 * @return relationship, already built, or <code>null</code> if none found for entity
	 */
	public static final DbRelationship getAggregation(int entityId)
	{
		DbRelationship relationship = relationships.get(Integer.valueOf(entityId));
		// Each call builds a new DbRelationship from the stored one, so callers never receive the
		// shared static instance.
		if (relationship != null)
			return new DbRelationship(relationship, 0);
		else
			return null;
	}

	// aggregations: relationship from model to its various elements
	public final static DbRelationship	SCHEMAS									= buildAggregation(SCHEMA, 3, true);
	public final static DbRelationship	SUBJECT_AREAS							= buildAggregation(SUBJECT_AREA, 21, false);
	public final static DbRelationship	DIAGRAMS								= buildAggregation(DIAGRAM, 22, false);
	public final static DbRelationship	RELATIONSHIPS							= buildAggregation(RELATIONSHIP, 20, false);
	public final static DbRelationship	TABLES									= buildAggregation(TABLE, 7, true);
	public final static DbRelationship	COLUMNS									= buildAggregation(COLUMN, 1, true);
	public final static DbRelationship	VIEWS									= buildAggregation(VIEW, 9, true);
	public final static DbRelationship	VIEW_COLUMNS							= buildAggregation(VIEW_COLUMN, 15, true);
	public final static DbRelationship	DOMAINS									= buildAggregation(DOMAIN, 28, true);
	/**
	 * Registered under PRIMARY_KEY, so getAggregation with the primary key entity id returns this
	 * relationship.
	 */
	public final static DbRelationship	CONSTRAINTS								= buildAggregation(PRIMARY_KEY, 12, false);
	public final static DbRelationship	SYNONYMS								= buildAggregation(SYNONYM, 6, true);
	/**
	 * Registered under INDEX_MEMBER, not INDEX; INDEXES below is the one keyed by INDEX.
	 */
	public final static DbRelationship	MEMBERS									= buildAggregation(INDEX_MEMBER, 10, false);
	public final static DbRelationship	INDEXES									= buildAggregation(INDEX, 14, false);
	public final static DbRelationship	SEQUENCES								= buildAggregation(SEQUENCE, 23, false);
	public final static DbRelationship	FUNCTIONS								= buildAggregation(FUNCTION, 16, false);
	public final static DbRelationship	PARAMETERS								= buildAggregation(PARAMETER, 19, false);
	public final static DbRelationship	STORED_PROCEDURES						= buildAggregation(STORED_PROCEDURE, 17, false);
	public final static DbRelationship	TRIGGERS								= buildAggregation(TRIGGER, 27, false);

	// specific reference types
	public final static DbRelationship	REFERENCE								= buildReference(0, 0, null);
	public final static DbRelationship	DOMAIN_FEATURE							= buildReference(0, 29, (byte) 8);
	public final static DbRelationship	KEY_COLUMNS								= buildReference(0, 1, null);
	public final static DbRelationship	RELATIONSHIP_SOURCE_ENTITY				= buildReference(1, 0, null);
	public final static DbRelationship	RELATIONSHIP_DESTINATION_ENTITY			= buildReference(2, 0, null);
	public final static DbRelationship	RELATIONSHIP_KEY						= buildReference(3, 0, null);
	public final static DbRelationship	OBJECT_SYNONYMS							= buildReference(0, 6, null);
	public final static DbRelationship	SYNONYM_FOR_OBJECT						= buildReference(4, 0, Byte.valueOf((byte) 21));

	/**
	 * This is a DbType rather than a relationship and is never registered. It shares child object
	 * id 10 with MEMBERS and DIAGRAM_MEMBERS.
	 */
	public final static DbType			MEMBER_GROUP							= new DbType(getProfileId(10), -1);
	// used for diagram members
	public final static DbRelationship	DIAGRAM_MEMBERS							= buildReference(0, 10, null);

	public final static String			DEFAULT_SUBJECT_AREA					= "Diagrams";
}
