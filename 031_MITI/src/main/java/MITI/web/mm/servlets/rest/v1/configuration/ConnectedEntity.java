/*
 * Pairs a model entity with how it takes part in a connection, turning a byte usage code into a
 * three-value enum; the no-argument constructor leaves usage at SOURCE and the entity null.
 */
package MITI.web.mm.servlets.rest.v1.configuration;

import MITI.server.services.common.external.Entity;

public class ConnectedEntity {
	public enum ConnectionUsageType {
		SOURCE,
		DESTINATION,
		SOURCE_DESTINATION
	}

	private ConnectionUsageType connectionUsage = ConnectionUsageType.SOURCE;
	private Entity entity = null;

	public ConnectedEntity() {
	}

	public ConnectedEntity(Entity entity, byte connectionUsage) {
		this.entity = entity;
		setConnectionUsage(connectionUsage);
	}

	public ConnectionUsageType getConnectionUsage() {
		return connectionUsage;
	}

	/**
	 * Maps 0 to SOURCE and 1 to DESTINATION; any other byte, for example 2 or -1, becomes
	 * SOURCE_DESTINATION.
	 */
	public void setConnectionUsage(byte connectionUsage) {
		switch (connectionUsage) {
			case 0:
				this.connectionUsage = ConnectionUsageType.SOURCE;
				break;
			case 1:
				this.connectionUsage = ConnectionUsageType.DESTINATION;
				break;
			default:
				this.connectionUsage = ConnectionUsageType.SOURCE_DESTINATION;
				break;
		}
	}

	public Entity getEntity() {
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

}
