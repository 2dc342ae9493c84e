/*
 * Three severity levels, declared in the order INFO, WARNING, ERROR.
 */
package MITI.web.mm.models.entity;

public enum UISeverity {
	INFO,
	WARNING,
	ERROR
}
