/*
 * Serializes attribute statistics. Each result object has an attributeType object from
 * AttributeTypeSerializer and a statistics array with one entry per value key. Each entry lists
 * the identifiers of the objects grouped under that key. Identifier arrays come from the inherited
 * buildJsonObjectIdentifierArray. The array overloads wrap collections or arrays and return an
 * empty array for null input.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.AttributeStatistics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.naming.AuthenticationException;

public class AttributeStatisticsSerializer extends JsonObjectSerializer {
	private static final String ATTRIBUTE_TYPE = "attributeType";
	private static final String STATISTICS = "statistics";
	private static final String VALUE = "value";
	private static final String OBJECT_IDS = "objIds"; 

	private static JsonObjectBuilder objectBuilder = null;
	
	public static JsonObject buildJsonObject(AttributeStatistics attrStatistics) {
		objectBuilder = createObjectBuilder();
		
		objectBuilder =  add(objectBuilder,  ATTRIBUTE_TYPE, AttributeTypeSerializer.buildJsonObject(attrStatistics.getType()));

		JsonArrayBuilder builder = factory.createArrayBuilder();
		
		// Each map entry becomes {"value": key, "objIds": [...]}. For example, key "Sales" with
		// two identifiers gives an objIds array of two.
		for (Map.Entry< String, TreeSet<ObjectIdentifier>> statistics:  attrStatistics.getStatistics().entrySet()) {
			JsonObjectBuilder statObjbuilder = factory.createObjectBuilder();
			
			statObjbuilder.add(VALUE, statistics.getKey());
			TreeSet<ObjectIdentifier> oidsSet = statistics.getValue();
			
			// A null set leaves out objIds entirely instead of writing an empty array.
			if (oidsSet != null) {
				ObjectIdentifier[] oIds = new ObjectIdentifier[oidsSet.size()];
				// The array is sized to the set, so toArray fills it in place, and the identifiers
				// come out in the TreeSet's sorted order.
				oIds =  oidsSet.toArray(oIds);
				JsonArray oidArray = buildJsonObjectIdentifierArray(oIds);
				statObjbuilder.add(OBJECT_IDS, oidArray);
			}
			
			builder.add(statObjbuilder.build());
		}
		
		objectBuilder =  add(objectBuilder,  STATISTICS, builder.build());
		
		return objectBuilder.build();
	}
	
	/**
	 * A null collection yields an empty array. Otherwise there is one element per statistics
	 * object, in iteration order.
	 */
	public static JsonArray buildJsonArray(Collection<AttributeStatistics> attrStatisticsAry) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonArrayBuilder builder = createArrayBuilder();
		
		if (attrStatisticsAry != null) {
			Iterator<AttributeStatistics> iter = attrStatisticsAry.iterator();
			while (iter.hasNext()) {
				AttributeStatistics ls = iter.next();
				
				builder.add(buildJsonObject(ls));
			}
		}
		
		return builder.build();
	}
	
	public static JsonArray buildJsonArray(AttributeStatistics[] attrStatisticsAry) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonArrayBuilder builder = createArrayBuilder();
		
		if (attrStatisticsAry != null) {
			for (AttributeStatistics c : attrStatisticsAry) {
				
				builder.add(buildJsonObject(c));
			}
		}
		
		return builder.build();
	}
}
