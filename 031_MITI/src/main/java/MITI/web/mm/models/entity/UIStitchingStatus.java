/*
 * Four stitching outcomes: NOT_BUILT, BUILT, BUILT_WITH_WARNINGS and FAILED.
 */
package MITI.web.mm.models.entity;

public enum UIStitchingStatus {
	
	NOT_BUILT,
	
	BUILT,
	
	BUILT_WITH_WARNINGS,
	
	FAILED

}
