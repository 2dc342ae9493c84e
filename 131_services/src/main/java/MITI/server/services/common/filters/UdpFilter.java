/*
 * Value filter keyed by object identifiers that flags itself through isUdp, unlike other value
 * filters.
 */
package MITI.server.services.common.filters;

import MITI.server.services.common.mir.ObjectIdentifier;

public class UdpFilter extends ValueFilter<ObjectIdentifier> {

	public UdpFilter(ObjectIdentifier... ids) {
		super(ids);
	}

	public boolean isUdp() {
		return true;
	}
}
