package MITI.web.common;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;

/**
 * The text form of identifiers in the web pages: numbers joined by '_'. An object identifier is
 * "modelId_objectId" (e.g. "12_345"), a display identifier adds its group id ("12_345_0" outside
 * a group), an object definition adds its element type ("12_345_31"), and an entity type is
 * "systemType_id".
 */
public class ObjectIdentifierHelper {

	public static final String DELIMITER = "_";

	/**
	 * The tokens of an identifier; an empty array for null or "".
	 */
	public static String[] splitObjectIdentifier(String objectIdentifier) {
		if (objectIdentifier == null || objectIdentifier.isEmpty())
			return new String[] {};
		return objectIdentifier.split(DELIMITER);
	}

	public static boolean isValidObjectIdentifier(String objectIdentifier) {
		return getObjectIdentifier(objectIdentifier) != null;
	}

	/**
	 * Reads "modelId_objectId"; tokens after the second are ignored. Null when there are fewer
	 * than two tokens or one of them is not an integer.
	 */
	public static ObjectIdentifier getObjectIdentifier(String objectIdentifier) {
		String[] tokens = splitObjectIdentifier(objectIdentifier);
		if (tokens.length < 2)
			return null;
		try {
			return new ObjectIdentifier(Integer.parseInt(tokens[0]), Integer.parseInt(tokens[1]));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * "modelId_objectId"; null for null.
	 */
	public static String serializeObjectIdentifier(ObjectIdentifier objectId) {
		if (objectId == null)
			return null;
		return objectId.getModelId() + DELIMITER + objectId.getObjectId();
	}

	/**
	 * Reads "modelId_objectId_objectType"; without the third token the type is 0. Null when the
	 * identifier part cannot be read or the type is not a number.
	 */
	public static ObjectDefinition getObjectDefinition(String objectDefinition) {
		ObjectIdentifier id = getObjectIdentifier(objectDefinition);
		if (id == null)
			return null;
		String[] tokens = splitObjectIdentifier(objectDefinition);
		short type = 0;
		if (tokens.length >= 3) {
			try {
				type = Short.parseShort(tokens[2]);
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return new ObjectDefinition(id, type);
	}

	/**
	 * "modelId_objectId_objectType"; null for null.
	 */
	public static String serializeObjectDefinition(ObjectDefinition objectDefinition) {
		if (objectDefinition == null)
			return null;
		return serializeObjectIdentifier(objectDefinition) + DELIMITER + objectDefinition.getObjectType();
	}

	/**
	 * Reads "systemType_id", e.g. "3_17" is system type 3, id 17. Null when there are fewer than
	 * two tokens or one is not an integer.
	 */
	public static EntityType getEntityType(String entityType) {
		String[] tokens = splitObjectIdentifier(entityType);
		if (tokens.length < 2)
			return null;
		try {
			return new EntityType(Integer.parseInt(tokens[1]), Integer.parseInt(tokens[0]));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Reads "modelId_objectId[_groupId]"; without the third token the group id is 0. Null when a
	 * token is not an integer or there are fewer than two.
	 */
	public static DisplayObjectIdentifier getDisplayObjectIdentifier(String displayObjectIdentifier) {
		ObjectIdentifier id = getObjectIdentifier(displayObjectIdentifier);
		if (id == null)
			return null;
		DisplayObjectIdentifier displayId = new DisplayObjectIdentifier(id);
		String[] tokens = splitObjectIdentifier(displayObjectIdentifier);
		if (tokens.length >= 3) {
			try {
				displayId.setGroupId(Integer.parseInt(tokens[2]));
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return displayId;
	}

	/**
	 * "modelId_objectId_groupId"; null for null.
	 */
	public static String serializeDisplayObjectIdentifier(DisplayObjectIdentifier displayObjectIdentifier) {
		if (displayObjectIdentifier == null)
			return null;
		return serializeObjectIdentifier(displayObjectIdentifier) + DELIMITER + displayObjectIdentifier.getGroupId();
	}
}
