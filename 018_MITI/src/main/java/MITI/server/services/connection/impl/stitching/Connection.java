/*
 * Builds connection properties from an external entity: its id and name, plus a physical name and
 * a store type taken from its attributes.
 */
package MITI.server.services.connection.impl.stitching;

import MITI.sdk.MIRStoreType;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * connection properties
 *
 */
public class Connection extends ObjectIdentifier {
	private String name;
	private String physicalName;
	/**
	 * -1 marks an unknown store type, and it stays -1 when no usable attribute is found.
	 */
	private byte storeType=-1;
	
	public Connection(Entity entity) {
		super(entity.getId());
		name=entity.getName();
		for(Attribute attribute : entity.getAttributes()) {
			// Null or empty values are skipped; when a system type repeats, the last matching
			// attribute sets the field.
			if(attribute.getValue()!=null && !attribute.getValue().isEmpty()) {
				if(attribute.getType().getSystemType()==2) {
					physicalName=attribute.getValue();
				}
				else if(attribute.getType().getSystemType()==9) {
					storeType=MIRStoreType.parseString(attribute.getValue());
					// If parseString yields -1, the value is tried as a decimal byte, so "12"
					// would give 12, while text or "300" leaves -1.
					if(storeType==-1) {
						try {
							storeType=Byte.parseByte(attribute.getValue());
						}
						catch(NumberFormatException e) {}
					}
				}
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getPhysicalName() {
		// Falls back to the entity name.
		return physicalName!=null ? physicalName : name;
	}

	public byte getStoreType() {
		return storeType;
	}
}
