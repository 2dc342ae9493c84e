package MITI.bridges.bridgelib;

import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Finds, makes and merges the types of a model.
 */
public class MIRTypeLib {

	private MIRTypeLib() {
	}

	/** The type of the model with this name that is of the element type; null when none is. */
	public static MIRType getType(MIRModel model, String name, short elementType) {
		for (Iterator<MIRType> it = model.getTypeIterator(); it.hasNext();) {
			MIRType type = it.next();
			if (Objects.equals(type.getName(), name) && type.isInstanceOf(elementType)) {
				return type;
			}
		}
		return null;
	}

	/** A base type of this name, of the MIR data type the name stands for; not yet in a model. */
	public static MIRBaseType createBaseType(String name) {
		MIRBaseType type = new MIRBaseType();
		type.setName(name);
		type.setDataType(MIRBaseTypeList.getDataTypeName(name));
		type.setPhysicalName(MIRBaseTypeList.getDataTypeName(name));
		return type;
	}

	/** The base type of the model with this name, made and added when the model has none. */
	public static MIRBaseType getBaseType(MIRModel model, String name) {
		MIRType type = getType(model, name, MIRElementType.getByName("BaseType"));
		if (type == null) {
			type = createBaseType(name);
			model.addType(type);
		}
		return (MIRBaseType) type;
	}

	/** The base type of the undefined data type. */
	public static MIRBaseType getUndefinedBaseType(MIRModel model) {
		return getBaseType(model, MIRBaseTypeList.getLogicalName("undefined"));
	}

	/**
	 * Merges the derived types of the model that are alike (same name, data type, native type,
	 * length, scale and base type): the features of each duplicate move to the first of its kind,
	 * and the duplicate is deleted.
	 */
	public static void factorizeTypes(MIRModel model) {
		Map<String, MIRDerivedType> kept = new HashMap<String, MIRDerivedType>();
		List<MIRDerivedType> derived = new ArrayList<MIRDerivedType>();
		for (Iterator<MIRType> it = model.getTypeIterator(); it.hasNext();) {
			MIRType type = it.next();
			if (type instanceof MIRDerivedType) {
				derived.add((MIRDerivedType) type);
			}
		}
		for (MIRDerivedType type : derived) {
			MIRType base = type.getDerivedFromConcreteType();
			String key = type.getName() + '\u0000' + type.getDataType() + '\u0000' + type.getNativeDataType() + '\u0000' + type.getLength() + '\u0000'
					+ type.getScale() + '\u0000' + (base == null ? "" : base.getName());
			MIRDerivedType first = kept.get(key);
			if (first == null) {
				kept.put(key, type);
				continue;
			}
			List<MIRFeature> features = new ArrayList<MIRFeature>();
			for (Iterator<MIRFeature> it = type.getFeatureIterator(); it.hasNext();) {
				features.add(it.next());
			}
			for (MIRFeature feature : features) {
				feature.removeType();
				feature.addType(first);
			}
			type.delete();
		}
	}

	/**
	 * Merges the derived types alike (see above), then deletes, as asked, the derived types and
	 * then the base types that nothing uses: no feature, argument, operation, array type or
	 * derived type.
	 */
	public static void factorizeTypes(MIRModel model, boolean deleteUnusedDerivedTypes, boolean deleteUnusedBaseTypes) {
		factorizeTypes(model);
		if (deleteUnusedDerivedTypes) {
			deleteUnusedTypes(model, MIRDerivedType.class);
		}
		if (deleteUnusedBaseTypes) {
			deleteUnusedTypes(model, MIRBaseType.class);
		}
	}

	private static void deleteUnusedTypes(MIRModel model, Class<? extends MIRType> kind) {
		List<MIRType> unused = new ArrayList<MIRType>();
		for (Iterator<MIRType> it = model.getTypeIterator(); it.hasNext();) {
			MIRType type = it.next();
			if (kind.isInstance(type) && type.getFeatureCount() == 0 && type.getArgumentCount() == 0 && type.getReturnTypeOfOperationCount() == 0
					&& type.getArrayTypeCount() == 0 && ((MIRConcreteType) type).getDerivedTypeCount() == 0) {
				unused.add(type);
			}
		}
		for (MIRType type : unused) {
			type.delete();
		}
	}

	/** The class type of the class, made (named after it, in the model's types) when it has none. */
	public static MIRClassType createClassType(MIRClass associatedClass, MIRModel model) {
		MIRClassType type = associatedClass.getClassType();
		if (type == null) {
			type = new MIRClassType();
			type.setName(associatedClass.getName());
			model.addType(type);
			type.addAssociatedClass(associatedClass);
		}
		return type;
	}
}
