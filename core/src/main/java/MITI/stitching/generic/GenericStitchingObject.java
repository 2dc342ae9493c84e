package MITI.stitching.generic;

/**
 * What the generic stitcher asks of an object: its type and what kind of object it is.
 */
public interface GenericStitchingObject
{
	int getType();

	boolean isNamespace();

	boolean isSchema();

	boolean isHierarchy();

	boolean isClassifier();

	boolean isFeature();

	boolean isSynonym();

	/** The object stands for the default of its parent (such as the default schema). */
	boolean isDefault();

	/** The feature is referred to by another object. */
	boolean isReferenced();

	/** The length of the object's data type. */
	int getLength();
}
