/*
 * Lists three validation levels, ranging from reuse to complete validation.
 */
package MITI.server.services.configuration;

public enum ValidationLevel {
    REUSE_SEMANTIC_MAPPING_AND_STITCHING,
    REUSE_SEMANTIC_MAPPING_BUT_NOT_STITCHING, COMPLETE_VALIDATION
}
