package MITI.sdk.util;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A traversal collecting the objects of given element types (or of types derived from them), in
 * the order the traversal meets them.
 */
public class ObjectCollector<T extends MIRObject> implements MIR_Object.MIRTraversalOperation
{
	private final short[] elementTypes;
	private final LinkedHashSet<T> objects = new LinkedHashSet<T>();

	public ObjectCollector(short[] elementTypes)
	{
		this.elementTypes = elementTypes;
	}

	/**
	 * The objects of the model, and of the models it holds, of the element types. The traversal
	 * of a collector fails nowhere.
	 */
	public Set<T> collect(MIRModel model)
	{
		objects.clear();
		try
		{
			model.depthTraversal(this);
		}
		catch (MIRException e)
		{
			throw new IllegalStateException(e);
		}
		return getObjects();
	}

	public Set<T> getObjects()
	{
		return objects;
	}

	@Override
	public boolean traverse(MIRObject object)
	{
		return true;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void pre_process(MIRObject object, boolean owned)
	{
		for (short type : elementTypes)
			if (object.isInstanceOf(type))
			{
				objects.add((T) object);
				return;
			}
	}

	@Override
	public void post_process(MIRObject object)
	{
	}
}
