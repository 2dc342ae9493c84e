package MITI.code.analyzer;

/**
 * Kinds of values the analyzer computes.
 */
public enum ExecutionAtomType {
	UNKNOWN,
	NONE,
	STRING,
	NUMBER,
	BOOLEAN,
	SEQUENCE,
	MODULE,
	CLASS,
	FUNCTION,
	OBJECT
}
