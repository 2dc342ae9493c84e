package MITI.server.services.lineage;

/**
 * How much of the control flow (conditions, joins, filters) a trace follows: none, the direct
 * control of the traced objects, or all of it.
 */
public enum ControlType {
	NONE, SIMPLE, FULL
}
