package MITI.server.services.configuration.impl;

/**
 * Per the value comments, IGNORED skips the configuration model but not the stitching model.
 */
public enum ConnectionInternalType {
	EXTERNAL, //not internal
	IGNORED, // not to configuration model, but do to stitching model
	INTERNAL; // internal
}
