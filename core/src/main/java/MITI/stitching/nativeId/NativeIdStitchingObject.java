package MITI.stitching.nativeId;

/**
 * An object a native id stitching matches: a supplier object by its native id, a client object
 * by the id it keeps of the supplier object it stands for.
 */
public interface NativeIdStitchingObject
{
	String getNativeId();
}
