/*
 * Holds parent object identifiers; validation requires at least one.
 */
package MITI.server.services.common.filters;

import MITI.server.services.common.mir.ObjectIdentifier;

public class ParentFilter extends Filter<ObjectIdentifier> {

	public ParentFilter(ObjectIdentifier... ids) {
		super(ids);
	}
}
