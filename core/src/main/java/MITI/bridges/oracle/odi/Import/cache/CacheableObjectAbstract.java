package MITI.bridges.oracle.odi.Import.cache;

import MITI.sdk.MIRDate;

/**
 * An ODI object whose imported content can be kept in the bridge's cache: its resource id for an
 * object type, and the time it was last changed.
 */
public abstract class CacheableObjectAbstract {

	public abstract MIRDate getLastDate();

	public abstract String getResourceId(String objectType);
}
