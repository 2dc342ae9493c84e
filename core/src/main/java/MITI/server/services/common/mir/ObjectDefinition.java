package MITI.server.services.common.mir;

import MITI.sdk.MIR_Object;

/**
 * A repository object with its element type and name, and, when listed, some of its attribute
 * values and the objects it links to.
 */
public class ObjectDefinition extends ObjectIdentifier {
	private static final long serialVersionUID = 1L;

	private short objectType;
	private String objectName;
	private AttributeValue[] attributes;
	private LinkedObject[] links;

	public ObjectDefinition(int modelId, int objectId, short objectType) {
		super(modelId, objectId);
		this.objectType = objectType;
	}

	public ObjectDefinition(int modelId, int objectId, short objectType, String objectName) {
		super(modelId, objectId);
		this.objectType = objectType;
		this.objectName = objectName;
	}

	public ObjectDefinition(ObjectIdentifier id, short objectType) {
		super(id);
		this.objectType = objectType;
	}

	public ObjectDefinition(ObjectIdentifier id, short objectType, String objectName) {
		super(id);
		this.objectType = objectType;
		this.objectName = objectName;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public String getObjectName() {
		return objectName;
	}

	/**
	 * Whether the element type of the object is the given type or derives from it.
	 */
	public boolean isInstanceOf(short type) {
		return MIR_Object.isInstanceOf(objectType, type);
	}

	public AttributeValue[] getAttributes() {
		return attributes;
	}

	public void setAttributes(AttributeValue[] attributes) {
		this.attributes = attributes;
	}

	/**
	 * The value of the attribute of the given type, null when the object has none.
	 */
	public String getAttributeValueValue(short type) {
		if (attributes != null) {
			for (AttributeValue value : attributes) {
				if (value.getType() == type)
					return value.getValue();
			}
		}
		return null;
	}

	public LinkedObject[] getLinks() {
		return links;
	}

	public void setLinks(LinkedObject[] links) {
		this.links = links;
	}
}
