package MITI.code.astree;

/**
 * Kinds of statements of the analyzer tree. A definition (package, class, function) holds a
 * NodeCompound naming it, whose children are its body; a compound statement holds one
 * NodeCompound per clause (if, elif, else, for, while, try, except, finally, with).
 */
public enum NodeStatementTypes {
	PACKAGE_DEF,
	CLASS_DEF,
	FUNCTION_DEF,
	IMPORT,
	EXPRESSION,
	RETURN,
	COMPOUND
}
