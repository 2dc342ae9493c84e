/*
 * How a connection is used. UIConfigConnection maps usage codes 0, 1 and 2 to these values in
 * order.
 */
package MITI.web.mm.models.entity;

public enum UIConnectionUsage {
    SOURCE,
    DESTINATION,
    SOURCE_DESTINATION;
}
