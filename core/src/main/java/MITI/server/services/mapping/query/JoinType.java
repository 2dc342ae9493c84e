package MITI.server.services.mapping.query;

/**
 * The kind of a join, in the order of the join type numbers of the model (0 = inner).
 */
public enum JoinType {
	INNER, LEFT_OUTER, RIGHT_OUTER, FULL_OUTER, CROSS
}
