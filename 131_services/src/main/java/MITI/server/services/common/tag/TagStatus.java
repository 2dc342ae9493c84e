/*
 * Three possible statuses for a tag: approved, proposed or rejected.
 */
package MITI.server.services.common.tag;

public enum TagStatus {
	APPROVED, PROPOSED, REJECTED
}
