/*
 * Connection kinds; ConfigConnection treats both EDITABLE_ values as editable.
 */
package MITI.server.services.configuration;

public enum ConnectionType {
	CLASSIFICATION,
	SEMANTIC_MAPPING,
	DATA_MAPPING,
	EDITABLE_DATA,
	EDITABLE_SEMANTIC
}
