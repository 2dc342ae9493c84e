/*
 * Comparison operators of the query language, each with the text it prints as. The predicates pair
 * each operator with its negated twin, so callers can test a whole family at once.
 */
package MITI.server.services.search.mql.parsetree;

/**
 * Operator for 2 param expressions
 * 
 *
 */
public enum Operator
{
	/**
	 * Declaration order matters because ValueFilterNode sorts operators by ordinal.
	 */
	EQUALS("="),
	NOT_EQUALS("!="),
	STARTS_WITH("STARTS WITH"),
	NOT_STARTS_WITH("NOT STARTS WITH"),
	ENDS_WITH("ENDS WITH"),
	NOT_ENDS_WITH("NOT ENDS WITH"),
	CONTAINS("CONTAINS"),
	NOT_CONTAINS("NOT CONTAINS"),
	EQUALS_ANY("= ANY"),
	NOT_EQUALS_ANY("!= ANY"),
	EQUALS_ALL("= ALL"),
	NOT_EQUALS_ALL("!= ALL"),
	BEFORE("BEFORE"),
	AFTER("AFTER"),
	BETWEEN("BETWEEN"),
	EXISTS("EXISTS"),
	NOT_EXISTS("NOT EXISTS"),
	;
	
	/**
	 * Printed form that ValueFilterNode.toString places between the field and its values.
	 */
	private final String text;
	
	Operator(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
    
    /**
     * True only for the seven NOT_ variants; BEFORE, AFTER and BETWEEN have no negated form and
     * return false.
     */
    public boolean isNot()
    {
    	return  ((this == Operator.NOT_EQUALS)
					|| (this == Operator.NOT_EXISTS)
					|| (this == Operator.NOT_STARTS_WITH)
					|| (this == Operator.NOT_ENDS_WITH)
					|| (this == Operator.NOT_CONTAINS)
					|| (this == Operator.NOT_EQUALS_ANY)
					|| (this == Operator.NOT_EQUALS_ALL)
				);
    }
    
    public boolean isEquals()
    {
    	return (this == Operator.EQUALS || this == Operator.NOT_EQUALS);
    }
    
    public boolean isExists()
    {
    	return (this == Operator.EXISTS || this == Operator.NOT_EXISTS);
    }
    
    /**
     * Covers the six pattern operators, the starts, ends and contains tests with their negations,
     * but not the equality ones.
     */
    public boolean isLike()
    {
    	return (this == Operator.STARTS_WITH || this == Operator.ENDS_WITH || this == Operator.CONTAINS
    			|| this == Operator.NOT_STARTS_WITH || this == Operator.NOT_ENDS_WITH || this == Operator.NOT_CONTAINS);
    }
    
    public boolean isStartsWith()
    {
    	return (this == Operator.STARTS_WITH || this == Operator.NOT_STARTS_WITH);
    }
    
    public boolean isEndsWith()
    {
    	return (this == Operator.ENDS_WITH || this == Operator.NOT_ENDS_WITH);
    }
    
    public boolean isContains()
    {
    	return (this == Operator.CONTAINS || this == Operator.NOT_CONTAINS);
    }
    
    public boolean isEqualsAny()
    {
    	return (this == Operator.EQUALS_ANY || this == Operator.NOT_EQUALS_ANY);
    }
    
    public boolean isEqualsAll()
    {
    	return (this == Operator.EQUALS_ALL || this == Operator.NOT_EQUALS_ALL);
    }
    
}
