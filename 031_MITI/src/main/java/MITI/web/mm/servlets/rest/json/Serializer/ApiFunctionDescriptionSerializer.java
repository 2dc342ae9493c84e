/*
 * Turns API operation descriptions into JSON. bulidJsonObjectFromApiMap nests a two-level map into
 * an object keyed first by the outer map key and then by the operation key. Each leaf comes from
 * buildJsonObject, which writes operationId, consumes, produces and a parameters array built by
 * the nested ParameterDescriptionSerializer. The factory, add, createObjectBuilder and
 * buildJsonStringArray helpers come from JsonObjectSerializer. The buildJsonArray overloads wrap
 * collections or arrays of descriptions and yield an empty array for null input.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.ApiFunctionDescription;
import MITI.web.mm.servlets.rest.ApiFunctionDescription.ParameterDescription;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class ApiFunctionDescriptionSerializer extends JsonObjectSerializer {
	private static final String OPERATION_ID = "operationId";
	private static final String CONSUMES = "consumes";
	private static final String PRODUCES = "produces";
	private static final String PARAMETERS = "parameters";

	/**
	 * Serializes one parameter as an object with name, type, in and required, where in holds the
	 * name() of getIn().
	 */
	public static class ParameterDescriptionSerializer extends JsonObjectSerializer {
		private static final String NAME = "name";
		private static final String TYPE = "type";
		private static final String IN = "in";
		private static final String REQUIRED = "required";

		private static JsonObjectBuilder objectBuilder = null;
		
		public static JsonObject buildJsonObject(ParameterDescription pd) {
			// A fresh builder on each call keeps one parameter's fields out of the next
			// parameter's object.
			objectBuilder = createObjectBuilder();
			
			objectBuilder = add(objectBuilder,  NAME, pd.getName());
			objectBuilder = add(objectBuilder,  TYPE, pd.getType());
			objectBuilder = add(objectBuilder,  IN, pd.getIn().name());
			objectBuilder = add(objectBuilder,  REQUIRED, pd.isRequired());
			
			return objectBuilder.build();
		}
		
		/**
		 * Null input yields an empty JSON array. Elements keep the collection's iteration order.
		 */
		public static JsonArray buildJsonArray(Collection<ParameterDescription> pds) throws AuthenticationException, AuthorizationException, ServiceException {
			JsonArrayBuilder builder = createArrayBuilder();
			
			if (pds != null) {
				Iterator<ParameterDescription> iter = pds.iterator();
				while (iter.hasNext()) {
					ParameterDescription pd = iter.next();
					
					builder.add(buildJsonObject(pd));
				}
			}
			
			return builder.build();
		}
		
		public static JsonArray buildJsonArray(ParameterDescription[] pds) throws AuthenticationException, AuthorizationException, ServiceException {
			JsonArrayBuilder builder = createArrayBuilder();
			
			if (pds != null) {
				for (ParameterDescription pd : pds) {
					
					builder.add(buildJsonObject(pd));
				}
			}
			
			return builder.build();
		}
	}

	/**
	 * Created once when the class loads and used by buildJsonObject.
	 */
	private static JsonObjectBuilder objectBuilder = createObjectBuilder(); 
	
	/**
	 * Example: {"tagA": {"op1": d}} becomes {"tagA": {"op1": {operationId, consumes, produces,
	 * parameters}}}. An empty inner map gives an empty object for its key. apiMap must not be
	 * null, because entrySet is called on it directly.
	 */
	public static JsonObject bulidJsonObjectFromApiMap(Map<String, Map<String, ApiFunctionDescription>> apiMap) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonObjectBuilder top = factory.createObjectBuilder();
		
		for (Map.Entry<String, Map<String, ApiFunctionDescription>> entry: apiMap.entrySet()) {
			Map<String, ApiFunctionDescription> value = entry.getValue();
			JsonObjectBuilder tag = factory.createObjectBuilder();
			
			for (Map.Entry<String, ApiFunctionDescription> opEntry : value.entrySet()) {
				ApiFunctionDescription apiDescription = opEntry.getValue();
				
				tag.add(opEntry.getKey(), buildJsonObject(apiDescription));
			}

			// The inner object is built only after all of its operations are added.
			top.add(entry.getKey(), tag.build());
		}
		
		return top.build();
	}
	
	public static JsonObject buildJsonObject(ApiFunctionDescription afd) throws AuthenticationException, AuthorizationException, ServiceException {
		objectBuilder =  add(objectBuilder,  OPERATION_ID, afd.getOperationId());
		objectBuilder =  add(objectBuilder,  CONSUMES, buildJsonStringArray(afd.getConsumes()));
		objectBuilder =  add(objectBuilder,  PRODUCES, buildJsonStringArray(afd.getProduces()));
		objectBuilder =  add(objectBuilder,  PARAMETERS, ParameterDescriptionSerializer.buildJsonArray(afd.getParameters()));
		
		return objectBuilder.build();
	}

	/**
	 * A null collection yields an empty array. Each description becomes one element, in iteration
	 * order.
	 */
	public static JsonArray buildJsonArray(Collection<ApiFunctionDescription> functions) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonArrayBuilder builder = createArrayBuilder();
		
		if (functions != null) {
			Iterator<ApiFunctionDescription> iter = functions.iterator();
			while (iter.hasNext()) {
				ApiFunctionDescription f = iter.next();
				
				builder.add(buildJsonObject(f));
			}
		}
		
		return builder.build();
	}
	
	public static JsonArray buildJsonArray(ApiFunctionDescription[] functions) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonArrayBuilder builder = createArrayBuilder();
		
		if (functions != null) {
			for (ApiFunctionDescription c : functions) {
				
				builder.add(buildJsonObject(c));
			}
		}
		
		return builder.build();
	}
}
