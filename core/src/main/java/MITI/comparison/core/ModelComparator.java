package MITI.comparison.core;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ComparedObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares the attributes of two repository objects.
 */
public class ModelComparator {
	private ModelComparator() {
	}

	/**
	 * Sets the attributes whose values differ between the source and destination object of the
	 * comparison: those of the given types, or for no types every type either object has. A
	 * missing attribute has the value "".
	 */
	public static void compareObjectAttributes(ComparedObjects compared, AttributeType[] types) {
		Entity src = compared.getSrcObject();
		Entity dst = compared.getDstObject();
		if (src == null || dst == null)
			return;
		List<AttributeType> checked = new ArrayList<AttributeType>();
		if (types != null) {
			for (AttributeType t : types)
				checked.add(t);
		} else {
			for (Entity e : new Entity[] { src, dst }) {
				for (Attribute a : e.getAttributes()) {
					if (a.getType() != null && !contains(checked, a.getType()))
						checked.add(a.getType());
				}
			}
		}
		List<AttributeType> different = new ArrayList<AttributeType>();
		for (AttributeType t : checked) {
			if (!src.getStringValue(t).equals(dst.getStringValue(t)))
				different.add(t);
		}
		compared.setDifferentAttributes(different.toArray(new AttributeType[different.size()]));
	}

	private static boolean contains(List<AttributeType> types, AttributeType type) {
		for (AttributeType t : types) {
			if (t.getSystemType() == type.getSystemType() && t.getId() == type.getId())
				return true;
		}
		return false;
	}
}
