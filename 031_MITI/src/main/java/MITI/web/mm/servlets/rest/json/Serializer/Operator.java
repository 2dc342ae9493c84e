/*
 * Twelve operators: six positive forms, each listed directly before its NOT_ negation.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

public enum Operator
{

    EQUALS, NOT_EQUALS,
    STARTS_WITH, NOT_STARTS_WITH,
    ENDS_WITH, NOT_ENDS_WITH,
    CONTAINS, NOT_CONTAINS,
    IN, NOT_IN,
    EXISTS, NOT_EXISTS;

}
