/*
 * Three annotation shapes; DiagramAnnotation starts with NOTE until another is set.
 */
package MITI.server.services.configuration.diagram;

public enum AnnotationType {
    RECTANGLE,ROUNDED_RECTANGLE, NOTE
}
