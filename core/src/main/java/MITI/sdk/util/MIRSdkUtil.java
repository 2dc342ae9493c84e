package MITI.sdk.util;

import MITI.sdk.MIRMetaClass;

import java.util.ArrayList;

/**
 * Questions on the element types of the metamodel.
 */
public final class MIRSdkUtil
{
	private MIRSdkUtil()
	{
	}

	/**
	 * The element types that are one of the given types or derive from one, in number order.
	 */
	public static int[] getAllChildrenTypes(short[] elementTypes)
	{
		ArrayList<Integer> result = new ArrayList<Integer>();
		for (short t = 0; t < 1024; t++)
		{
			MIRMetaClass c = MIRMetaClass.getByElementType(t);
			if (c == null)
				continue;
			for (short parent : elementTypes)
				if (c.isSubClassOf(parent))
				{
					result.add((int) t);
					break;
				}
		}
		int[] types = new int[result.size()];
		for (int i = 0; i < types.length; i++)
			types[i] = result.get(i);
		return types;
	}
}
