package MITI.sdk;

import MITI.MIRException;

/**
 * The root of the model classes: the element type test on type numbers, and the operations a depth
 * traversal of a model hands each object to.
 */
public abstract class MIR_Object
{
	/**
	 * An operation of a depth traversal. traverse decides whether an object and what it owns are
	 * visited; pre_process then gets the object before what it owns, post_process after.
	 */
	public interface MIRTraversalOperation
	{
		public boolean traverse(MIRObject object) throws MIRException;

		public void pre_process(MIRObject object, boolean owned) throws MIRException;

		public void post_process(MIRObject object) throws MIRException;
	}

	/**
	 * A traversal operation whose steps may also throw an exception of type E.
	 */
	public interface MIRGenericTraversalOperation<E extends Exception>
	{
		public boolean traverse(MIRObject object) throws MIRException, E;

		public void pre_process(MIRObject object, boolean owned) throws MIRException, E;

		public void post_process(MIRObject object) throws MIRException, E;
	}

	/**
	 * True when the element type is the other element type or derives from it.
	 */
	public static boolean isInstanceOf(short elementType, short otherElementType)
	{
		MIRMetaClass c = MIRMetaClass.getByElementType(elementType);
		return c != null && c.isSubClassOf(otherElementType);
	}
}
