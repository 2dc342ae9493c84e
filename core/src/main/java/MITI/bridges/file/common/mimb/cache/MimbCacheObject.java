package MITI.bridges.file.common.mimb.cache;

import MITI.sdk.MIRDate;

/**
 * A file a file system bridge meets: its path (the id of what the bridge cache keeps for it),
 * its modification time and its size.
 */
public class MimbCacheObject {
	private final String resourceId;
	private final MIRDate modificationTime;
	private final long size;

	public MimbCacheObject(String resourceId, MIRDate modificationTime, long size) {
		this.resourceId = resourceId;
		this.modificationTime = modificationTime;
		this.size = size;
	}

	public String getResourceId() {
		return resourceId;
	}

	public MIRDate getModificationTime() {
		return modificationTime;
	}

	public long getSize() {
		return size;
	}
}
