/*
 * Nine constant reference kinds, from SEE_ALSO to REPRESENTSD, with no fields or methods.
 */
package MITI.web.mm.servlets.rest.v1.glossary;

public enum ReferenceType {
    SEE_ALSO, MORE_GENERAL, MORE_SPECIFIC, CONTAINS, CONTAINED_BY, SYNONYM, PREFERED_SYNONYM, REPRESENTED_BY, REPRESENTSD
}
