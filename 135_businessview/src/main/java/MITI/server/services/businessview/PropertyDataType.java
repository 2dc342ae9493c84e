/*
 * Lists seventeen property data type constants; the enum adds no fields or methods.
 */
package MITI.server.services.businessview;

public enum PropertyDataType
{
    STRING,
    TEXT,
    SQL,
    PYTHON,
    ENUM,
    EDITABLE_ENUM,
    HTML,
    STEWARDS,
    LABELS,
    COLLECTIONS,
    SEMANTIC_TYPES,
    ENTITY,
    INTEGER,
    DATE,
    DATETIME,
    DATE_AS_LONG,
    DIALOG
}
