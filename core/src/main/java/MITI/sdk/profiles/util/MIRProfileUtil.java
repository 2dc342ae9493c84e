package MITI.sdk.profiles.util;

import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.impl.MIRProfiler;

/**
 * Questions on profile entities.
 */
public final class MIRProfileUtil
{
	private MIRProfileUtil()
	{
	}

	/**
	 * True when the objects of the entity show in the diagrams of their model: classifiers, their
	 * features and the associations between them.
	 */
	public static boolean isInDiagram(int entityId)
	{
		MIRProfileEntity entity = MIRProfiler.getProfileEntity(entityId);
		if (entity == null)
			return false;
		short type = entity.getElementType();
		return MITI.sdk.MIR_Object.isInstanceOf(type, (short) 75) || MITI.sdk.MIR_Object.isInstanceOf(type, (short) 77) || MITI.sdk.MIR_Object.isInstanceOf(type, (short) 17);
	}
}
