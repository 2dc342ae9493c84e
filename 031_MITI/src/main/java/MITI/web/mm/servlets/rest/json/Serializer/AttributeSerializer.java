/*
 * Serializes attributes as objects that pair an attributeType object, produced by
 * AttributeTypeSerializer, with the attribute's string value. The array overloads accept a
 * collection or an array and return an empty JSON array for null input.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;

import java.util.Collection;
import java.util.Iterator;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class AttributeSerializer extends JsonObjectSerializer {
	private static final String ATTRIBUTE_TYPE = "attributeType";
	private static final String VALUE = "value";
	
	private static JsonObjectBuilder objectBuilder = null;
	
	public static JsonObject buildJsonObject(Attribute attribute) {
		objectBuilder = createObjectBuilder();
		
		AttributeType attrType = attribute.getType();
		String value = attribute.getValue();
		// A missing value is written as an empty string, so the value key is always present as a
		// JSON string.
		if (value == null) value = "";
		
		objectBuilder =  add(objectBuilder,  ATTRIBUTE_TYPE, AttributeTypeSerializer.buildJsonObject(attrType));
		objectBuilder =  add(objectBuilder,  VALUE, value);
		
		return objectBuilder.build();
	}
	
	/**
	 * Order follows the collection's iterator. Each attribute gets its own object from
	 * buildJsonObject.
	 */
	public static JsonArray buildJsonArray(Collection<Attribute> attributes) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonArrayBuilder builder = createArrayBuilder();
		
		if (attributes != null) {
			Iterator<Attribute> iter = attributes.iterator();
			while (iter.hasNext()) {
				Attribute l = iter.next();
				
				builder.add(buildJsonObject(l));
			}
		}
		
		return builder.build();
	}
	
	public static JsonArray buildJsonArray(Attribute[] attrs) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonArrayBuilder builder = createArrayBuilder();
		
		if (attrs != null) {
			for (Attribute a : attrs) {
				
				builder.add(buildJsonObject(a));
			}
		}
		
		return builder.build();
	}
}
