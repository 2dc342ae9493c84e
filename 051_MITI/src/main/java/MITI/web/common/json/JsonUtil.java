/*
 * Static helpers that move objects to and from JSON with Flexjson, sharing one transformer and one
 * object factory, both registered for ObjectIdentifier. Serialization goes deep and leaves out
 * every class property. The list and string-array readers parse a top-level JSON array into an
 * ArrayList. The ObjectIdentifier-array reader first reads plain strings, then converts each with
 * ObjectIdentifierHelper.
 */
package MITI.web.common.json;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;
import flexjson.ObjectFactory;
import flexjson.transformer.AbstractTransformer;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil
{	
	private static AbstractTransformer transformer = new JsonTransformer();
	private static ObjectFactory objectFactory = new JsonObjectFactory();	

	public static String serializeToJson(Object object)
	{
		// A new serializer is built on each call; the "*.class" exclusion keeps Flexjson's
		// class-name property out of the text.
		return new JSONSerializer() 
				.transform(transformer, new Class[] { ObjectIdentifier.class }) 
				.exclude(new String[] { "*.class" }).deepSerialize(object); 
	}
	
	public static <T> T deserializeFromJson(String json, Class<T> clazz)
	{		
		return (T)new JSONDeserializer()
			.use(ObjectIdentifier.class, objectFactory).
			deserialize(json, clazz);
	}
	
	public static <T> List<T> deserializeListFromJson(String json, Class<T> clazz)
	{		
		// The "values" path binds each element of the top-level list to clazz.
		return (List<T>)new JSONDeserializer()
			.use("values", clazz)
			.use(ObjectIdentifier.class, objectFactory).
			deserialize(json, ArrayList.class);
	}
	
	public static String[] deserializeStringArray(String json)
	{		
		List<String> list = (List<String>)new JSONDeserializer().
				use("values", String.class).
				deserialize(json, ArrayList.class);
		// An empty JSON array gives a zero-length array.
		return list.toArray(new String[list.size()]);
	}
	
	public static ObjectIdentifier[] deserializeObjectIdentifierArray(String json)
	{		
		String[] objectIds = JsonUtil.deserializeStringArray(json);
		ObjectIdentifier[] result = new ObjectIdentifier[objectIds.length];
		
		for(int i = 0; i< objectIds.length; i++)
		{
			result[i] = ObjectIdentifierHelper.getObjectIdentifier(objectIds[i]);
		}
		return result;
	}
}
