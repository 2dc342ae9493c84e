/*
 * Serializes an attribute type to an object with its display name and a type label. The label is
 * chosen from the REST AttributeTypeEnum by the numeric system type. The array overloads apply
 * this to each element and return an empty array for null input. AttributeSerializer and
 * AttributeStatisticsSerializer also call buildJsonObject for their nested attributeType.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.AttributeType;

import java.util.Collection;
import java.util.Iterator;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class AttributeTypeSerializer extends JsonObjectSerializer {
	private static final String NAME = "name";
	private static final String TYPE = "type";

	private static JsonObjectBuilder objectBuilder = null;
	
	public static JsonObject buildJsonObject(AttributeType attrType) {
		objectBuilder = createObjectBuilder();
		
		objectBuilder =  add(objectBuilder,  NAME, attrType.getDisplayName());
		
		// system type 14 is a custom attribute, 3 a UDP
		if (attrType.getSystemType() == 14) {
			// The label is the constant's name() from the REST types package. It is fully
			// qualified because the imported AttributeType is a different class.
			objectBuilder =  add(objectBuilder,  TYPE, MITI.web.mm.servlets.rest.v1.types.AttributeType.AttributeTypeEnum.CUSTOM_ATTRIBUTE.name());			
		} else if (attrType.getSystemType() == 3) {
			objectBuilder =  add(objectBuilder,  TYPE, MITI.web.mm.servlets.rest.v1.types.AttributeType.AttributeTypeEnum.UDP.name());
		} else {
			// Every other system type, e.g. 0 or 7, is labelled ATTRIBUTE.
			objectBuilder =  add(objectBuilder,  TYPE, MITI.web.mm.servlets.rest.v1.types.AttributeType.AttributeTypeEnum.ATTRIBUTE.name());
		}
		
		return objectBuilder.build();
	}
	
	/**
	 * Null yields an empty array. Order follows the collection's iterator.
	 */
	public static JsonArray buildJsonArray(Collection<AttributeType> attributeTypes) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonArrayBuilder builder = createArrayBuilder();
		
		if (attributeTypes != null) {
			Iterator<AttributeType> iter = attributeTypes.iterator();
			while (iter.hasNext()) {
				AttributeType l = iter.next();
				
				builder.add(buildJsonObject(l));
			}
		}
		
		return builder.build();
	}
	
	public static JsonArray buildJsonArray(AttributeType[] attributeTypes) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonArrayBuilder builder = createArrayBuilder();
		
		if (attributeTypes != null) {
			for (AttributeType at : attributeTypes) {
				
				builder.add(buildJsonObject(at));
			}
		}
		
		return builder.build();
	}
}
