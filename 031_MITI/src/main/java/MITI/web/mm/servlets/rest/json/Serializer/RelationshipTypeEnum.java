/*
 * Two relationship kinds that RelationshipTypeSerializer writes, by name, under type.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

public enum RelationshipTypeEnum
{
    REFERENCE, AGGREGATION
}
