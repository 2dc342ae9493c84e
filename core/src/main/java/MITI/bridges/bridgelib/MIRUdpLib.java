package MITI.bridges.bridgelib;

import MITI.sdk.MIRElement;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;

import java.util.Iterator;
import java.util.Objects;

/**
 * The user defined properties of a model: property types, kept by the element type they apply
 * to, and their values on elements.
 */
public class MIRUdpLib {

	private MIRUdpLib() {
	}

	/**
	 * The property type of the model for the element type with this name, usage and group; made
	 * (with the design level and data type) when the model has none and create is set; else null.
	 * A type of design level 0 matches any level asked; when level 0 is asked, a type of another
	 * level matches too.
	 */
	public static MIRPropertyType fetchPropertyType(MIRModel model, short elementType, String name, byte designLevel, String usage, String group,
			String dataType, boolean create) {
		return fetchPropertyType(model, elementType, name, designLevel, usage, group, dataType, create, null);
	}

	/** As above; a type made gets the initial value when one is given. */
	public static MIRPropertyType fetchPropertyType(MIRModel model, short elementType, String name, byte designLevel, String usage, String group,
			String dataType, boolean create, String initialValue) {
		MIRPropertyElementTypeScope scope = fetchScope(model, elementType, create);
		if (scope == null) {
			return null;
		}
		MIRPropertyType otherLevel = null;
		for (Iterator<MIRPropertyType> it = scope.getPropertyTypeIterator(); it.hasNext();) {
			MIRPropertyType type = it.next();
			if (Objects.equals(type.getName(), name) && Objects.equals(type.getUsage(), usage) && Objects.equals(type.getGroup(), group)) {
				if (type.getDesignLevel() == 0 || type.getDesignLevel() == designLevel) {
					return type;
				}
				if (designLevel == 0) {
					otherLevel = type;
				}
			}
		}
		if (otherLevel != null || !create) {
			return otherLevel;
		}
		MIRPropertyType type = new MIRPropertyType();
		type.setName(name);
		type.setDesignLevel(designLevel);
		type.setUsage(usage);
		type.setGroup(group);
		type.setDataType(dataType);
		if (initialValue != null && !initialValue.isEmpty()) {
			type.setInitialValue(initialValue);
		}
		type.addPropertyElementTypeScope(scope);
		return type;
	}

	private static MIRPropertyElementTypeScope fetchScope(MIRModel model, short elementType, boolean create) {
		if (model == null) {
			return null;
		}
		for (Iterator<MIRPropertyElementTypeScope> it = model.getPropertyElementTypeScopeIterator(); it.hasNext();) {
			MIRPropertyElementTypeScope scope = it.next();
			if (scope.getScope() == elementType) {
				return scope;
			}
		}
		if (!create) {
			return null;
		}
		MIRPropertyElementTypeScope scope = new MIRPropertyElementTypeScope();
		scope.setScope(elementType);
		model.addPropertyElementTypeScope(scope);
		return scope;
	}

	/**
	 * Sets the value of the property type on the element: its value of that type, made (named
	 * after the type) when it has none. Null when no type is given.
	 */
	public static MIRPropertyValue setPropertyValue(MIRPropertyType type, String value, MIRElement element) {
		if (type == null || element == null) {
			return null;
		}
		MIRPropertyValue propertyValue = null;
		for (Iterator<MIRPropertyValue> it = element.getPropertyValueIterator(); it.hasNext();) {
			MIRPropertyValue v = it.next();
			if (v.getPropertyType() == type) {
				propertyValue = v;
				break;
			}
		}
		if (propertyValue == null) {
			propertyValue = new MIRPropertyValue();
			propertyValue.setName(type.getName());
			element.addPropertyValue(propertyValue);
			propertyValue.addPropertyType(type);
		}
		propertyValue.setValue(value);
		return propertyValue;
	}
}
