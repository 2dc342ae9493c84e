package MITI.server.services.common.mir;

import java.io.Serializable;

/**
 * Identifies a repository object by its model id and its object id within that model. Its text
 * form is "modelId:objectId", e.g. "1:703445"; serialize writes it and deserialize reads it.
 */
public class ObjectIdentifier implements Serializable, Comparable<ObjectIdentifier> {
	private static final long serialVersionUID = 1L;

	public static final char SEPARATOR = ':';

	private int modelId;
	private int objectId;

	public ObjectIdentifier() {
	}

	public ObjectIdentifier(int modelId, int objectId) {
		this.modelId = modelId;
		this.objectId = objectId;
	}

	public ObjectIdentifier(ObjectIdentifier id) {
		this.modelId = id.getModelId();
		this.objectId = id.getObjectId();
	}

	public int getModelId() {
		return modelId;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public String serialize() {
		return String.valueOf(modelId) + SEPARATOR + objectId;
	}

	/**
	 * Reads the form serialize writes. Null, or text that is not two integers around the
	 * separator, gives null.
	 */
	public static ObjectIdentifier deserialize(String text) {
		if (text == null)
			return null;
		int pos = text.indexOf(SEPARATOR);
		if (pos < 0)
			return null;
		try {
			return new ObjectIdentifier(Integer.parseInt(text.substring(0, pos).trim()), Integer.parseInt(text.substring(pos + 1).trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Equal when model id and object id are equal, whatever the subclass.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof ObjectIdentifier))
			return false;
		ObjectIdentifier id = (ObjectIdentifier) o;
		return modelId == id.getModelId() && objectId == id.getObjectId();
	}

	/**
	 * Whether two ids are equal, or both null.
	 */
	public static boolean equals(ObjectIdentifier a, ObjectIdentifier b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		return 31 * modelId + objectId;
	}

	/**
	 * Orders by model id, then object id.
	 */
	@Override
	public int compareTo(ObjectIdentifier o) {
		int c = Integer.compare(modelId, o.getModelId());
		return c != 0 ? c : Integer.compare(objectId, o.getObjectId());
	}

	@Override
	public String toString() {
		return serialize();
	}
}
