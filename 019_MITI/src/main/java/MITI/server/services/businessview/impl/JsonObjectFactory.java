/*
 * Rebuilds ObjectIdentifier values during flexjson deserialization: a JSON string is parsed
 * through RepositoryHelper.getObjectIdentifier, and any other value yields null.
 */
package MITI.server.services.businessview.impl;

import flexjson.ObjectBinder;
import flexjson.ObjectFactory;

import java.lang.reflect.Type;

public class JsonObjectFactory implements ObjectFactory {
    public Object instantiate(ObjectBinder context, Object value, Type targetType, Class targetClass) {
        if (value instanceof String)
            return RepositoryHelper.getObjectIdentifier((String) value);
        return null;
    }
}
