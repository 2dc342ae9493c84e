/*
 * Four version kinds for the UI model, separate from the server-side VersionType that UIVersion
 * stores.
 */
package MITI.web.mm.models.entity;

public enum VersionType {
	NORMAL,
	DEFAULT,
	PUBLISHED,
	DEVELOPMENT
}
