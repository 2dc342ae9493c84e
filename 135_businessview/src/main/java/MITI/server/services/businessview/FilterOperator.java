/*
 * Enum of filter operators, each carrying a lowercase string state that serves as its text form
 * through toString and getByState. Static methods convert to and from ValueFilter.Operator and the
 * parse-tree Operator. These conversions handle only some of the constants, and anything without a
 * case becomes EQUALS. For example, ValueFilter CONTAINS maps to CONTAINS and back unchanged, but
 * BEFORE sent through getOperator comes out as ValueFilter EQUALS.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.filters.ValueFilter;
import MITI.server.services.search.mql.parsetree.Operator;

public enum FilterOperator
{

    EQUALS("equals"),
    NOT_EQUALS("not_equals"),
    EQUALS_ALL("equals_all"),
    NOT_EQUALS_ALL("not_equals_all"),
    EQUALS_ANY("equals_any"),
    NOT_EQUALS_ANY("not_equals_any"),
    STARTS_WITH("starts_with"),
    NOT_STARTS_WITH("not_starts_with"),
    ENDS_WITH("ends_with"),
    NOT_ENDS_WITH("not_ends_with"),
    CONTAINS("contains"),
    NOT_CONTAINS("not_contains"),
    IS_EMPTY("is_empty"),
    IS_NOT_EMPTY("is_not_empty"),
    EXISTS("exists"),
    NOT_EXISTS("not_exists"),
    ME("me"),
    BEFORE("before"),
    AFTER("after"),
    BETWEEN("between"),
    ANYTIME("anytime"),
    TODAY("today"),
    YESTERDAY("yesterday"),
    LAST_HOUR("last_hour"),
    LAST_7_DAYS("last_7_days"),
    LAST_30_DAYS("last_30_days"),
    LAST_60_DAYS("last_60_days"),
    LAST_90_DAYS("last_90_days"),
    LAST_YEAR("last_year");

    /**
     * Set once by the constructor and never changed afterwards, since no setter exists.
     */
    private String state;

    FilterOperator(String state)
    {
        this.state = state;
    }

    public String getState()
    {
        return state;
    }

    /**
     * Returns null for null or empty input and for any unknown text, so callers must check the
     * result. The match ignores case, so "Last_7_Days" gives LAST_7_DAYS.
     */
    public static FilterOperator getByState(String state)
    {
        if(state == null || state.isEmpty())
        {
            return null;
        }

        // Scans the constants in declaration order. Since every state string is distinct, at most
        // one constant can match.
        for (FilterOperator filterOperator : FilterOperator.class.getEnumConstants())
        {
            if(state.equalsIgnoreCase(filterOperator.getState()))
            {
                return filterOperator;
            }
        }
        return null;
    }

    /**
     * A null operator throws NullPointerException at the switch. A value without a case falls out
     * of the switch to the EQUALS return below.
     */
    public static FilterOperator fromOperator(ValueFilter.Operator operator)
    {
        switch (operator)
        {
            case EXISTS:
                return FilterOperator.EXISTS;
            case NOT_EXISTS:
                return FilterOperator.NOT_EXISTS;
            case EQUALS:
                return FilterOperator.EQUALS;
            case NOT_EQUALS:
                return FilterOperator.NOT_EQUALS;
            case CONTAINS:
                return FilterOperator.CONTAINS;
            case NOT_CONTAINS:
                return FilterOperator.NOT_CONTAINS;
            case STARTS_WITH:
                return FilterOperator.STARTS_WITH;
            case NOT_STARTS_WITH:
                return FilterOperator.NOT_STARTS_WITH;
            case ENDS_WITH:
                return FilterOperator.ENDS_WITH;
            case NOT_ENDS_WITH:
                return FilterOperator.NOT_ENDS_WITH;
        }
        // Fallback for every ValueFilter operator not listed above.
        return FilterOperator.EQUALS;
    }

    /**
     * Same mapping for parse-tree operators, with the extra any/all and before/after/between
     * cases. Neither fromOperator ever returns IS_EMPTY, IS_NOT_EMPTY, ME, ANYTIME or any of the
     * relative date constants.
     */
    public static FilterOperator fromOperator(Operator operator)
    {
        switch (operator)
        {
            case EXISTS:
                return FilterOperator.EXISTS;
            case NOT_EXISTS:
                return FilterOperator.NOT_EXISTS;
            case EQUALS:
                return FilterOperator.EQUALS;
            case NOT_EQUALS:
                return FilterOperator.NOT_EQUALS;
            case EQUALS_ANY:
                return FilterOperator.EQUALS_ANY;
            case NOT_EQUALS_ANY:
                return FilterOperator.NOT_EQUALS_ANY;
            case EQUALS_ALL:
                return FilterOperator.EQUALS_ALL;
            case NOT_EQUALS_ALL:
                return FilterOperator.NOT_EQUALS_ALL;
            case CONTAINS:
                return FilterOperator.CONTAINS;
            case NOT_CONTAINS:
                return FilterOperator.NOT_CONTAINS;
            case STARTS_WITH:
                return FilterOperator.STARTS_WITH;
            case NOT_STARTS_WITH:
                return FilterOperator.NOT_STARTS_WITH;
            case ENDS_WITH:
                return FilterOperator.ENDS_WITH;
            case NOT_ENDS_WITH:
                return FilterOperator.NOT_ENDS_WITH;
            case BEFORE:
                return FilterOperator.BEFORE;
            case AFTER:
                return FilterOperator.AFTER;
            case BETWEEN:
                return FilterOperator.BETWEEN;
        }
        return FilterOperator.EQUALS;
    }

    /**
     * Only ten constants map to a ValueFilter operator of the same name. All others, such as
     * EQUALS_ANY, BETWEEN or LAST_30_DAYS, take the default and become EQUALS, which widens
     * nothing and loses the original meaning. A null argument throws NullPointerException.
     */
    public static ValueFilter.Operator getOperator(FilterOperator operator)
    {
        switch (operator)
        {
            case EQUALS:
                return ValueFilter.Operator.EQUALS;
            case NOT_EQUALS:
                return ValueFilter.Operator.NOT_EQUALS;
            case EXISTS:
                return ValueFilter.Operator.EXISTS;
            case NOT_EXISTS:
                return ValueFilter.Operator.NOT_EXISTS;
            case CONTAINS:
                return ValueFilter.Operator.CONTAINS;
            case NOT_CONTAINS:
                return ValueFilter.Operator.NOT_CONTAINS;
            case STARTS_WITH:
                return ValueFilter.Operator.STARTS_WITH;
            case NOT_STARTS_WITH:
                return ValueFilter.Operator.NOT_STARTS_WITH;
            case ENDS_WITH:
                return ValueFilter.Operator.ENDS_WITH;
            case NOT_ENDS_WITH:
                return ValueFilter.Operator.NOT_ENDS_WITH;
            default:
                return ValueFilter.Operator.EQUALS;
        }
    }

    /**
     * Yields the state text, such as "not_equals" rather than NOT_EQUALS, so
     * getByState(x.toString()) returns x.
     */
    @Override
    public String toString()
    {
        return state;
    }
}
