/*
 * Enumerates REST-layer error codes: service-level failures first, then JSON serialization and
 * deserialization failures.
 */
package MITI.web.mm.servlets.rest;

/**
 * Declaration order sets each constant's ordinal, so inserting a constant shifts the ordinals of
 * all later ones.
 */
public enum ErrorCode {
    //Service-level error codes.
    OBJECT_NOT_FOUND,
    INVALID_REPOSITORY_PATH,
    REQUIRED_PARAMETER_NOT_SPECIFIED,
    INVALID_PARAMETER,
    AUTHENTICATION_ERROR,
    OPERATION_NOT_SUPPORTED,
    SERVER_ERROR,
    LICENSE_ERROR,
    AUTHORIZATION_ERROR,

    //Other error codes.
    JSON_SERIALIZATION_ERROR,
    JSON_DESERIALIZATION_ERROR,
}
