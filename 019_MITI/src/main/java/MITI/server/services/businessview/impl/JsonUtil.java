/*
 * Static flexjson helpers that convert objects to and from JSON text. They register
 * JsonTransformer and JsonObjectFactory so that ObjectIdentifier values travel as strings in both
 * directions.
 */
package MITI.server.services.businessview.impl;

import MITI.server.services.common.mir.ObjectIdentifier;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;
import flexjson.ObjectFactory;
import flexjson.transformer.AbstractTransformer;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    private static AbstractTransformer transformer = new JsonTransformer();
    private static ObjectFactory objectFactory = new JsonObjectFactory();

    public static String serializeToJson(Object obj) {

        // exclude("*.class") drops the class property that flexjson writes for each object, and
        // deepSerialize also includes nested collections.
        JSONSerializer cereal = new JSONSerializer().transform(transformer, ObjectIdentifier.class).exclude("*.class");
        return cereal.deepSerialize(obj);
    }

    public static <T> T deserializeFromJson(String json, Class<T> targetClass) {
        return new JSONDeserializer<T>().
                use(ObjectIdentifier.class, objectFactory).
                deserialize(json, targetClass);
    }

    public static <T> List<T> deserializeListFromJson(String jsonText, Class<T> targetClass) {
        // The "values" path gives the element class of the top-level list. Without it, flexjson
        // returns each element as a map.
        return new JSONDeserializer<ArrayList<T>>().use("values", targetClass)
                .use(ObjectIdentifier.class, objectFactory)
                .deserialize(jsonText, ArrayList.class);
    }

    public static String[] deserializeStringArray(String jsonText) {
        List<String> list = new JSONDeserializer<ArrayList<String>>().use("values", String.class).deserialize(jsonText, ArrayList.class);
        return list.toArray(new String[list.size()]);
    }

    public static ObjectIdentifier[] deserializeObjectIdentifierArray(String jsonText) {
        String[] strings = deserializeStringArray(jsonText);
        ObjectIdentifier[] ret =  new ObjectIdentifier[strings.length];
        for (int x=0; x<strings.length; x++) {
            // Each string goes through the same parser that JsonObjectFactory uses, and the array
            // keeps the input order and length.
            ret[x] = RepositoryHelper.getObjectIdentifier(strings[x]);
        }
        return ret;
    }
}
