package MITI.code.astree;

/**
 * Kinds of the parts of a literal.
 */
public enum NodeLiteralType {
	IDENTIFIER,
	STRING,
	NUMBER,
	BOOLEAN,
	NULL
}
