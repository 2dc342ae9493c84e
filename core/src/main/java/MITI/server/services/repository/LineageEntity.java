package MITI.server.services.repository;

import MITI.server.services.common.external.Entity;

/**
 * An entity met while tracing lineage, with its lineage flags.
 */
public class LineageEntity extends Entity {
	private int flags;

	public LineageEntity() {
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}
}
