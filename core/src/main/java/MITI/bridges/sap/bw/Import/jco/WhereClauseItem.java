package MITI.bridges.sap.bw.Import.jco;

/**
 * A condition of the WHERE clause of a table query, in ABAP's Open SQL form (for example
 * "OBJVERS EQ 'A'"), negated or not, joined to the conditions before it by AND or by OR.
 */
public class WhereClauseItem
{
	public WhereClauseItem(final String condition, final boolean negated, final int level, final boolean joinedByAnd)
	{
		_condition = condition;
		_negated = negated;
		_level = level;
		_joinedByAnd = joinedByAnd;
	}

	/** The condition as it follows the conditions before it (the first one at level 0 stands alone). */
	public String getText(final boolean isFirst)
	{
		final String condition = _negated ? "NOT ( " + _condition + " )" : "( " + _condition + " )";
		return isFirst && _level == 0 ? condition : (_joinedByAnd ? "AND " : "OR ") + condition;
	}

	private final String _condition;
	private final boolean _negated;
	private final int _level;
	private final boolean _joinedByAnd;
}
