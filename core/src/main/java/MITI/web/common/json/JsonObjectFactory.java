package MITI.web.common.json;

import MITI.web.common.ObjectIdentifierHelper;

import flexjson.ObjectBinder;
import flexjson.ObjectFactory;

import java.lang.reflect.Type;

/**
 * Builds an ObjectIdentifier from its serialized text when flexjson reads one.
 */
public class JsonObjectFactory implements ObjectFactory {
	@SuppressWarnings("rawtypes")
	public Object instantiate(ObjectBinder context, Object value, Type targetType, Class targetClass) {
		if (value instanceof String)
			return ObjectIdentifierHelper.getObjectIdentifier((String) value);
		return null;
	}
}
